package com.evleza.klinelib.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.chart.model.KlineCandle;

/**
 * Stand-in for the klinelib chart library (not served): only the members this app calls, under
 * the obfuscated names it calls them by. Draws the candles it is given on a Canvas: a price pane
 * (candles, or a close-price line in time mode, with MA or Bollinger lines), a volume pane, and
 * optionally a KDJ or MACD pane; dates along the bottom. Dragging sideways scrolls back in time.
 */
public class KLineView extends BaseChartView {

    private static final int SUB_NONE = 0, SUB_KDJ = 1, SUB_MACD = 2;
    private static final int[] LINE_COLORS = {0xFFF6DC93, 0xFF61D1C0, 0xFFCB92FE, 0xFF5F9EEB};

    private int digits = 2;
    private boolean maMode = true;
    private boolean timeMode;
    private boolean hideMainIndicator;
    private int subIndicator = SUB_NONE;
    /** Number of newest candles scrolled out at the right (0: the newest is shown). */
    private int scrollOffset;
    private float lastTouchX;
    private float dragRemainder;

    public KLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Decimal places of the price labels. */
    public void setmDigits(int digits) {
        this.digits = digits;
        invalidate();
    }

    /**
     * Sets the candles, oldest first.
     *
     * @param reset             true for a new series: scrolls back to the newest candle
     * @param maMode            true: MA5/10/20/30 lines on the price pane; false: Bollinger bands
     * @param timeMode          true: a close-price line instead of candles
     * @param hideMainIndicator true: no lines on the price pane
     * @param digits            decimal places of the price labels
     */
    public void a(List<KlineCandle> data, boolean reset, boolean maMode, boolean timeMode,
                  boolean hideMainIndicator, int digits) {
        candles.clear();
        if (data != null) {
            candles.addAll(data);
        }
        this.maMode = maMode;
        this.timeMode = timeMode;
        this.hideMainIndicator = hideMainIndicator;
        this.digits = digits;
        if (reset) {
            scrollOffset = 0;
        }
        scrollOffset = Math.max(0, Math.min(scrollOffset, candles.size() - 1));
    }

    /** Redraws with the data last given. */
    public void f() {
        invalidate();
    }

    /** Shows the KDJ pane. */
    public void h() {
        subIndicator = SUB_KDJ;
        invalidate();
    }

    /** Shows the MACD pane. */
    public void i() {
        subIndicator = SUB_MACD;
        invalidate();
    }

    /** Hides the KDJ / MACD pane (price and volume only). */
    public void j() {
        subIndicator = SUB_NONE;
        invalidate();
    }

    private float step() {
        return dp(8);
    }

