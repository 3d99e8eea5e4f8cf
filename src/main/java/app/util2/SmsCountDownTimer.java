/*
 * A countdown that shows the remaining seconds on a SuperTextView and blocks clicks while it runs.
 * When it ends it restores a resend text key, clickability and the main color. The caller sets the
 * duration and tick interval and must call start.
 */
package app.util2;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.bitmy.exchange.R;
import com.soldavan.android.common.widget.superView.SuperTextView;

public class SmsCountDownTimer extends CountDownTimer {
    public SuperTextView textView;
    public Context context;


    public SmsCountDownTimer(SuperTextView textView, long millisInFuture, long countDownInterval, Context context) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.context = context;
    }

    @Override

    public void onFinish() {
        // The finished text is set through the "emailCode_resend" key, not a literal string.
        textView.bindTextKey("emailCode_resend");
        textView.setClickable(true);
        textView.setTextColor(ContextCompat.getColor(context, R.color.main_color));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setClickable(false);
        // Integer division floors, so 59999 ms left shows "59s"; CountDownTimer calls onTick right
        // at start, so the countdown appears at once.
        textView.setText(millisUntilFinished / 1000 + "s");
        textView.setTextColor(ContextCompat.getColor(context, R.color.greydc));
        // The background turns white on every tick, and onFinish does not change it back.
        textView.setBackgroundResource(R.color.white);
        SpannableString spannableString = new SpannableString(textView.getText().toString());

        ForegroundColorSpan span = new ForegroundColorSpan(Color.GRAY);
    }
}
