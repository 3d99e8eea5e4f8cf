package order.unread;

import android.content.Context;
import android.content.SharedPreferences;

import com.soldavan.android.common.BaseApplication;

/**
 * Unread chat message count per OTC order, keyed by order id and kept in the app's shared
 * preferences so it survives a restart. Needs the application to have been created.
 */
public class UnReadCountStore {

    public static final String PREFS_NAME = "otc_unread_count";

    public static UnReadCountStore instance;

    public SharedPreferences prefs;

    public UnReadCountStore(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized UnReadCountStore getInstance() {
        if (instance == null) {
            instance = new UnReadCountStore(BaseApplication.getInstance());
        }
        return instance;
    }

    /**
     * 0 for an order with no stored count.
     */
    public int getCount(String orderId) {
        return prefs.getInt(orderId, 0);
    }

    public void setCount(String orderId, int count) {
        prefs.edit().putInt(orderId, count).apply();
    }

}
