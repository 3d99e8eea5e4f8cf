/*
 * Part of the exchange server stand-in: what the funds endpoints keep - the exchange and OTC
 * wallets, deposit addresses, deposits and withdrawals, the withdrawal address book, transfers
 * between the exchange and OTC accounts, and distributions. The chain and the operator are not
 * part of the server: tests play them through receive / confirmDeposit (a deposit arriving and
 * being confirmed), openWithdrawalLink (the user opening the confirmation e-mail), send (the
 * operator paying a withdrawal out) and distribute (an airdrop or dividend).
 */
package server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

public final class Funds {

    /** Confirmations after which a deposit is credited. */
    public static final int CONFIRMATIONS = 3;
    /** The purpose under which withdrawal confirmation e-mails are sent (AccountState). */
    public static final String WITHDRAW_MAIL = "withdraw";

    /** Deposit status: seen on the chain, waiting for confirmations; credited. */
    public static final String DEPOSIT_CONFIRMING = "3";
    public static final String DEPOSIT_DONE = "4";
    /** Withdrawal status: waiting for the e-mail confirmation, for review, paid out, cancelled. */
    public static final String WITHDRAW_MAIL_PENDING = "1";
    public static final String WITHDRAW_REVIEW = "2";
    public static final String WITHDRAW_DONE = "4";
    public static final String WITHDRAW_CANCELLED = "5";

    /** Transfer types as the app sends them: 1 from the OTC account to the exchange account, 2 back. */
    public static final int OTC_TO_EXCHANGE = 1;
    public static final int EXCHANGE_TO_OTC = 2;

    /** A deposit or a withdrawal. */
    public static final class Record {
        public final String id;
        public final String uid;
        public final String coin;
        public final boolean deposit;
        public BigDecimal number;
        public String wallet;
        public String memo;
        /** The name of the address book entry a withdrawal went to. */
        public String name;
        public BigDecimal fee = BigDecimal.ZERO;
        public BigDecimal networkFee = BigDecimal.ZERO;
        public String status;
        public int confirm;
        public String txid = "";
        public final long created;
        public long updated;
        /** The link of the last confirmation e-mail of a withdrawal. */
        public String link;

        Record(String id, String uid, String coin, boolean deposit) {
            this.id = id;
            this.uid = uid;
            this.coin = coin;
            this.deposit = deposit;
            this.created = now();
            this.updated = created;
        }
    }

    /** An entry of a user's withdrawal address book. */
    public static final class Address {
        public final String id;
        public final String uid;
        public final String coin;
        public final String name;
        public final String wallet;

        Address(String id, String uid, String coin, String name, String wallet) {
            this.id = id;
            this.uid = uid;
            this.coin = coin;
            this.name = name;
            this.wallet = wallet;
        }
    }

    /** A move between a user's exchange and OTC accounts. */
    public static final class Transfer {
        public final String id;
        public final String uid;
        public final String coin;
        public final String coinId;
        public final int type;
        public final BigDecimal num;
        public final long created = now();

        Transfer(String id, String uid, String coin, String coinId, int type, BigDecimal num) {
            this.id = id;
            this.uid = uid;
            this.coin = coin;
            this.coinId = coinId;
            this.type = type;
            this.num = num;
        }
    }

    /** A distribution (airdrop, dividend...) credited to a user. */
    public static final class Distribution {
        public final String uid;
        public final String coin;
        public final BigDecimal number;
        public final String bak;
        public final long created = now();

        Distribution(String uid, String coin, BigDecimal number, String bak) {
            this.uid = uid;
            this.coin = coin;
            this.number = number;
            this.bak = bak;
        }
    }

    private static final Map<ExchangeServer, Funds> OF = new IdentityHashMap<>();

    public final Wallet exchange = new Wallet();
    public final Wallet otc = new Wallet();
    /** The price of one unit of a coin in BTC, from the market's last prices (0 for a coin without a price). */
    public Function<String, BigDecimal> btcPrice = this::marketBtcPrice;
    /** What one BTC is worth in a currency of Market.FIAT_PER_USDT ("usd", "cny", "krw", "jpy"). */
    public Function<String, BigDecimal> fiatPerBtc = this::marketFiatPerBtc;

    public final List<Record> records = new ArrayList<>();
    public final List<Address> addresses = new ArrayList<>();
    public final List<Transfer> transfers = new ArrayList<>();
    public final List<Distribution> distributions = new ArrayList<>();
    /** Deposit addresses by "uid#coin"; coins with a memo share one address per coin. */
    private final Map<String, String> depositAddresses = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final ExchangeServer server;
    private int nextId = 1;