    private int visibleCount() {
        return Math.max(1, (int) (getWidth() / step()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float axis = dp(16);
        float chartHeight = getHeight() - axis;
        if (candles.isEmpty() || width <= 0 || chartHeight <= 0) {
            return;
        }
        float legend = dp(14);
        float mainBottom = chartHeight * (subIndicator == SUB_NONE ? 0.75f : 0.6f);
        float volBottom = chartHeight * (subIndicator == SUB_NONE ? 1f : 0.8f);

        int end = candles.size() - scrollOffset;
        int start = Math.max(0, end - visibleCount());
        List<KlineCandle> shown = candles.subList(start, end);

        drawMain(canvas, shown, legend, mainBottom);
        drawVolume(canvas, shown, mainBottom + legend, volBottom);
        if (subIndicator != SUB_NONE) {
            drawSub(canvas, shown, volBottom + legend, chartHeight);
        }
        drawTimeAxis(canvas, shown, chartHeight, axis);
    }

    private void drawMain(Canvas canvas, List<KlineCandle> shown, float top, float bottom) {
        double max = -Double.MAX_VALUE, min = Double.MAX_VALUE;
        for (KlineCandle c : shown) {
            max = Math.max(max, timeMode ? c.getClose() : c.getHigh());
            min = Math.min(min, timeMode ? c.getClose() : c.getLow());
            for (double v : mainLines(c)) {
                if (valid(v)) {
                    max = Math.max(max, v);
                    min = Math.min(min, v);
                }
            }
        }
        drawGrid(canvas, top, bottom, max, min, true);
        float half = step() * 0.35f;
        if (timeMode) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(1));
            paint.setColor(0xFF5F9EEB);
            Path path = new Path();
            for (int i = 0; i < shown.size(); i++) {
                float x = x(i), y = y(shown.get(i).getClose(), max, min, top, bottom);
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            canvas.drawPath(path, paint);
        } else {
            for (int i = 0; i < shown.size(); i++) {
                KlineCandle c = shown.get(i);
                boolean up = c.getClose() >= c.getOpen();
                paint.setColor(up ? UP : DOWN);
                paint.setStyle(Paint.Style.FILL);
                float x = x(i);
                canvas.drawLine(x, y(c.getHigh(), max, min, top, bottom), x, y(c.getLow(), max, min, top, bottom), paint);
                float yOpen = y(c.getOpen(), max, min, top, bottom);
                float yClose = y(c.getClose(), max, min, top, bottom);
                canvas.drawRect(x - half, Math.min(yOpen, yClose), x + half, Math.max(yOpen, yClose) + 1, paint);
            }
        }
        if (!hideMainIndicator) {
            String[] names = maMode ? new String[]{"MA5", "MA10", "MA20", "MA30"} : new String[]{"UP", "MB", "DN"};
            for (int line = 0; line < names.length; line++) {
                List<Double> values = new ArrayList<>();
                for (KlineCandle c : shown) {
                    values.add(mainLines(c)[line]);
                }
                drawLine(canvas, values, LINE_COLORS[line], max, min, top, bottom);
            }
            drawLegend(canvas, names, mainLines(shown.get(shown.size() - 1)), top, digits);
        }
    }

    private double[] mainLines(KlineCandle c) {
        if (hideMainIndicator) {
            return new double[0];
        }
        return maMode ? new double[]{c.getMa5(), c.getMa10(), c.getMa20(), c.getMa30()}
                : new double[]{c.getUpper(), c.getMiddle(), c.getLower()};
    }

    private void drawVolume(Canvas canvas, List<KlineCandle> shown, float top, float bottom) {
        double max = 0;
        for (KlineCandle c : shown) {
            max = Math.max(max, c.getVolume());
        }
        canvas.drawLine(0, top, getWidth(), top, gridPaint);
        float half = step() * 0.35f;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < shown.size(); i++) {
            KlineCandle c = shown.get(i);
            paint.setColor(c.getClose() >= c.getOpen() ? UP : DOWN);
            canvas.drawRect(x(i) - half, y(c.getVolume(), max, 0, top, bottom), x(i) + half, bottom, paint);
        }
        List<Double> ma5 = new ArrayList<>(), ma10 = new ArrayList<>();
        for (KlineCandle c : shown) {
            ma5.add(c.getVolMa5());
            ma10.add(c.getVolMa10());
        }
        drawLine(canvas, ma5, LINE_COLORS[0], max, 0, top, bottom);
        drawLine(canvas, ma10, LINE_COLORS[1], max, 0, top, bottom);
        KlineCandle last = shown.get(shown.size() - 1);
        drawLegend(canvas, new String[]{"VOL", "MA5", "MA10"},
                new double[]{last.getVolume(), last.getVolMa5(), last.getVolMa10()}, top, 2);
    }

