/*
 * Part of the exchange server stand-in: funds - balances and their BTC / fiat value, the 24-hour
 * withdrawal allowance, deposit addresses, withdrawals (trade password, fees and limits from the
 * coin table, the second factor, the confirmation e-mail), deposit and withdrawal records,
 * cancelling, the withdrawal address book, distributions, and moves between the exchange and OTC
 * accounts with their records. The state is kept in Funds.
 */
package server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.ExchangeServer.ApiError;
import server.ExchangeServer.Call;

final class ApiFunds {

    /** The second factor's code of a withdrawal, sent by SMS with this purpose (OutCoinCheckDialog). */
    static final String WITHDRAW_SMS = "27";
    /** The network fees a BTC withdrawal can pay. */
    static final String[] BTC_NETWORK_FEES = {"0.0002", "0.0005", "0.001"};
    static final String[] CURRENCIES = {"usd", "cny", "krw", "jpy"};

    private ApiFunds() {
    }

    static void register(ExchangeServer server) {
        State state = server.state;
        Funds funds = Funds.of(server);
        AccountState codes = AccountState.of(server);

        // Balances of the exchange account, every listed coin, with their value.
        server.route("/assets/getUserAssets", call -> {
            State.Account a = call.login();
            List<Map<String, Object>> info = new ArrayList<>();
            BigDecimal btcTotal = BigDecimal.ZERO;
            for (Map<String, Object> coin : state.tables.get("coin").rows) {
                String name = String.valueOf(coin.get("name"));
                Wallet.Balance b = funds.exchange.balance(a.uid, name);
                BigDecimal btc = funds.btcValue(name, b.total());
                btcTotal = btcTotal.add(btc);
                Map<String, Object> row = Seed.row("name", name, "over", coin(b.available), "lock", coin(b.frozen), "btc", coin(btc));
                for (String c : CURRENCIES) {
                    row.put(c, fiat(funds.fiatValue(c, btc)));
                }
                info.add(row);
            }
            BigDecimal used = funds.withdrawnToday(a.uid);
            Map<String, Object> vo = Seed.row("uid", a.uid, "level", String.valueOf(a.level),
                    "dayout", used.doubleValue(), "day_can_out", quota(a).subtract(used).max(BigDecimal.ZERO).doubleValue(),
                    "btc_total", coin(btcTotal), "info", info);
            for (String c : CURRENCIES) {
                vo.put(c, fiat(funds.fiatValue(c, btcTotal)));
            }
            return vo;
        });
        // What the account may still withdraw today (BTC): the used part is reported up to the level's limit;
        // auth_change 2 while a security change of the last 24 hours holds withdrawals, else 1.
        server.route("/Assets/getAssetsInfo", call -> {
            State.Account a = call.login();
            BigDecimal used = funds.withdrawnToday(a.uid).min(quota(a));
            return Seed.row("auth_change", held(a) ? 2 : 1, "use_coin", used.doubleValue(),
                    "level_one", ApiAccount.COIN_LIMITS[1], "level_two", ApiAccount.COIN_LIMITS[2]);
        });
        server.route("/Assets/userCoinDay", call -> {
            State.Account a = call.login();
            return Seed.row("use_coin", coin(funds.withdrawnToday(a.uid)), "quota", quota(a).toPlainString());
        });
        // Balances of some coins ("btc" or "btc,eth").
        server.route("/assets/getUserCoinsAssets", call -> {
            State.Account a = call.login();
            List<Map<String, Object>> info = new ArrayList<>();
            for (String name : call.need("coins").toLowerCase().split(",")) {
                coinRow(state, name.trim());
                Wallet.Balance b = funds.exchange.balance(a.uid, name.trim());
                info.add(Seed.row("name", name.trim(), "over", coin(b.available), "lock", coin(b.frozen)));
            }
            return Seed.row("info", info);
        });

        // Deposits: the address (and memo, the uid) of a coin; the records.
        server.route("/assets/rechargeCoin", call -> {
            State.Account a = call.login();
            String coin = call.need("coin").toLowerCase();
            if (!"0".equals(coinRow(state, coin).get("in_status"))) {
                throw new ApiError(-35, "Deposits of this coin are suspended");
            }
            return Seed.row("wallet", funds.depositAddress(a.uid, coin), "uid", a.uid);
        });
        server.route("/Assets/rechargeRecord", call -> records(state, funds, call, true));
        server.route("/Assets/coinOutRecord", call -> records(state, funds, call, false));
        server.route("/Assets/chargeDetailsApp", call -> chargeVo(state, own(funds, call, true)));
        server.route("/Assets/coinOutDetails", call -> chargeVo(state, own(funds, call, false)));

        // Withdrawals: the check before the second factor, then the withdrawal itself.
        server.route("/APP/UserSettings/getBtcNetworkFeeList", call -> {
            call.login();
            List<String> fees = new ArrayList<>();
            Collections.addAll(fees, BTC_NETWORK_FEES);
            return fees;
        });
        server.route("/Assets/checkOutCoin", call -> {
            State.Account a = call.login();
            checkWithdrawal(state, funds, call, a);
            return new ArrayList<>();
        });
        server.route("/Assets/outCoin", call -> {
            State.Account a = call.login();
            Funds.Record r = checkWithdrawal(state, funds, call, a);
            String google = call.get("google_code");
            String sms = call.get("mobile_code");
            if (google != null && !google.isEmpty()) {
                if (a.googleSecret == null) {
                    throw new ApiError(-15, "This verification is not on for the account");
                }
                AccountState.checkTotp(a.googleSecret, google);
            } else if (sms != null && !sms.isEmpty()) {
                if (a.mobile == null) {
                    throw new ApiError(-8, "No mobile number is bound");
                }
                codes.use(AccountState.phone(a.areacode, a.mobile), WITHDRAW_SMS, sms);
            } else {
                throw new ApiError(-30, "Enter the verification code");
            }
            funds.startWithdrawal(r, a.email);
            return Seed.row("coin", r.coin, "eid", Integer.parseInt(r.id), "id", Integer.parseInt(r.id),
                    "email", a.email, "network_fee", r.networkFee.toPlainString());
        });
        server.route("/Assets/reSendOutCoinEmail", call -> {
            State.Account a = call.login();
            Funds.Record r = ownRecord(funds, a, call.need("id"), false);
            if (!Funds.WITHDRAW_MAIL_PENDING.equals(r.status)) {
                throw new ApiError(-31, "This withdrawal needs no e-mail confirmation");
            }
            r.link = codes.send(AccountState.mail(a.email), Funds.WITHDRAW_MAIL);
            return new ArrayList<>();
        });
        server.route("/Assets/cancelCoinOut", call -> {
            State.Account a = call.login();
            Funds.Record r = ownRecord(funds, a, call.need("id"), false);
            if (!Funds.WITHDRAW_MAIL_PENDING.equals(r.status) && !Funds.WITHDRAW_REVIEW.equals(r.status)) {
                throw new ApiError(-32, "This withdrawal can no longer be cancelled");
            }
            funds.exchange.unfreeze(a.uid, r.coin, r.number);
            r.status = Funds.WITHDRAW_CANCELLED;
            r.updated = Funds.now();
            Wallet.Balance b = funds.exchange.balance(a.uid, r.coin);
            return Seed.row("assetsInfo", Seed.row("coin", r.coin, "over", coin(b.available), "lock", coin(b.frozen)),
                    "updateAssetsData", Seed.row("id", r.id, "status", r.status));
        });

        // The withdrawal address book.
        server.route("/APP/UserSettings/addressList", call -> {
            State.Account a = call.login();
            String coin = call.get("coin");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Funds.Address ad : funds.addresses) {
                if (ad.uid.equals(a.uid) && (coin == null || coin.isEmpty() || ad.coin.equals(coin.toLowerCase()))) {
                    list.add(Seed.row("id", ad.id, "coin", ad.coin, "name", ad.name, "wallet", ad.wallet));
                }
            }
            return list;
        });
        server.route("/APP/UserSettings/addAddress", call -> {
            State.Account a = call.login();
            tradePassword(a, call.get("tradepwd"));
            String coin = call.need("coin").toLowerCase();
            coinRow(state, coin);
            String wallet = call.need("wallet").trim();
            String name = call.need("name").trim();
            for (Funds.Address ad : funds.addresses) {
                if (ad.uid.equals(a.uid) && ad.coin.equals(coin) && ad.wallet.equals(wallet)) {
                    throw new ApiError(-33, "This address is already in the list");
                }
            }
            return Seed.row("id", funds.addAddress(a.uid, coin, name, wallet).id);
        });
        server.route("/APP/UserSettings/delAddressNoPwd", call -> {
            State.Account a = call.login();
            String id = call.need("id");
            for (Funds.Address ad : funds.addresses) {
                if (ad.id.equals(id) && ad.uid.equals(a.uid)) {
                    funds.addresses.remove(ad);
                    return new ArrayList<>();
                }
            }
            throw new ApiError(-34, "No such address");
        });

