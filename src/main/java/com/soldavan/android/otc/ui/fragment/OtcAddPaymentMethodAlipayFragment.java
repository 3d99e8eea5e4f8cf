/*
 * Form for binding or editing an Alipay payment method: account name, account number, trade
 * password and a QR code image. The QR image is picked and cropped with PictureSelector, then
 * uploaded through OtcAddPaymentMethodPresenter. The resulting URL is stored in mFileUrl by
 * showUpload_Pictures or by the event handler. When the type argument is "mine", the user's
 * existing methods are loaded and the entry matching mPaymentId pre-fills the form. The bind
 * button validates all four inputs and sends them, with the password MD5-hashed.
 * showBindSelfPayment closes the screen on success.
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
import app.util.ToastUtil;
import app.util.DialogUtil;
import app.util.GlideImageLoader2;
import app.util.Md5Utils;
import app.permission.PermissionGroup;
import app.permission.PermissionRequest;
import otc.trade.view.BasePresenter2;
import otc.trade.view.PaymentBindView;

import java.io.File;
import java.util.List;

public class OtcAddPaymentMethodAlipayFragment extends BaseFragment implements PaymentBindView {
    // 图片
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
    //标题
    @BindView(R2.id.tv_type)
    public SuperTextView mTvType;
    //上传照片
    @BindView(R2.id.tv_up_pic)
    public TextView mTvUpPic;
    // 上传二维码
    @BindView(R2.id.tv_up_qcode)
    public SuperTextView mTvUpQcode;
    @BindView(R2.id.iv_qc_code)
    public ImageView mIvQcCode;

    public OtcAddPaymentMethodPresenter mMethodPresenter;
    /**
     * Identifies the payment method being bound, and selects which stored entry
     * showSelfPaymentMethod copies into the form.
     */
    public String mPaymentId;
    /**
     * The value "mine" switches on loading of the user's existing payment methods.
     */
    public String mType;
    /**
     * URL of the uploaded or previously stored QR image. tradInput refuses to submit while it is
     * empty.
     */
    public String mFileUrl;

    /**
     * The two bundle keys written here are read back in initWidget.
     */
    public static OtcAddPaymentMethodAlipayFragment getInstance(String paymentID, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("paymentId", paymentID);
        bundle.putString("type", type);
        OtcAddPaymentMethodAlipayFragment fragment = new OtcAddPaymentMethodAlipayFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_otc_add_payment_alipay;
    }

    @Override
    public void initData() {
        mMethodPresenter = new OtcAddPaymentMethodPresenter(this);
        getLifecycle().addObserver(mMethodPresenter);

        // mType is read from the arguments in initWidget, so this check depends on initWidget
        // having run first.
        if (mType.equals("mine")) {
            //查询自己的
            mMethodPresenter.loadSelfPayments();
            mBtToBind.bindTextKey("change_payment_btn");
        }

        // Asks for storage access, which the image picker and its cache use.
        PermissionRequest.with(getActivity())
                .permission(PermissionGroup.STORAGE)
                .onGranted(permissions -> {

                    // When access is granted, the picture library's cache directory is cleared.
                    PictureFileUtils.deleteCacheDirFile(getActivity());
                })
                .onDenied(permissions -> {
                    // When access is denied, a dialog is shown whose confirm action opens this
                    // app's system settings page, so the permission can be granted there.
                    DialogUtil.createHtmlConfirmDialog(getActivity(),
                            "data_permissions_android",
                            (dialog, which) -> {
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                        Uri.fromParts("package", getActivity().getPackageName(), null));
                                startActivity(intent);
                                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                            },
                            null).show();
                }).start();
    }

    @Override
    public void initWidget(View root) {
        initEvent();
        mTvType.bindTextKey("pay_id_1_title");
        GlideImageLoader2.loadImageRes(getActivity(), R.mipmap.ic_otc_pay_alipay, mIvIcon);
        mPaymentId = getArguments().getString("paymentId");
        mType = getArguments().getString("type");
        mBtToBind.bindTextKey("bind_payment_btn");
    }


    @OnClick({R2.id.ck_ll_up, R2.id.bt_to_bind})
    public void onViewClicked(View view) {
        //输入数据
        String name = mEdOtcAddPaymentName.getText().toString().trim();
        String account = mEdOtcAddPaymentAccount.getText().toString().trim();
        String originPwd = mEdOtcAddPaymentPwd.getText().toString().trim();
        // The MD5 hash of the trimmed password is what gets sent; the raw value is only checked
        // for emptiness.
        String pwd = Md5Utils.md5(originPwd);
        int i = view.getId();
        if (i == R.id.ck_ll_up) {
            // 上传二维码
            initSelePic();
        } else if (i == R.id.bt_to_bind) {
            if (tradInput(name, account, originPwd, mFileUrl)) {
                // Only the payment id, hashed password, name, account and QR URL are filled; the
                // remaining arguments are passed as null.
                mMethodPresenter.addPaymentMethod(getActivity(),
                        mPaymentId,
                        pwd,
                        name,
                        null,
                        null,
                        account,
                        mFileUrl,
                        null,
                        null,
                        null,
                        null);
            }
        }
    }

    /**
     * 点击弹出窗口，自定义宫格
     */
    private void initSelePic() {
        // Allows one image, from the gallery or the camera. It is cropped to a 1:1 square and
        // compressed, and the result arrives in onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(getActivity())
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(true)
                .imageFormat(".JPEG")
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .withAspectRatio(1, 1)
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .hideBottomControls(true)
                .isGif(false)
                .freeStyleCropEnabled(false)
                .showCropFrame(true)
                .openClickSound(false)// 是否开启点击声音
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .cropCompressQuality(100)// 裁剪压缩质量 默认100
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .forResult(PictureConfig.CHOOSE_REQUEST);// 结果回调onActivityResult code
    }

    /**
     * 校验输入数据
     */
    private boolean tradInput(String name, String account, String pwd, String url) {
        // Checks run in the order name, account, password, QR URL. The first missing value shows
        // its prompt and returns false. For example, empty name and account together show only the
        // name prompt.
        if (TextUtils.isEmpty(name)) {
            // 请输入户名
            ToastUtil.updateFormattedToast("pay_id_1_name_placeholder");
            return false;
        }
        if (TextUtils.isEmpty(account)) {
            // 请输入账号
            ToastUtil.updateFormattedToast("pay_id_1_account_placeholder");
            return false;
        }
        if (TextUtils.isEmpty(pwd)) {
            //密码
            ToastUtil.updateFormattedToast("pleaseInputTradePwd");
            return false;
        }
        if (TextUtils.isEmpty(url)) {
            // 请上传图片
            ToastUtil.updateFormattedToast("qr_code_tip");
            return false;
        }

        return true;

    }

    @Override
    public void setPresenter(BasePresenter2 presenter) {

    }

    @Override
    public void showSelfPaymentMethod(List<OtcAdvDealVo.SelfPaymentBean> data) {
        // Only the entry whose id equals mPaymentId is applied. Its stored QR URL goes into
        // mFileUrl, so a rebind passes tradInput without a new upload. The password field is left
        // for the user to fill.
        for (OtcAdvDealVo.SelfPaymentBean beans :
                data) {
            if (beans.getS_payment_id().equals(mPaymentId)) {
                String accname = beans.getName();
                String accAccont = beans.getAccount();
                mFileUrl = beans.getQr_code_url();
                mEdOtcAddPaymentName.setText(accname);
                mEdOtcAddPaymentAccount.setText(accAccont);
                mTvUpQcode.bindTextKey("update_qr_image");
                GlideImageLoader2.loadImage(getActivity(), beans.getQr_code_url(), mIvQcCode);
            }
        }
    }

    /**
     * Does the same as the success branch of onEventComing: stores the URL, clears the picture
     * cache and shows the image.
     */
    public void showUpload_Pictures(OtcVo message) {
        mTvUpQcode.bindTextKey("update_qr_image");
        mFileUrl = message.getFile_url();
        PictureFileUtils.deleteCacheDirFile(getActivity());
        GlideImageLoader2.loadImage(getActivity(), message.getFile_url(), mIvQcCode);
    }

    /**
     * A successful bind closes the host activity.
     */
    @Override
    public void showBindSelfPayment(OtcVo message) {
        // 绑定完成，关闭当前界面
        getActivity().finish();
    }

    @Override
    public void showError() {
        mTvUpQcode.bindTextKey("upload_fail");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick is ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        // Only compressed results are uploaded. Since at most one image can be
                        // selected, each pick triggers at most one upload.
                        if (media.isCompressed()) {
                            String filePath = media.getCompressPath();
                            File file = new File(filePath);
                            mMethodPresenter.uploadPaymentImage(getActivity(), file);
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onEventComing(EventMessage eventMessage) {
        // Only this event code is handled. The second argument is cast to Integer: 1 takes the
        // success branch, and any other value shows the failure text.
        if (eventMessage.getCode() == 100000059) {
            switch (Integer.class.cast(eventMessage.getArgs()[1])) {
                case 1:
                    //上传成功

                    OtcVo message = OtcVo.class.cast(eventMessage.getData());
                    mTvUpQcode.bindTextKey("update_qr_image");
                    // The URL stored here is what tradInput checks and addPaymentMethod sends.
                    mFileUrl = message.getFile_url();
                    PictureFileUtils.deleteCacheDirFile(getActivity());
                    GlideImageLoader2.loadImage(getActivity(), message.getFile_url(), mIvQcCode);
                    break;
                default:
                    //失败
                    mTvUpQcode.bindTextKey("upload_fail");
                    break;
            }
        }
    }
}
