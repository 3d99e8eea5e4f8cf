/*
 * Screen for adding or editing a payment method that takes a holder name, an account, a trade
 * password and a square QR-code image. getInstance packs the payment id and mode into the
 * arguments, and initWidget reads them back. initData then creates the presenter, which in "mine"
 * mode loads the saved methods and prefills the form through showSelfPaymentMethod. A picked image
 * comes back in onActivityResult and is uploaded by the presenter. The returned URL lands in
 * mFileUrl through showUpload_Pictures or event 100000059, and the bind button submits only once
 * every field and that URL are present.
 */
package com.soldavan.android.otc.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.soldavan.android.common.base.BaseFragment;
import com.soldavan.android.common.widget.superView.SuperButton;
import com.soldavan.android.common.widget.superView.SuperTextView;
import com.soldavan.android.otc.R;
import com.soldavan.android.otc.R2;
import com.soldavan.android.otc.model.OtcAdvDealVo;
import com.soldavan.android.otc.model.OtcVo;
import com.soldavan.android.otc.presenter.OtcAddPaymentMethodPresenter;

import app.event.EventMessage;
import app.util.DialogUtil;
import app.util.GlideImageLoader2;
import app.util.Md5Utils;
import app.util.ToastUtil;
import otc.trade.view.BasePresenter2;
import otc.trade.view.PaymentBindView;

import app.permission.PermissionGroup;
import app.permission.PermissionRequest;

import java.io.File;
import java.util.List;

/**
 * Describe: 微信
 */

public class OtcAddPaymentMethodWeChatFragment extends BaseFragment implements PaymentBindView {


    @BindView(R2.id.iv_icon)
    public ImageView mIvIcon;
    @BindView(R2.id.ed_otc_add_payment_name)
    public EditText mEdOtcAddPaymentName;
    @BindView(R2.id.ll_otc_add_payment_name)
    public LinearLayout mLlOtcAddPaymentName;
    @BindView(R2.id.ed_otc_add_payment_account)
    public EditText mEdOtcAddPaymentAccount;
    @BindView(R2.id.ll_otc_add_payment_account)
    public LinearLayout mLlOtcAddPaymentAccount;
    @BindView(R2.id.ed_otc_add_payment_pwd)
    public EditText mEdOtcAddPaymentPwd;
    @BindView(R2.id.ll_otc_add_payment_pwd)
    public LinearLayout mLlOtcAddPaymentPwd;
    @BindView(R2.id.ck_ll_up)
    public LinearLayout mCkLlUp;
    @BindView(R2.id.bt_to_bind)
    public SuperButton mBtToBind;
    @BindView(R2.id.tv_type)
    public SuperTextView mTvType;
    @BindView(R2.id.tv_up_pic)
    public TextView mTvUpPic;
    @BindView(R2.id.tv_up_qcode)
    public SuperTextView mTvUpQcode;
    @BindView(R2.id.iv_qc_code)
    public ImageView mIvQcCode;
    /**
     * Payment method id from the arguments; it is sent with the bind request and matched against
     * s_payment_id when prefilling.
     */
    public String mPaymentId;
    /**
     * Mode from the arguments; only the value "mine" changes behaviour, switching the screen to
     * edit mode.
     */
    public String mType;
    /**
     * Created in initData and registered as a lifecycle observer; every call through it assumes
     * initData has already run.
     */
    public OtcAddPaymentMethodPresenter mMethodPresenter;
    /**
     * mName, mAccount and mPayment_id are written only by showSelfPaymentMethod within this class.
     */
    public String mName;
    public String mAccount;
    /**
     * URL of the uploaded or previously saved QR image; the bind button refuses to submit while it
     * is empty or null.
     */
    public String mFileUrl;
    public String mPayment_id;

    public OtcAddPaymentMethodWeChatFragment() {
        // Required empty public constructor
    }

