/*
 * Part of the exchange server stand-in: what the OTC endpoints keep - each user's receiving
 * accounts (how a buyer pays them), ads (a user offers to buy or sell a coin for a fiat currency
 * at the market rate moved by a premium), orders placed on ads with their states and payment
 * deadline, the seller's coins held in escrow in the OTC wallet, evaluations and trust between
 * users, and the chat history of each order. Ads are placed on the web (no screen of the app does
 * it): placeAd is that. placeOrder is what buying from or selling to an ad does.
 */
package server;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import server.ExchangeServer.ApiError;

public final class OtcState {

    /** Ad sides, as the advertiser sees them: the advertiser buys (1) or sells (2). */
    public static final String AD_BUY = "1";
    public static final String AD_SELL = "2";
    /** Ad states: on offer, closed for good, hidden (off the market, coins still held). */
    public static final String AD_ACTIVE = "1";
    public static final String AD_CLOSED = "2";
    public static final String AD_HIDDEN = "3";

    /** Order types, as the consumer (who answered the ad) sees them: the consumer buys (1) or sells (2). */
    public static final String ORDER_BUY = "1";
    public static final String ORDER_SELL = "2";
    /** Order states: waiting for the buyer's payment, paid (waiting for the seller), done, cancelled. */
    public static final String UNPAID = "1";
    public static final String PAID = "2";
    public static final String DONE = "3";
    public static final String CANCELLED = "4";
    /** Why an order was cancelled: by its buyer, or not paid in time. */
    public static final String CANCEL_BY_BUYER = "4";
    public static final String CANCEL_UNPAID = "6";

    /** How long a buyer has to pay an order, in seconds. */
    public static final long PAY_SECONDS = 15 * 60;
    /** Unpaid orders a buyer may hold at once; more are refused until one is paid or cancelled. */
    public static final int MAX_UNPAID = 3;
    /** Cancellations by a buyer within a day after which the buyer may not buy until a day has passed. */
    public static final int MAX_CANCELS = 3;
    public static final long DAY = 24 * 60 * 60;

    /** The sender of system messages in an order's chat. */
    public static final String SYSTEM = "-100";

    /** A receiving account: how a buyer pays this user, of one kind (s_payment_id) a user has at most one. */
    public static final class Payment {
        public final String id;
        public final String uid;
        public final String paymentId;
        public String name;
        public String bank;
        public String subbranch;
        public String account;
        public String qrCodeUrl;
        public String surname;
        public String country;
        public String city;
        public String identityNo;

        Payment(String id, String uid, String paymentId) {
            this.id = id;
            this.uid = uid;
            this.paymentId = paymentId;
        }
    }

    /** An ad: the advertiser buys or sells up to total of a coin, each order worth minAmount..maxAmount of the currency. */
    public static final class Ad {
        public final String id;
        public final String uid;
        public final String type;
        public final String otcCoinId;
        public final String coin;
        public final String currencyId;
        /** The premium over the market rate, in hundredths of a percent (may be negative). */
        public final int commission;
        /** The highest price a buy ad pays, the lowest a sell ad takes (0: none). */
        public final BigDecimal safePrice;
        public final BigDecimal total;
        public final BigDecimal minAmount;
        public final BigDecimal maxAmount;
        public final BigDecimal feeRate;
        public final List<String> payments;
        public final long created = now();
        public String remark = "";
        /** What is still on offer: total less what is in orders in progress or done. */
        public BigDecimal left;
        public String status = AD_ACTIVE;

        Ad(String id, String uid, String type, String otcCoinId, String coin, String currencyId, int commission,
           BigDecimal safePrice, BigDecimal total, BigDecimal minAmount, BigDecimal maxAmount, BigDecimal feeRate, List<String> payments) {
            this.id = id;
            this.uid = uid;
            this.type = type;
            this.otcCoinId = otcCoinId;
            this.coin = coin;
            this.currencyId = currencyId;
            this.commission = commission;
            this.safePrice = safePrice;
            this.total = total;
            this.left = total;
            this.minAmount = minAmount;
            this.maxAmount = maxAmount;
            this.feeRate = feeRate;
            this.payments = payments;
        }
    }

