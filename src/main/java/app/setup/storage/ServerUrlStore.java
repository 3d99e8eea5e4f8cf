package app.setup.storage;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.soldavan.android.common.BaseApplication;

import app.trade.ServerUrls;

/**
 * The API host the app talks to: the one that last won ApiHostConfig's race, kept in the default
 * preferences, or the first of ServerUrls.hosts until a race has been won.
 */
public class ServerUrlStore {

    public static ServerUrlStore instance;

    public final SharedPreferences preferences;

    public ServerUrlStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static ServerUrlStore getInstance() {
        if (instance == null) {
            Application app = BaseApplication.getInstance();
            instance = new ServerUrlStore(PreferenceManager.getDefaultSharedPreferences(app));
        }
        return instance;
    }

    public String getServerUrl() {
        return preferences.getString("server_url", ServerUrls.hosts[0]);
    }

    public void setServerUrl(String serverUrl) {
        preferences.edit().putString("server_url", serverUrl).commit();
    }
}
