/*
 * Part of the exchange server stand-in: each account's station messages, newest first. A message
 * is unread ("is_read" "1") until the account reads it ("2").
 */
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Inbox {

    public final Map<String, List<Map<String, Object>>> messages = new LinkedHashMap<>();
    private int nextId = 1;

    void clear() {
        messages.clear();
        nextId = 1;
    }

    public List<Map<String, Object>> of(State.Account account) {
        return messages.computeIfAbsent(account.uid, uid -> new ArrayList<>());
    }

    /** Leaves a message for the account: its kind (notice_sub_type), text and the item it is about. */
    public Map<String, Object> send(State.Account account, String subType, String content, String detailParam) {
        Map<String, Object> message = Seed.row("notice_id", String.valueOf(nextId++), "content", content,
                "create_time", String.valueOf(System.currentTimeMillis() / 1000), "is_read", "1",
                "notice_sub_type", subType, "detail_param", detailParam);
        of(account).add(0, message);
        return message;
    }

    public int unread(State.Account account) {
        int count = 0;
        for (Map<String, Object> message : of(account)) {
            if ("1".equals(message.get("is_read"))) {
                count++;
            }
        }
        return count;
    }

    /** Marks one message (by id) or, for "all", every message read; false when there is no such message. */
    public boolean read(State.Account account, String id) {
        boolean found = false;
        for (Map<String, Object> message : of(account)) {
            if ("all".equals(id) || message.get("notice_id").equals(id)) {
                message.put("is_read", "2");
                found = true;
            }
        }
        return found;
    }
}
