/*
 * Draws the stars from two bitmaps. onMeasure sizes the view to five stars of starSize with
 * starGap between them, plus padding. onDraw paints every grey star, then covers the left part of
 * each with the selected bitmap, in proportion to how much of that star is filled. setPercent
 * clamps and stores the share, then asks for a redraw.
 */
package com.soldavan.android.otc.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.soldavan.android.otc.R;

import app.util.DisplayUtil;

/**
 * A row of five stars rating a trader: grey stars, filled from the left over the given share
 * (0 = none, 1 = all five, 0.5 = two and a half).
 */
public class PraiseView extends View {

    public static final int STAR_COUNT = 5;

    public Bitmap starOff;
    public Bitmap starOn;
    public int starSize;
    public int starGap;
    /**
     * Share of the five stars that is filled. After any setPercent call it lies in 0..1.
     */
    public double percent = 0;

    public Rect src = new Rect();
    public Rect dst = new Rect();

    public PraiseView(Context context) {
        this(context, null);
    }

    public PraiseView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        starOff = BitmapFactory.decodeResource(getResources(), R.mipmap.star_grey);
        starOn = BitmapFactory.decodeResource(getResources(), R.mipmap.star_select);
        starSize = DisplayUtil.dipToPx(context, 12);
        starGap = DisplayUtil.dipToPx(context, 3);
    }

    /**
     * @param percent filled share of the five stars, clamped to 0..1.
     */
    public void setPercent(double percent) {
        // The test is written as "not greater than zero", so NaN also falls to 0 instead of
        // passing through.
        if (!(percent > 0)) {
            percent = 0;
        } else if (percent > 1) {
            percent = 1;
        }
        this.percent = percent;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With 12 dp stars and 3 dp gaps, the content is 5*12 + 4*3 = 72 dp wide before padding.
        // resolveSize lets the parent's limit shrink it.
        int width = STAR_COUNT * starSize + (STAR_COUNT - 1) * starGap + getPaddingLeft() + getPaddingRight();
        int height = starSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // For example 0.5 fills 2.5 stars: two whole ones and the left half of the third.
        double filled = percent * STAR_COUNT;
        int top = getPaddingTop();
        for (int i = 0; i < STAR_COUNT; i++) {
            int left = getPaddingLeft() + i * (starSize + starGap);
            dst.set(left, top, left + starSize, top + starSize);
            // decodeResource can return null, so each bitmap is drawn only when it was decoded.
            if (starOff != null) {
                canvas.drawBitmap(starOff, null, dst, null);
            }
            // For filled = 2.5: stars 0 and 1 get 1, star 2 gets 0.5, and star 3 gets min(1,
            // max(0, -0.5)) = 0.
            double share = Math.min(1, Math.max(0, filled - i));
            if (share > 0 && starOn != null) {
                // The same fraction cuts the source bitmap and the target rect. A half star is
                // therefore the left half of the image, not the whole image squeezed.
                src.set(0, 0, (int) Math.round(starOn.getWidth() * share), starOn.getHeight());
                dst.set(left, top, left + (int) Math.round(starSize * share), top + starSize);
                canvas.drawBitmap(starOn, src, dst, null);
            }
        }
    }
}
