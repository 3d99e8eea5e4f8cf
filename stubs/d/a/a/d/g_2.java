package d.a.a.d;

import android.view.View;

import java.util.Date;

/**
 * Stand-in for the Android-PickerView library (not served): the time-picked listener
 * (OnTimeSelectListener), under the obfuscated name the app uses.
 */
public interface g_2 {

    void a(Date date, View v);
}
