/*
 * Part of the exchange server stand-in: the static data a new install syncs - the list of table
 * versions, and each table's rows (Settings/*, Statice/*).
 */
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class ApiSystem {

    private ApiSystem() {
    }

    static void register(ExchangeServer server) {
        State state = server.state;
        server.route("/Settings/getInitialVersionList", call -> {
            List<Map<String, Object>> versions = new ArrayList<>();
            for (State.Table t : state.tables.values()) {
                versions.add(Seed.row("initial_version_id", t.initialVersionId, "table", t.name, "version", String.valueOf(t.version)));
            }
            return versions;
        });
        // The app reads this answer as text and parses it itself.
        server.route("/Settings/getStaticTableInfo", call -> {
            State.Table t = state.tableByVersionId(call.need("initial_version_id"));
            if (t == null) {
                throw new ExchangeServer.ApiError(-1, "no such table");
            }
            return server.gson.toJson(t.rows);
        });
        server.route("/Statice/getCoins", call -> state.tables.get("coin").rows);
        server.route("/Statice/coinPairList", call -> state.tables.get("coin_pair").rows);
        server.route("/Statice/tradeArea", call -> state.tables.get("static_trade_area").rows);
    }
}
