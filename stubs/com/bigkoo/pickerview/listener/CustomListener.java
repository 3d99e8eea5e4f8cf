package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Stand-in for the Android-PickerView library (not served): the listener for a custom picker
 * layout. Called once with the inflated
 * custom layout so the app can wire its buttons.
 */
public interface CustomListener {

    void customLayout(View v);
}
