package app.locale;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import com.soldavan.android.common.BaseApplication;

import java.util.Locale;

/**
 * The app's display language: one of "zh", "zh_HK", "en", "ko" (English until one is chosen),
 * kept in the preferences passed to init and applied to the configuration of the Resources passed
 * with them. StringResolver picks the text column by getLanguage().
 */
public class LocaleManager {

    public static LocaleManager instance;

    public final Resources resources;
    public final SharedPreferences preferences;

    public LocaleManager(Resources resources, SharedPreferences preferences) {
        this.resources = resources;
        this.preferences = preferences;
    }

    public static void init(Resources resources, SharedPreferences preferences) {
        instance = new LocaleManager(resources, preferences);
    }

    /**
     * Before init has run, the application's resources and default preferences are used.
     */
    public static LocaleManager getInstance() {
        if (instance == null) {
            Application app = BaseApplication.getInstance();
            init(app.getResources(), PreferenceManager.getDefaultSharedPreferences(app));
        }
        return instance;
    }

    public String getLanguage() {
        return preferences.getString("language", "en");
    }

    /**
     * Saves language and applies it.
     */
    public void setLanguage(String language) {
        preferences.edit().putString("language", language).commit();
        applyLanguage(language);
    }

    /**
     * Applies language to the resources' configuration without saving it.
     */
    public void applyLanguage(String language) {
        setLocale(toLocale(language));
    }

    /**
     * Applies the saved language.
     */
    public void applyLocale() {
        applyLanguage(getLanguage());
    }

    public Locale getLocale() {
        return toLocale(getLanguage());
    }

    public void setLocale(Locale locale) {
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * "zh" is zh_CN, "zh_HK" is zh with country HK, anything else a bare language.
     */
    public static Locale toLocale(String language) {
        if (language.equals("zh")) {
            return new Locale(language, "CN");
        }
        if (language.contains("_")) {
            String[] parts = language.split("_");
            return new Locale(parts[0], parts[1]);
        }
        return new Locale(language);
    }
}
