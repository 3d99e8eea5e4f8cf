/*
 * Draws a horizontal bar with rounded ends, split into two colours by a ratio. setRatio computes
 * the ratio and requests a redraw, and onMeasure records the size and the end radius. onDraw then
 * clips to the rounded outline and fills it grey when there is no ratio, or with the two coloured
 * parts otherwise.
 */
package com.soldavan.bitz.account.funds.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.math.BigDecimal;

public class FundsCircleLayout extends View {

    public int radius, viewWidth, viewHeight;
    public Paint leftPaint, rightPaint;
    public double ratio = -1;    //比率, -1 表示无数据
    public Path clipPath = new Path();

    public RectF leftArc = new RectF(), rightArc = new RectF();

    public FundsCircleLayout(Context context) {
        this(context, null);
    }

    public FundsCircleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public FundsCircleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        rightArc = new RectF();

        leftPaint = new Paint();
        leftPaint.setColor(0xFF46A1D6);
        leftPaint.setAntiAlias(true);

        rightPaint = new Paint();
        rightPaint.setColor(0xFF13D7D1);
        rightPaint.setAntiAlias(true);
    }

    //总额不大于 0 时比率为 -1
    public void setRatio(Double sub, Double alls) {
        // The quotient is cut to four decimals, not rounded: sub 1 and alls 3 give 0.3333.
        ratio = (alls > 0) ? (new BigDecimal(sub).divide(new BigDecimal(alls), 4, BigDecimal.ROUND_DOWN).doubleValue()) : -1;
        invalidate();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        // A height of 40 px gives a radius of 20, so each end is a half circle.
        radius = viewHeight / 2;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The path is rebuilt on every draw because the size can change between measures.
        clipPath.reset();
        clipPath.moveTo(viewHeight / 2, 0);
        //左边半圆
        leftArc.set(0, 0, radius * 2, viewHeight);
        rightArc.set(viewWidth - viewHeight, 0, viewWidth, viewHeight);

        // Starting at the top (-90) and sweeping -180 traces the left half of the circle in the
        // leftmost height-by-height square; the right arc does the same from the bottom (90) in
        // the rightmost square.
        clipPath.arcTo(leftArc, -90, -180, true);
        clipPath.lineTo(viewWidth - viewHeight / 2, viewHeight);
        clipPath.lineTo(viewWidth - viewHeight / 2, 0);
        clipPath.arcTo(rightArc, 90, -180, true);
        clipPath.close();
        canvas.clipPath(clipPath);
        if (ratio == -1) {
            canvas.drawColor(0xFFDCDEE3);
        } else {
            // A ratio of 0.25 on a 200 px wide view puts the colour boundary at x = 50.
            float left = (float) (viewWidth * ratio);
            canvas.drawRect(0, 0, left, viewHeight, leftPaint);
            canvas.drawRect(left, 0, viewWidth, viewHeight, rightPaint);
        }
    }
}
