/*
 * Two static checks, each returning one flag read from the AppConfig singleton at call time.
 */
package app.util;

import app.account.session.AppConfig;

public class AccountChecks {
    
    public static boolean isLoggedIn() {
        return AppConfig.getInstance().isFlyme();
    }
    
    public static boolean isVip() {
        return AppConfig.getInstance().isMiui();
    }
    
}
