package com.evleza.klinelib.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.chart.model.KlineCandle;

/**
 * Stand-in for the klinelib chart library (not served): only the members this app calls, under
 * the obfuscated names it calls them by. Draws a time-sharing chart on a Canvas: the close price
 * line and the average (VWAP) line over a fixed number of time slots, a dashed line at the last
 * close with the change in percent on the right, volume bars below and times along the bottom.
 */
public class TimeLineView extends BaseChartView {


    /** Time slots across the chart (one candle each). */
    private int slotCount = 241;
    private double lastClose = Double.NaN;

    public TimeLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Time slots across the chart, kept between minCount and maxCount. */
    public void a(int count, int minCount, int maxCount) {
        slotCount = Math.max(2, Math.max(minCount, Math.min(maxCount, count)));
        invalidate();
    }

    /** The reference price: the dashed line, and 0% of the change labels. */
    public void setLastClose(double lastClose) {
        this.lastClose = lastClose;
        invalidate();
    }

    /** Sets the candles (oldest first) and redraws; the newest slotCount are shown. */
    public void a(List<KlineCandle> data) {
        candles.clear();
        if (data != null) {
            candles.addAll(data);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float axis = dp(16);
        float chartHeight = getHeight() - axis;
        if (candles.isEmpty() || getWidth() <= 0 || chartHeight <= 0) {
            return;
        }
        List<KlineCandle> shown = candles.subList(Math.max(0, candles.size() - slotCount), candles.size());
        float priceBottom = chartHeight * 0.75f;
        float volTop = priceBottom + dp(6);

        double max = -Double.MAX_VALUE, min = Double.MAX_VALUE, maxVol = 0;
        for (KlineCandle c : shown) {
            max = Math.max(max, c.getClose());
            min = Math.min(min, c.getClose());
            if (c.getVwap() > 0) {
                max = Math.max(max, c.getVwap());
                min = Math.min(min, c.getVwap());
            }
            maxVol = Math.max(maxVol, c.getVolume());
        }
        boolean reference = !Double.isNaN(lastClose) && lastClose > 0;
        if (reference) {
            double spread = Math.max(Math.abs(max - lastClose), Math.abs(lastClose - min));
            max = lastClose + spread;
            min = lastClose - spread;
        }

        for (int i = 0; i <= 4; i++) {
            float y = priceBottom * i / 4f;
            canvas.drawLine(0, y, getWidth(), y, gridPaint);
            double value = max - (max - min) * i / 4d;
            float baseline = i == 0 ? y + textPaint.getTextSize() : y - dp(2);
            canvas.drawText(String.format(Locale.US, "%.2f", value), dp(2), baseline, textPaint);
            if (reference) {
                String percent = String.format(Locale.US, "%.2f%%", (value - lastClose) / lastClose * 100);
                canvas.drawText(percent, getWidth() - textPaint.measureText(percent) - dp(2), baseline, textPaint);
            }
        }
        if (reference) {
            Paint dash = new Paint(gridPaint);
            dash.setColor(0xFF8D96A8);
            dash.setStyle(Paint.Style.STROKE);
            dash.setPathEffect(new DashPathEffect(new float[]{dp(4), dp(3)}, 0));
            float y = y(lastClose, max, min, 0, priceBottom);
            Path line = new Path();
            line.moveTo(0, y);
            line.lineTo(getWidth(), y);
            canvas.drawPath(line, dash);
        }

        Path price = new Path();
        Path average = new Path();
        boolean averageStarted = false;
        for (int i = 0; i < shown.size(); i++) {
            KlineCandle c = shown.get(i);
            float x = x(i);
            float y = y(c.getClose(), max, min, 0, priceBottom);
            if (i == 0) {
                price.moveTo(x, y);
            } else {
                price.lineTo(x, y);
            }
            if (c.getVwap() > 0) {
                float ya = y(c.getVwap(), max, min, 0, priceBottom);
                if (averageStarted) {
                    average.lineTo(x, ya);
                } else {
                    average.moveTo(x, ya);
                    averageStarted = true;
                }
            }
        }
        Path fill = new Path(price);
        fill.lineTo(x(shown.size() - 1), priceBottom);
        fill.lineTo(x(0), priceBottom);
        fill.close();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x225F9EEB);
        canvas.drawPath(fill, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(1));
        paint.setColor(0xFF5F9EEB);
        canvas.drawPath(price, paint);
        paint.setColor(0xFFF6A623);
        canvas.drawPath(average, paint);

        canvas.drawLine(0, volTop, getWidth(), volTop, gridPaint);
        paint.setStyle(Paint.Style.FILL);
        float half = Math.max(1f, (getWidth() / (float) (slotCount - 1)) * 0.35f);
        for (int i = 0; i < shown.size(); i++) {
            KlineCandle c = shown.get(i);
            double previous = i == 0 ? (reference ? lastClose : c.getOpen()) : shown.get(i - 1).getClose();
            paint.setColor(c.getClose() >= previous ? UP : DOWN);
            canvas.drawRect(x(i) - half, y(c.getVolume(), maxVol, 0, volTop, chartHeight), x(i) + half, chartHeight, paint);
        }

        SimpleDateFormat format = new SimpleDateFormat(dateFormat, Locale.getDefault());
        int[] labelled = {0, (shown.size() - 1) / 2, shown.size() - 1};
        for (int i : labelled) {
            String text = format.format(new Date(shown.get(i).getTime()));
            float x = Math.max(0, Math.min(getWidth() - textPaint.measureText(text), x(i) - textPaint.measureText(text) / 2));
            canvas.drawText(text, x, getHeight() - dp(4), textPaint);
        }
    }

    private float x(int i) {
        return getWidth() * i / (float) (slotCount - 1);
    }
}
