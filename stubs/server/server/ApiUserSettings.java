/*
 * Part of the exchange server stand-in: the account's own settings (APP/UserSettings/getUserSettings
 * and setUserSetings), kept per key in State.Account.settings. The app sends the key as a header
 * ("key: favorites") and the value as the form field "values"; it reads the value back as "info".
 */
package server;

import java.util.Map;

final class ApiUserSettings {

    private ApiUserSettings() {
    }

    static void register(ExchangeServer server) {
        server.route("/APP/UserSettings/getUserSettings", call -> {
            State.Account account = call.login();
            String value = account.settings.get(call.need("key"));
            Map<String, Object> setting = Seed.row("info", value == null ? "" : value);
            return setting;
        });
        server.route("/APP/UserSettings/setUserSetings", call -> {
            State.Account account = call.login();
            String values = call.get("values");
            account.settings.put(call.need("key"), values == null ? "" : values);
            return true;
        });
    }
}
