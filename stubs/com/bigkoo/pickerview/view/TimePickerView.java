/*
 * Builds one NumberPicker for each column of year, month, day, hour, minute and second. Each wheel
 * starts at the builder's date, pulled into the start–end range, but only columns whose type flag
 * is set are added to the row. Turning the year or month wheel narrows the month and day wheels
 * again. returnData pulls the picked time back into the range before passing it on. The real
 * library draws its own wheel views instead of NumberPickers.
 */
package com.bigkoo.pickerview.view;

import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/**
 * Stand-in for the Android-PickerView library (not served): only the members this app calls.
 * Wheels for year, month, day, hour, minute and
 * second (the columns switched on by the builder), kept within the builder's date range.
 */
public class TimePickerView extends BasePickerView {

    private static final int YEAR = 0, MONTH = 1, DAY = 2, HOUR = 3, MINUTE = 4, SECOND = 5;

    private final NumberPicker[] wheels = new NumberPicker[6];
    private final Calendar start;
    private final Calendar end;

    public TimePickerView(PickerOptions options) {
        super(options);
        Calendar selected = options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance();
        start = options.startDate != null ? (Calendar) options.startDate.clone() : calendar(1900, 0, 1);
        end = options.endDate != null ? (Calendar) options.endDate.clone() : calendar(2100, 11, 31);
        if (selected.before(start)) {
            selected = (Calendar) start.clone();
        } else if (selected.after(end)) {
            selected = (Calendar) end.clone();
        }

        int[] values = {selected.get(Calendar.YEAR), selected.get(Calendar.MONTH) + 1, selected.get(Calendar.DAY_OF_MONTH),
                selected.get(Calendar.HOUR_OF_DAY), selected.get(Calendar.MINUTE), selected.get(Calendar.SECOND)};
        int[] max = {end.get(Calendar.YEAR), 12, 31, 23, 59, 59};
        int[] min = {start.get(Calendar.YEAR), 1, 1, 0, 0, 0};
        for (int i = 0; i < 6; i++) {
            NumberPicker wheel = createWheel();
            wheel.setMinValue(min[i]);
            wheel.setMaxValue(max[i]);
            wheel.setValue(values[i]);
            wheels[i] = wheel;
            boolean shown = options.type != null && i < options.type.length && options.type[i];
            if (!shown) {
                continue;
            }
            LinearLayout column = new LinearLayout(context);
            column.setOrientation(LinearLayout.HORIZONTAL);
            column.setGravity(android.view.Gravity.CENTER);
            column.setTranslationX(options.xOffsets != null && i < options.xOffsets.length ? options.xOffsets[i] : 0);
            column.addView(wheel);
            String label = options.labels != null && i < options.labels.length ? options.labels[i] : null;
            if (label != null) {
                column.addView(createLabel(label));
            }
            wheelRow.addView(column, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        }
        NumberPicker.OnValueChangeListener limits = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateRanges();
            }
        };
        wheels[YEAR].setOnValueChangedListener(limits);
        wheels[MONTH].setOnValueChangedListener(limits);
        updateRanges();
    }

    /** Hands the picked date to the app's listener. */
    @Override
    public void returnData() {
        if (options.timeSelectListener == null) {
            return;
        }
        Calendar picked = calendar(wheels[YEAR].getValue(), wheels[MONTH].getValue() - 1, wheels[DAY].getValue());
        picked.set(Calendar.HOUR_OF_DAY, wheels[HOUR].getValue());
        picked.set(Calendar.MINUTE, wheels[MINUTE].getValue());
        picked.set(Calendar.SECOND, wheels[SECOND].getValue());
        if (picked.before(start)) {
            picked = (Calendar) start.clone();
        } else if (picked.after(end)) {
            picked = (Calendar) end.clone();
        }
        options.timeSelectListener.onTimeSelect(picked.getTime(), clickView);
    }

    /** Keeps month and day within the date range and the length of the picked month. */
    private void updateRanges() {
        int year = wheels[YEAR].getValue();
        int minMonth = year == start.get(Calendar.YEAR) ? start.get(Calendar.MONTH) + 1 : 1;
        int maxMonth = year == end.get(Calendar.YEAR) ? end.get(Calendar.MONTH) + 1 : 12;
        setRange(wheels[MONTH], minMonth, maxMonth);

        int month = wheels[MONTH].getValue();
        Calendar first = calendar(year, month - 1, 1);
        int minDay = year == start.get(Calendar.YEAR) && month == start.get(Calendar.MONTH) + 1
                ? start.get(Calendar.DAY_OF_MONTH) : 1;
        int maxDay = year == end.get(Calendar.YEAR) && month == end.get(Calendar.MONTH) + 1
                ? end.get(Calendar.DAY_OF_MONTH) : first.getActualMaximum(Calendar.DAY_OF_MONTH);
        setRange(wheels[DAY], minDay, maxDay);
    }

    private static void setRange(NumberPicker wheel, int min, int max) {
        int value = Math.max(min, Math.min(max, wheel.getValue()));
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setValue(value);
    }

    private static Calendar calendar(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, day);
        return c;
    }
}
