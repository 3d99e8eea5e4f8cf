package core.client.trade.util;

import android.app.Activity;

import app.account.session.UserSession;
import app.event.EventBus;

/**
 * Brings the login session up to date once the network and static data are ready: for a
 * logged-in user it asks LoopService (event 100000053) to reload the user's info, which is saved
 * in UserSession and answered with event 100000054.
 */
public class SessionUtil {

    public static final SessionUtil instance = new SessionUtil();

    public static SessionUtil getInstance() {
        return instance;
    }

    public void init(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (UserSession.getInstance().isLoggedIn()) {
            EventBus.getInstance().post(100000053);
        }
    }
}
