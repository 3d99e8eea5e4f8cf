package d.a.a.d;

import android.view.View;

/**
 * Stand-in for the Android-PickerView library (not served): the options-picked listener
 * (OnOptionsSelectListener), under the obfuscated name the app uses.
 */
public interface e_2 {

    /** The positions picked in the first, second and third column (0 for columns not shown). */
    void a(int options1, int options2, int options3, View v);
}