        // Distributions (airdrops, dividends) since a time, of a coin or all.
        server.route("/Assets/distributeList", call -> {
            State.Account a = call.login();
            String coin = call.get("coin");
            String since = call.get("start_time");
            List<Map<String, Object>> data = new ArrayList<>();
            for (int i = funds.distributions.size() - 1; i >= 0; i--) {
                Funds.Distribution d = funds.distributions.get(i);
                if (d.uid.equals(a.uid) && (coin == null || coin.isEmpty() || d.coin.equals(coin.toLowerCase()))
                        && (since == null || since.isEmpty() || d.created >= Long.parseLong(since.trim()))) {
                    data.add(Seed.row("coin", d.coin, "number", coin(d.number), "created", String.valueOf(d.created), "bak", d.bak));
                }
            }
            return Seed.row("data", page(call, data));
        });

        // The OTC account: its balances, their value, and moves between it and the exchange account.
        server.route("/V3/User/getOtcCoinAssets", call -> {
            State.Account a = call.login();
            String ids = call.get("s_coin_ids");
            List<Map<String, Object>> list = new ArrayList<>();
            for (String id : ids == null || ids.isEmpty() ? otcCoinIds(state) : splitIds(ids)) {
                String coin = String.valueOf(coinById(state, id).get("name"));
                Wallet.Balance b = funds.otc.balance(a.uid, coin);
                list.add(Seed.row("s_coin_id", id, "u_role_id", a.uid, "over_num", coin(b.available), "lock_num", coin(b.frozen)));
            }
            return list;
        });
        server.route("/Web/User/getOtcAssetsList", call -> {
            State.Account a = call.login();
            List<Map<String, Object>> list = new ArrayList<>();
            for (String id : otcCoinIds(state)) {
                Wallet.Balance b = funds.otc.balance(a.uid, String.valueOf(coinById(state, id).get("name")));
                list.add(Seed.row("s_coin_id", id, "over_num", coin(b.available), "lock_num", coin(b.frozen)));
            }
            return Seed.row("pageInfo", Seed.row("page", 1, "page_size", list.size(), "total", list.size()), "userOtcCoinList", list);
        });
        server.route("/Web/User/getAppOtcAssetsList", call -> {
            State.Account a = call.login();
            BigDecimal btcTotal = BigDecimal.ZERO;
            Map<String, Object> byCoin = new LinkedHashMap<>();
            for (String id : otcCoinIds(state)) {
                String coin = String.valueOf(coinById(state, id).get("name"));
                BigDecimal btc = funds.btcValue(coin, funds.otc.balance(a.uid, coin).total());
                btcTotal = btcTotal.add(btc);
                byCoin.put(coin, value(funds, btc));
            }
            return Seed.row("all", value(funds, btcTotal), "coin", byCoin);
        });
        server.route("/Settings/getValuation", call -> {
            Map<String, Object> prices = new LinkedHashMap<>();
            for (Map<String, Object> coin : state.tables.get("coin").rows) {
                String name = String.valueOf(coin.get("name"));
                prices.put(name, value(funds, funds.btcValue(name, BigDecimal.ONE)));
            }
            return prices;
        });
        server.route("/V3/Assets/AssetsTransfer", call -> {
            State.Account a = call.login();
            String id = call.need("s_coin_id");
            if (!otcCoinIds(state).contains(id)) {
                throw new ApiError(-36, "This coin has no OTC account");
            }
            String coin = String.valueOf(coinById(state, id).get("name"));
            BigDecimal num = amount(call.need("num"));
            Funds.Transfer t = funds.transfer(a.uid, coin, id, call.intOf("type", 0), num);
            Wallet.Balance b = funds.otc.balance(a.uid, coin);
            return Seed.row("s_coin_id", id, "u_role_id", a.uid, "order_no", "T" + t.id, "over_num", coin(b.available),
                    "lock_num", coin(b.frozen), "create_time", String.valueOf(t.created), "update_time", String.valueOf(t.created));
        });
        server.route("/Web/User/getAppTransferAssetsLogList", call -> {
            State.Account a = call.login();
            String id = call.get("s_coin_id");
            int type = call.intOf("type", 0);
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = funds.transfers.size() - 1; i >= 0; i--) {
                Funds.Transfer t = funds.transfers.get(i);
                if (t.uid.equals(a.uid) && t.type == type && (id == null || id.isEmpty() || t.coinId.equals(id))) {
                    list.add(Seed.row("id", t.id, "num", coin(t.num), "type", String.valueOf(t.type), "s_coin_id", t.coinId,
                            "coin_name", t.coin, "order_no", "T" + t.id, "created_time", String.valueOf(t.created),
                            "updated_time", String.valueOf(t.created), "u_role_id", a.uid, "status", "1"));
                }
            }
            return Seed.row("transferAssetslogList", page(call, list));
        });
    }

    /** Whether a security change of the last 24 hours holds the account's withdrawals. */
    static boolean held(State.Account a) {
        return a.securityChanged > Funds.now() - 24 * 3600;
    }

    /**
     * The checks of a withdrawal (trade password, no security change in the last 24 hours, coin
     * open for withdrawals, the coin table's minimum, maximum and fee, the balance, the coin's
     * 24-hour limit, the account's 24-hour BTC allowance); returns the withdrawal it describes, not
     * yet made.
     */
    static Funds.Record checkWithdrawal(State state, Funds funds, Call call, State.Account a) throws ApiError {
        tradePassword(a, call.get("tradepwd"));
        if (held(a)) {
            throw new ApiError(-29, "Withdrawals are held for 24 hours after a security change");
        }
        if (a.level < 1) {
            throw new ApiError(-28, "Verify your identity first");
        }
        if (a.email == null) {
            throw new ApiError(-9, "No e-mail address is bound");
        }
        String coin = call.need("coin").toLowerCase();
        Map<String, Object> row = coinRow(state, coin);
        if (!"0".equals(row.get("out_status"))) {
            throw new ApiError(-23, "Withdrawals of this coin are suspended");
        }
        String address = call.need("address").trim();
        BigDecimal number = amount(call.need("number"));
        BigDecimal fee = new BigDecimal(String.valueOf(row.get("mini_fee")));
        String netFee = call.get("network_fee");
        BigDecimal networkFee = netFee == null || netFee.isEmpty() ? BigDecimal.ZERO : new BigDecimal(netFee.trim());
        if (number.compareTo(new BigDecimal(String.valueOf(row.get("minout")))) < 0
                || number.compareTo(new BigDecimal(String.valueOf(row.get("maxout")))) > 0) {
            throw new ApiError(-24, "The amount is outside the withdrawal range of " + coin.toUpperCase());
        }
        if (number.compareTo(fee.add(networkFee)) <= 0) {
            throw new ApiError(-25, "The amount does not cover the fees");
        }
        if (funds.exchange.available(a.uid, coin).compareTo(number) < 0) {
            throw new ApiError(-20, "Insufficient balance");
        }
        if (funds.withdrawnToday(a.uid, coin).add(number).compareTo(new BigDecimal(String.valueOf(row.get("out_limit")))) > 0) {
            throw new ApiError(-26, "Over the 24-hour withdrawal limit of " + coin.toUpperCase());
        }
        if (funds.withdrawnToday(a.uid).add(funds.btcValue(coin, number)).compareTo(quota(a)) > 0) {
            throw new ApiError(-27, "Over the account's 24-hour withdrawal allowance");
        }
        Funds.Record r = new Funds.Record(funds.nextId(), a.uid, coin, false);
        r.number = number;
        r.wallet = address;
        r.memo = call.get("memo");
        r.name = call.get("name");
        r.fee = fee;
        r.networkFee = networkFee;
        r.status = Funds.WITHDRAW_MAIL_PENDING;
        return r;
    }

    /** Refuses a missing or wrong trade password (the app sends it hashed, as it was set). */
    static void tradePassword(State.Account a, String tradepwd) throws ApiError {
        if (a.tradePassword == null) {
            throw new ApiError(-21, "Set a trade password first");
        }
        if (!a.tradePassword.equals(tradepwd)) {
            throw new ApiError(-22, "Wrong trade password");
        }
    }

    /** The account's 24-hour withdrawal allowance in BTC (its level's limit). */
    static BigDecimal quota(State.Account a) {
        return new BigDecimal(ApiAccount.COIN_LIMITS[Math.max(0, Math.min(2, a.level))]);
    }

    static Map<String, Object> coinRow(State state, String coin) throws ApiError {
        Map<String, Object> row = state.row("coin", "name", coin);
        if (row == null) {
            throw new ApiError(-37, "No such coin: " + coin);
        }
        return row;
    }

    static Map<String, Object> coinById(State state, String id) throws ApiError {
        Map<String, Object> row = state.row("coin", "id", id);
        if (row == null) {
            throw new ApiError(-37, "No such coin: " + id);
        }
        return row;
    }

    /** The ids (s_coin_id) of the coins that have an OTC account, as the OTC coin table lists them. */
    static List<String> otcCoinIds(State state) {
        List<String> ids = new ArrayList<>();
        State.Table otc = state.tables.get("otc_coin");
        if (otc != null) {
            for (Map<String, Object> row : otc.rows) {
                ids.add(String.valueOf(row.get("s_coin_id")));
            }
        }
        return ids;
    }

    private static List<String> splitIds(String ids) {
        List<String> out = new ArrayList<>();
        for (String id : ids.split(",")) {
            out.add(id.trim());
        }
        return out;
    }

    static BigDecimal amount(String text) throws ApiError {
        try {
            BigDecimal v = new BigDecimal(text.trim());
            if (v.signum() <= 0) {
                throw new ApiError(-38, "Enter an amount above 0");
            }
            return v;
        } catch (NumberFormatException e) {
            throw new ApiError(-38, "Enter an amount above 0");
        }
    }

    /** The user's deposits or withdrawals of a coin, newest first. */
    private static Map<String, Object> records(State state, Funds funds, Call call, boolean deposit) throws ApiError {
        State.Account a = call.login();
        String coin = call.get("coin");
        List<Map<String, Object>> data = new ArrayList<>();
        for (int i = funds.records.size() - 1; i >= 0; i--) {
            Funds.Record r = funds.records.get(i);
            if (r.deposit == deposit && r.uid.equals(a.uid) && (coin == null || coin.isEmpty() || r.coin.equals(coin.toLowerCase()))) {
                data.add(chargeVo(state, r));
            }
        }
        return Seed.row("data", page(call, data));
    }

    private static Funds.Record own(Funds funds, Call call, boolean deposit) throws ApiError {
        return ownRecord(funds, call.login(), call.need("exchange_id"), deposit);
    }

    private static Funds.Record ownRecord(Funds funds, State.Account a, String id, boolean deposit) throws ApiError {
        Funds.Record r = funds.record(id);
        if (r == null || !r.uid.equals(a.uid) || r.deposit != deposit) {
            throw new ApiError(-39, "No such record");
        }
        return r;
    }

    /** A record as the app reads it (ChargeRecordVo.ChargeVo). */
    static Map<String, Object> chargeVo(State state, Funds.Record r) {
        State.Account a = state.accounts.get(r.uid);
        String explorer = "https://explorer.example/" + r.coin + "/";
        return Seed.row("id", r.id, "uid", r.uid, "opt_type", r.deposit ? "1" : "2", "number", coin(r.number),
                "status", r.status, "confirm", r.deposit ? r.confirm + "/" + Funds.CONFIRMATIONS : "",
                "wallet", r.wallet, "txid", r.txid, "txid_url", explorer + "tx/", "address_url", explorer + "address/",
                "network_fee", r.deposit ? "" : r.networkFee.toPlainString(), "email", a == null ? null : a.email,
                "bak", r.name, "created", String.valueOf(r.created), "updated", String.valueOf(r.updated));
    }

    /** One page of a list, as the page and page_size fields or headers ask (page 1 of 100 without). */
    static List<Map<String, Object>> page(Call call, List<Map<String, Object>> all) {
        int size = Math.max(1, call.intOf("page_size", 100));
        int page = Math.max(1, call.intOf("page", 1));
        int from = Math.min(all.size(), (page - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static Map<String, Object> value(Funds funds, BigDecimal btc) {
        return Seed.row("btc", coin(btc), "usd", fiat(funds.fiatValue("usd", btc)), "cny", fiat(funds.fiatValue("cny", btc)));
    }

    /** A coin amount as the app shows it: 8 decimals. */
    static String coin(BigDecimal v) {
        return v.setScale(8, RoundingMode.DOWN).toPlainString();
    }

    static String fiat(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
