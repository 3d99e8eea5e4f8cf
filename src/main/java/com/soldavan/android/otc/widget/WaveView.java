/*
 * Draws three vertical bars that pulse in height and opacity, each driven by its own repeating
 * ValueAnimator. The constructor reads the maximum height and the bar width from attributes and
 * builds the animators. Each animator update writes into the shared waveHeights and waveAlphas
 * arrays and invalidates the view. onDraw draws from those arrays around centerY, which onMeasure
 * sets. Nothing moves until startAnimations is called.
 */
package com.soldavan.android.otc.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.soldavan.android.otc.R;

public class WaveView extends View {
    public Paint paint;
    public int[] waveAlphas;
    public int[] waveHeights;
    public int maxHeight;
    public int waveWidth;
    public int period;
    public int centerY;
    public ValueAnimator[] animators;
    public Rect waveRect = new Rect();

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WaveView, defStyleAttr, 0);
        maxHeight = typedArray.getDimensionPixelSize(R.styleable.WaveView_waveMaxHeight, 100);
        waveWidth = typedArray.getDimensionPixelSize(R.styleable.WaveView_waveWidth, 10);
        typedArray.recycle();

        // Starting at full height makes the bars draw at maxHeight before any animator has run.
        waveHeights = new int[]{maxHeight, maxHeight, maxHeight};

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#FFFFFF"));

        animators = new ValueAnimator[3];
        waveAlphas = new int[3];
        period = 1000;

        for (int i = 0; i < 3; i++) {
            final int waveIndex = i;
            waveAlphas[i] = 225;
            // Runs from 0 to 1 and back to 0 in each 1000 ms cycle, so each bar shrinks and
            // regrows once per cycle.
            ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f, 0.0f);
            animator.setDuration(1000);
            animator.setRepeatMode(ValueAnimator.RESTART);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            // Staggers the bars by 0, 250 and 500 ms so they pulse out of step.
            animator.setStartDelay(period / 4 * i);
            animator.addUpdateListener(animation -> {
                float valueFloat = (float) animation.getAnimatedValue();
                // maxHeight / 2 is integer division done before the float multiply. With maxHeight
                // 100, a value of 0.5 gives 100 - 25 = 75, and 1.0 gives 50 with alpha 125.
                waveHeights[waveIndex] = (int) (maxHeight - maxHeight / 2 * valueFloat);
                waveAlphas[waveIndex] = (int) (225 - 100 * valueFloat);
                invalidate();
            });

            animators[i] = animator;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        for (int i = 0; i < 3; i++) {
            paint.setAlpha(waveAlphas[i]);
            // Bar i starts at x = 2 * waveWidth * i and is waveWidth wide, so with waveWidth 10
            // the bars sit at 0, 20 and 40, each centered vertically on centerY.
            waveRect.set(waveWidth * 2 * i, centerY - waveHeights[i] / 2, waveWidth * 2 * i + waveWidth, centerY + waveHeights[i] / 2);
            canvas.drawRect(waveRect, paint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        centerY = getMeasuredHeight() / 2;
    }

    public void startAnimations() {
        for (ValueAnimator animator : animators) {
            animator.start();
        }
    }

    public void stopAnimations() {
        for (ValueAnimator animator : animators) {
            animator.end();
        }
    }
}
