/*
 * Shows the signed-in user's profile and security settings, and sends each row tap to the screen
 * or dialog that changes it. PersonInfoPresenter is created in initData and tied to the activity
 * lifecycle. It loads the user and calls back through the PersonInfoView methods showUser,
 * onNicknameChanged, onAvatarUploaded and onLoggedOut. showUser stores the UserVo in userInfo,
 * which onClick and canModifySecurity read later to choose between opening a screen and showing a
 * message. Avatar images go from the picture picker through onActivityResult to
 * presenter.uploadAvatar. The fingerprint and gesture switches launch verify screens, and
 * handleVerifyResult either saves their outcome per uid in AppConfig or puts the switch back.
 */
package com.soldavan.bitz.account.personalCenter.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bitmy.exchange.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.soldavan.android.common.Constants;
import com.soldavan.android.common.base.BaseActivity;
import com.soldavan.android.common.base.MessageDialog;
import com.soldavan.android.common.data.local.database.BitZDataBase;
import com.soldavan.android.common.data.local.database.bean.AppSettingVo;
import com.soldavan.android.common.data.local.sp.bean.UserVo;
import com.soldavan.android.common.widget.dialog.ActionSheetDialog;
import com.soldavan.android.common.widget.superView.SuperTextView;
import com.soldavan.bitz.account.kyc.IdentityActivity;
import com.soldavan.bitz.account.other.fragment.AccountFragment;
import com.soldavan.bitz.account.other.presenter.PersonInfoPresenter;
import com.soldavan.bitz.account.widget.AccountLinearLayout;
import com.soldavan.bitz.dialog.ModifyNickNameDialog;

import app.account.session.AppConfig;
import app.account.session.UserSession;
import app.i18n.StringResolver;
import app.util.AppLifecycleHelper;
import app.util.DialogUtil;
import app.util.StringMaskUtil;
import app.util.ToastUtil;
import app.account.PersonInfoView;
import app.util2.ImageLoader2;
import app.util2.NumberFormatter;

import app.permission.PermissionGroup;
import app.permission.PermissionRequest;

import java.io.File;
import java.util.List;

public class PersonInfoActivity extends BaseActivity implements PersonInfoView {

    @BindView(R.id.iv_userIcon)
    public ImageView ivUserIcon;
    @BindView(R.id.tv_name)
    public SuperTextView tvName;
    @BindView(R.id.tv_email)
    public SuperTextView tvEmail;
    @BindView(R.id.tv_uid)
    public SuperTextView tvUid;
    @BindView(R.id.all_verify)
    public AccountLinearLayout allVerify;
    @BindView(R.id.all_loginPwd)
    public AccountLinearLayout allLoginPwd;
    @BindView(R.id.all_tradePwd)
    public AccountLinearLayout allTradeTwd;
    @BindView(R.id.all_emailVerify)
    public AccountLinearLayout allEmailVerify;
    @BindView(R.id.all_phoneVerify)
    public AccountLinearLayout allPhoneVerify;
    @BindView(R.id.all_googleVerify)
    public AccountLinearLayout allGoogleVerify;
    @BindView(R.id.all_fingerUnLock)
    public AccountLinearLayout allFingerUnLock;
    @BindView(R.id.all_gustureUnLock)
    public AccountLinearLayout allGustureUnLock;

    /**
     * Latest user passed to showUser; null until the presenter first delivers one, or when it
     * delivers null. While it is null, canModifySecurity allows every action and the email and
     * Google rows open their bind screens.
     */
    public UserVo userInfo;
    /**
     * Created in initData; onResume, onActivityResult, onClick and onNicknameChanged all call it,
     * so those paths need initData to have run first.
     */
    public PersonInfoPresenter presenter;
    /**
     * Holds the most recent nickname dialog so onNicknameChanged can close it; null until the name
     * row is first tapped.
     */
    public ModifyNickNameDialog nickNameDialog;
    /**
     * Static, so one flag is shared by every instance; any code can set it, and the next onResume
     * of this screen clears it and reloads the profile once.
     */
    public static boolean needRefresh = false;