    private Funds(ExchangeServer server) {
        this.server = server;
    }

    /** The funds state of the running stand-in. */
    public static synchronized Funds of(ExchangeServer server) {
        return OF.computeIfAbsent(server, Funds::new);
    }

    void clear() {
        exchange.clear();
        otc.clear();
        records.clear();
        addresses.clear();
        transfers.clear();
        distributions.clear();
        depositAddresses.clear();
        nextId = 1;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    String nextId() {
        return String.valueOf(nextId++);
    }

    BigDecimal marketBtcPrice(String coin) {
        BigDecimal usdt = server.market.usdtValue(coin.toLowerCase(Locale.ROOT));
        BigDecimal btc = server.market.usdtValue("btc");
        return usdt == null || btc == null ? BigDecimal.ZERO : usdt.divide(btc, 12, RoundingMode.HALF_UP);
    }

    BigDecimal marketFiatPerBtc(String currency) {
        BigDecimal rate = Market.FIAT_PER_USDT.get(currency);
        BigDecimal btc = server.market.usdtValue("btc");
        return rate == null || btc == null ? BigDecimal.ZERO : rate.multiply(btc);
    }

    /** An amount of a coin in BTC. */
    public BigDecimal btcValue(String coin, BigDecimal amount) {
        return amount.multiply(btcPrice.apply(coin));
    }

    /** An amount of BTC in a currency. */
    public BigDecimal fiatValue(String currency, BigDecimal btc) {
        return btc.multiply(fiatPerBtc.apply(currency));
    }

    /** The coins that the app shows a memo for: they share one deposit address per coin. */
    public boolean memoCoin(String coin) {
        Map<String, Object> setting = server.state.row("static_api_settings", "key", "special_coin_address");
        if (setting == null) {
            return false;
        }
        for (String c : String.valueOf(setting.get("value")).split(",")) {
            if (c.equals(coin)) {
                return true;
            }
        }
        return false;
    }

    /** The user's deposit address of a coin, made on first request. */
    public String depositAddress(String uid, String coin) {
        String key = memoCoin(coin) ? "#" + coin : uid + "#" + coin;
        return depositAddresses.computeIfAbsent(key, k -> newAddress(coin));
    }

    /** A fresh address in the coin's style. */
    String newAddress(String coin) {
        switch (coin) {
            case "btc":
                return "bc1q" + hex(19);
            case "ltc":
                return "ltc1q" + hex(19);
            case "eos":
                return "exchangedeps";
            default:
                return "0x" + hex(20);
        }
    }

    /** Random bytes in hex: addresses and transaction ids. */
    String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder out = new StringBuilder();
        for (byte x : b) {
            out.append(String.format(Locale.ROOT, "%02x", x));
        }
        return out.toString();
    }

    /** The account a deposit to this address (and memo, for memo coins) belongs to, or null. */
    public String ownerOf(String coin, String address, String memo) {
        if (memoCoin(coin)) {
            return address.equals(depositAddresses.get("#" + coin)) && server.state.accounts.containsKey(memo) ? memo : null;
        }
        for (Map.Entry<String, String> e : depositAddresses.entrySet()) {
            if (e.getValue().equals(address) && e.getKey().endsWith("#" + coin) && !e.getKey().startsWith("#")) {
                return e.getKey().substring(0, e.getKey().indexOf('#'));
            }
        }
        return null;
    }

    /**
     * The chain: a transaction paying an amount of a coin to an address (and memo) of the
     * exchange. It shows in the owner's deposit records as confirming; it is credited on
     * confirmDeposit.
     */
    public Record receive(String coin, String address, String memo, BigDecimal amount) {
        String uid = ownerOf(coin, address, memo);
        if (uid == null) {
            throw new IllegalArgumentException("no account deposits to " + address + " (" + memo + ")");
        }
        Record r = new Record(nextId(), uid, coin, true);
        r.number = amount;
        r.wallet = address;
        r.memo = memo;
        r.txid = hex(32);
        r.status = DEPOSIT_CONFIRMING;
        records.add(r);
        return r;
    }

    /** The chain: the deposit reached its confirmations; its amount is credited. */
    public void confirmDeposit(Record r) {
        if (!DEPOSIT_CONFIRMING.equals(r.status)) {
            throw new IllegalStateException("deposit " + r.id + " is not waiting for confirmations");
        }
        r.confirm = CONFIRMATIONS;
        r.status = DEPOSIT_DONE;
        r.updated = now();
        exchange.credit(r.uid, r.coin, r.number);
    }

