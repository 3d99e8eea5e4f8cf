/*
 * Part of the exchange server stand-in: the security settings of a logged-in account - binding an
 * e-mail address or a phone number, changing the phone number (the current one first, then the new
 * one), the login and trade passwords, and binding Google Authenticator with a secret the server
 * issues. Each change asks for the login password (as the app hashes it) and the codes the account
 * can receive; the codes are the ones AccountState sent, by address and purpose (the app's "type").
 */
package server;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import server.ExchangeServer.ApiError;
import server.ExchangeServer.Call;

final class ApiSecurity {

    /** The purposes of the codes, as the security screens send them. */
    static final String BIND_EMAIL = "20";
    static final String BIND_MOBILE = "2";
    static final String OLD_MOBILE = "25";
    static final String NEW_MOBILE = "3";
    static final String LOGIN_PWD = "8";
    static final String SET_TRADE_PWD = "9";
    static final String CHANGE_TRADE_PWD = "10";
    static final String GOOGLE = "4";

    private ApiSecurity() {
    }

    static void register(ExchangeServer server) {
        State state = server.state;
        AccountState codes = AccountState.of(server);
        SecureRandom random = new SecureRandom();
        // Per account (accounts of a reset server are new objects): the Google secret issued and not
        // bound yet, and a change of phone number whose first step (current number) was passed.
        Map<State.Account, String> issuedSecret = new WeakHashMap<>();
        Map<State.Account, Boolean> oldMobileChecked = new WeakHashMap<>();

        // The code to an e-mail address the account is about to bind.
        server.route("/Account/sendSignupMail", call -> {
            ApiAccount.session(codes, call);
            String email = call.need("email");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw new ApiError(-11, "Invalid e-mail address");
            }
            if (ApiAccount.byEmail(state, email) != null) {
                throw new ApiError(-10, "This e-mail address is already registered");
            }
            codes.send(AccountState.mail(email), call.need("type"));
            return new ArrayList<>();
        });
        server.route("/APP/Security/bindEmail", call -> {
            State.Account a = ApiAccount.session(codes, call);
            if (a.email != null) {
                throw new ApiError(-20, "An e-mail address is already bound");
            }
            password(call, a);
            String email = call.need("email").trim();
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw new ApiError(-11, "Invalid e-mail address");
            }
            if (ApiAccount.byEmail(state, email) != null) {
                throw new ApiError(-10, "This e-mail address is already registered");
            }
            codes.check(AccountState.mail(email), BIND_EMAIL, call.need("email_code"));
            secondFactor(codes, call, a, BIND_EMAIL, factors(a));
            codes.use(AccountState.mail(email), BIND_EMAIL, call.need("email_code"));
            a.email = email;
            a.validateEmail = true;
            return new ArrayList<>();
        });
        server.route("/APP/Security/bindMobile", call -> {
            State.Account a = ApiAccount.session(codes, call);
            if (a.mobile != null) {
                throw new ApiError(-21, "A mobile number is already bound");
            }
            password(call, a);
            String to = newMobile(state, call);
            codes.check(to, BIND_MOBILE, call.need("mobile_code"));
            secondFactor(codes, call, a, BIND_MOBILE, factors(a));
            codes.use(to, BIND_MOBILE, call.need("mobile_code"));
            a.areacode = call.need("areacode").replace("+", "").trim();
            a.mobile = call.need("mobile").trim();
            a.validateMobile = true;
            return new ArrayList<>();
        });

        // Changing the phone number: the password and a code to the current number, then the new one.
        server.route("/APP/Security/checkUpdateMobile", call -> {
            State.Account a = ApiAccount.session(codes, call);
            if (a.mobile == null) {
                throw new ApiError(-8, "No mobile number is bound");
            }
            password(call, a);
            codes.use(AccountState.phone(a.areacode, a.mobile), OLD_MOBILE, call.need("mobile_code"));
            oldMobileChecked.put(a, true);
            return new ArrayList<>();
        });
        server.route("/APP/Security/updateMobile", call -> {
            State.Account a = ApiAccount.session(codes, call);
            password(call, a);
            if (!oldMobileChecked.containsKey(a)) {
                throw new ApiError(-22, "Verify the current mobile number first");
            }
            String to = newMobile(state, call);
            codes.check(to, NEW_MOBILE, call.need("mobile_code"));
            // The current number was checked in the first step; Google or e-mail, when on, besides.
            Set<String> factors = new LinkedHashSet<>();
            if (a.validateGoogle && a.googleSecret != null) {
                factors.add("google");
            } else if (a.validateEmail && a.email != null) {
                factors.add("email");
            }
            if (!factors.isEmpty()) {
                secondFactor(codes, call, a, NEW_MOBILE, factors);
            }
            codes.use(to, NEW_MOBILE, call.need("mobile_code"));
            oldMobileChecked.remove(a);
            a.areacode = call.need("areacode").replace("+", "").trim();
            a.mobile = call.need("mobile").trim();
            a.securityChanged = Funds.now();
            return new ArrayList<>();
        });

        // The passwords.
        server.route("/APP/Security/setLoginPwd", call -> {
            State.Account a = ApiAccount.session(codes, call);
            password(call, a);
            String pwd = call.need("pwd");
            secondFactor(codes, call, a, LOGIN_PWD, factors(a));
            a.password = pwd;
            a.securityChanged = Funds.now();
            return new ArrayList<>();
        });
        server.route("/APP/Security/setTradePwd", call -> {
            State.Account a = ApiAccount.session(codes, call);
            if (a.tradePassword != null) {
                throw new ApiError(-23, "The trade password is already set");
            }
            password(call, a);
            String tradePwd = call.need("tradepwd");
            secondFactor(codes, call, a, SET_TRADE_PWD, factors(a));
            a.tradePassword = tradePwd;
            return new ArrayList<>();
        });
        server.route("/APP/Security/updateTradePwd", call -> {
            State.Account a = ApiAccount.session(codes, call);
            if (a.tradePassword == null) {
                throw new ApiError(-24, "Set a trade password first");
            }
            if (!call.need("tradepwd").equals(a.tradePassword)) {
                throw new ApiError(-25, "Wrong trade password");
            }
            String pwd = call.need("pwd");
            secondFactor(codes, call, a, CHANGE_TRADE_PWD, factors(a));
            a.tradePassword = pwd;
            return new ArrayList<>();
        });

        // Google Authenticator: a secret issued to the account, bound once a code computed from it checks.
        server.route("/APP/Security/getGoogleSecret", call -> {
            State.Account a = ApiAccount.session(codes, call);
            if (a.googleSecret != null) {
                throw new ApiError(-26, "Google verification is already bound");
            }
            String secret = issuedSecret.computeIfAbsent(a, k -> newSecret(random));
            return Seed.row("secret", secret);
        });
        server.route("/APP/Security/setGoogleCode", call -> {
            State.Account a = ApiAccount.session(codes, call);
            if (a.googleSecret != null) {
                throw new ApiError(-26, "Google verification is already bound");
            }
            password(call, a);
            String secret = issuedSecret.get(a);
            if (secret == null || !secret.equals(call.need("google_secret"))) {
                throw new ApiError(-27, "This is not the secret issued to the account");
            }
            AccountState.checkTotp(secret, call.need("google_code"));
            secondFactor(codes, call, a, GOOGLE, factors(a));
            issuedSecret.remove(a);
            a.googleSecret = secret;
            a.validateGoogle = true;
            a.securityChanged = Funds.now();
            return new ArrayList<>();
        });
    }

    /** Refuses a login password (hashed as the app sends it) that is not the account's. */
    private static void password(Call call, State.Account a) throws ApiError {
        if (!call.need("password").equals(a.password)) {
            throw new ApiError(-2, "Wrong password");
        }
    }

    /** The address of the new number the call names; refused when another account holds it. */
    private static String newMobile(State state, Call call) throws ApiError {
        String to = AccountState.phone(call.need("areacode"), call.need("mobile"));
        if (ApiAccount.byPhone(state, to) != null) {
            throw new ApiError(-10, "This mobile number is already registered");
        }
        return to;
    }

    /**
     * The second factors that confirm a change, as at log-in: Google and SMS when on; else the
     * e-mail; else the bound number.
     */
    static Set<String> factors(State.Account a) {
        Set<String> factors = new LinkedHashSet<>();
        if (a.validateGoogle && a.googleSecret != null) {
            factors.add("google");
        }
        if (a.validateMobile && a.mobile != null) {
            factors.add("mobile");
        }
        if (factors.isEmpty() && a.email != null) {
            factors.add("email");
        }
        if (factors.isEmpty() && a.mobile != null) {
            factors.add("mobile");
        }
        return factors;
    }

    /**
     * Checks the code the call gives for one of the factors ("google_code", "mobile_code" or
     * "email_code") and uses it up; refused when it gives none of them.
     */
    private static void secondFactor(AccountState codes, Call call, State.Account a, String purpose, Set<String> factors)
            throws ApiError {
        for (String factor : factors) {
            String code = call.get(factor + "_code");
            if (code == null || code.isEmpty()) {
                continue;
            }
            if (factor.equals("google")) {
                AccountState.checkTotp(a.googleSecret, code);
            } else if (factor.equals("mobile")) {
                codes.use(AccountState.phone(a.areacode, a.mobile), purpose, code);
            } else {
                codes.use(AccountState.mail(a.email), purpose, code);
            }
            return;
        }
        throw new ApiError(-16, "Please enter the verification code");
    }

    /** A new Google Authenticator secret: 16 base32 characters (80 random bits). */
    private static String newSecret(SecureRandom random) {
        String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            s.append(alphabet.charAt(random.nextInt(32)));
        }
        return s.toString();
    }
}
