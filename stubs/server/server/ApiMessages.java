/*
 * Part of the exchange server stand-in: the in-app messages - the account's list, newest first,
 * in pages with the unread count, and marking one message or all of them read.
 */
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.ExchangeServer.ApiError;

final class ApiMessages {

    private ApiMessages() {
    }

    static void register(ExchangeServer server) {
        Messages messages = Messages.of(server);

        server.route("/Message/getUserMessageList", call -> {
            State.Account a = call.login();
            int page = Math.max(1, call.intOf("page", 1));
            int size = call.intOf("page_size", 15);
            if (size <= 0) {
                throw new ApiError(-1, "page_size must be positive");
            }
            List<Messages.Notice> all = messages.of(a);
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = all.size() - 1 - (page - 1) * size; i >= 0 && list.size() < size; i--) {
                Messages.Notice n = all.get(i);
                list.add(Seed.row("notice_id", n.id, "content", n.content, "create_time", String.valueOf(n.created),
                        "is_read", n.read ? "2" : "1", "notice_sub_type", n.subType, "detail_param", n.detailParam));
            }
            return Seed.row("notice_list", list, "pageInfo", Seed.row("page_count", (all.size() + size - 1) / size),
                    "no_read_count", messages.unread(a));
        });

        server.route("/Message/readMessage", call -> {
            State.Account a = call.login();
            String id = call.need("notice_id");
            boolean found = false;
            for (Messages.Notice n : messages.of(a)) {
                if ("all".equals(id) || n.id.equals(id)) {
                    n.read = true;
                    found = true;
                }
            }
            if (!found && !"all".equals(id)) {
                throw new ApiError(-30, "No such message");
            }
            return new ArrayList<>();
        });
    }
}
