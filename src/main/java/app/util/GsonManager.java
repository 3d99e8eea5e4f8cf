/*
 * Lazily creates one shared GsonManager whose Gson uses default settings; getInstance is
 * synchronized so concurrent first calls still create only one.
 */
package app.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class GsonManager {

    public static GsonManager instance;
    public final Gson gson;

    public GsonManager() {
        gson = new GsonBuilder()
                .create();
    }

    public static synchronized GsonManager getInstance() {
        if (instance == null) {
            instance = new GsonManager();
        }
        return instance;
    }

    public Gson getGson() {
        return gson;
    }
}
