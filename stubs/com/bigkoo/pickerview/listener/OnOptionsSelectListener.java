package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Stand-in for the Android-PickerView library (not served): the options-picked listener.
 */
public interface OnOptionsSelectListener {

    /** The positions picked in the first, second and third column (0 for columns not shown). */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
