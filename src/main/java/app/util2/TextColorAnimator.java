/*
 * Animates a TextView's text color from black3a to up_color or down_color over 2000 ms through
 * StepInterpolator, and does nothing when isUp is null.
 */
package app.util2;

import android.animation.ValueAnimator;
import android.content.Context;
import android.widget.TextView;

import com.bitmy.exchange.R;

import app.ui.StepInterpolator;

public class TextColorAnimator {
    public static void animateTextColor(Context context, TextView textView, Boolean isUp) {
        if (isUp == null) {
            return;
        }
        int upColor = context.getResources().getColor(R.color.up_color);
        int downColor = context.getResources().getColor(R.color.down_color);
        int startColor = context.getResources().getColor(R.color.black3a);
        int endColor = isUp ? upColor : downColor;

        // ofInt steps through the raw ARGB integers, not separate channels; StepInterpolator
        // decides which of those values are actually shown.
        ValueAnimator animator = ValueAnimator.ofInt(startColor, endColor);
        animator.setInterpolator(new StepInterpolator());
        int duration=2000;
        animator.setDuration(duration);
        animator.addUpdateListener(animation -> textView.setTextColor((int) animation.getAnimatedValue()));

        // post puts the start on the view's message queue, so the animation starts on the UI
        // thread and updates the captured textView there.
        textView.post(animator::start);
    }
}
