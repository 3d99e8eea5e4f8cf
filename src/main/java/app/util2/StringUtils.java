/*
 * True for null, empty, or whitespace-only strings, judged after String.trim.
 */
package app.util2;

import android.text.TextUtils;

public class StringUtils {

    public static boolean isBlank(String string) {
        return string == null || TextUtils.isEmpty(string.trim());
    }
}
