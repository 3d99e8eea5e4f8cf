/*
 * Shows a notice dialog with one acknowledge button, anchored to the bottom and sized in onStart
 * to 90% of the display width. Touching outside the dialog does not close it; tapping ck_tv_know
 * dismisses it. show adds it without a back-stack entry, using a state-loss-tolerant commit like
 * the other dialogs here.
 */
package com.soldavan.android.otc.ui.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soldavan.android.otc.R;
import com.soldavan.android.otc.R2;

public class OtcOrderDetailedTipsDialog extends DialogFragment {

    @BindView(R2.id.ck_tv_know)
    public TextView mTvKnow;
    public Dialog mDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Title removal and the transparent background come before inflation, because window
        // features must be requested before content is set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View v = inflater.inflate(R.layout.dialog_otc_order_detailed_tips_menu, null);

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);


        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        // A tap outside the window is ignored, so the ck_tv_know button is the on-screen way to
        // close the dialog.
        getDialog().setCanceledOnTouchOutside(false);
        ButterKnife.bind(this, v);

        getArguments();

        initData();
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick(R2.id.ck_tv_know)
    public void onViewClicked() {
        this.dismiss();
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.add(this, tag).disallowAddToBackStack();
        //内部是使用commitAllowingStateLoss。
        return transaction.commitAllowingStateLoss();
    }

    private void initData() {
    }


    @Override
    public void onStart() {
        super.onStart();
        // safety check
        mDialog = getDialog();
        if (mDialog != null) {
            // 自定义大小
            final DisplayMetrics metrics = new DisplayMetrics();
            // Reads the pixel size of the default display so the width can be taken as a fraction
            // of it.
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            Window window = mDialog.getWindow();
            // Example: widthPixels 1080 gives 972.0, and the int cast truncates it to 972 px; the
            // height wraps the content.
            double _88 = (double) metrics.widthPixels * 0.9d;

            window.setLayout((int) _88, ViewGroup.LayoutParams.WRAP_CONTENT);
        }


    }
}
