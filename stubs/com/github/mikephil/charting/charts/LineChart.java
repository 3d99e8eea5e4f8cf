/*
 * Extends a plain View and draws no axes, grid, legend or description, keeps a fixed 10 dp inset
 * on each side and has no zoom, drag or value-selected listener, unlike MPAndroidChart's
 * LineChart, whose content offsets follow its axes and legend.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Stand-in for MPAndroidChart (not served): a line chart with the members the app's AppLineChart
 * uses. Draws its LineData scaled into the content rectangle; touching it highlights the
 * nearest value of the first data set and shows the marker there.
 */
public class LineChart extends View {

    protected LineData mData;
    protected ChartAnimator mAnimator;
    protected ViewPortHandler mViewPortHandler;
    protected LineChartRenderer mRenderer;
    protected IMarker mMarker;
    protected Highlight[] mIndicesToHighlight;
    protected boolean mDrawMarkers = true;
    private final Paint mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mInfoPaint.setColor(Color.rgb(247, 189, 51));
        mInfoPaint.setTextAlign(Paint.Align.CENTER);
        mInfoPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        init();
    }

    /** Creates the animator, the view port and the renderer. */
    protected void init() {
        mAnimator = new ChartAnimator(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                postInvalidate();
            }
        });
        mViewPortHandler = new ViewPortHandler();
        mRenderer = new LineChartRenderer(this, mAnimator, mViewPortHandler);
    }

    public void setData(LineData data) {
        mData = data;
        mIndicesToHighlight = null;
        invalidate();
    }

    public LineData getData() {
        return mData;
    }

    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    public IMarker getMarker() {
        return mMarker;
    }

    public void setDrawMarkers(boolean enabled) {
        mDrawMarkers = enabled;
    }

    public boolean isDrawMarkersEnabled() {
        return mDrawMarkers;
    }

    /** Whether any value is highlighted. */
    public boolean valuesToHighlight() {
        return mIndicesToHighlight != null && mIndicesToHighlight.length > 0 && mIndicesToHighlight[0] != null;
    }

    /** Highlights the value (null clears the highlight) and redraws. */
    public void highlightValue(Highlight highlight) {
        mIndicesToHighlight = highlight == null ? null : new Highlight[]{highlight};
        invalidate();
    }

    public void animateX(int durationMillis) {
        mAnimator.animateX(durationMillis);
    }

    /** The pixel position of a highlighted value. */
    protected float[] getMarkerPosition(Highlight highlight) {
        return getPixelForValues(highlight.getX(), highlight.getY());
    }

    /** Converts a value (x, y) into a pixel position in the content rectangle. */
    public float[] getPixelForValues(float x, float y) {
        float[] bounds = valueBounds();
        float xRange = bounds[1] - bounds[0];
        float yRange = bounds[3] - bounds[2];
        // The data's exact minimum and maximum land on the content edges, so extreme values touch
        // the border, whereas MPAndroidChart's y axis adds 10 percent space above and below by
        // default.
        float px = mViewPortHandler.contentLeft()
                + (xRange == 0 ? 0.5f : (x - bounds[0]) / xRange) * mViewPortHandler.contentWidth();
        float py = mViewPortHandler.contentBottom()
                - (yRange == 0 ? 0.5f : (y - bounds[2]) / yRange) * mViewPortHandler.contentHeight();
        return new float[]{px, py};
    }

    /** xMin, xMax, yMin, yMax over all entries. */
    private float[] valueBounds() {
        float[] b = {Float.MAX_VALUE, -Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE};
        if (mData != null) {
            for (ILineDataSet set : mData.getDataSets()) {
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    b[0] = Math.min(b[0], e.getX());
                    b[1] = Math.max(b[1], e.getX());
                    b[2] = Math.min(b[2], e.getY());
                    b[3] = Math.max(b[3], e.getY());
                }
            }
        }
        if (b[0] > b[1]) {
            return new float[]{0, 1, 0, 1};
        }
        return b;
    }

    private boolean hasEntries() {
        if (mData == null) {
            return false;
        }
        for (ILineDataSet set : mData.getDataSets()) {
            if (set.getEntryCount() > 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float offset = 10 * getResources().getDisplayMetrics().density;
        mViewPortHandler.setChartDimens(w, h, offset, offset, offset, offset);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasEntries()) {
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mInfoPaint);
            return;
        }
        mRenderer.drawData(canvas);
        if (valuesToHighlight()) {
            mRenderer.drawHighlighted(canvas, mIndicesToHighlight);
        }
        drawMarkers(canvas);
    }

    /** Draws the marker at each highlighted value. */
    protected void drawMarkers(Canvas canvas) {
        if (mMarker == null || !isDrawMarkersEnabled() || !valuesToHighlight()) {
            return;
        }
        for (Highlight highlight : mIndicesToHighlight) {
            Entry e = mData.getEntryForHighlight(highlight);
            if (e == null) {
                continue;
            }
            float[] pos = getMarkerPosition(highlight);
            if (!mViewPortHandler.isInBounds(pos[0], pos[1])) {
                continue;
            }
            mMarker.refreshContent(e, highlight);
            mMarker.draw(canvas, pos[0], pos[1]);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!hasEntries()) {
            return super.onTouchEvent(event);
        }
        // Each down or move highlights the entry of the first data set nearest in x, and nothing
        // clears it; MPAndroidChart highlights on tap and clears the highlight when the same value
        // is tapped again.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                ILineDataSet set = mData.getDataSetByIndex(0);
                Entry nearest = null;
                float nearestDistance = Float.MAX_VALUE;
                for (int i = 0; set != null && i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    float distance = Math.abs(getPixelForValues(e.getX(), e.getY())[0] - event.getX());
                    if (distance < nearestDistance) {
                        nearestDistance = distance;
                        nearest = e;
                    }
                }
                if (nearest != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    highlightValue(new Highlight(nearest.getX(), nearest.getY(), 0));
                }
                return true;
            default:
                return true;
        }
    }
}
