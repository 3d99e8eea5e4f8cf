package kline.lib.chart.render;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Stand-in for the klinelib chart library (not served): the renderer of its AppLineChart.
 * Draws the highlighted value as a dashed cross-hair: a horizontal line always, a vertical
 * one when the data set enables it (where the x marker is shown too).
 */
public class AppLineChartRenderer extends LineChartRenderer {

    public AppLineChartRenderer(LineChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
        mHighlightPaint.setPathEffect(new DashPathEffect(new float[]{10f, 6f}, 0f));
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        for (Highlight h : indices) {
            ILineDataSet set = mChart.getData().getDataSetByIndex(h.getDataSetIndex());
            if (set == null) {
                continue;
            }
            float[] p = mChart.getPixelForValues(h.getX(), h.getY());
            c.drawLine(mViewPortHandler.contentLeft(), p[1], mViewPortHandler.contentRight(), p[1], mHighlightPaint);
            if (set.isVerticalHighlightIndicatorEnabled()) {
                c.drawLine(p[0], mViewPortHandler.contentTop(), p[0], mViewPortHandler.contentBottom(), mHighlightPaint);
            }
        }
    }
}
