/*
 * getInstance returns the static instance field, and getToken returns null.
 */
package otc.trade.session;

public class SessionHolder {
    public static SessionHolder instance;

    public static SessionHolder getInstance() {
        return instance;
    }

    public String getToken() {
        return null;
    }
}