    /**
     * Runs when the fingerprint switch is turned on. It turns the switch back off when the device
     * has no sensor or no enrolled fingers. Only when both checks pass does it open
     * FingerVerifActivity with REQUEST_OPEN_FINGER, whose result handleVerifyResult turns into a
     * saved setting or a reverted switch.
     */
    public final void enableFingerUnlock() {
        FingerprintManagerCompat manager = FingerprintManagerCompat.from(this);
        if (!manager.isHardwareDetected()) {
            DialogUtil.createMessageDialog(this, "dont_support_finger").show();
            // Removes the switch listener set in initData before unchecking, and nothing here
            // attaches it again.
            allFingerUnLock.setOnSwitchChanged(null);
            allFingerUnLock.setChecked(false);
        } else if (!manager.hasEnrolledFingerprints()) {
            DialogUtil.createMessageDialog(this, "no_finger").show();
            allFingerUnLock.setChecked(false);
        } else {
            FingerVerifActivity.start(this, Constants.REQUEST_OPEN_FINGER, 1);
        }
    }

    /**
     * Asks for the photo permission group first. Only when it is granted does the action sheet
     * offer camera or album, and both choices end in onActivityResult with
     * PictureConfig.CHOOSE_REQUEST.
     */
    public final void uploadAvatar() {
        PermissionRequest.with(this)
                .permission(PermissionGroup.PHOTO)
                .onGranted(ps -> {
                    ActionSheetDialog dialog = ActionSheetDialog.create(this);
                    dialog.setCancelText("Cancel");
                    dialog.addItem("photo", i -> {
                        openCamera2();
                    });
                    dialog.addItem("album", i -> {
                        openGallery2();
                    });
                    dialog.show();
                })
                .onDenied(ps -> {
                    // A permission denied for good can no longer be requested, so the dialog sends
                    // the user to this app's system settings page instead; an ordinary denial only
                    // shows a toast.
                    if (PermissionRequest.hasAlwaysDeniedPermission(this, ps)) {
                        DialogUtil.createConfirmDialog(this, StringResolver.translate("permission_disallow_always", StringResolver.translate("permission_type_storage")),
                                (dialog, which) -> {// 去开启权限
                                    // Builds the app-details settings intent from this app's own
                                    // package name.
                                    startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null)));
                                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                }, null).show();
                    } else {
                        ToastUtil.updateFormattedToast("permission_disallow", StringResolver.translate("permission_type_camera_storage"));
                    }
                }).start();
    }

    /**
     * 打开相机选择图片
     */
    public final void openCamera2() {
        // The captured photo is cropped to a fixed 1:1 frame of 400x400 and compressed.
        // Compression matters because onActivityResult uploads only media marked as compressed.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .isCamera(true)
                .imageFormat(".JPEG")
                .sizeMultiplier(0.5f)// 加载图片大小
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .withAspectRatio(1, 1)// 裁剪比例
                .hideBottomControls(true)// 是否隐藏uCrop工具栏
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .showCropFrame(true)// 是否显示裁剪矩形边框
                .showCropGrid(false)// 是否显示裁剪矩形网格
                .openClickSound(false)// 是否开启点击声音
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .cropCompressQuality(100)// 裁剪压缩质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .isDragFrame(false)// 是否可拖动裁剪框(固定)
                .cropWH(400, 400)// 裁剪宽高
                .synOrAsy(true)//同步true或异步false 压缩
                .forResult(PictureConfig.CHOOSE_REQUEST); //结果回调onActivityResult code

    }

    /**
     * 打开相册选择图片
     */
    public final void openGallery2() {
        // Uses the same crop and compression as openCamera2, limited to exactly one still image
        // with no GIFs and no camera tile, so the result list in onActivityResult normally holds
        // one item.
        PictureSelector.create(PersonInfoActivity.this)
                .openGallery(PictureMimeType.ofImage())// 只选图片
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(1)// 单选
                .isCamera(false)// 是否显示拍照按钮
                .imageFormat(".JPEG")// 拍照保存图片格式后缀
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)// 加载图片大小
                .withAspectRatio(1, 1)// 裁剪比例
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .hideBottomControls(true)// 是否隐藏uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .showCropFrame(true)// 是否显示裁剪矩形边框
                .showCropGrid(false)// 是否显示裁剪矩形网格
                .openClickSound(false)// 是否开启点击声音
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .cropCompressQuality(100)// 裁剪压缩质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .cropWH(400, 400)// 裁剪宽高
                .synOrAsy(true)//同步true或异步false 压缩
                .forResult(PictureConfig.CHOOSE_REQUEST); //结果回调onActivityResult code
    }

    /**
     * Opens this screen with REQUEST_START_SAFE so the fragment gets a result; handleVerifyResult
     * sets RESULT_START_SAFE and finishes after the login password has been changed.
     */
    public static void startFromFragment(AccountFragment fragment) {
        Intent intent = new Intent(fragment.getContext(), PersonInfoActivity.class);
        fragment.startActivityForResult(intent, Constants.REQUEST_START_SAFE);
    }

    @Override
    public void initData() {
        // Fingerprint and gesture settings are stored per user id, so each logged-in uid sees its
        // own switch states.
        boolean isFingerOn = AppConfig.getInstance().isFinger(UserSession.getInstance().getUid());
        boolean isGesture = AppConfig.getInstance().isGesture(UserSession.getInstance().getUid());
        // The switch states are restored before the listeners below are attached, so restoring
        // them cannot start a verify flow.
        allGustureUnLock.setSwitchChecked(isGesture);
        allFingerUnLock.setSwitchChecked(isFingerOn);

        allFingerUnLock.setOnSwitchChanged(isOpen -> {
            if (isOpen) {// 去开启指纹验证
                enableFingerUnlock();
            } else {// 那就验证指纹
                // Turning fingerprint off needs a fresh check with REQUEST_CLOSE_FINGER; the saved
                // setting changes only when handleVerifyResult sees the success code.
                FingerVerifActivity.start(this, Constants.REQUEST_CLOSE_FINGER, 2);
            }
        });
        allGustureUnLock.setOnSwitchChanged(isOpen -> {
            if (isOpen) {// 去开启手势验证
                LockPatternActivity.start(this);
            } else {// 那就验证手势
                // The saved gesture flag is not changed here; only handleVerifyResult changes it,
                // or puts the switch back, once the verify screen returns.
                GestureVerifyActivity.start(this, 1);
            }
        });
        // The presenter starts observing this activity's lifecycle, then the first profile load
        // begins, and its answer arrives in showUser.
        presenter = new PersonInfoPresenter(this, this);
        getLifecycle().addObserver(presenter);
        presenter.loadPersonInfo(this);
    }

    @Override
    public void onLoggedOut() {
        // Called by the presenter once logout completes; it closes this screen.
        finish();
    }

    /**
     * Blocks security changes only for accounts registered by email whose email is not yet
     * activated. It returns true when no user is loaded or the account was registered by mobile.
     * Example: isRegistByEmail true and isEmailActivity false give false, and the tapped row shows
     * the activateByPC message.
     */
    public final boolean canModifySecurity() {
        if (userInfo == null) {
            return true;
        } else if (!userInfo.isRegistByEmail()) {
            return true;
        } else return userInfo.isEmailActivity();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personinfo;
    }

    @Override
    public void initWidget() {
        // Paired with the unregister call in onDestroy, so the helper's registration lasts for
        // this activity's life.
        AppLifecycleHelper.register(this);
        setTitleFormatted("Personal_Center");
        // The right title acts as the logout button; its taps reach onClick as
        // R.id.tv_title_right.
        setRightTitle("logout");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picture picker is handled with RESULT_OK. Every other result code goes to
        // handleVerifyResult, which matches the app's own result constants.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Each compressed item is uploaded on its own; an item that is not compressed
                    // is skipped without any message.
                    for (LocalMedia media : selectList) {
                        if (media.isCompressed()) {// 是否压缩过
                            String path = media.getCompressPath();
                            // The presenter reports the finished upload through onAvatarUploaded.
                            presenter.uploadAvatar(this, new File(path));
                        }
                    }
                    break;
            }
        } else {
            handleVerifyResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLifecycleHelper.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before reloading, so a later resume does not reload again unless
        // something sets the flag anew.
        if (PersonInfoActivity.needRefresh) {
            PersonInfoActivity.needRefresh = false;
            presenter.loadPersonInfo(this);
        }
    }

    @OnClick({R.id.all_loginPwd, R.id.all_verify, R.id.tv_title_right, R.id.all_emailVerify,
            R.id.all_phoneVerify, R.id.all_googleVerify
            , R.id.all_tradePwd, R.id.fl_userIcon, R.id.tv_name
    })
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Every path records the click with the analytics helper exactly once. The early returns
        // call trackViewOnClick themselves because they skip the call at the end.
        switch (view.getId()) {
            case R.id.all_verify://认证
                IdentityActivity.start(this);
                break;
            case R.id.all_tradePwd://修改交易密码
                if (!canModifySecurity()) {
                    ToastUtil.updateFormattedToast("activateByPC");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                ModifyTradePwdActivity.start(this);
                break;
            case R.id.all_emailVerify://邮箱验证
                if (!canModifySecurity()) {
                    // The email row reports the same block with a message dialog, where the other
                    // rows use a toast.
                    new MessageDialog.Builder(this).setTitle("TipTitle").setMessage("activateByPC").show();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // With no user loaded or no bound email, this opens the bind screen. Once an email
                // is bound, it only shows a message dialog chosen by whether email verification is
                // on.
                if (userInfo == null || !userInfo.isBindEmail()) {
                    BindEmailVerifyActivity.start(this);
                } else {
                    if (userInfo.isOpenEmailVerify())
                        new MessageDialog.Builder(this).setTitle("TipTitle").setMessage("closeEmailByPC").show();
                    else
                        new MessageDialog.Builder(this).setTitle("TipTitle").setMessage("openEmailByPC").show();
                }
                break;
            case R.id.all_phoneVerify://手机验证
                if (!canModifySecurity()) {
                    ToastUtil.updateFormattedToast("activateByPC");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // Unlike the email and Google rows, a null userInfo makes this row do nothing at
                // all.
                if (userInfo != null) {
                    if (!userInfo.isBindMobile()) {// 绑定手机号
                        BindPhoneVerifyActivity.start(this);
                    } else {// 修改手机号
                        if (userInfo.isRegistByMobile()) {// 手机号注册的，需要提示去PC修改
                            new MessageDialog.Builder(this).setTitle("TipTitle").setMessage("modifyMobilByPC").show();
                        } else {// 邮箱注册的，那就继续修改
                            ModifyPhoneVerify1Activity.start(PersonInfoActivity.this);
                        }
                    }
                }
                break;
            case R.id.all_googleVerify://谷歌验证
                if (!canModifySecurity()) {
                    ToastUtil.updateFormattedToast("activateByPC");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // With no user loaded or no bound Google authenticator, this starts
                // OpenGoogleAuth1Activity with argument 1. A bound account only gets a message
                // dialog chosen by whether that verification is on.
                if (userInfo == null || !userInfo.isBindGoogle()) {
                    OpenGoogleAuth1Activity.start(this, 1);
                } else {
                    if (userInfo.isOpenGoogleVerify()) {
                        new MessageDialog.Builder(this).setTitle("TipTitle").setMessage("closeGoogleByPC").show();
                    } else {
                        new MessageDialog.Builder(this).setTitle("TipTitle").setMessage("openGoogleByPC").show();
                    }
                }
                break;
            case R.id.all_loginPwd://修改登录密码
                if (!canModifySecurity()) {
                    ToastUtil.updateFormattedToast("activateByPC");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                ModifyLoginPwdActivity.start(this);
                break;
            case R.id.fl_userIcon:
                uploadAvatar();
                break;
            case R.id.tv_name:
                // A new dialog is made on each click. The field keeps the latest one so
                // onNicknameChanged can dismiss it.
                nickNameDialog = new ModifyNickNameDialog();
                nickNameDialog.show(getFragmentManager(), "modifyNickNameDialog");
                // The listener only sends the new name to the presenter; this code closes the
                // dialog only in onNicknameChanged.
                nickNameDialog.setOnSubmitPwdListener(newName -> {
                    presenter.setNickname(this, newName);
                    SensorsDataAutoTrackHelper.trackTabHost(newName);
                });
                break;
            case R.id.tv_title_right://退出/签出界面
                // Confirming runs presenter.logout. Dismissing runs nothing.
                DialogUtil.createHtmlConfirmDialog(this, "logout",
                        (dialog, which) -> {
                            presenter.logout(this);
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        }, null).show();
                break;
        }
        // Reached by every branch that does not return early, and also by ids that have no case.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onNicknameChanged() {
        // Dismisses the dialog only if it is still showing, then reloads so that showUser displays
        // the new name.
        if (nickNameDialog != null && nickNameDialog.isVisible()) {
            nickNameDialog.dismiss();
        }
        presenter.loadPersonInfo(this);
    }

    @Override
    public void onAvatarUploaded(String imagePath) {
        // Clears the picker's cache directory now that the cropped file has been uploaded, then
        // shows the image path the presenter returned.
        PictureFileUtils.deleteCacheDirFile(this);
        ImageLoader2.loadHeadImage(this, ivUserIcon, imagePath);
        ToastUtil.updateFormattedToast("upload_success");
    }

    /**
     * Plain launch that expects no result, unlike startFromFragment.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, PersonInfoActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void showUser(UserVo userInfo) {
        // The field is assigned even when null, which sends canModifySecurity and onClick back to
        // their no-user behaviour; the views then keep whatever they showed before.
        this.userInfo = userInfo;
        if (userInfo != null) {
            // The avatar URL is the stored defaultResourceURL setting followed by the avatar path,
            // joined with no separator, so a base of B/ and an avatar of a.png give B/a.png. If
            // the setting row or its value is missing, the icon stays unchanged.
            if (!TextUtils.isEmpty(userInfo.getAvatar_url())) {
                AppSettingVo setting = BitZDataBase.getInstance().getAppSettingDao().getSettingByKey("defaultResourceURL");
                if (setting != null) {
                    String baseUrl = setting.getValue();
                    if (!TextUtils.isEmpty(baseUrl)) {
                        ImageLoader2.loadHeadImage(this, ivUserIcon, baseUrl + userInfo.getAvatar_url());
                    }
                }
            }
            if (!TextUtils.isEmpty(userInfo.getNick_name())) {
                tvName.setText(userInfo.getNick_name());
            } else {
                tvName.bindTextKey("pleaseInputNickname");
            }
            // The contact line shows, masked, the address the account registered with: the email
            // for email accounts, otherwise the mobile number.
            if (userInfo.isRegistByEmail()) {
                tvEmail.setText(StringMaskUtil.maskEmail(userInfo.getEmail()));
            } else {
                tvEmail.setText(StringMaskUtil.maskBytes(userInfo.getMobile()));
            }
            if (!TextUtils.isEmpty(userInfo.getUid())) {
                tvUid.setText("UID:" + userInfo.getUid());
            }
            // 当前认证等级
            int level = userInfo.getRealLevel();
            // Levels 0 to 3 map to labels, and any other value leaves the row's earlier text. Only
            // level 3 adds a value: the coin limit after NumberFormatter.stripTrailingZeros.
            switch (level) {
                case 0:
                    allVerify.setFormattedRightText("unverified");// 未认证
                    break;
                case 1:
                    allVerify.setFormattedRightText("identityLevel_1");// 初级
                    break;
                case 2:
                    allVerify.setFormattedRightText("identityLevel_2"); // 中级
                    break;
                case 3://高级
                    String amount = NumberFormatter.stripTrailingZeros(userInfo.getCoin_limit());
                    allVerify.setFormattedRightText("vip_level3", amount);
            }

            // The boolean argument marks the row as selected when the item is set or bound; the
            // rows below use the same pattern.
            if (userInfo.isSetTradePwd()) {
                allTradeTwd.setFormattedRightTextSelected("DidSet", true);
            } else {
                allTradeTwd.setFormattedRightTextSelected("NotSet", false);
            }

            if (userInfo.isBindEmail()) {
                allEmailVerify.setShowRightArrow(false);
                allEmailVerify.setRightTextSelected(StringMaskUtil.maskEmail(userInfo.getEmail()), true);
            } else {
                allEmailVerify.setShowRightArrow(true);
                allEmailVerify.setFormattedRightTextSelected("NotBind", false);
            }
            // The phone arrow is hidden for accounts registered by mobile, in line with onClick,
            // which only shows a message for them when the phone is bound.
            if (userInfo.isRegistByMobile()) {
                allPhoneVerify.setShowRightArrow(false);
            } else {
                allPhoneVerify.setShowRightArrow(true);
            }
            if (userInfo.isBindMobile()) {
                allPhoneVerify.setRightTextSelected(StringMaskUtil.maskBytes(userInfo.getMobile()), true);
            } else {
                allPhoneVerify.setFormattedRightTextSelected("NotBind", false);
            }
            // A bound Google row hides its arrow and shows on or off. When the row is not bound,
            // the arrow state is left untouched.
            if (userInfo.isBindGoogle()) {
                allGoogleVerify.setShowRightArrow(false);
                if (userInfo.isOpenGoogleVerify()) {
                    allGoogleVerify.setFormattedRightTextSelected("Enable", true);
                } else {
                    allGoogleVerify.setFormattedRightTextSelected("Disable", false);
                }
            } else {
                allGoogleVerify.setFormattedRightTextSelected("NotBind", false);
            }
        }
    }

    /**
     * Receives only results other than RESULT_OK. Each success pair of request and result code is
     * checked first and saves the setting for the current uid. The checks on the request code
     * alone come after them and catch any other result for the same request, putting the switch
     * back to its earlier state. Moving those checks above the success pairs would revert changes
     * that succeeded.
     */
    public void handleVerifyResult(int requestCode, int resultCode, Intent data) {
        String uid = UserSession.getInstance().getUid();
        if (requestCode == Constants.REQUEST_SET_GESTURE && resultCode == Constants.RESULT_SET_GESTURE) {
            ToastUtil.updateFormattedToast("gestureStartSuccess");
            AppConfig.getInstance().setGesture(uid, true);
        } else if (requestCode == Constants.REQUEST_OPEN_FINGER && resultCode == Constants.RESULT_VERIFY_FINGER) {
            ToastUtil.updateFormattedToast("touchStartSuccess");
            AppConfig.getInstance().setFinger(uid, true);
        } else if (requestCode == Constants.REQUEST_CLOSE_FINGER && resultCode == Constants.RESULT_VERIFY_FINGER) {
            ToastUtil.updateFormattedToast("touchCloseSuccess");
            AppConfig.getInstance().setFinger(uid, false);
        } else if (requestCode == Constants.REQUEST_VERIFY_GESTURE && resultCode == Constants.RESULT_VERIFY_GESTURE) {
            ToastUtil.updateFormattedToast("gestureCloseSuccess");
            AppConfig.getInstance().setGesture(uid, false);
        } else if (requestCode == Constants.REQUEST_MODIFY_LOGINPWD && resultCode == Constants.RESULT_MODIFY_LOGINPWD) {
            // Passes RESULT_START_SAFE back to the caller of startFromFragment and closes this
            // screen once the login password has changed.
            setResult(Constants.RESULT_START_SAFE);
            finish();
        } else if (requestCode == Constants.REQUEST_SET_GESTURE) {// 开启手势关闭
            allGustureUnLock.setChecked(false);
        } else if (requestCode == Constants.REQUEST_VERIFY_GESTURE) {// 关闭手势开启
            allGustureUnLock.setChecked(true);
        } else if (requestCode == Constants.REQUEST_CLOSE_FINGER) {// 关闭指纹开启
            allFingerUnLock.setChecked(true);
        } else if (requestCode == Constants.REQUEST_OPEN_FINGER) {// 开启指纹关闭
            allFingerUnLock.setChecked(false);
        }
    }
}
