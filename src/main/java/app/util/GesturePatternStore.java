package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

/**
 * Stores the gesture (lock pattern) hash of each user, keyed by uid, in private shared
 * preferences. Only the hash from LockPatternUtil.patternToHash is kept, never the pattern.
 */
public class GesturePatternStore {

    public static final String PREFS_NAME = "gesture_pattern";

    public static GesturePatternStore instance;

    public SharedPreferences prefs;

    public GesturePatternStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * One shared store, created from the first context passed in.
     */
    public static synchronized GesturePatternStore get(Context context) {
        if (instance == null) {
            instance = new GesturePatternStore(context);
        }
        return instance;
    }

    public void savePattern(String uid, byte[] patternHash) {
        prefs.edit().putString(uid, Base64.encodeToString(patternHash, Base64.NO_WRAP)).apply();
    }

    /**
     * The stored hash, or null when this uid has none.
     */
    public byte[] getPattern(String uid) {
        String stored = prefs.getString(uid, null);
        return stored == null ? null : Base64.decode(stored, Base64.NO_WRAP);
    }

    public void clearPattern(String uid) {
        prefs.edit().remove(uid).apply();
    }

}
