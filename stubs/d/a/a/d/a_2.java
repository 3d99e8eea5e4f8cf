package d.a.a.d;

import android.view.View;

/**
 * Stand-in for the Android-PickerView library (not served): the listener for a custom picker
 * layout (CustomListener), under the obfuscated name the app uses. Called once with the inflated
 * custom layout so the app can wire its buttons.
 */
public interface a_2 {

    void a(View v);
}
