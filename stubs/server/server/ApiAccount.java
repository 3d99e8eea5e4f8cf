/*
 * Part of the exchange server stand-in: accounts - sign-up by mobile or e-mail with the codes the
 * server sends, log-in with the second factors the account has on and the new-device check, the
 * session (token info, log-out), nickname and avatar, picture uploads, and the SMS / e-mail codes
 * other screens ask for (kept in AccountState, by address and purpose).
 */
package server;

import java.util.ArrayList;
import java.util.Map;

import server.ExchangeServer.ApiError;
import server.ExchangeServer.Call;

final class ApiAccount {

    /** Where uploaded pictures are served from; the app's "defaultResourceURL" setting names it. */
    static final String RESOURCE_URL = "https://app.primary-host.example/";
    /** The 24-hour withdrawal allowance (BTC) of each identity level. */
    static final String[] COIN_LIMITS = {"2", "20", "100"};

    private ApiAccount() {
    }

    static void register(ExchangeServer server) {
        State state = server.state;
        AccountState codes = AccountState.of(server);

        // Sign-up: a code to the new address, then the check of it, then the account.
        server.route("/account/sendSmsSignupDeep", call -> {
            call.need("challenge");
            String to = AccountState.phone(call.need("areacode"), call.need("mobile"));
            if (byPhone(state, to) != null) {
                throw new ApiError(-10, "This mobile number is already registered");
            }
            codes.send(to, call.need("type"));
            return new ArrayList<>();
        });
        server.route("/Account/sendSignupMailDeep", call -> {
            call.need("challenge");
            String email = call.need("email");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw new ApiError(-11, "Invalid e-mail address");
            }
            if (byEmail(state, email) != null) {
                throw new ApiError(-10, "This e-mail address is already registered");
            }
            codes.send(AccountState.mail(email), call.need("type"));
            return new ArrayList<>();
        });
        server.route("/account/checkMobileSignup", call -> {
            String to = AccountState.phone(call.need("areacode"), call.need("mobile"));
            codes.check(to, AccountState.SIGNUP, call.need("mobile_code"));
            inviter(state, call);
            return new ArrayList<>();
        });
        server.route("/Account/checkSignup", call -> {
            codes.check(AccountState.mail(call.need("email")), AccountState.SIGNUP, call.need("email_code"));
            inviter(state, call);
            return new ArrayList<>();
        });
        server.route("/account/mobileSignup", call -> {
            String to = AccountState.phone(call.need("areacode"), call.need("mobile"));
            if (byPhone(state, to) != null) {
                throw new ApiError(-10, "This mobile number is already registered");
            }
            String pwd = call.need("pwd");
            String inviter = inviter(state, call);
            codes.use(to, AccountState.SIGNUP, call.need("mobile_code"));
            State.Account a = state.newAccount();
            a.areacode = call.need("areacode").replace("+", "").trim();
            a.mobile = call.need("mobile").trim();
            a.validateMobile = true;
            a.password = pwd;
            a.signupType = "2";
            a.inviter = inviter;
            a.created = System.currentTimeMillis() / 1000;
            return Seed.row("uid", a.uid);
        });
        server.route("/Account/signup", call -> {
            String email = call.need("email");
            if (byEmail(state, email) != null) {
                throw new ApiError(-10, "This e-mail address is already registered");
            }
            String pwd = call.need("pwd");
            String inviter = inviter(state, call);
            codes.use(AccountState.mail(email), AccountState.SIGNUP, call.need("email_code"));
            State.Account a = state.newAccount();
            a.email = email.trim();
            a.password = pwd;
            a.signupType = "1";
            a.inviter = inviter;
            a.created = System.currentTimeMillis() / 1000;
            return Seed.row("uid", a.uid);
        });

