// Stand-in for BGA-QRCode (not served): only the members this app calls.
package cn.bingoogolapple.qrcode.core;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * The square the user aims the code at: the area outside it dimmed, its corners marked and, while
 * scanning, a line sweeping down through it.
 */
class ScanBoxView extends View {
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private final Path maskPath = new Path();
    private final float cornerLength;
    private ValueAnimator lineAnimator;
    private float lineFraction;

    ScanBoxView(Context context) {
        super(context);
        // The colours, corner sizes and the box's share of the view are fixed here, whereas
        // BGA-QRCode takes them from the layout's attributes and falls back to defaults.
        float density = context.getResources().getDisplayMetrics().density;
        cornerLength = 20 * density;
        maskPaint.setColor(0x33000000);
        cornerPaint.setColor(Color.WHITE);
        cornerPaint.setStyle(Paint.Style.STROKE);
        cornerPaint.setStrokeWidth(3 * density);
        linePaint.setColor(Color.WHITE);
        linePaint.setStrokeWidth(density);
    }

    void startLine() {
        if (lineAnimator != null) {
            return;
        }
        lineAnimator = ValueAnimator.ofFloat(0f, 1f);
        lineAnimator.setDuration(1500);
        lineAnimator.setRepeatCount(ValueAnimator.INFINITE);
        lineAnimator.setInterpolator(new LinearInterpolator());
        lineAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                lineFraction = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        lineAnimator.start();
    }

    void stopLine() {
        if (lineAnimator != null) {
            lineAnimator.cancel();
            lineAnimator = null;
        }
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLine();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        float size = Math.min(width, height) * 0.65f;
        box.set((width - size) / 2f, (height - size) / 2f, (width + size) / 2f, (height + size) / 2f);

        maskPath.reset();
        maskPath.setFillType(Path.FillType.EVEN_ODD);
        maskPath.addRect(0, 0, width, height, Path.Direction.CW);
        maskPath.addRect(box, Path.Direction.CW);
        canvas.drawPath(maskPath, maskPaint);

        canvas.drawLine(box.left, box.top, box.left + cornerLength, box.top, cornerPaint);
        canvas.drawLine(box.left, box.top, box.left, box.top + cornerLength, cornerPaint);
        canvas.drawLine(box.right, box.top, box.right - cornerLength, box.top, cornerPaint);
        canvas.drawLine(box.right, box.top, box.right, box.top + cornerLength, cornerPaint);
        canvas.drawLine(box.left, box.bottom, box.left + cornerLength, box.bottom, cornerPaint);
        canvas.drawLine(box.left, box.bottom, box.left, box.bottom - cornerLength, cornerPaint);
        canvas.drawLine(box.right, box.bottom, box.right - cornerLength, box.bottom, cornerPaint);
        canvas.drawLine(box.right, box.bottom, box.right, box.bottom - cornerLength, cornerPaint);

        if (lineAnimator != null) {
            float y = box.top + box.height() * lineFraction;
            canvas.drawLine(box.left + cornerLength / 2, y, box.right - cornerLength / 2, y, linePaint);
        }
    }
}
