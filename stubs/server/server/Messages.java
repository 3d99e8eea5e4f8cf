/*
 * Part of the exchange server stand-in: the in-app messages (station messages) each account
 * receives. What happens to an account adds them (a KYC review, for instance); a test adds the
 * kinds no job here produces (deposits, withdrawals, OTC orders) as the server would on those
 * events.
 */
package server;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public final class Messages {

    /** One message: is_read "1" unread, "2" read; detail_param the JSON of what it names. */
    public static final class Notice {
        public final String id;
        public final String content;
        public final long created;
        public final String subType;
        public final String detailParam;
        public boolean read;

        Notice(String id, String content, long created, String subType, String detailParam) {
            this.id = id;
            this.content = content;
            this.created = created;
            this.subType = subType;
            this.detailParam = detailParam;
        }
    }

    private static final Map<ExchangeServer, Messages> OF = new IdentityHashMap<>();

    /** The messages of each account, oldest first. */
    private final Map<State.Account, List<Notice>> inbox = new IdentityHashMap<>();
    private int nextId = 1;

    /** The messages of the running stand-in. */
    public static synchronized Messages of(ExchangeServer server) {
        return OF.computeIfAbsent(server, s -> new Messages());
    }

    /** The account's messages, oldest first. */
    public synchronized List<Notice> of(State.Account account) {
        return inbox.computeIfAbsent(account, a -> new ArrayList<>());
    }

    /** Sends the account a new, unread message. */
    public synchronized Notice send(State.Account account, String subType, String content, String detailParam) {
        Notice n = new Notice(String.valueOf(nextId++), content, System.currentTimeMillis() / 1000, subType,
                detailParam == null ? "" : detailParam);
        of(account).add(n);
        return n;
    }

    public synchronized int unread(State.Account account) {
        int count = 0;
        for (Notice n : of(account)) {
            if (!n.read) {
                count++;
            }
        }
        return count;
    }
}
