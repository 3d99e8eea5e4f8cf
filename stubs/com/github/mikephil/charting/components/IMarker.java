package com.github.mikephil.charting.components;

import android.graphics.Canvas;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Stand-in for MPAndroidChart (not served): a marker drawn at a highlighted value.
 */
public interface IMarker {

    /** Updates the marker's content for the highlighted entry before it is drawn. */
    void refreshContent(Entry e, Highlight highlight);

    /** Draws the marker with its top-left corner at (posX, posY). */
    void draw(Canvas canvas, float posX, float posY);
}
