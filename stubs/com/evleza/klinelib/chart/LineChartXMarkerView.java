package com.evleza.klinelib.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import java.math.BigDecimal;

/**
 * Stand-in for the klinelib chart library (not served): the marker showing the highlighted
 * value's x (the entry's data when it carries one, e.g. a time text) in a small label.
 * AppLineChart gives the chart's bottom edge as y; the label sits just above it.
 */
public class LineChartXMarkerView extends TextView implements IMarker {

    public LineChartXMarkerView(Context context) {
        super(context);
        setTextColor(Color.WHITE);
        setBackgroundColor(0xFF4A5A76);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        int pad = (int) (3 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        setText(e.getData() != null ? String.valueOf(e.getData())
                : BigDecimal.valueOf(e.getX()).stripTrailingZeros().toPlainString());
        measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        int saved = canvas.save();
        canvas.translate(posX, posY - getMeasuredHeight());
        draw(canvas);
        canvas.restoreToCount(saved);
    }
}
