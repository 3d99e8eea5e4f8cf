/*
 * Creates the app's preference-backed singletons from the default SharedPreferences (AppConfig,
 * UserSession, LocaleManager) and then applies the stored locale. It must run before anything
 * calls their getInstance methods.
 */
package app.account.setup;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.account.session.AppConfig;
import app.account.session.UserSession;
import app.locale.LocaleManager;

public class AppInitializer {

  public static void init(Context context) {
    SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
    AppConfig.init(sp);
    UserSession.init(sp);
    LocaleManager.init(context.getResources(), sp);
    LocaleManager.getInstance().applyLocale();
  }
}
