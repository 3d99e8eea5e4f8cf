/*
 * Draws a three-column loading bar whose white highlight moves from the left column to the middle
 * one, then to the right one, and then leaves all three gray. The caller sets the public progress
 * field and triggers a redraw. onDraw recomputes every geometry field from the current size and
 * progress, and drawBars then picks one of four phase methods that read those fields. The width is
 * split into fifths, with bars in the first, third and fifth fifths and gaps between them.
 */
package com.soldavan.android.otc.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.soldavan.android.otc.R;

public class RectLoadingView extends View {
    /**
     * Animation step, read only in onDraw. Each 30 steps make one phase, and any value from 90
     * upward draws the final all-gray phase.
     */
    public int progress;
    public Paint grayPaint;
    public Paint whitePaint;

    public int viewHeight;
    public int viewWidth;
    public int barOffset; // animated offset
    public int barHeight; // ratio to viewHeight
    public int barWidth;  // viewWidth/5 ratio
    public int maxHeight; //viewHeight
    public int barTop; // (viewHeight - barHeight)/2

    public RectLoadingView(Context context) {
        this(context, null);
    }

    public RectLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public final void initPaints() {
        grayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        grayPaint.setStyle(Paint.Style.FILL);
        grayPaint.setColor(getResources().getColor(R.color.rgb979797));

        whitePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        whitePaint.setStyle(Paint.Style.FILL);
        whitePaint.setColor(getResources().getColor(R.color.rgbfff));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        viewHeight = getHeight();
        viewWidth = getWidth();


        maxHeight = viewHeight;
        // Example: a 145 px tall view gives barHeight 100 and barTop (145 - 100) / 2 = 22.
        barHeight = (int) (maxHeight/1.45);
        barWidth = viewWidth/5;
        barTop = (viewHeight - barHeight)/2;

        // Grows from 0 toward the half gap over each 30-step phase. With the 145 px example the
        // half gap is the integer 22, and progress 15 multiplies it by 0.5 to give 11.
        barOffset = (int)( ((maxHeight - barHeight)/2) * ((float) (progress % 30)/30) );

        // Fades the white bar as it shrinks: progress 15 gives 255 * 0.5 = 127, and progress 29
        // gives 8.
        int whiteBarAlpha = (int) (255 * (1 - (float) (progress % 30)/30));
        whitePaint.setAlpha(whiteBarAlpha);

        drawBars(canvas);
    }

    public final void drawBars(Canvas canvas) {
        // each phase lasts 30 progress steps
        switch (progress / 30) {
            case 0:
                drawPhase0(canvas);
                break;
            case 1:
                drawPhase1(canvas);
                break;
            case 2:
                drawPhase2(canvas);
                break;
            default:
                drawPhase3(canvas);
                break;
        }
    }

    /**
     * The white bar spans barOffset to maxHeight - barOffset, so it starts at full view height and
     * narrows as barOffset grows. The middle bar grows past its resting bounds by the same offset,
     * which passes the highlight on, while the right bar stays at rest.
     */
    public final void drawPhase0(Canvas canvas) {
        // draw white rect first
        Rect whiteRect = new Rect( 0, 0+barOffset, barWidth, maxHeight - barOffset);
        canvas.drawRect(whiteRect, whitePaint);

        // then draw 2 gray rects
        Rect rect2 = new Rect( barWidth*2, barTop-barOffset, barWidth*3, barTop + barHeight+barOffset);
        canvas.drawRect(rect2, grayPaint);

        Rect rect3 = new Rect( barWidth*4, barTop, barWidth*5, barTop + barHeight);
        canvas.drawRect(rect3, grayPaint);
    }

    public final void drawPhase1(Canvas canvas) {
        Rect grayRect1 = new Rect( 0, barTop, barWidth, barTop + barHeight);
        canvas.drawRect(grayRect1, grayPaint);

        // then draw 1 white rect
        Rect whiteRect = new Rect( barWidth*2, 0+barOffset, barWidth*3, maxHeight - barOffset);
        canvas.drawRect(whiteRect, whitePaint);

        // then draw 1 gray rect
        Rect rect3 = new Rect( barWidth*4, barTop-barOffset, barWidth*5, barTop + barHeight+barOffset);
        canvas.drawRect(rect3, grayPaint);
    }

    public final void drawPhase2(Canvas canvas) {
        Rect grayRect1 = new Rect( 0, barTop, barWidth, barTop + barHeight);
        canvas.drawRect(grayRect1, grayPaint);

        Rect grayRect2 = new Rect( barWidth*2, barTop, barWidth*3, barTop + barHeight);
        canvas.drawRect(grayRect2, grayPaint);

        // then draw 1 white rect
        Rect whiteRect = new Rect( barWidth*4, 0+barOffset, barWidth*5, maxHeight - barOffset);
        canvas.drawRect(whiteRect, whitePaint);
    }

    /**
     * Used for every phase index above 2. All bars are gray here, so the alpha that onDraw sets on
     * whitePaint has no effect.
     */
    public final void drawPhase3(Canvas canvas) {
        Rect grayRect1 = new Rect( 0, barTop, barWidth, barTop + barHeight);
        canvas.drawRect(grayRect1, grayPaint);

        Rect grayRect2 = new Rect( barWidth*2, barTop, barWidth*3, barTop + barHeight);
        canvas.drawRect(grayRect2, grayPaint);

        Rect grayRect3 = new Rect( barWidth*4, barTop, barWidth*5, barTop + barHeight);
        canvas.drawRect(grayRect3, grayPaint);
    }
}
