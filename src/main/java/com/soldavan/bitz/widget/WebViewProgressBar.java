/*
 * Draws a thin horizontal progress bar along the top of the view, its length the percentage of the
 * view width last passed to setProgress.
 */
package com.soldavan.bitz.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.bitmy.exchange.R;

/**
 * Desc    webview 进度条
 */
public class WebViewProgressBar extends View {
    public Paint paint;
    /**
     * Percentage of the width to fill; setProgress stores it without clamping, and the initial 1
     * shows a sliver before the first update.
     */
    public int progress = 1;
    /**
     * Bar height in pixels, used both as the stroke width and as the rectangle's bottom edge.
     */
    public static final int HEIGHT = 5;

    public WebViewProgressBar(Context context) {
        super(context);
        initPaint(context);
    }

    public WebViewProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint(context);
    }

    public WebViewProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint(context);
    }

    public WebViewProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initPaint(context);
    }


    private void initPaint(Context context) {
        paint = new Paint(Paint.DITHER_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(HEIGHT);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(context.getResources().getColor(R.color.green));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();

        // Multiplies before dividing so integer math keeps precision: width 400 with progress 25
        // gives 100, and progress 1 still gives 4.
        canvas.drawRect(0, 0, width * progress / 100, HEIGHT, paint);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        // invalidate schedules onDraw so the new length appears.
        invalidate();
    }
}
