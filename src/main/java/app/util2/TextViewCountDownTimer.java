/*
 * A 60-second countdown with one-second ticks on a TextView. While running it shows the remaining
 * seconds on the given background and blocks clicks. When done it restores idleText, white text on
 * the main color and clickability. The caller must call start.
 */
package app.util2;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.bitmy.exchange.R;

public class TextViewCountDownTimer extends CountDownTimer {
    public TextView textView;
    public int backgroundRes;
    public String idleText;
    public Context context;

    public TextViewCountDownTimer(TextView textView, int bg, String idleText, Context context) {
        // 60000 ms with 1000 ms ticks counts down from about "60s" to "1s" before onFinish.
        super(60000, 1000);
        this.textView = textView;
        this.backgroundRes = bg;
        this.idleText = idleText;
        this.context = context;
    }

    @Override
    public void onFinish() {
        textView.setText(idleText);
        textView.setClickable(true);
        textView.setTextColor(Color.WHITE);
        textView.setBackgroundColor(context.getResources().getColor(R.color.main_color));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setClickable(false);
        // Whole seconds, rounded down by integer division.
        textView.setText(millisUntilFinished / 1000 + "s");
        textView.setTextColor(Color.WHITE);
        // The caller's background resource is set on each tick; onFinish replaces it with the main
        // color.
        textView.setBackgroundResource(backgroundRes);
        SpannableString spannableString = new SpannableString(textView.getText().toString());
        ForegroundColorSpan span = new ForegroundColorSpan(Color.GRAY);
    }
}