    private void drawSub(Canvas canvas, List<KlineCandle> shown, float top, float bottom) {
        double max = -Double.MAX_VALUE, min = Double.MAX_VALUE;
        for (KlineCandle c : shown) {
            for (double v : subLines(c)) {
                if (!Double.isNaN(v) && !Double.isInfinite(v)) {
                    max = Math.max(max, v);
                    min = Math.min(min, v);
                }
            }
        }
        if (max < min) {
            return;
        }
        canvas.drawLine(0, top, getWidth(), top, gridPaint);
        String[] names;
        if (subIndicator == SUB_MACD) {
            names = new String[]{"DIF", "DEA", "MACD"};
            float zero = y(0, max, min, top, bottom);
            float half = step() * 0.3f;
            paint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < shown.size(); i++) {
                double bar = shown.get(i).getMomentumSignal();
                paint.setColor(bar >= 0 ? UP : DOWN);
                float y = y(bar, max, min, top, bottom);
                canvas.drawRect(x(i) - half, Math.min(y, zero), x(i) + half, Math.max(y, zero), paint);
            }
        } else {
            names = new String[]{"K", "D", "J"};
        }
        int lines = subIndicator == SUB_MACD ? 2 : 3;
        for (int line = 0; line < lines; line++) {
            List<Double> values = new ArrayList<>();
            for (KlineCandle c : shown) {
                values.add(subLines(c)[line]);
            }
            drawLine(canvas, values, LINE_COLORS[line], max, min, top, bottom);
        }
        drawLegend(canvas, names, subLines(shown.get(shown.size() - 1)), top, 2);
    }

    private double[] subLines(KlineCandle c) {
        return subIndicator == SUB_MACD
                ? new double[]{c.getMomentumFast(), c.getMomentumSlow(), c.getMomentumSignal()}
                : new double[]{c.getSmoothing(), c.getSmoothingA(), c.getSmoothingB()};
    }

    private void drawGrid(Canvas canvas, float top, float bottom, double max, double min, boolean labels) {
        for (int i = 0; i <= 4; i++) {
            float y = top + (bottom - top) * i / 4f;
            canvas.drawLine(0, y, getWidth(), y, gridPaint);
            if (labels) {
                double value = max - (max - min) * i / 4d;
                String text = format(value, digits);
                canvas.drawText(text, getWidth() - textPaint.measureText(text) - dp(2),
                        i == 0 ? y + textPaint.getTextSize() : y - dp(2), textPaint);
            }
        }
    }

    private void drawLine(Canvas canvas, List<Double> values, int color, double max, double min, float top, float bottom) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(1));
        paint.setColor(color);
        Path path = new Path();
        boolean started = false;
        for (int i = 0; i < values.size(); i++) {
            double v = values.get(i);
            if (!valid(v)) {
                started = false;
                continue;
            }
            float x = x(i), y = y(v, max, min, top, bottom);
            if (started) {
                path.lineTo(x, y);
            } else {
                path.moveTo(x, y);
                started = true;
            }
        }
        canvas.drawPath(path, paint);
    }

    private void drawLegend(Canvas canvas, String[] names, double[] values, float paneTop, int decimals) {
        float x = dp(4);
        float y = paneTop - dp(3);
        for (int i = 0; i < names.length && i < values.length; i++) {
            String text = names[i] + ":" + (valid(values[i]) ? format(values[i], decimals) : "--") + "  ";
            textPaint.setColor(LINE_COLORS[i % LINE_COLORS.length]);
            canvas.drawText(text, x, y, textPaint);
            x += textPaint.measureText(text);
        }
        textPaint.setColor(0xFF8D96A8);
    }

    private void drawTimeAxis(Canvas canvas, List<KlineCandle> shown, float top, float height) {
        SimpleDateFormat format = new SimpleDateFormat(dateFormat, Locale.getDefault());
        int labels = 4;
        for (int l = 0; l < labels; l++) {
            int i = (int) ((shown.size() - 1) * (l + 0.5f) / labels);
            String text = format.format(new Date(shown.get(i).getTime()));
            float x = Math.max(0, Math.min(getWidth() - textPaint.measureText(text), x(i) - textPaint.measureText(text) / 2));
            canvas.drawText(text, x, top + height - dp(4), textPaint);
        }
    }

    private static boolean valid(double v) {
        return v != 0 && !Double.isNaN(v) && !Double.isInfinite(v);
    }

    private float x(int i) {
        return step() * i + step() / 2f;
    }


    private static String format(double value, int decimals) {
        return String.format(Locale.US, "%." + Math.max(0, decimals) + "f", value);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getX();
                dragRemainder = 0;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragRemainder += event.getX() - lastTouchX;
                lastTouchX = event.getX();
                int moved = (int) (dragRemainder / step());
                if (moved != 0) {
                    dragRemainder -= moved * step();
                    int maxOffset = Math.max(0, candles.size() - visibleCount());
                    scrollOffset = Math.max(0, Math.min(maxOffset, scrollOffset + moved));
                    invalidate();
                }
                return true;
            default:
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
        }
    }
}
