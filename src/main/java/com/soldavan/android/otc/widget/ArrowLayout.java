package com.soldavan.android.otc.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.soldavan.android.otc.R;

import app.util.DisplayUtil;

/**
 * The body of a drop-down popup: a rounded white box whose top edge carries a small arrow
 * pointing up at the anchor. The arrow's tip sits mArrowOffset pixels from the left edge (the
 * middle when no offset was given). Children are laid out vertically below the arrow.
 */
public class ArrowLayout extends LinearLayout {

    public int mArrowOffset = -1;
    public int mArrowWidth;
    public int mArrowHeight;
    public int mRadius;
    /**
     * Width asked for by setArrowParams; 0 keeps the width the layout measures.
     */
    public int mWidth = 0;

    public Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Path mPath = new Path();
    public RectF mRect = new RectF();

    public ArrowLayout(Context context) {
        this(context, null);
    }

    public ArrowLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setWillNotDraw(false);
        mArrowWidth = DisplayUtil.dipToPx(context, 12);
        mArrowHeight = DisplayUtil.dipToPx(context, 6);
        mRadius = DisplayUtil.dipToPx(context, 4);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(getResources().getColor(R.color.white));
        // The children start below the arrow.
        setPadding(getPaddingLeft(), getPaddingTop() + mArrowHeight, getPaddingRight(), getPaddingBottom());
    }

    public void setmArrowOffset(int arrowOffset) {
        if (mArrowOffset != arrowOffset) {
            mArrowOffset = arrowOffset;
            invalidate();
        }
    }

    /**
     * Sizes the box to width and points the arrow at arrowOffset from its left edge.
     */
    public void setArrowParams(int width, int arrowOffset) {
        mWidth = width;
        mArrowOffset = arrowOffset;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mWidth > 0) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(mWidth, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        int tip = mArrowOffset < 0 ? width / 2 : mArrowOffset;
        // The arrow's base stays inside the box's straight top edge.
        int half = mArrowWidth / 2;
        tip = Math.max(mRadius + half, Math.min(width - mRadius - half, tip));

        mRect.set(0, mArrowHeight, width, height);
        canvas.drawRoundRect(mRect, mRadius, mRadius, mPaint);

        mPath.reset();
        mPath.moveTo(tip - half, mArrowHeight);
        mPath.lineTo(tip, 0);
        mPath.lineTo(tip + half, mArrowHeight);
        mPath.close();
        canvas.drawPath(mPath, mPaint);
        super.onDraw(canvas);
    }
}
