/*
 * Shows agreement text, passed in the "content" argument, in a wrap-content dialog. When the text
 * is estimated to be taller than two thirds of the screen height, the scroll area is capped at
 * that height. onViewCreated runs after onCreateView, so it relies on mContent and scrollView
 * already being set. The confirm button sends an agreement-status update and closes the dialog
 * without waiting for the reply.
 */
package com.soldavan.android.otc.ui.dialog;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.soldavan.android.common.widget.superView.SuperTextView;
import com.soldavan.android.otc.R;
import com.soldavan.android.otc.R2;
import com.soldavan.android.otc.model.OtcReadAgreementVo;

import app.net.rx.SimpleObserver;
import app.util.DisplayUtil;
import otc.trade.api.OtcApiFactory;

import java.util.List;

/**
 * 服务协议
 */

public class OtcServiceAgreementDialog extends DialogFragment  {

    @BindView(R2.id.tv_title)
    public SuperTextView mTvTitle;
    @BindView(R2.id.tv_content)
    public SuperTextView mTvContent;
    @BindView(R2.id.ck_bt_ok)
    public SuperTextView mCkBtOk;

    /**
     * The agreement text taken from the arguments; it stays null when the dialog was created
     * without arguments.
     */
    public String mContent;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_service_agreement, null);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        ButterKnife.bind(this, view);

        Bundle bundle = getArguments();
        if (bundle != null) {
            mContent = bundle.getString("content");
        }
        initData();

        return view;
    }

    private void initData() {
        mTvContent.setText(mContent);
    }


    /**
     * 设置dialog尺寸
     */
    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            //设置dialog尺寸
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getDialog().getWindow().setAttributes(params);
        }
    }


    @OnClick({R2.id.tv_content, R2.id.ck_bt_ok})
    public void onViewClicked(View view) {
        // Only the confirm button acts, and taps on the content text are ignored. The request's
        // result is discarded, and dismiss runs right after subscribing.
        if (view.getId() == R.id.ck_bt_ok) {

            OtcApiFactory.api.updateAgreementStatus().subscribe(new SimpleObserver<List<OtcReadAgreementVo>>() {
                @Override
                public void onResult(List<OtcReadAgreementVo> data) {
                }
            });

            dismiss();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int validNum = 0;
        // Splitting on newline makes "a\n\nb" three entries; the empty entry counts as a row but
        // is not measured.
        String[] content = mContent.split("\n");
        validNum = content.length;

        // 行数从段落数起算,再加上每段按 270dp 宽度折行的行数
        int countRow = validNum;
        Paint paint = new Paint();
        paint.setTextSize(DisplayUtil.spToPxGlobal(14));
        Rect bounds = new Rect();
        int width = 0;
        int height = 0;
        for (String info : content) {
            if (!TextUtils.isEmpty(info)) {
                paint.getTextBounds(info, 0, info.length(), bounds);
                width =  bounds.width();
                // height keeps the bounds of the last non-empty paragraph measured, and that one
                // value stands for every row below.
                height = bounds.height();
                // Integer division adds only whole rows: if 270dp converts to 540 px and a
                // paragraph measures 1200 px wide, it adds 2 rows, while a paragraph narrower than
                // 540 px adds none.
                countRow += width / DisplayUtil.dipToPxTypedValue(270);
            }
        }
        // Division happens before multiplication, so a 1000 px screen gives 333 * 2 = 666.
        int scrollviewHeight = DisplayUtil.getScreenHeight(getActivity()) / 3 * 2;
        int heightTotal = height * countRow;
        // The ScrollView is only ever shrunk to the cap; text estimated at or under the cap keeps
        // the height set by the layout.
        if (heightTotal > scrollviewHeight) {
            ViewGroup.LayoutParams layoutParams = scrollView.getLayoutParams();
            layoutParams.height = scrollviewHeight;
            scrollView.setLayoutParams(layoutParams);
        }
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @BindView(R2.id.scrollView)
    public ScrollView scrollView;

    /**
     * This and the following overrides forward lifecycle and visibility changes to the Sensors
     * Data tracker after running the base behaviour.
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
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

}
