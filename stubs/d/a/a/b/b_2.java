package d.a.a.b;

import android.content.Context;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

import d.a.a.d.a_2;
import d.a.a.d.g_2;

/**
 * Stand-in for the Android-PickerView library (not served): the time picker builder
 * (TimePickerBuilder), under the obfuscated names the app calls.
 */
public class b_2 {

    private final PickerOptions options;

    public b_2(Context context, g_2 listener) {
        options = new PickerOptions(context);
        options.timeSelectListener = listener;
    }

    /** Cancel button text. */
    public b_2 a(String text) {
        options.textContentCancel = text;
        return this;
    }

    /** Submit button text. */
    public b_2 b(String text) {
        options.textContentConfirm = text;
        return this;
    }

    /** Title text. */
    public b_2 c(String text) {
        options.textContentTitle = text;
        return this;
    }

    /** Cancel button text colour. */
    public b_2 a(int color) {
        options.textColorCancel = color;
        return this;
    }

    /** Submit button text colour. */
    public b_2 b(int color) {
        options.textColorConfirm = color;
        return this;
    }

    /** Text size (sp) of the title bar: cancel, title and submit. */
    public b_2 c(int size) {
        options.textSizeSubmitCancel = size;
        return this;
    }

    /** Title text colour. */
    public b_2 d(int color) {
        options.textColorTitle = color;
        return this;
    }

    /** Title bar background colour. */
    public b_2 e(int color) {
        options.bgColorTitle = color;
        return this;
    }

    /** Colour of the wheel text. */
    public b_2 f(int color) {
        options.textColorCenter = color;
        return this;
    }

    /** Colour of the lines around the picked row. */
    public b_2 g(int color) {
        options.dividerColor = color;
        return this;
    }

    /** Text size (sp) of the wheels. */
    public b_2 h(int size) {
        options.textSizeContent = size;
        return this;
    }

    /** Row height of the wheels as a multiple of the text size. */
    public b_2 a(float lineSpacingMultiplier) {
        options.lineSpacingMultiplier = lineSpacingMultiplier;
        return this;
    }

    /** Whether a touch outside the picker closes it. */
    public b_2 a(boolean cancelable) {
        options.cancelable = cancelable;
        return this;
    }

    /** Columns shown: year, month, day, hour, minute, second. */
    public b_2 a(boolean[] type) {
        options.type = type;
        return this;
    }

    /** The date picked at first. */
    public b_2 a(Calendar date) {
        options.date = date;
        return this;
    }

    /** The earliest and latest dates that can be picked. */
    public b_2 a(Calendar startDate, Calendar endDate) {
        options.startDate = startDate;
        options.endDate = endDate;
        return this;
    }

    /** Horizontal offsets (px) of the year, month, day, hour, minute and second columns. */
    public b_2 a(int year, int month, int day, int hours, int minutes, int seconds) {
        options.xOffsets = new int[]{year, month, day, hours, minutes, seconds};
        return this;
    }

    /** Labels after the year, month, day, hour, minute and second columns (null: none). */
    public b_2 a(String year, String month, String day, String hours, String mins, String seconds) {
        options.labels = new String[]{year, month, day, hours, mins, seconds};
        return this;
    }

    /** A custom layout in place of the title bar; listener gets it once inflated. */
    public b_2 a(int layoutRes, a_2 listener) {
        options.layoutRes = layoutRes;
        options.customListener = listener;
        return this;
    }

    /** Builds the picker. */
    public TimePickerView a() {
        return new TimePickerView(options);
    }
}
