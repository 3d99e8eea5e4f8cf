/*
 * Shows photo guidance for an ID card or, when started with isAbroad, a passport. Once camera and
 * storage permission is granted, it starts the capture. Capture results come back through
 * onActivityResult, which hands the files to the presenter. The view callbacks onPhotoUploaded and
 * onCardPhotosUploaded then chain to the next capture or to the hand-held card step. For a
 * domestic user with the face setting on, presenter.checkUseFace is called instead, and an ID card
 * scan result under code 100 leads to the face tips screen. A face-detection license is also
 * requested in the background at startup.
 */
package com.soldavan.bitz.account.kyc.lv2.liveness;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bitmy.exchange.R;
import com.megvii.idcardquality.bean.IDCardAttr;
import com.megvii.livenessdetection.LivenessLicenseManager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.soldavan.android.common.base.BaseActivity;
import com.soldavan.android.common.data.local.database.BitZDataBase;
import com.soldavan.android.common.widget.superView.SuperButton;
import com.soldavan.android.common.widget.superView.SuperTextView;
import com.soldavan.bitz.account.kyc.lv2.liveness.facepp.IDCardScanActivity;
import com.soldavan.bitz.account.kyc.presenter.CertificationLv2TipsPresenter;

import app.i18n.StringResolver;
import app.util.DialogUtil;
import app.util.ToastUtil;
import app.auth.CertificationLv2TipsView;
import shared.face.detect.FaceDetector;
import shared.face.license.LicenseData;
import app.camera.AppUtils;
import app.logging.Logger;
import app.permission.PermissionRequest;

