// Stand-in for the Megvii Face++ ID-card scan views (not served): only the members this app calls.
package com.megvii.idcardlib.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.megvii.idcardquality.bean.IDCardAttr;

/**
 * Drawn over the camera preview: a frame with the proportions of an ID card (85.6 x 54 mm) in the
 * middle, the area around it covered with the mask colour, and which side of the card to show.
 * The frame's position, as fractions of the view, is what the quality check looks at.
 */
public class IDCardIndicator extends View {

    private static final float CARD_RATIO = 85.6f / 54f;

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF frame = new RectF();
    private final Path maskPath = new Path();

    private IDCardAttr.IDCardSide side = IDCardAttr.IDCardSide.IDCARD_SIDE_FRONT;
    private int maskColor = 0;

    public IDCardIndicator(Context context) {
        this(context, null);
    }

    public IDCardIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IDCardIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2 * density);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(16 * density);
    }

    /**
     * How much of the shorter fitting side of the view the frame takes.
     */
    float frameScale() {
        return 0.8f;
    }

    /**
     * Sets the screen orientation the scan runs in and the card side asked for. The frame keeps
     * the card's proportions in either orientation.
     */
    public void a(boolean isVertical, IDCardAttr.IDCardSide side) {
        this.side = side;
        requestLayout();
        invalidate();
    }

    /**
     * Sets the colour around the frame (0 for none), on the activity's UI thread.
     */
    public void a(Activity activity, final int color) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                maskColor = color;
                invalidate();
            }
        });
    }

    /**
     * The frame as fractions of the view's width and height.
     */
    public RectF getPosition() {
        int width = getWidth();
        int height = getHeight();
        if (width == 0 || height == 0) {
            // not laid out yet: the view fills the screen
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            width = metrics.widthPixels;
            height = metrics.heightPixels;
        }
        RectF rect = computeFrame(width, height);
        return new RectF(rect.left / width, rect.top / height, rect.right / width, rect.bottom / height);
    }

    private RectF computeFrame(int width, int height) {
        float frameWidth = Math.min(width * frameScale(), height * frameScale() * CARD_RATIO);
        float frameHeight = frameWidth / CARD_RATIO;
        float left = (width - frameWidth) / 2f;
        float top = (height - frameHeight) / 2f;
        return new RectF(left, top, left + frameWidth, top + frameHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        frame.set(computeFrame(getWidth(), getHeight()));
        if (maskColor != 0) {
            maskPath.reset();
            maskPath.setFillType(Path.FillType.EVEN_ODD);
            maskPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            maskPath.addRect(frame, Path.Direction.CW);
            maskPaint.setColor(maskColor);
            canvas.drawPath(maskPath, maskPaint);
        }
        canvas.drawRect(frame, framePaint);
        String hint = side == IDCardAttr.IDCardSide.IDCARD_SIDE_BACK ? "National emblem side" : "Portrait side";
        float textY = frame.top - textPaint.getTextSize() / 2;
        if (textY < textPaint.getTextSize()) {
            textY = frame.bottom + textPaint.getTextSize() * 1.5f;
        }
        canvas.drawText(hint, getWidth() / 2f, textY, textPaint);
    }
}
