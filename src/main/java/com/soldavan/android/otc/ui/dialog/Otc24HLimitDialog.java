/*
 * Dialog that shows a translated warning, partly colored blue, and a live countdown of the time
 * left. The number of seconds comes from the "timer" argument through getBundle, which the base
 * class calls before initWidget. The dialog closes when the countdown ends or when the user taps
 * close or acknowledge.
 */
package com.soldavan.android.otc.ui.dialog;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.soldavan.android.common.widget.superView.SuperTextView;
import com.soldavan.android.otc.R;
import com.soldavan.android.otc.R2;

import app.util.DateUtil;
import app.util.ClipboardUtil;
import app.i18n.StringResolver;

public class Otc24HLimitDialog extends BaseAdvPlaceDialog {
    @BindView(R2.id.tv_content)
    public SuperTextView mTvContent;
    @BindView(R2.id.tv_time)
    public TextView mTvTime;
    public long mTimer;

    @Override
    public void getBundle(Bundle bundle) {
        // A missing key gives 0, so the countdown finishes at once and dismisses the dialog.
        mTimer = bundle.getLong("timer");
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_otc_24h_limit;
    }

    @Override
    public void initWidget() {
        String content = ClipboardUtil.setHintColor(StringResolver.translate("otc_changedPwdWarning"), getResources().getColor(R.color.blue));
        mTvContent.setText(Html.fromHtml(content));

        // The argument is in seconds and is turned into milliseconds, with one tick per second.
        // For example, 90 gives 90000 ms, and the first tick shows about 90 seconds left.
        new CountDownTimer(mTimer * 1000, 1000) {
            public void onTick(long millisUntilFinished) {
                mTvTime.setText(DateUtil.formatDuration(millisUntilFinished));
            }

            public void onFinish() {
                dismiss();
            }
        }.start();
    }

    @OnClick({R2.id.rl_close, R2.id.tv_know})
    @SensorsDataInstrumented
    public void onClick(View view) {
        int id = view.getId();
        // Both buttons dismiss the dialog, and the click is recorded for analytics after either
        // one.
        if (id == R.id.rl_close) {
            dismiss();
        } else if (id == R.id.tv_know) {
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