    /** The user opened the link of a withdrawal confirmation e-mail: the withdrawal goes to review. */
    public Record openWithdrawalLink(String link) {
        for (Record r : records) {
            if (!r.deposit && WITHDRAW_MAIL_PENDING.equals(r.status) && link.equals(r.link)) {
                r.status = WITHDRAW_REVIEW;
                r.updated = now();
                return r;
            }
        }
        throw new IllegalArgumentException("no withdrawal waits for this link");
    }

    /** The operator paid a reviewed withdrawal out: its frozen amount leaves the account. */
    public void send(Record r) throws ExchangeServer.ApiError {
        if (!WITHDRAW_REVIEW.equals(r.status)) {
            throw new IllegalStateException("withdrawal " + r.id + " is not reviewed");
        }
        exchange.settle(r.uid, r.coin, r.number);
        r.txid = hex(32);
        r.status = WITHDRAW_DONE;
        r.updated = now();
    }

    /**
     * Makes a checked withdrawal: its amount is frozen and the confirmation e-mail (whose code is
     * the link to open) goes to the address.
     */
    public Record startWithdrawal(Record r, String email) throws ExchangeServer.ApiError {
        exchange.freeze(r.uid, r.coin, r.number);
        records.add(r);
        r.link = AccountState.of(server).send(AccountState.mail(email), WITHDRAW_MAIL);
        return r;
    }

    /** A withdrawal the user made earlier (the fee is the coin table's), waiting for its e-mail confirmation. */
    public Record withdrawal(String uid, String coin, BigDecimal number, String wallet) throws ExchangeServer.ApiError {
        Record r = new Record(nextId(), uid, coin, false);
        r.number = number;
        r.wallet = wallet;
        r.fee = new BigDecimal(String.valueOf(server.state.row("coin", "name", coin).get("mini_fee")));
        r.status = WITHDRAW_MAIL_PENDING;
        return startWithdrawal(r, server.state.accounts.get(uid).email);
    }

    /**
     * Moves an amount of a coin between the user's OTC and exchange accounts (type OTC_TO_EXCHANGE
     * or EXCHANGE_TO_OTC); refused when the source account does not cover it.
     */
    public Transfer transfer(String uid, String coin, String coinId, int type, BigDecimal num) throws ExchangeServer.ApiError {
        if (type == OTC_TO_EXCHANGE) {
            otc.debit(uid, coin, num);
            exchange.credit(uid, coin, num);
        } else if (type == EXCHANGE_TO_OTC) {
            exchange.debit(uid, coin, num);
            otc.credit(uid, coin, num);
        } else {
            throw new ExchangeServer.ApiError(-1, "type is missing");
        }
        Transfer t = new Transfer(nextId(), uid, coin, coinId, type, num);
        transfers.add(t);
        return t;
    }

    /** Adds an entry to the user's withdrawal address book. */
    public Address addAddress(String uid, String coin, String name, String wallet) {
        Address a = new Address(nextId(), uid, coin, name, wallet);
        addresses.add(a);
        return a;
    }

    /** An airdrop or dividend credited to the user's exchange account. */
    public Distribution distribute(String uid, String coin, BigDecimal number, String bak) {
        Distribution d = new Distribution(uid, coin, number, bak);
        exchange.credit(uid, coin, number);
        distributions.add(d);
        return d;
    }

    public Record record(String id) {
        for (Record r : records) {
            if (r.id.equals(id)) {
                return r;
            }
        }
        return null;
    }

    /** The BTC value of what the user withdrew (not cancelled) in the last 24 hours. */
    public BigDecimal withdrawnToday(String uid) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Record r : records) {
            if (!r.deposit && r.uid.equals(uid) && !WITHDRAW_CANCELLED.equals(r.status) && r.created > now() - 24 * 3600) {
                sum = sum.add(btcValue(r.coin, r.number));
            }
        }
        return sum;
    }

    /** The amount of a coin the user withdrew (not cancelled) in the last 24 hours. */
    public BigDecimal withdrawnToday(String uid, String coin) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Record r : records) {
            if (!r.deposit && r.uid.equals(uid) && r.coin.equals(coin) && !WITHDRAW_CANCELLED.equals(r.status)
                    && r.created > now() - 24 * 3600) {
                sum = sum.add(r.number);
            }
        }
        return sum;
    }
}
