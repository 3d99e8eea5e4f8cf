/*
 * Part of the exchange server stand-in: each account's identity verification (KYC) - the level-1
 * details, the level-2 application (ID photos with a video or a face scan) and its review, and the
 * level-3 (big customer) application. Tests act as the reviewer through approve / reject; each
 * review result reaches the user as an in-app message.
 */
package server;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class KycState {

    /** Level-2 review states as the app reads "status": none yet, returned, passed, in review. */
    public static final String NONE = "0";
    public static final String RETURNED = "1";
    public static final String PASSED = "2";
    public static final String IN_REVIEW = "3";
    /** Level-3 (big customer) states as the app reads "apply": none, in review, passed, refused. */
    public static final String APPLIED = "1";
    public static final String GRANTED = "2";
    public static final String REFUSED = "3";

    /** What one account gave for its verification, and where the review stands. */
    public static final class Application {
        public String country = "";
        public String countryZh = "";
        public String cardType = "";
        public String passport = "";
        public String firstName = "";

        public String status = NONE;
        public String reason = "";
        /** The verification ways the app reported (checkUseFace types), in order. */
        public final List<Integer> ways = new ArrayList<>();
        /** The uploads the level-2 application is made of (paths of AccountState.uploads). */
        public String photo;
        public String backPhoto;
        public String holdPhoto;
        public String video;
        /** The digits the video was to read out (those issued before it was uploaded). */
        public String videoDigits;
        /** The ID-card sides sent for recognition, and the face scan. */
        public String scanFront;
        public String scanBack;
        public final Map<String, String> faceImages = new LinkedHashMap<>();

        public String apply = NONE;
        public String remarks = "";
    }

    /** Digits issued for a recording: what the user reads out, under an id. */
    public static final class Digits {
        public final String id;
        public final String number;
        public final int type;

        Digits(String id, String number, int type) {
            this.id = id;
            this.number = number;
            this.type = type;
        }
    }

    private static final Map<ExchangeServer, KycState> OF = new IdentityHashMap<>();

    private final ExchangeServer server;
    private final Map<State.Account, Application> applications = new IdentityHashMap<>();
    /** The digits last issued to each account. */
    final Map<State.Account, Digits> digits = new IdentityHashMap<>();
    /** For each uploaded video (its path), the digits that were issued when it came. */
    final Map<String, Digits> videoDigits = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextDigitsId = 1;

    private KycState(ExchangeServer server) {
        this.server = server;
    }

    /** The KYC state of the running stand-in. */
    public static synchronized KycState of(ExchangeServer server) {
        return OF.computeIfAbsent(server, KycState::new);
    }

    /** The account's application (an empty one before the first step). */
    public Application of(State.Account account) {
        return applications.computeIfAbsent(account, a -> new Application());
    }

    Digits issueDigits(State.Account account, int type) {
        Digits d = new Digits(String.valueOf(nextDigitsId++), String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000)), type);
        digits.put(account, d);
        return d;
    }

    /** The digits last issued to the account to read out, or null. */
    public Digits lastDigits(State.Account account) {
        synchronized (server) {
            return digits.get(account);
        }
    }

    /** The reviewer passes the level-2 application in review. */
    public void approve(State.Account account) {
        synchronized (server) {
            Application app = inReview(account);
            app.status = PASSED;
            app.reason = "";
            account.level = 2;
            Messages.of(server).send(account, "second_level_auth_success",
                    "Your advanced identity verification has been approved.", "{}");
        }
    }

    /** The reviewer returns the level-2 application in review, with the reason the user is told. */
    public void reject(State.Account account, String reason) {
        synchronized (server) {
            Application app = inReview(account);
            app.status = RETURNED;
            app.reason = reason;
            Messages.of(server).send(account, "second_level_auth_fail",
                    "Your advanced identity verification was not approved: " + reason, "{}");
        }
    }

    /** The level-2 result of a face scan that matched the verified identity. */
    void passedByFace(State.Account account) {
        Application app = of(account);
        app.status = PASSED;
        app.reason = "";
        account.level = 2;
        Messages.of(server).send(account, "second_level_auth_success",
                "Your advanced identity verification has been approved.", "{}");
    }

    /** The reviewer grants the level-3 (big customer) application. */
    public void grantBigCustomer(State.Account account) {
        synchronized (server) {
            Application app = applied(account);
            app.apply = GRANTED;
            app.remarks = "";
            Messages.of(server).send(account, "ka_auth_success", "You are now a big customer.", "{}");
        }
    }

    /** The reviewer refuses the level-3 (big customer) application, with remarks. */
    public void refuseBigCustomer(State.Account account, String remarks) {
        synchronized (server) {
            Application app = applied(account);
            app.apply = REFUSED;
            app.remarks = remarks;
            Messages.of(server).send(account, "ka_auth_fail",
                    "Your big customer application was not approved: " + remarks, "{}");
        }
    }

    private Application inReview(State.Account account) {
        Application app = of(account);
        if (!IN_REVIEW.equals(app.status)) {
            throw new IllegalStateException("no level-2 application of " + account.uid + " is in review");
        }
        return app;
    }

    private Application applied(State.Account account) {
        Application app = of(account);
        if (!APPLIED.equals(app.apply)) {
            throw new IllegalStateException("no big customer application of " + account.uid + " is in review");
        }
        return app;
    }
}
