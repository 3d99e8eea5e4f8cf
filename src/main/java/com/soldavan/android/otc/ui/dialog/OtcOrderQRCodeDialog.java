/*
 * Shows an order payment QR code full screen and lets the user save it to the device. onCreateView
 * binds the views, reads the image URL and a payment id from the arguments, and calls initData,
 * which picks the tip text and loads the image. onStart then stretches the window to fill the
 * screen. Tapping the save view downloads the image again as a bitmap, asks for storage permission
 * and writes it to a file, while tapping the outer container dismisses the dialog. Lifecycle
 * callbacks also report each event to an analytics helper.
 */
package com.soldavan.android.otc.ui.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.soldavan.android.common.widget.superView.SuperTextView;
import com.soldavan.android.otc.R;
import com.soldavan.android.otc.R2;

import com.bumptech.glide.Glide;
import app.i18n.StringResolver;
import app.util.DialogUtil;
import app.util.GlideImageLoader2;
import app.util.ImageUtil;
import app.util.ToastUtil;
import app.permission.PermissionGroup;
import app.permission.PermissionRequest;

/**
 * @description: 二维码弹框
 */
public class OtcOrderQRCodeDialog extends DialogFragment {

    /**
     * Refreshed from getDialog() on every onStart and null until the first start.
     */
    public Dialog mDialog;
    @BindView(R2.id.iv_qr_code)
    public ImageView mIvQrCode;
    @BindView(R2.id.tv_save_pic)
    public TextView mTvSavePic;
    @BindView(R2.id.tv_tips)
    public SuperTextView mTvTips;
    @BindView(R2.id.ck_ll)
    public LinearLayout mCkLl;

    /**
     * Image URL from the "qrCodeUrl" argument, used both to display the code and, on save, to
     * fetch it again as a bitmap.
     */
    public String mQrCodeUrl;
    public String mPaymentId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The dialog already exists when onCreateView runs, so its window can be set up here,
        // before the content view is attached, as requestWindowFeature requires.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//完全透明
        View view = inflater.inflate(R.layout.dialog_otc_order_qr_code, null);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        ButterKnife.bind(this, view);

        // Without arguments both fields stay null, and initData then binds no tip.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mQrCodeUrl = bundle.getString("qrCodeUrl");
            mPaymentId = bundle.getString("paymentId");
        }

        initData();

        return view;
    }

    private void initData() {
        // An id of "1" selects the pay_id_1_title text as the tip argument, and any other
        // non-empty id, such as "2" or "7", selects pay_id_2_title.
        if (!TextUtils.isEmpty(mPaymentId)) {
            if (mPaymentId.equals("1")) {
                mTvTips.bindTextKey("saveQRcode_tip_1", StringResolver.translate("pay_id_1_title"));
            } else {
                mTvTips.bindTextKey("saveQRcode_tip_1", StringResolver.translate("pay_id_2_title"));
            }
        }
        GlideImageLoader2.loadImage(getActivity(), mQrCodeUrl, mIvQrCode);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window exists by onStart, so its layout params can be set here, and MATCH_PARENT in
        // both directions makes the dialog fill the screen.
        mDialog = getDialog();
        if (null != mDialog) {
            //设置宽度
            WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            mDialog.getWindow().setAttributes(params);
        }
    }

    @OnClick({R2.id.tv_save_pic, R2.id.ck_ll})
    public void onViewClicked(View view) {
        // Both bound views route here, so the view id picks the action.
        int i = view.getId();
        if (i == R.id.tv_save_pic) {
            // The image is fetched again as a Bitmap rather than read back from mIvQrCode, and
            // everything below runs later, when loading finishes.
            Glide.with(getActivity()).asBitmap().load(mQrCodeUrl).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    // Loading can finish after the activity has gone, and the permission request,
                    // file save and dialog below all need a live activity, so the callback stops
                    // here.
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }

                    PermissionRequest.with(getActivity()).permission(PermissionGroup.STORAGE).onGranted(data -> {
                        // Saved under the fixed name otc_pic.jpg, and a non-empty returned path is
                        // the only test that chooses between the saveSuccess and
                        // picture_save_error toasts.
                        String url = ImageUtil.saveCompressedBitmap(getActivity(), resource, "otc_pic.jpg");
                        if (!TextUtils.isEmpty(url)) {
                            ToastUtil.updateFormattedToast("saveSuccess");
                        } else {
                            ToastUtil.updateFormattedToast("picture_save_error");

                        }
                    }).onDenied(data -> {
                        // On denial, the confirm action opens this app's details page in the system
                        // settings.
                        DialogUtil.createHtmlConfirmDialog(getActivity(), "data_permissions_android", (dialog, which) -> {
                            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    android.net.Uri.fromParts("package", getActivity().getPackageName(), null));
                            startActivity(intent);
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        }, null).show();
                    }).start();


                }
            });
        } else if (i == R.id.ck_ll) {
            dismiss();
        }
    }

    /**
     * Adds the dialog with an open transition, keeps it off the back stack and commits allowing
     * state loss, so showing it after the activity has saved its state does not throw, then
     * returns the commit id.
     */
    @Override
    public int show(FragmentTransaction transaction, String tag) {
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.add(this, tag).disallowAddToBackStack();
        int bindFragmentId = transaction.commitAllowingStateLoss();
        return bindFragmentId;
    }

    /**
     * This override and the three below each call super first and then report the lifecycle event
     * to the analytics helper.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

}
