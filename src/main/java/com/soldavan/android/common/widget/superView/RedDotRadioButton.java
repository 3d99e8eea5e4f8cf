/*
 * Draws a red dot over the localized radio button. setRedDotVisibility stores a flag and
 * invalidates the view, and onDraw paints a filled circle on top of the inherited drawing whenever
 * the flag is set.
 */
package com.soldavan.android.common.widget.superView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import app.util.DisplayUtil;

public class RedDotRadioButton extends SuperRadioButton {

    public Paint redDotPaint = new Paint();
    public boolean redDotVisible;

    public RedDotRadioButton(Context context) {
        super(context);
        redDotPaint.setColor(Color.RED);
    }

    public RedDotRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        redDotPaint.setColor(Color.RED);
    }

    public RedDotRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        redDotPaint.setColor(Color.RED);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (redDotVisible) {
            // The center sits right of the horizontal middle by 10 dip, converted through
            // DisplayUtil.dipToPxGlobal, and 13 px from the top, with a radius of 13 px. On a 200
            // px wide view the center x is 100 plus that converted offset.
            canvas.drawCircle(getWidth() / 2 +
                    DisplayUtil.dipToPxGlobal(10.0F), 13, 13, redDotPaint);
        }

    }

    public void setRedDotVisibility(boolean flag) {
        this.redDotVisible = flag;
        invalidate();
    }
}
