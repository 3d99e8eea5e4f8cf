package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

/**
 * Stand-in for MPAndroidChart (not served): what the chart reads from a line data set.
 */
public interface ILineDataSet {

    int getEntryCount();

    Entry getEntryForIndex(int index);

    /** Index of the entry in this set, -1 if it is not in it. */
    int getEntryIndex(Entry e);

    /** The entry whose x is closest to x, null if the set is empty. */
    Entry getEntryForXValue(float x);

    boolean isVerticalHighlightIndicatorEnabled();

    int getColor();

    float getLineWidth();
}
