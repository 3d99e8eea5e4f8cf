/*
 * Part of the exchange server stand-in: everything the server knows, in memory. The static tables
 * a new install syncs are filled by Seed; accounts, sessions and everything users do are added as
 * the app calls the endpoints.
 */
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class State {

    /** A registered user. Passwords are kept as the app sends them (it hashes them first). */
    public static final class Account {
        public String uid;
        public String email;
        public String mobile;
        public String areacode;
        public String password;
        public String tradePassword;
        public String nickname;
        public String avatar;
        public String token;
        public final Map<String, String> settings = new LinkedHashMap<>();
        /** How the account signed up: "1" e-mail, "2" mobile. */
        public String signupType;
        public long created;
        /** The uid whose invite code was given at sign-up, or null. */
        public String inviter;
        /** The identity (KYC) level: 0 none, 1 primary, 2 advanced. */
        public int level;
        /** The Google Authenticator secret (base32) once bound, else null. */
        public String googleSecret;
        /** The second factors asked for at log-in. */
        public boolean validateEmail;
        public boolean validateMobile;
        public boolean validateGoogle;
        /** When (seconds) the login password, phone number or Google Authenticator last changed; 0: never. */
        public long securityChanged;
        /** The devices (name/type) the account has logged in from and confirmed. */
        public final Set<String> devices = new LinkedHashSet<>();
    }

    /** A static table: its rows and its version, which changes when its rows do. */
    public static final class Table {
        public final String name;
        public final String initialVersionId;
        public int version = 1;
        public final List<Map<String, Object>> rows = new ArrayList<>();

        Table(String name, String initialVersionId) {
            this.name = name;
            this.initialVersionId = initialVersionId;
        }
    }

    public final Map<String, Table> tables = new LinkedHashMap<>();
    public final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Account> sessions = new LinkedHashMap<>();
    private int nextUid = 100001;

    State() {
        clear();
    }

    void clear() {
        tables.clear();
        accounts.clear();
        sessions.clear();
        nextUid = 100001;
        Seed.fill(this);
    }

    public Table table(String name, String initialVersionId) {
        return tables.computeIfAbsent(name, n -> new Table(n, initialVersionId));
    }

    public Table tableByVersionId(String initialVersionId) {
        for (Table t : tables.values()) {
            if (t.initialVersionId.equals(initialVersionId)) {
                return t;
            }
        }
        return null;
    }

    /** A row of a static table whose column equals the value, or null. */
    public Map<String, Object> row(String table, String column, Object value) {
        for (Map<String, Object> row : tables.get(table).rows) {
            if (String.valueOf(value).equals(String.valueOf(row.get(column)))) {
                return row;
            }
        }
        return null;
    }

    public Account newAccount() {
        Account a = new Account();
        a.uid = String.valueOf(nextUid++);
        accounts.put(a.uid, a);
        return a;
    }

    public Account accountByToken(String token) {
        return token == null ? null : sessions.get(token);
    }

    /** Starts a session for the account and returns its token. */
    public String login(Account account) {
        account.token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(account.token, account);
        return account.token;
    }

    public void logout(Account account) {
        sessions.remove(account.token);
        account.token = null;
    }
}