        // Log-in: the password, then what the account still asks for.
        server.route("/account/mobileLoginDeep", call -> {
            call.need("challenge");
            State.Account a = byPhone(state, AccountState.phone(call.need("areacode"), call.need("mobile")));
            return logIn(state, codes, call, a, call.need("pwd"));
        });
        server.route("/account/loginDeep", call -> {
            call.need("challenge");
            return logIn(state, codes, call, byEmail(state, call.need("email")), call.need("password"));
        });
        // The code of the second factor, sent to the account's phone (purpose "1": log-in).
        server.route("/account/sendSmsSignup", call -> {
            String to = AccountState.phone(call.need("areacode"), call.need("mobile"));
            codes.send(to, call.need("type"));
            return new ArrayList<>();
        });
        server.route("/account/googleVerify", call -> {
            AccountState.Pending p = owing(codes, call, "google");
            AccountState.checkTotp(p.account.googleSecret, call.need("code"));
            return passed(codes, call, p);
        });
        server.route("/Account/mobileVerify", call -> {
            AccountState.Pending p = owing(codes, call, "mobile");
            codes.use(AccountState.phone(p.account.areacode, p.account.mobile), AccountState.LOGIN, call.need("code"));
            return passed(codes, call, p);
        });
        server.route("/account/emailVerify", call -> {
            AccountState.Pending p = owing(codes, call, "email");
            codes.use(AccountState.mail(p.account.email), AccountState.LOGIN, call.need("code"));
            passed(codes, call, p);
            return userVo(p.account);
        });
        // The new-device check: an e-mail with a link; the app polls until it was opened.
        server.route("/Account/checkAuthDevice", call -> {
            String token = call.need("token");
            AccountState.Pending p = codes.pending.get(token);
            if (p == null && state.accountByToken(token) == null) {
                throw new ApiError(-101, "");
            }
            return Seed.row("auth_status", p == null || p.deviceConfirmed ? 1 : 0);
        });
        server.route("/Account/reSendAuthDeviceEmail", call -> {
            AccountState.Pending p = codes.pending.get(call.need("token"));
            if (p == null || p.deviceConfirmed) {
                throw new ApiError(-6, "This device needs no authorisation");
            }
            String account = call.need("account").trim();
            if (!account.equalsIgnoreCase(p.account.email) && !account.equals(p.account.mobile)) {
                throw new ApiError(-7, "The account does not match this log-in");
            }
            p.link = codes.send(AccountState.mail(p.account.email), AccountState.DEVICE);
            return new ArrayList<>();
        });

        // The session.
        server.route("/account/tokenInfo", call -> userVo(session(codes, call)));
        server.route("/account/loginOut", call -> {
            State.Account a = call.account();
            if (a == null) {
                throw new ApiError(-101, "");
            }
            codes.pending.remove(a.token);
            state.logout(a);
            return Seed.row();
        });

        // Codes other screens ask for, to a number (or the account's own) and to the account's e-mail.
        server.route("/account/sendSms", call -> {
            String mobile = call.get("mobile");
            String to;
            if (mobile == null || mobile.isEmpty()) {
                State.Account a = session(codes, call);
                if (a.mobile == null) {
                    throw new ApiError(-8, "No mobile number is bound");
                }
                to = AccountState.phone(a.areacode, a.mobile);
            } else {
                to = AccountState.phone(call.get("areacode"), mobile);
            }
            codes.send(to, call.need("type"));
            return new ArrayList<>();
        });
        server.route("/account/sendEmailCode", call -> {
            String token = call.get("token");
            State.Account a;
            if (token != null && !token.isEmpty()) {
                AccountState.Pending p = codes.pending.get(token);
                a = p != null ? p.account : state.accountByToken(token);
            } else {
                a = session(codes, call);
            }
            if (a == null) {
                throw new ApiError(-101, "");
            }
            if (a.email == null) {
                throw new ApiError(-9, "No e-mail address is bound");
            }
            codes.send(AccountState.mail(a.email), call.need("type"));
            return new ArrayList<>();
        });

