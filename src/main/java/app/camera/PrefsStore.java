/*
 * Reads and writes strings in one private shared preferences file named by prefsName. putString
 * commits synchronously, and getString2 returns null for a missing key.
 */
package app.camera;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore {
    public Context context;
    public String prefsName = "YueSuoPing";

    public PrefsStore(Context context) {
        this.context = context;
    }

    public void putString(String key, String value) {
        SharedPreferences preferences = this.context.getSharedPreferences(this.prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        // commit writes before returning; its boolean result is ignored.
        editor.commit();
    }

    public String getString2(String key) {
        SharedPreferences preferences = this.context.getSharedPreferences(this.prefsName, Context.MODE_PRIVATE);
        return preferences.getString(key, null);
    }

}