import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class CertificationLv2TipsActivity extends BaseActivity implements CertificationLv2TipsView {

  @BindView(R.id.tv_top)
  public SuperTextView tvTop;
  @BindView(R.id.iv_ple_scan)
  public ImageView ivPleScan;
  @BindView(R.id.iv_standard)
  public ImageView ivStandard;
  @BindView(R.id.iv_frame_deletion)
  public ImageView ivFrameDeletion;
  @BindView(R.id.iv_blur)
  public ImageView ivBlur;
  @BindView(R.id.iv_intense_light)
  public ImageView ivIntenseLight;
  @BindView(R.id.btn_scan)
  public SuperButton btnScan;

  /**
   * Created in initData, and requestPermissions and onActivityResult both rely on it, so they need
   * initData to have run first.
   */
  public CertificationLv2TipsPresenter presenter;
  /**
   * Passed to presenter.checkUseFace. onPhotoUploaded sets it to false after the front upload and
   * back to true after the back upload.
   */
  public boolean faceLivenessFlag = true;
  public String frontImagePath;
  public String backImagePath;
  /**
   * Read from the intent in initWidget, defaulting to false. It switches the guide to passport
   * images and texts, and it skips the face check in requestPermissions.
   */
  public boolean isAbroad = false;

  public static void start(Context context, boolean isAbroad) {
    Intent starter = new Intent(context, CertificationLv2TipsActivity.class);
    starter.putExtra("isAbroad", isAbroad);
    context.startActivity(starter);
  }

  @Override
  public int getLayoutId() {
    immersive = false;
    return R.layout.activity_certification_lv2_tips;
  }

  @Override
  public void initData() {
    super.initData();
    // The license work runs on the RxJava io scheduler, off the main thread, and passes nothing
    // back to the UI.
    Schedulers.io().scheduleDirect(() -> {
      final FaceDetector faceDetector = new FaceDetector(this);
      final LicenseData licenseData = new LicenseData(this);
      final LivenessLicenseManager manager = new LivenessLicenseManager(this);
      faceDetector.register(licenseData);
      faceDetector.register(manager);

      String uuid = AppUtils.getUuid(this);
      // Called after both registrations, using the device uuid from AppUtils.
      faceDetector.requestLicense(uuid);

      long expiredTime = licenseData.getExpiredTime();
      if (expiredTime > 0) {
        Logger.log("");
      } else {
        Logger.log("");
      }
    });
    presenter = new CertificationLv2TipsPresenter(this);
    getLifecycle().addObserver(presenter);
  }

  @Override
  public void initWidget() {
    super.initWidget();

    isAbroad = getIntent().getBooleanExtra("isAbroad", false);
    if (isAbroad) {
      btnScan.bindTextKey("kyc_holdYourIDStartScan");
      tvTop.bindTextKey("kyc_lv2startTakePassportPhotoGuide");
      ivPleScan.setImageResource(R.mipmap.ic_passport_ple_scan);
      ivStandard.setImageResource(R.mipmap.ic_passport_scan_standard);
      ivFrameDeletion.setImageResource(R.mipmap.ic_passport_frame_deletion);
      ivBlur.setImageResource(R.mipmap.ic_passport_blur);
      ivIntenseLight.setImageResource(R.mipmap.ic_passport_intense_light);
    } else {
      btnScan.bindTextKey("kyc_startScan");
      tvTop.bindTextKey("kyc_startGuide");
      ivPleScan.setImageResource(R.mipmap.ic_card_ple_scan_cards);
      ivStandard.setImageResource(R.mipmap.ic_card_scan_standard);
      ivFrameDeletion.setImageResource(R.mipmap.ic_card_frame_deletion);
      ivBlur.setImageResource(R.mipmap.ic_card_blur);
      ivIntenseLight.setImageResource(R.mipmap.ic_card_intense_light);
    }
  }

  /**
   * Asks for storage and camera together. When both are granted it picks the capture path. When
   * either is refused it explains why: a dialog that opens app settings if the user chose never to
   * be asked again, otherwise a toast.
   */
  public final void requestPermissions() {
    PermissionRequest.with(this)
        .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        .onGranted(permissions -> {
          // The face path needs a domestic user and a stored "isOpenFacePP" setting whose value is
          // "1". A missing setting fails the null check before getValue runs, and every other case
          // falls through to the combined front-and-back capture.
          if (!isAbroad && BitZDataBase.getInstance().getAppSettingDao()
              .getSettingByKey("isOpenFacePP") != null && BitZDataBase.getInstance()
              .getAppSettingDao().getSettingByKey("isOpenFacePP").getValue().equals("1")) {
            presenter.checkUseFace(this, faceLivenessFlag);
          } else {
            // This is the scan screen in the video package. onActivityResult handles code 104 by
            // reading "frontImg" and "backImg" from its result.
            com.soldavan.bitz.account.kyc.lv2.video.CertificationLv2ScanActivity.startForResult(this, 104);
          }
        })
        .onDenied(deniedPermissions -> {
          if (PermissionRequest.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            // Only two permissions are requested, so a size of 2 means both were refused, and one
            // combined message replaces two separate ones.
            if (deniedPermissions.size() == 2) {
              DialogUtil.createConfirmDialog(this,
                  StringResolver.translate("permission_disallow_always",
                      StringResolver.translate("permission_type_camera_storage")),
                  (dialog, which) -> {
                    // The confirm button opens the system app settings so the user can grant the
                    // permission by hand. The tap is also reported to Sensors Data tracking.
                    startActivity(new Intent("android.settings.APPLICATION_SETTINGS"));
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                  }, null).show();
            } else {
              for (String permission : deniedPermissions) {
                switch (permission) {
                  case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                    DialogUtil.createConfirmDialog(this,
                        StringResolver.translate("permission_disallow_always",
                            StringResolver.translate("permission_type_storage")),
                        (dialog, which) -> {
                          startActivity(new Intent("android.settings.APPLICATION_SETTINGS"));
                          SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        }, null).show();
                    break;

                  case Manifest.permission.CAMERA:
                    DialogUtil.createConfirmDialog(this,
                        StringResolver.translate("permission_disallow_always",
                            StringResolver.translate("permission_type_camera")),
                        (dialog, which) -> {
                          startActivity(new Intent("android.settings.APPLICATION_SETTINGS"));
                          SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        }, null).show();
                    break;
                }
              }
            }
          } else {
            // When the refusal is not permanent, only a toast is shown, so tapping the scan button
            // again asks once more.
            if (deniedPermissions.size() == 2) {
              ToastUtil
                  .updateFormattedToast("permission_disallow",
                      StringResolver.translate("permission_type_camera_storage"));
            } else {
              for (String permission : deniedPermissions) {
                switch (permission) {
                  case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                    ToastUtil
                        .updateFormattedToast("permission_disallow",
                            StringResolver.translate("permission_type_storage"));
                    break;

                  case Manifest.permission.CAMERA:
                    ToastUtil
                        .updateFormattedToast("permission_disallow",
                            StringResolver.translate("permission_type_camera"));
                    break;
                }
              }
            }
          }
        }).start();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Canceled captures are ignored, which leaves the user on this screen.
    if (resultCode != RESULT_OK) return;
    switch (requestCode) {
      // Code 100 reads "name" and "id_card" from the result and passes them to the face tips
      // screen.
      case 100:
        String name = data.getStringExtra("name");
        String idCardNumber = data.getStringExtra("id_card");
        CertificationLv2FaceTipsActivity.start(CertificationLv2TipsActivity.this, name, idCardNumber);
        break;
      case 101:
        // The result must hold "bitmapfilename"; if it is missing, new File throws a
        // NullPointerException. The request code is passed on so that onPhotoUploaded can tell
        // front (101) from back (102).
        presenter.uploadPhoto(this, requestCode, new File(data.getStringExtra("bitmapfilename")));
        break;
      case 102:
        presenter.uploadPhoto(this, requestCode, new File(data.getStringExtra("bitmapfilename")));
        break;
      case 104:
        // Both "frontImg" and "backImg" must be present, for the same reason as the single-photo
        // cases.
        presenter.uploadFrontBackPhotos(this, new File(data.getStringExtra("frontImg")), new File(data.getStringExtra("backImg")));
        break;
    }
  }

  @OnClick(R.id.btn_scan)
  @SensorsDataInstrumented
  public void onClick(View view) {
    // Only btn_scan is handled here, while the tracking call below runs for every click.
    switch (view.getId()) {
      case R.id.btn_scan:
        requestPermissions();
        break;
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }

  @Override
  public void onCardPhotosUploaded(String frontImgPath, String backImgPath) {
    // Once both sides are uploaded together, goes straight to the hand-held card capture with the
    // two paths.
    CertificationLv2HandCardTipsActivity.openPictureCapture(this, frontImgPath, backImgPath);
  }

  @Override
  public void onPhotoUploaded(int type, String path) {
    // Chains the two-step flow. A 101 upload stores the front path and opens the back capture with
    // code 102. The 102 upload then stores the back path and opens the hand-held step with both
    // paths. Other types are ignored.
    switch (type) {
      case 101:
        frontImagePath = path;
        faceLivenessFlag = false;
        com.soldavan.bitz.account.kyc.lv2.video.CertificationLv2ScanActivity.startForResult(this, 102);
        break;
      case 102:
        backImagePath = path;
        faceLivenessFlag = true;
        CertificationLv2HandCardTipsActivity.openPictureCapture(this, frontImagePath, backImagePath);
        break;
    }
  }

  @Override
  public void startIdCardScan(boolean faceLiveness) {
    // Opens the ID card scan for the front side; onActivityResult expects that scan's result under
    // code 100.
    IDCardScanActivity.start(this, IDCardAttr.IDCardSide.IDCARD_SIDE_FRONT);
  }
}