        // The profile.
        server.route("/APP/UserSettings/setNickname", call -> {
            State.Account a = session(codes, call);
            a.nickname = call.need("nick_name").trim();
            return new ArrayList<>();
        });
        server.route("/APP/Third/pushPicture", call -> {
            session(codes, call);
            byte[] file = call.files.get("file");
            if (file == null || file.length == 0) {
                throw new ApiError(-1, "file is missing");
            }
            String path = "upload/" + call.intOf("type", 0) + "/" + Long.toHexString(System.nanoTime())
                    + Integer.toHexString(codes.uploads.size()) + ".png";
            codes.uploads.put(path, file);
            return Seed.row("file_url", RESOURCE_URL + path);
        });
        server.route("/APP/UserSettings/setAvatar", call -> {
            State.Account a = session(codes, call);
            String url = call.need("avatar_url");
            String path = url.startsWith(RESOURCE_URL) ? url.substring(RESOURCE_URL.length()) : url;
            if (!codes.uploads.containsKey(path)) {
                throw new ApiError(-12, "Upload the picture first");
            }
            a.avatar = path;
            return new ArrayList<>();
        });
    }

    static State.Account byPhone(State state, String phone) {
        for (State.Account a : state.accounts.values()) {
            if (a.mobile != null && AccountState.phone(a.areacode, a.mobile).equals(phone)) {
                return a;
            }
        }
        return null;
    }

    static State.Account byEmail(State state, String email) {
        for (State.Account a : state.accounts.values()) {
            if (a.email != null && AccountState.mail(a.email).equals(AccountState.mail(email))) {
                return a;
            }
        }
        return null;
    }

    /** The uid of the invite code given, or null without one; an unknown code is refused. */
    private static String inviter(State state, Call call) throws ApiError {
        String invite = call.get("invite_code");
        if (invite == null || invite.trim().isEmpty()) {
            return null;
        }
        if (!state.accounts.containsKey(invite.trim())) {
            throw new ApiError(-13, "Invalid invitation code");
        }
        return invite.trim();
    }

    /** The account of a session that owes no step of its log-in; -101 otherwise. */
    static State.Account session(AccountState codes, Call call) throws ApiError {
        State.Account a = call.login();
        if (codes.pending.containsKey(a.token)) {
            throw new ApiError(-101, "");
        }
        return a;
    }

    private static String device(Call call) {
        String name = call.get("device_name");
        String type = call.get("device_type");
        return (name == null ? "" : name.trim()) + "/" + (type == null ? "" : type.trim());
    }

    /**
     * Checks the password (as the app sends it, hashed) and starts the session. A device other than
     * the ones the account used needs the link of an e-mail opened first; then one of the second
     * factors the account has on (Google or SMS; else the e-mail code, when that check is on or the
     * device is new: the new-device screen completes a log-in only through one of the factors).
     */
    private static Map<String, Object> logIn(State state, AccountState codes, Call call, State.Account a, String pwd)
            throws ApiError {
        if (a == null || !pwd.equals(a.password)) {
            throw new ApiError(-2, "Wrong account or password");
        }
        String device = device(call);
        boolean newDevice = a.email != null && !a.devices.isEmpty() && !a.devices.contains(device);
        if (a.devices.isEmpty()) {
            a.devices.add(device);
        }
        String token = state.login(a);
        AccountState.Pending p = new AccountState.Pending(a, device);
        p.deviceConfirmed = !newDevice;
        if (a.validateGoogle && a.googleSecret != null) {
            p.factors.add("google");
        }
        if (a.validateMobile && a.mobile != null) {
            p.factors.add("mobile");
        }
        if (p.factors.isEmpty() && (a.validateEmail || newDevice) && a.email != null) {
            p.factors.add("email");
        }
        if (newDevice) {
            p.link = codes.send(AccountState.mail(a.email), AccountState.DEVICE);
        }
        if (newDevice || !p.factors.isEmpty()) {
            codes.pending.put(token, p);
        }
        return Seed.row("uid", a.uid, "token", token, "result", 1,
                "google", p.factors.contains("google") ? 1 : 0, "mobile", p.factors.contains("mobile") ? 1 : 0,
                "email", p.factors.contains("email") ? 1 : 0, "new_device", newDevice ? "1" : "0",
                "user_email", a.email, "user_mobile", a.mobile, "areacode", a.areacode);
    }

    /** The pending log-in of the call's token, when its device is confirmed and it owes this factor. */
    private static AccountState.Pending owing(AccountState codes, Call call, String factor) throws ApiError {
        AccountState.Pending p = codes.pending.get(call.need("token"));
        if (p == null || p.account.token == null || !p.account.token.equals(call.get("token"))) {
            throw new ApiError(-14, "The log-in has expired, please log in again");
        }
        if (!p.deviceConfirmed) {
            throw new ApiError(-6, "Authorise this device from the e-mail first");
        }
        if (!p.factors.contains(factor)) {
            throw new ApiError(-15, "This verification is not on for the account");
        }
        return p;
    }

    /** The second factor was given: the log-in is complete and its device known. */
    private static Map<String, Object> passed(AccountState codes, Call call, AccountState.Pending p) {
        p.factors.clear();
        codes.pending.remove(call.get("token"));
        p.account.devices.add(p.device);
        State.Account a = p.account;
        return Seed.row("uid", a.uid, "token", a.token, "result", 1, "user_email", a.email,
                "user_mobile", a.mobile, "areacode", a.areacode);
    }

    /** The account as /account/tokenInfo tells it (UserVo). */
    static Map<String, Object> userVo(State.Account a) {
        return Seed.row("uid", a.uid, "email", a.email, "mobile", a.mobile, "areacode", a.areacode,
                "nick_name", a.nickname, "avatar_url", a.avatar, "signup_type", a.signupType,
                "level", String.valueOf(a.level), "status", String.valueOf(a.level),
                "coin_limit", COIN_LIMITS[Math.max(0, Math.min(2, a.level))],
                "created", String.valueOf(a.created), "tradepwd", flag(a.tradePassword != null),
                "bind_email", flag(a.email != null), "bind_mobile", flag(a.mobile != null),
                "bind_google", flag(a.googleSecret != null), "activate_email", flag(a.email != null),
                "validate_email", flag(a.validateEmail), "validate_mobile", flag(a.validateMobile),
                "validate_google", flag(a.validateGoogle));
    }

    private static String flag(boolean on) {
        return on ? "1" : "0";
    }
}