    /** An order on an ad, at the ad's price when it was placed. */
    public static final class Order {
        public final String id;
        public final Ad ad;
        public final String type;
        public final String consumer;
        public final BigDecimal price;
        public final BigDecimal number;
        public final BigDecimal amount;
        /** What the platform takes from the advertiser, in the coin. */
        public final BigDecimal fee;
        public final String verifCode;
        public final long created = now();
        /** When an unpaid order is cancelled (tests move it to play the passing time). */
        public long payDeadline;
        public String status = UNPAID;
        public String cancelType = "";
        /** The kind of receiving account (s_payment_id) the buyer paid to, once paid. */
        public String paymentId = "";
        public long paidAt;
        public long updated = created;

        Order(String id, Ad ad, String consumer, BigDecimal price, BigDecimal number, BigDecimal amount, BigDecimal fee, String verifCode) {
            this.id = id;
            this.ad = ad;
            this.type = AD_SELL.equals(ad.type) ? ORDER_BUY : ORDER_SELL;
            this.consumer = consumer;
            this.price = price;
            this.number = number;
            this.amount = amount;
            this.fee = fee;
            this.verifCode = verifCode;
            this.payDeadline = created + PAY_SECONDS;
        }

        public String advertiser() {
            return ad.uid;
        }

        public String buyer() {
            return ORDER_BUY.equals(type) ? consumer : ad.uid;
        }

        public String seller() {
            return ORDER_BUY.equals(type) ? ad.uid : consumer;
        }

        public boolean involves(String uid) {
            return consumer.equals(uid) || ad.uid.equals(uid);
        }

        /** The order's side as this party sees it: "1" buying, "2" selling. */
        public String sideOf(String uid) {
            return buyer().equals(uid) ? ORDER_BUY : ORDER_SELL;
        }

        public String peerOf(String uid) {
            return consumer.equals(uid) ? ad.uid : consumer;
        }
    }

    /** One party's evaluation of the other after an order: grade 1 bad, 3 good. */
    public static final class Evaluation {
        public final String id;
        public final String orderId;
        public final String uid;
        public final String peer;
        public int grade;
        public long created = now();

        Evaluation(String id, String orderId, String uid, String peer) {
            this.id = id;
            this.orderId = orderId;
            this.uid = uid;
            this.peer = peer;
        }
    }

    /** A message of an order's chat: from a party, or from the system (SYSTEM) to one party. */
    public static final class ChatMessage {
        public final String id;
        public final String orderId;
        public final String from;
        public final String to;
        public final String objectName;
        public final String content;
        public final Map<String, Object> extra;
        public final long sentMillis = System.currentTimeMillis();

        ChatMessage(String id, String orderId, String from, String to, String objectName, String content, Map<String, Object> extra) {
            this.id = id;
            this.orderId = orderId;
            this.from = from;
            this.to = to;
            this.objectName = objectName;
            this.content = content;
            this.extra = extra;
        }
    }

    private static final Map<ExchangeServer, OtcState> OF = new IdentityHashMap<>();

    public final List<Payment> payments = new ArrayList<>();
    public final List<Ad> ads = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    public final List<Evaluation> evaluations = new ArrayList<>();
    /** "uid>peer": uid trusts peer. */
    public final Set<String> trust = new LinkedHashSet<>();
    public final List<ChatMessage> chat = new ArrayList<>();
    /** The OTC service agreement every user accepts once before trading in the OTC market. */
    public String agreement = "OTC service agreement\n1. Pay the seller within the payment time of the order.\n"
            + "2. The seller releases the coins once the money has arrived.";
    /** The users who accepted the agreement. */
    public final Set<String> agreed = new LinkedHashSet<>();
    private final ExchangeServer server;
    private final SecureRandom random = new SecureRandom();
    private int nextId = 1;

    private OtcState(ExchangeServer server) {
        this.server = server;
    }

    /** The OTC state of the running stand-in. */
    public static synchronized OtcState of(ExchangeServer server) {
        return OF.computeIfAbsent(server, OtcState::new);
    }

