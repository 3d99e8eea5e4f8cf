/*
 * Checks the gesture lock and the decimal amount field. A pattern is saved per user id as the
 * bytes patternToHash gives. checkPattern compares a drawn list of cells with those bytes, so both
 * the order and the number of cells matter, and a missing (null) pattern does not match. The type
 * helper inserts keys one at a time at the cursor of an EditText whose watcher runs
 * DecimalInputFilter.limitDecimalInput after each change, so every key meets text that has already
 * been limited.
 */
package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.soldavan.bitz.widget.LockPattern.LockPatternUtil;
import com.soldavan.bitz.widget.LockPattern.LockPatternView.Cell;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The gesture lock (LockPatternActivity saves the drawn pattern's hash per user,
 * GestureVerifyActivity checks a drawing against it) and the amount field's limit of 8 integer and
 * 8 decimal digits (SetSmallBalanceDialog).
 */
@RunWith(RobolectricTestRunner.class)
public class PatternAndInputTest {

    @Test
    public void onlyTheSameCellsInTheSameOrderUnlockTheUserWhoSetThem() {
        Context context = RuntimeEnvironment.getApplication();
        // A Z across the 3x3 grid: top row, centre, then bottom row, seven cells in all.
        List<Cell> z = Arrays.asList(Cell.of(0, 0), Cell.of(0, 1), Cell.of(0, 2), Cell.of(1, 1),
                Cell.of(2, 0), Cell.of(2, 1), Cell.of(2, 2));
        GesturePatternStore.get(context).savePattern("uid-1", LockPatternUtil.patternToHash(z));

        // Read back as a later start of the app would, from the stored preferences.
        byte[] stored = new GesturePatternStore(context).getPattern("uid-1");
        assertArrayEquals(LockPatternUtil.patternToHash(z), stored);
        assertTrue(LockPatternUtil.checkPattern(z, stored));

        List<Cell> reversed = Arrays.asList(Cell.of(2, 2), Cell.of(2, 1), Cell.of(2, 0), Cell.of(1, 1),
                Cell.of(0, 2), Cell.of(0, 1), Cell.of(0, 0));
        // The same seven cells in reverse order, then the first four cells of z: neither hash
        // equals the stored one.
        assertFalse(LockPatternUtil.checkPattern(reversed, stored));
        assertFalse(LockPatternUtil.checkPattern(z.subList(0, 4), stored));

        // Another user has no pattern, and clearing one (FingerVerifActivity) removes it.
        assertNull(GesturePatternStore.get(context).getPattern("uid-2"));
        // checkPattern gets null for an unknown user and answers false rather than throwing.
        assertFalse(LockPatternUtil.checkPattern(z, GesturePatternStore.get(context).getPattern("uid-2")));
        GesturePatternStore.get(context).clearPattern("uid-1");
        assertNull(GesturePatternStore.get(context).getPattern("uid-1"));
    }

    private static String type(String keys) {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                DecimalInputFilter.limitDecimalInput(s, field);
            }
        });
        for (char key : keys.toCharArray()) {
            // Inserting at the selection start follows the cursor to wherever the filter left it.
            field.getText().insert(field.getSelectionStart(), String.valueOf(key));
        }
        return field.getText().toString();
    }

    @Test
    public void amountsKeepAtMostEightDigitsEachSideOfThePoint() {
        // A ninth integer digit or a ninth decimal is dropped. A leading point is discarded, so
        // ".12" ends as "12" rather than "0.12".
        assertEquals("12345678", type("123456789"));
        assertEquals("12345678.12345678", type("12345678.123456789"));
        assertEquals("0.5", type("0.5"));
        assertEquals("12", type(".12"));
    }
}
