/*
 * Part of the exchange server stand-in: ending a session (account/loginOut), which the unlock
 * screens' "log in with the password" falls back to.
 */
package server;

final class ApiSession {

    private ApiSession() {
    }

    static void register(ExchangeServer server) {
        server.route("/account/loginOut", call -> {
            server.state.logout(call.login());
            return new java.util.LinkedHashMap<String, Object>();
        });
    }
}