    void clear() {
        payments.clear();
        ads.clear();
        orders.clear();
        evaluations.clear();
        trust.clear();
        chat.clear();
        agreed.clear();
        nextId = 1;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private String newId() {
        return String.valueOf(nextId++);
    }

    // ---------------------------------------------------------------- static data

    /** The row of the OTC coin table with this s_otc_coin_id, or null. */
    public Map<String, Object> otcCoin(String otcCoinId) {
        return server.state.row("otc_coin", "s_otc_coin_id", otcCoinId);
    }

    public Map<String, Object> otcCoinByName(String coin) {
        return server.state.row("otc_coin", "coin_name", coin.toLowerCase());
    }

    /** The abbreviation's lower case ("usd", "cny") of a fiat currency of the OTC currency table. */
    public String currencyName(String currencyId) throws ApiError {
        Map<String, Object> row = server.state.row("otc_currency", "s_currency_id", currencyId);
        if (row == null) {
            throw new ApiError(-52, "No such currency");
        }
        return String.valueOf(row.get("logic_name"));
    }

    /** What one unit of the coin is worth in the currency at the market's prices. */
    public BigDecimal rate(String coin, String currency) {
        Funds funds = Funds.of(server);
        return funds.fiatValue(currency, funds.btcValue(coin, BigDecimal.ONE));
    }

    /** The ad's price now: the market rate moved by its premium, held at its safe price, in the fiat's 2 decimals. */
    public BigDecimal price(Ad ad) throws ApiError {
        BigDecimal price = rate(ad.coin, currencyName(ad.currencyId))
                .multiply(BigDecimal.ONE.add(new BigDecimal(ad.commission).divide(new BigDecimal(10000), MathContext.DECIMAL64)));
        if (ad.safePrice.signum() > 0) {
            if (AD_BUY.equals(ad.type) && price.compareTo(ad.safePrice) > 0) {
                price = ad.safePrice;
            } else if (AD_SELL.equals(ad.type) && price.compareTo(ad.safePrice) < 0) {
                price = ad.safePrice;
            }
        }
        return price.setScale(2, RoundingMode.HALF_UP);
    }

    int accuracy(String otcCoinId) {
        Object a = otcCoin(otcCoinId).get("accuracy");
        return a instanceof Number ? ((Number) a).intValue() : Integer.parseInt(String.valueOf(a));
    }

    // ---------------------------------------------------------------- receiving accounts

    public Payment payment(String uid, String paymentId) {
        for (Payment p : payments) {
            if (p.uid.equals(uid) && p.paymentId.equals(paymentId)) {
                return p;
            }
        }
        return null;
    }

    public List<Payment> paymentsOf(String uid) {
        List<Payment> out = new ArrayList<>();
        for (Payment p : payments) {
            if (p.uid.equals(uid)) {
                out.add(p);
            }
        }
        return out;
    }

    /** The user's receiving account of this kind, new or the one to change. */
    public Payment savePayment(String uid, String paymentId) throws ApiError {
        if (server.state.row("otc_payment", "s_payment_id", paymentId) == null) {
            throw new ApiError(-53, "No such payment method");
        }
        Payment p = payment(uid, paymentId);
        if (p == null) {
            p = new Payment(newId(), uid, paymentId);
            payments.add(p);
        }
        return p;
    }

    // ---------------------------------------------------------------- ads

    public Ad ad(String id) {
        for (Ad a : ads) {
            if (a.id.equals(id)) {
                return a;
            }
        }
        return null;
    }

    /**
     * The user places an ad. A sell ad holds the coins it offers, and the fee on them, in the
     * user's OTC wallet until its orders are done or it is closed; refused when the wallet does
     * not cover them, or when the user has no receiving account of a kind the ad takes.
     */
    public Ad placeAd(String uid, String type, String coin, String currencyId, int commission, String safePrice, String total,
                      String minAmount, String maxAmount, String... paymentIds) throws ApiError {
        Map<String, Object> row = otcCoinByName(coin);
        if (row == null) {
            throw new ApiError(-36, "This coin has no OTC account");
        }
        currencyName(currencyId);
        BigDecimal feeRate = new BigDecimal(String.valueOf(row.get("fee_rate")));
        Ad ad = new Ad(newId(), uid, type, String.valueOf(row.get("s_otc_coin_id")), coin.toLowerCase(), currencyId, commission,
                new BigDecimal(safePrice), new BigDecimal(total), new BigDecimal(minAmount), new BigDecimal(maxAmount), feeRate,
                new ArrayList<>(java.util.Arrays.asList(paymentIds)));
        if (AD_SELL.equals(type)) {
            for (String p : paymentIds) {
                if (payment(uid, p) == null) {
                    throw new ApiError(-54, "Add the receiving account first");
                }
            }
            Funds.of(server).otc.freeze(uid, ad.coin, withFee(ad, ad.total));
        }
        ads.add(ad);
        return ad;
    }

    /** An amount of a sell ad with the fee the advertiser pays on it. */
    static BigDecimal withFee(Ad ad, BigDecimal number) {
        return number.add(fee(ad, number));
    }

    static BigDecimal fee(Ad ad, BigDecimal number) {
        return number.multiply(ad.feeRate).setScale(8, RoundingMode.UP);
    }

    /** The orders of the ad that are neither done nor cancelled. */
    public List<Order> openOrders(Ad ad) {
        List<Order> out = new ArrayList<>();
        for (Order o : orders) {
            if (o.ad == ad && (UNPAID.equals(o.status) || PAID.equals(o.status))) {
                out.add(o);
            }
        }
        return out;
    }

    /**
     * The advertiser shows (1), closes (2) or hides (3) an ad. A closed ad gives back the coins it
     * still holds and is closed for good; it cannot be closed while orders on it are in progress.
     */
    public void setAdStatus(String uid, String adId, String status) throws ApiError {
        Ad ad = ad(adId);
        if (ad == null || !ad.uid.equals(uid)) {
            throw new ApiError(-55, "No such ad");
        }
        if (AD_CLOSED.equals(ad.status)) {
            throw new ApiError(-56, "The ad is closed");
        }
        switch (status) {
            case AD_ACTIVE:
            case AD_HIDDEN:
                ad.status = status;
                break;
            case AD_CLOSED:
                if (!openOrders(ad).isEmpty()) {
                    throw new ApiError(-57, "The ad has orders in progress");
                }
                if (AD_SELL.equals(ad.type) && ad.left.signum() > 0) {
                    Funds.of(server).otc.unfreeze(uid, ad.coin, withFee(ad, ad.left));
                }
                ad.status = AD_CLOSED;
                break;
            default:
                throw new ApiError(-1, "status is not 1, 2 or 3");
        }
    }

    // ---------------------------------------------------------------- orders

    public Order order(String id) {
        for (Order o : orders) {
            if (o.id.equals(id)) {
                return o;
            }
        }
        return null;
    }

    /** The order as a party to it may see it; refused for anyone else. */
    public Order orderOf(String uid, String id) throws ApiError {
        expire();
        Order o = id == null ? null : order(id);
        if (o == null || !o.involves(uid)) {
            throw new ApiError(-58, "No such order");
        }
        return o;
    }

    /**
     * The consumer answers an active ad for an amount of its coin at the ad's price now: buys from
     * a sell ad, or sells to a buy ad (the consumer's coins are then held until the order ends).
     */
    public Order placeOrder(String consumer, String adId, String number) throws ApiError {
        expire();
        Ad ad = ad(adId);
        if (ad == null || !AD_ACTIVE.equals(ad.status)) {
            throw new ApiError(-59, "The ad is not on offer");
        }
        if (ad.uid.equals(consumer)) {
            throw new ApiError(-60, "You cannot trade with your own ad");
        }
        BigDecimal num = ApiFunds.amount(number).setScale(accuracy(ad.otcCoinId), RoundingMode.DOWN);
        if (num.signum() <= 0) {
            throw new ApiError(-38, "Enter an amount above 0");
        }
        BigDecimal price = price(ad);
        BigDecimal amount = num.multiply(price).setScale(2, RoundingMode.HALF_UP);
        if (amount.compareTo(ad.minAmount) < 0 || amount.compareTo(ad.maxAmount) > 0) {
            throw new ApiError(-61, "An order on this ad is worth " + ad.minAmount.toPlainString() + " - " + ad.maxAmount.toPlainString());
        }
        if (num.compareTo(ad.left) > 0) {
            throw new ApiError(-62, "The ad offers less than that");
        }
        boolean consumerBuys = AD_SELL.equals(ad.type);
        if (consumerBuys) {
            if (unpaid(consumer) >= MAX_UNPAID) {
                throw new ApiError(-63, "Pay or cancel your unpaid orders first");
            }
            if (buyLockSeconds(consumer) > 0) {
                throw new ApiError(-64, "Too many cancelled orders today");
            }
        } else {
            if (paymentsOf(consumer).isEmpty()) {
                throw new ApiError(-54, "Add the receiving account first");
            }
            Funds.of(server).otc.freeze(consumer, ad.coin, num);
        }
        ad.left = ad.left.subtract(num);
        Order o = new Order(newId(), ad, consumer, price, num, amount, fee(ad, num), String.format("%06d", random.nextInt(1000000)));
        orders.add(o);
        return o;
    }

    /** The buyer says the order is paid, to the seller's receiving account of this kind. */
    public void pay(String uid, String orderId, String paymentId) throws ApiError {
        Order o = orderOf(uid, orderId);
        if (!o.buyer().equals(uid)) {
            throw new ApiError(-65, "Only the buyer pays the order");
        }
        if (!UNPAID.equals(o.status)) {
            throw new ApiError(-66, "The order is not waiting for payment");
        }
        if (!o.ad.payments.contains(paymentId) || payment(o.seller(), paymentId) == null) {
            throw new ApiError(-67, "The seller takes no payment of this kind");
        }
        o.paymentId = paymentId;
        o.status = PAID;
        o.paidAt = now();
        o.updated = o.paidAt;
        system(o, o.seller(), "seller_confirm_payment", paymentId);
    }

    /** The buyer cancels an order not yet paid: what it took goes back to the ad, a seller's held coins to the seller. */
    public void cancel(String uid, String orderId) throws ApiError {
        Order o = orderOf(uid, orderId);
        if (!o.buyer().equals(uid)) {
            throw new ApiError(-68, "Only the buyer cancels the order");
        }
        if (!UNPAID.equals(o.status)) {
            throw new ApiError(-69, "A paid order cannot be cancelled");
        }
        end(o, CANCEL_BY_BUYER);
    }

    private void end(Order o, String cancelType) throws ApiError {
        o.status = CANCELLED;
        o.cancelType = cancelType;
        o.updated = now();
        o.ad.left = o.ad.left.add(o.number);
        if (ORDER_SELL.equals(o.type)) {
            Funds.of(server).otc.unfreeze(o.consumer, o.ad.coin, o.number);
        }
        system(o, o.seller(), CANCEL_UNPAID.equals(cancelType) ? "buyer_overtime_unpaid" : "buyer_cancel_order", null);
    }

    /** Cancels every unpaid order whose payment time is over. */
    public void expire() throws ApiError {
        long now = now();
        for (Order o : orders) {
            if (UNPAID.equals(o.status) && o.payDeadline <= now) {
                end(o, CANCEL_UNPAID);
            }
        }
    }

    /**
     * The seller confirms the money arrived and releases the coins: they leave the seller's held
     * coins (with the fee, when the seller is the advertiser) and reach the buyer (less the fee,
     * when the buyer is the advertiser).
     */
    public void release(String uid, String orderId) throws ApiError {
        Order o = orderOf(uid, orderId);
        if (!o.seller().equals(uid)) {
            throw new ApiError(-70, "Only the seller releases the coins");
        }
        if (!PAID.equals(o.status)) {
            throw new ApiError(-71, "The order is not paid");
        }
        Wallet otc = Funds.of(server).otc;
        if (ORDER_BUY.equals(o.type)) {
            otc.settle(o.seller(), o.ad.coin, o.number.add(o.fee));
            otc.credit(o.buyer(), o.ad.coin, o.number);
        } else {
            otc.settle(o.seller(), o.ad.coin, o.number);
            otc.credit(o.buyer(), o.ad.coin, o.number.subtract(o.fee));
        }
        o.status = DONE;
        o.updated = now();
        system(o, o.buyer(), "buyer_confirm_payment", null);
        if (AD_SELL.equals(o.ad.type) && o.ad.left.signum() == 0 && openOrders(o.ad).isEmpty()) {
            o.ad.status = AD_CLOSED;
        }
    }

    /** The user's orders as buyer waiting for payment. */
    public int unpaid(String uid) {
        int n = 0;
        for (Order o : orders) {
            if (UNPAID.equals(o.status) && o.buyer().equals(uid)) {
                n++;
            }
        }
        return n;
    }

    /** The user's cancelled orders as buyer (by the buyer or for want of payment) in the last day, newest last. */
    public List<Order> cancelsToday(String uid) {
        List<Order> out = new ArrayList<>();
        long since = now() - DAY;
        for (Order o : orders) {
            if (CANCELLED.equals(o.status) && o.buyer().equals(uid) && o.updated > since) {
                out.add(o);
            }
        }
        return out;
    }

    /** Seconds until the user may buy again after MAX_CANCELS cancellations within a day (0: may buy). */
    public long buyLockSeconds(String uid) {
        List<Order> cancels = cancelsToday(uid);
        if (cancels.size() < MAX_CANCELS) {
            return 0;
        }
        long lockedFrom = cancels.get(cancels.size() - MAX_CANCELS).updated;
        return Math.max(0, lockedFrom + DAY - now());
    }

    // ---------------------------------------------------------------- evaluations and trust

    public Evaluation evaluation(String uid, String orderId) {
        for (Evaluation e : evaluations) {
            if (e.uid.equals(uid) && e.orderId.equals(orderId)) {
                return e;
            }
        }
        return null;
    }

    /** A party grades the other after the order is done (1 bad, 3 good); a later grade replaces the first. */
    public Evaluation evaluate(String uid, String orderId, int grade) throws ApiError {
        Order o = orderOf(uid, orderId);
        if (!DONE.equals(o.status)) {
            throw new ApiError(-72, "Only a finished order can be evaluated");
        }
        if (grade != 1 && grade != 3) {
            throw new ApiError(-73, "grade is 1 or 3");
        }
        Evaluation e = evaluation(uid, orderId);
        if (e == null) {
            e = new Evaluation(newId(), orderId, uid, o.peerOf(uid));
            evaluations.add(e);
        }
        e.grade = grade;
        e.created = now();
        return e;
    }

    /** Whether the user trusts the order's other party. */
    public boolean trusts(String uid, String peer) {
        return trust.contains(uid + ">" + peer);
    }

    /** Trusts the other party of a finished order, or stops trusting them. */
    public void toggleTrust(String uid, String orderId) throws ApiError {
        Order o = orderOf(uid, orderId);
        if (!DONE.equals(o.status)) {
            throw new ApiError(-72, "Only a finished order's party can be trusted");
        }
        String key = uid + ">" + o.peerOf(uid);
        if (!trust.remove(key)) {
            trust.add(key);
        }
    }

    // ---------------------------------------------------------------- chat

    /** A message a party of the order sends the other (as the IM service records it). */
    public ChatMessage say(String from, String orderId, String text) throws ApiError {
        return say(from, orderId, "RC:TxtMsg", text);
    }

    /** A message a party sends in the order's chat: a text (RC:TxtMsg), or a picture (RC:ImgMsg) by its address. */
    public ChatMessage say(String from, String orderId, String objectName, String content) throws ApiError {
        Order o = orderOf(from, orderId);
        Map<String, Object> extra = new LinkedHashMap<>();
        extra.put("type", "2");
        extra.put("value", o.id);
        ChatMessage m = new ChatMessage(newId(), o.id, from, o.peerOf(from), objectName, content, extra);
        chat.add(m);
        return m;
    }

    /** A system message to one party of the order about what happened to it, named by its text key. */
    ChatMessage system(Order o, String to, String langTag, String paymentId) {
        Map<String, Object> extra = new LinkedHashMap<>();
        extra.put("type", "1");
        extra.put("value", o.id);
        extra.put("lang_tag", langTag);
        if (paymentId != null) {
            extra.put("payment_id", paymentId);
        }
        ChatMessage m = new ChatMessage(newId(), o.id, SYSTEM, to, "RC:TxtMsg", langTag, extra);
        chat.add(m);
        return m;
    }
}
