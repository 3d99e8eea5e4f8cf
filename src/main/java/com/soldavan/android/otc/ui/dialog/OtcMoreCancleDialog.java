/*
 * Warns the user about too many cancellations. It shows two translated texts, each with a blue
 * highlight and rendered as HTML, and a countdown that dismisses the dialog when it reaches zero.
 * The countdown length comes from the "timer" argument read in getBundle, so that value must be
 * set before initWidget runs. Close and the acknowledge button only dismiss. The content text
 * first opens a web view screen and then dismisses.
 */
package com.soldavan.android.otc.ui.dialog;

import android.content.Intent;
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

public class OtcMoreCancleDialog extends BaseAdvPlaceDialog {

  @BindView(R2.id.tv_content)
  public SuperTextView mTvContent;

  @BindView(R2.id.tv_rule)
  public SuperTextView mTvRule;

  @BindView(R2.id.tv_time)
  public TextView mTvTime;

  @Override
  public void getBundle(Bundle bundle) {
    mTimer = bundle.getLong("timer");
  }

  /**
   * Countdown length in seconds. initWidget multiplies it by 1000, so 90 gives a 90000 ms
   * countdown that ticks about once a second.
   */
  public long mTimer;

  @Override
  public int getLayout() {
    return R.layout.dialog_otc_warning_more_cancle;
  }

  @Override
  public void initWidget() {
    String s = StringResolver.translate("otc_buyCancelToMuchWarning1");
    s = ClipboardUtil.setHintColor(s,getResources().getColor(R.color.blue));
    mTvContent.setText(Html.fromHtml(s));
    s = StringResolver.translate("otc_buyCancelToMuchWarningHTML2");
    s = ClipboardUtil.setHintColor(s,getResources().getColor(R.color.blue));
    mTvRule.setText(Html.fromHtml(s));
    // A zero or missing timer makes the countdown finish at once, which dismisses the dialog right
    // after it opens.
    new CountDownTimer(mTimer * 1000, 1000) {
      @Override
      public void onTick(long millisUntilFinished) {
        mTvTime.setText(DateUtil.formatCountdown(millisUntilFinished));
      }

      @Override
      public void onFinish() {
        dismiss();
      }
    }.start();
  }

  @OnClick({R2.id.rl_close, R2.id.tv_know, R2.id.tv_content})
  @SensorsDataInstrumented
  public void onClick(View view) {
    int id = view.getId();
    if (id == R.id.rl_close) {
      dismiss();
    } else if (id == R.id.tv_know) {
      dismiss();
    } else if (id == R.id.tv_content) {
      Intent intent = new Intent();
      // The intent is resolved by its action name rather than by a class. Whatever activity
      // handles that action reads the "type" extra, here 6.
      intent.putExtra("type", 6);
      intent.setAction("App.WebViewActivity");
      startActivity(intent);
      dismiss();
    }
    // Click tracking runs after every branch, including the ones that have already dismissed.
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }
}
