/*
 * Part of the exchange server stand-in: what the account endpoints keep besides State.Account -
 * the codes sent by SMS and e-mail (and the messages themselves, which tests read as the user
 * reads their phone or mailbox), the log-ins still owing a step, and the uploaded pictures.
 */
package server;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class AccountState {

    /** The purpose ("type") of the codes sent at log-in and at sign-up, as the app sends it. */
    public static final String LOGIN = "1";
    public static final String SIGNUP = "14";
    /** The new-device authorisation e-mail: its code is the link the user opens. */
    public static final String DEVICE = "device";

    /** One SMS or e-mail the server sent. */
    public static final class Message {
        public final String to;
        public final String purpose;
        public final String code;

        Message(String to, String purpose, String code) {
            this.to = to;
            this.purpose = purpose;
            this.code = code;
        }
    }

    /** A log-in whose session is issued but still owes the device confirmation or a second factor. */
    static final class Pending {
        final State.Account account;
        final String device;
        boolean deviceConfirmed;
        /** The link of the last new-device e-mail. */
        String link;
        /** The second factors any one of which completes the log-in; empty once one was given. */
        final Set<String> factors = new LinkedHashSet<>();

        Pending(State.Account account, String device) {
            this.account = account;
            this.device = device;
        }
    }

    private static final Map<ExchangeServer, AccountState> OF = new IdentityHashMap<>();

    public final List<Message> outbox = new ArrayList<>();
    /** The pictures uploaded, by their path on the server. */
    public final Map<String, byte[]> uploads = new LinkedHashMap<>();
    private final Map<String, String> codes = new LinkedHashMap<>();
    final Map<String, Pending> pending = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();

    /** The account state of the running stand-in. */
    public static synchronized AccountState of(ExchangeServer server) {
        return OF.computeIfAbsent(server, s -> new AccountState());
    }

    /** Forgets every code, message, pending log-in and upload. */
    public void clear() {
        outbox.clear();
        uploads.clear();
        codes.clear();
        pending.clear();
    }

    /** The address an SMS goes to: area code (without "+") and number. */
    public static String phone(String areacode, String mobile) {
        return (areacode == null ? "" : areacode.replace("+", "").trim()) + "-" + (mobile == null ? "" : mobile.trim());
    }

    /** The address an e-mail goes to. */
    public static String mail(String email) {
        return email == null ? "" : email.trim().toLowerCase(Locale.ROOT);
    }

    /** Sends a new six-digit code for this purpose to the address; an earlier one stops counting. */
    public String send(String to, String purpose) {
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        codes.put(to + "#" + purpose, code);
        outbox.add(new Message(to, purpose, code));
        return code;
    }

    /** Refuses a code that is not the one last sent to the address for this purpose. */
    public void check(String to, String purpose, String code) throws ExchangeServer.ApiError {
        String sent = codes.get(to + "#" + purpose);
        if (sent == null) {
            throw new ExchangeServer.ApiError(-3, "Please get a verification code first");
        }
        if (!sent.equals(code)) {
            throw new ExchangeServer.ApiError(-4, "Wrong verification code");
        }
    }

    /** Checks the code and uses it up. */
    public void use(String to, String purpose, String code) throws ExchangeServer.ApiError {
        check(to, purpose, code);
        codes.remove(to + "#" + purpose);
    }

    /** The code of the last message sent to the address, or null: what the user reads there. */
    public String lastCode(String to) {
        for (int i = outbox.size() - 1; i >= 0; i--) {
            if (outbox.get(i).to.equals(to)) {
                return outbox.get(i).code;
            }
        }
        return null;
    }

    /** The user opened the link of a new-device e-mail: that device is authorised for the log-in. */
    public void confirmDevice(String link) {
        for (Pending p : pending.values()) {
            if (!p.deviceConfirmed && link.equals(p.link)) {
                p.deviceConfirmed = true;
                return;
            }
        }
        throw new IllegalArgumentException("no log-in waits for this link");
    }

    /**
     * The six-digit time-based code (RFC 6238: HMAC-SHA1, 30 s steps) of a base32 secret at the
     * given time, as an authenticator app shows it.
     */
    public static String totp(String secret, long millis) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(base32(secret), "HmacSHA1"));
            byte[] hash = mac.doFinal(ByteBuffer.allocate(8).putLong(millis / 30_000).array());
            int offset = hash[hash.length - 1] & 0xf;
            int binary = ((hash[offset] & 0x7f) << 24) | ((hash[offset + 1] & 0xff) << 16)
                    | ((hash[offset + 2] & 0xff) << 8) | (hash[offset + 3] & 0xff);
            return String.format(Locale.ROOT, "%06d", binary % 1_000_000);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Refuses a Google Authenticator code that is not the secret's code of this or a neighbouring step. */
    public static void checkTotp(String secret, String code) throws ExchangeServer.ApiError {
        long now = System.currentTimeMillis();
        for (long step = -1; step <= 1; step++) {
            if (totp(secret, now + step * 30_000).equals(code)) {
                return;
            }
        }
        throw new ExchangeServer.ApiError(-5, "Wrong Google verification code");
    }

    private static byte[] base32(String secret) {
        String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";
        String s = secret.replace("=", "").replace(" ", "").toUpperCase(Locale.ROOT);
        ByteBuffer out = ByteBuffer.allocate(s.length() * 5 / 8);
        int buffer = 0;
        int bits = 0;
        for (char c : s.toCharArray()) {
            int v = alphabet.indexOf(c);
            if (v < 0) {
                throw new IllegalArgumentException("not base32: " + secret);
            }
            buffer = (buffer << 5) | v;
            bits += 5;
            if (bits >= 8) {
                out.put((byte) (buffer >> (bits - 8)));
                bits -= 8;
            }
        }
        return out.array();
    }
}
