package d.a.a.b;

import android.content.Context;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.OptionsPickerView;

import d.a.a.d.e_2;

/**
 * Stand-in for the Android-PickerView library (not served): the options picker builder
 * (OptionsPickerBuilder), under the obfuscated names the app calls.
 */
public class a_2 {

    private final PickerOptions options;

    public a_2(Context context, e_2 listener) {
        options = new PickerOptions(context);
        options.optionsSelectListener = listener;
    }

    /** Cancel button text colour. */
    public a_2 a(int color) {
        options.textColorCancel = color;
        return this;
    }

    /** Cancel button text. */
    public a_2 a(String text) {
        options.textContentCancel = text;
        return this;
    }

    /** Submit button text colour. */
    public a_2 b(int color) {
        options.textColorConfirm = color;
        return this;
    }

    /** Submit button text. */
    public a_2 b(String text) {
        options.textContentConfirm = text;
        return this;
    }

    /** Builds the picker. */
    public <T> OptionsPickerView<T> a() {
        return new OptionsPickerView<T>(options);
    }
}
