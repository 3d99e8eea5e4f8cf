package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.rd.animation.controller.ValueController;
import com.rd.animation.data.type.DropAnimationValue;
import com.rd.animation.type.AnimationType;
import com.rd.animation.type.DropAnimation;
import com.rd.draw.data.PositionSavedState;

/**
 * Stand-in for the PageIndicatorView library (not served): only the members this app calls.
 * A row of dots, one per page, the selected one filled; with AnimationType.DROP the selection
 * drops over to the new dot (the in-tree DropAnimation drives it).
 */
public class PageIndicatorView extends View implements ValueController.UpdateListener {

    /**
     * The two dot colours are fixed in this stub, whereas the library lets them be set with
     * setSelectedColor, setUnselectedColor or its XML attributes.
     */
    private static final int UNSELECTED_COLOR = 0x33000000;
    private static final int SELECTED_COLOR = 0xFF3F7CF5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int radius;
    private int padding;
    private int count;
    private int selected;
    private AnimationType animationType = AnimationType.NONE;
    private DropAnimation dropAnimation;
    private DropAnimationValue dropValue;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        // The attrs go only to View, and none of the indicator's own XML attributes (count,
        // radius, padding, animation type and the like) are read here, unlike the library, which
        // reads them in its constructor.
        super(context, attrs, defStyleAttr);
        radius = dp(6);
        padding = dp(8);
    }

    /** Dot radius in dp. */
    public void setRadius(int radiusDp) {
        this.radius = dp(radiusDp);
        requestLayout();
        invalidate();
    }

    public void setAnimationType(AnimationType type) {
        this.animationType = type == null ? AnimationType.NONE : type;
    }

    public void setCount(int count) {
        this.count = Math.max(0, count);
        if (selected >= this.count) {
            selected = Math.max(0, this.count - 1);
        }
        requestLayout();
        invalidate();
    }

    /** Selects the dot at position (animated with DROP). */
    public void setSelected(int position) {
        if (position < 0 || position >= count) {
            return;
        }
        int from = selected;
        selected = position;
        if (animationType == AnimationType.DROP && from != position && getHeight() > 0) {
            if (dropAnimation == null) {
                dropAnimation = new DropAnimation(this);
            }
            dropAnimation.end();
            int centerY = getHeight() / 2;
            dropAnimation.duration((long) DropAnimation.DEFAULT_ANIMATION_TIME)
                    .with(centerX(from), centerX(position), centerY, radius, radius);
            dropAnimation.start();
        } else {
            dropValue = null;
        }
        invalidate();
    }

    @Override
    public void onValueAnimation(Object value) {
        dropValue = (DropAnimationValue) value;
        invalidate();
    }

    private int centerX(int position) {
        int total = count * radius * 2 + Math.max(0, count - 1) * padding;
        int left = (getWidth() - total) / 2;
        return left + radius + position * (radius * 2 + padding);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = count * radius * 2 + Math.max(0, count - 1) * padding + getPaddingLeft() + getPaddingRight();
        int height = radius * 2 + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int centerY = getHeight() / 2;
        boolean dropping = dropValue != null && dropAnimation != null && dropAnimation.animator != null
                && dropAnimation.animator.isRunning();
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selected && !dropping ? SELECTED_COLOR : UNSELECTED_COLOR);
            canvas.drawCircle(centerX(i), centerY, radius, paint);
        }
        if (dropping) {
            paint.setColor(SELECTED_COLOR);
            canvas.drawCircle(dropValue.getWidth(), dropValue.getHeight(), dropValue.getRadius(), paint);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        PositionSavedState state = new PositionSavedState(super.onSaveInstanceState());
        state.setSelectedPosition(selected);
        state.b(selected);
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof PositionSavedState) {
            PositionSavedState saved = (PositionSavedState) state;
            super.onRestoreInstanceState(saved.getSuperState());
            selected = saved.getSelectedPosition();
            invalidate();
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
