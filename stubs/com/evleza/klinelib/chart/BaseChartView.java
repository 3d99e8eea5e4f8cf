package com.evleza.klinelib.chart;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.chart.model.KlineCandle;

/**
 * Part of the klinelib stand-in: what KLineView and TimeLineView share, the candles they draw
 * (oldest first), their paints and date pattern, and the scale from a value to a y position.
 */
public abstract class BaseChartView extends View {

    static final int UP = 0xFF03C087, DOWN = 0xFFFF5442;

    final List<KlineCandle> candles = new ArrayList<>();
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final Paint gridPaint = new Paint();
    String dateFormat = "HH:mm";

    public BaseChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(0xFF8D96A8);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
        gridPaint.setColor(0xFFEEEEEE);
        gridPaint.setStrokeWidth(1f);
    }

    /** Date pattern (SimpleDateFormat) of the time labels. */
    public void setDateFormat(String dateFormat) {
        this.dateFormat = dateFormat;
        invalidate();
    }

    float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    static float y(double value, double max, double min, float top, float bottom) {
        if (max <= min) {
            return (top + bottom) / 2f;
        }
        return (float) (bottom - (value - min) / (max - min) * (bottom - top));
    }
}