    /**
     * Both values go into the arguments bundle, so they are kept when the framework recreates the
     * fragment; initWidget reads them back under the same keys.
     */
    public static OtcAddPaymentMethodWeChatFragment getInstance(String paymentId, String type) {

        Bundle bundle = new Bundle();
        bundle.putString("paymentId", paymentId);
        bundle.putString("type", type);
        OtcAddPaymentMethodWeChatFragment weChatFragment = new OtcAddPaymentMethodWeChatFragment();
        weChatFragment.setArguments(bundle);
        return weChatFragment;
    }

    /**
     * Dereferences mType, which initWidget assigns, so initWidget must run first and the "type"
     * argument must be present. In "mine" mode this replaces the bind label that initWidget set
     * with the change label.
     */
    @Override
    public void initData() {
        mMethodPresenter = new OtcAddPaymentMethodPresenter(this);
        getLifecycle().addObserver(mMethodPresenter);
        if (mType.equals("mine")) {
            mMethodPresenter.loadSelfPayments();
            mBtToBind.bindTextKey("change_payment_btn");
        }
        // Storage permission: on grant the picture selector's cache directory is cleared; on
        // denial a confirm dialog offers to open this app's system settings page.
        PermissionRequest.with(getActivity()).permission(PermissionGroup.STORAGE).onGranted(permissions -> {
            PictureFileUtils.deleteCacheDirFile(getActivity());
        }).onDenied(permissions -> {
            DialogUtil.createHtmlConfirmDialog(getActivity(), "data_permissions_android", (dialog, which) -> {
                startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getActivity().getPackageName(), null)));
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }, null).show();
        }).start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_otc_add_payment_wechat;
    }

    /**
     * Reads the arguments into mPaymentId and mType before initData needs them, and sets the
     * default bind label.
     */
    @Override
    public void initWidget(View rootView) {
        initEvent();
        mTvType.bindTextKey("pay_id_2_title");
        GlideImageLoader2.loadImageRes(getActivity(), R.mipmap.ic_otc_pay_weicath, mIvIcon);
        mPaymentId = getArguments().getString("paymentId");
        mType = getArguments().getString("type");
        mBtToBind.bindTextKey("bind_payment_btn");
    }


    /**
     * Only successful picker results under CHOOSE_REQUEST are handled. An item is uploaded only if
     * the picker produced a compressed copy, because the upload reads the compressed path.
     * initSelePic configures single selection, so the list is expected to hold one image.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {

                        if (media.isCompressed()) {
                            File file = new File(media.getCompressPath());
                            mMethodPresenter.uploadPaymentImage(getActivity(), file);
                        }
                    }
                    break;
            }
        }
    }


    /**
     * The success branch does the same work as showUpload_Pictures: it stores the URL, clears the
     * picker cache and shows the image. Any other result only changes the label.
     */
    @Override
    public void onEventComing(EventMessage event) {
        // 100000059: QR image upload result, second argument 1 means success
        if (100000059 == event.getCode()) {
            if ((int) event.getArgs()[1] == 1) {
                OtcVo file = (OtcVo) event.getData();
                mTvUpQcode.bindTextKey("update_qr_image");
                mFileUrl = file.getFile_url();
                PictureFileUtils.deleteCacheDirFile(getActivity());
                GlideImageLoader2.loadImage(getActivity(), file.getFile_url(), mIvQcCode);
            } else {
                mTvUpQcode.bindTextKey("upload_fail");
            }
        }
    }


    /**
     * All inputs are read and the password is hashed before the branch, even for the upload row.
     * The bind call is positional: name goes in the fourth argument, the account in the seventh
     * and the QR URL in the eighth, with the other types' slots left null.
     */
    @OnClick({R2.id.ck_ll_up, R2.id.bt_to_bind})
    public void onViewClicked(View view) {
        String name = mEdOtcAddPaymentName.getText().toString().trim();
        String account = mEdOtcAddPaymentAccount.getText().toString().trim();
        String pwd = mEdOtcAddPaymentPwd.getText().toString().trim();
        String pay_pwd = Md5Utils.md5(pwd);

        int id = view.getId();
        if (id == R.id.ck_ll_up) {
            initSelePic();
        } else if (id == R.id.bt_to_bind) {
            if (tradInput(name, account, pwd, mFileUrl))
                mMethodPresenter.addPaymentMethod(getActivity(), mPaymentId, pay_pwd, name, null, null, account, mFileUrl, null, null, null, null);
        }
    }

    /**
     * Opens the gallery, with a camera option, for one JPEG image, forces a 1:1 crop and
     * compression, and reports back through onActivityResult under CHOOSE_REQUEST.
     */
    private void initSelePic() {
        PictureSelector.create(getActivity()).openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(true)
                .imageFormat(PictureMimeType.JPEG)
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .enableCrop(true)
                .compress(true)
                .hideBottomControls(true)
                .isGif(false)
                .freeStyleCropEnabled(false)
                .withAspectRatio(1, 1)
                .showCropFrame(true)
                .openClickSound(false)
                .previewEggs(true)
                .cropCompressQuality(100)
                .minimumCompressSize(100)
                .synOrAsy(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Checks name, account, password and QR URL in that order; the first empty one shows its
     * prompt and returns false. The parameters bank and bankCode receive the account and mFileUrl,
     * and TextUtils.isEmpty treats null as empty, so a missing upload fails the last check.
     */
    private boolean tradInput(String name, String bank, String pwd, String bankCode) {
        if (TextUtils.isEmpty(name)) {
            ToastUtil.updateFormattedToast("pay_id_2_name_placeholder");
            return false;
        }
        if (TextUtils.isEmpty(bank)) {
            ToastUtil.updateFormattedToast("pay_id_2_account_placeholder");
            return false;
        }
        if (TextUtils.isEmpty(pwd)) {
            ToastUtil.updateFormattedToast("pleaseInputTradePwd");
            return false;
        }
        if (TextUtils.isEmpty(bankCode)) {
            ToastUtil.updateFormattedToast("qr_code_tip");
            return false;
        }
        return true;

    }

    /**
     * The presenter is built in initData, so an injected one is not stored.
     */
    @Override
    public void setPresenter(BasePresenter2 presenter) {

    }

    /**
     * Failure callback for the upload; it only resets the label and leaves any earlier mFileUrl in
     * place.
     */
    @Override
    public void showError() {
        mTvUpQcode.bindTextKey("upload_fail");
    }

    /**
     * Storing the URL here is what lets the QR check in tradInput pass.
     */
    @Override
    public void showUpload_Pictures(OtcVo file) {
        mTvUpQcode.bindTextKey("update_qr_image");
        mFileUrl = file.getFile_url();
        PictureFileUtils.deleteCacheDirFile(getActivity());
        GlideImageLoader2.loadImage(getActivity(), file.getFile_url(), mIvQcCode);
    }

    /**
     * A successful bind closes the host activity.
     */
    @Override
    public void showBindSelfPayment(OtcVo bindSelfData) {
        getActivity().finish();
    }

    /**
     * Looks for the saved entry whose s_payment_id equals mPaymentId and prefills the name,
     * account and QR image. Because mFileUrl is set too, an edit without a new upload still passes
     * validation. The password is never prefilled. If several entries match the last one wins; if
     * none match the form stays blank.
     */
    @Override
    public void showSelfPaymentMethod(List<OtcAdvDealVo.SelfPaymentBean> data) {
        for (OtcAdvDealVo.SelfPaymentBean temp : data) {
            if (temp.getS_payment_id().equals(mPaymentId)){
                mName = temp.getName();
                mAccount = temp.getAccount();
                mFileUrl = temp.getQr_code_url();
                mPayment_id = temp.getS_payment_id();
                mEdOtcAddPaymentName.setText(mName);
                mEdOtcAddPaymentAccount.setText(mAccount);
                mTvUpQcode.bindTextKey("update_qr_image");
                GlideImageLoader2.loadImage(getActivity(),temp.getQr_code_url(),mIvQcCode);
            }
        }
    }


}
