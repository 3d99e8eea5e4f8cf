/*
 * A line chart that installs AppLineChartRenderer and draws two markers for each highlighted
 * value. The y marker is pinned to the right edge at the value's height. The optional x marker
 * sits below the chart at the value's horizontal position. drawMarkers expects mMarker to be a
 * LineChartYMarkerView and xMarker, when set, a LineChartXMarkerView.
 */
package com.evleza.klinelib.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import kline.lib.chart.render.AppLineChartRenderer;

public class AppLineChart extends LineChart {
    /**
     * Optional second marker. When it is null, or the data set's vertical highlight indicator is
     * off, only the y marker is drawn.
     */
    public IMarker xMarker;

    public AppLineChart(Context context) {
        this(context,null);
    }

    public AppLineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppLineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void init() {
        super.init();
        // Replaces the renderer made by super.init. It must follow super.init so that mAnimator
        // and mViewPortHandler already exist.
        mRenderer = new AppLineChartRenderer(this, mAnimator, mViewPortHandler);
    }


    @Override
    public void drawMarkers(Canvas c){
        // Nothing is drawn without a y marker, with markers disabled, or with no active highlight.
        if (mMarker == null || !isDrawMarkersEnabled() || !valuesToHighlight())
            return;

        for (int i = 0; i < mIndicesToHighlight.length; i++) {

            Highlight highlight = mIndicesToHighlight[i];
            ILineDataSet set = mData.getDataSetByIndex(highlight.getDataSetIndex());

            Entry e = mData.getEntryForHighlight(mIndicesToHighlight[i]);
            int entryIndex = set.getEntryIndex(e);

            // Skips entries not yet revealed by the x animation. With 100 entries at phase 0.5,
            // index 60 is skipped.
            if (e == null || entryIndex > set.getEntryCount() * mAnimator.getPhaseX()) {
                continue;
            }

            float[] pos = getMarkerPosition(highlight);

            // check bounds
            if (!mViewPortHandler.isInBounds(pos[0], pos[1])) {
                continue;
            }

            // callbacks to update the content
            mMarker.refreshContent(e, highlight);
            if(xMarker!=null&&set.isVerticalHighlightIndicatorEnabled())
            xMarker.refreshContent(e,highlight);

            LineChartYMarkerView yMarkerView = (LineChartYMarkerView) mMarker;
            LineChartXMarkerView xMarkerView = (LineChartXMarkerView)xMarker;

            // the y marker sits at the right edge, the x marker below the chart
            int iwidth = yMarkerView.getMeasuredWidth();
            // Right-aligns the marker with a margin of 5% of its width. A 200 px marker on a 1080
            // px chart starts at 870.
            float left = getMeasuredWidth()-iwidth*1.05f;
            int iheight = yMarkerView.getMeasuredHeight();
            // Centres the marker vertically on the point. iheight/2 uses integer division.
            float top = pos[1]-iheight/2;
            mMarker.draw(c,  left,top);
            // The x marker is centred on the point's x and its top is placed at the view's bottom
            // edge.
            if(xMarker!=null&&set.isVerticalHighlightIndicatorEnabled())
            xMarker.draw(c,pos[0]-xMarkerView.getMeasuredWidth()/2,getMeasuredHeight());
        }
    }

    public void setXMarker(IMarker xMarker) {
        this.xMarker = xMarker;
    }

    @Override
    public void highlightValue(Highlight highlight) {
        super.highlightValue(highlight);
    }
}
