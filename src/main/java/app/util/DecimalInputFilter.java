/*
 * Trims an edited amount so it has no leading dot and at most 8 digits on each side of the decimal
 * point.
 */
package app.util;

import android.text.Editable;
import android.widget.EditText;

public class DecimalInputFilter {

    public static void limitDecimalInput(Editable s, EditText editText) {
        String amount = s.toString();
        int index = amount.indexOf(".");
        int position = editText.getSelectionStart();
        // A dot in first place empties the whole field.
        if (index == 0) {
            s.delete(0, amount.length());
            return;
        }
        if (index < 0) {
            if (amount.length() > 8) {
                // Removes the character just before the cursor, the one just typed: a ninth digit
                // without a dot is dropped.
                s.delete(position - 1, position);
            }
        } else {
            if (index > 8) {
                s.delete(position - 1, position);
                return;
            }
            if (amount.length() - index - 1 > 8) {
                s.delete(position - 1, position);
            }
        }
    }

}
