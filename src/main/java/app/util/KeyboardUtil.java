package app.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtil {
    
    public static void hideKeyboard(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view must be attached. A detached EditText has a null window token and nothing is
        // hidden.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
    
}
