/*
 * Part of the exchange server stand-in: the account's station messages (Message/*) from the Inbox.
 */
package server;

import java.util.List;
import java.util.Map;

final class ApiMessage {

    private ApiMessage() {
    }

    static void register(ExchangeServer server) {
        Inbox inbox = server.inbox;
        server.route("/Message/getUserMessageList", call -> {
            State.Account account = call.login();
            List<Map<String, Object>> all = inbox.of(account);
            int size = Math.max(1, call.intOf("page_size", 15));
            int page = Math.max(1, call.intOf("page", 1));
            int from = Math.min(all.size(), (page - 1) * size);
            Map<String, Object> reply = Seed.row("notice_list", all.subList(from, Math.min(all.size(), from + size)),
                    "pageInfo", Seed.row("page_count", Math.max(1, (all.size() + size - 1) / size)),
                    "no_read_count", inbox.unread(account));
            return reply;
        });
        server.route("/Message/readMessage", call -> {
            if (!inbox.read(call.login(), call.need("notice_id"))) {
                throw new ExchangeServer.ApiError(-1, "no such message");
            }
            return "";
        });
    }
}
