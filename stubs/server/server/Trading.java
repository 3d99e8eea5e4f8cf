/*
 * Part of the exchange server stand-in: the users' orders on the Market and the matching engine.
 * A limit order freezes what it may spend, takes the resting orders of the other side at their
 * prices (best first, older first at one price) up to its limit, and rests with what is left; a
 * market order takes what the book offers; a plan (stop-limit) order freezes its funds and becomes
 * a limit order when a trade crosses its trigger price. Each fill moves the coins between the two
 * owners (frozen funds settled, the bought coin credited less the pair's fee rate) and is kept per
 * order and per user; resting orders of nobody (the seeded market) only leave the book.
 */
package server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.ExchangeServer.ApiError;

public final class Trading {

    /** Order status as the app reads it: nothing dealt, part dealt, all dealt, cancelled. */
    public static final String NEW = "0";
    public static final String PART = "1";
    public static final String DONE = "2";
    public static final String CANCELLED = "3";
    /** Plan status: waiting for its trigger, triggered (its order placed), cancelled. */
    public static final String WAITING = "1";
    public static final String TRIGGERED = "2";
    public static final String PLAN_CANCELLED = "3";
    /** Plan direction: triggers when the last price rises to the trigger price, or falls to it. */
    public static final String RISES = "1";
    public static final String FALLS = "2";

    /** A user's order (entrust sheet). */
    public static final class Order {
        public final String id;
        public final String uid;
        public final String pair;
        public final String side;
        public final boolean market;
        /** The limit price; for a market order the average price it dealt at. */
        public BigDecimal price;
        public final BigDecimal amount;
        public BigDecimal dealt = BigDecimal.ZERO;
        /** What the dealt amount cost or brought, in the quote coin. */
        public BigDecimal turnover = BigDecimal.ZERO;
        public BigDecimal fee = BigDecimal.ZERO;
        public String status = NEW;
        public final long created = Funds.now();
        /** What the order still holds frozen: the quote coin for a buy, the base coin for a sell. */
        public BigDecimal frozen = BigDecimal.ZERO;
        /** Its rest on the book, while it has one. */
        public Market.Order resting;
        public final List<Fill> fills = new ArrayList<>();

        Order(String id, String uid, String pair, String side, boolean market, BigDecimal price, BigDecimal amount) {
            this.id = id;
            this.uid = uid;
            this.pair = pair;
            this.side = side;
            this.market = market;
            this.price = price;
            this.amount = amount;
        }

        public boolean buy() {
            return "buy".equals(side);
        }

        public boolean open() {
            return NEW.equals(status) || PART.equals(status);
        }
    }

    /** One side's part of a trade: what an order of the user dealt. */
    public static final class Fill {
        public final String uid;
        public final String orderId;
        public final String pair;
        public final String side;
        public final BigDecimal price;
        public final BigDecimal amount;
        public final BigDecimal fee;
        public final long tradeId;
        public final long created = Funds.now();

        Fill(Order o, Market.Trade trade, BigDecimal price, BigDecimal amount, BigDecimal fee) {
            this.uid = o.uid;
            this.orderId = o.id;
            this.pair = o.pair;
            this.side = o.side;
            this.price = price;
            this.amount = amount;
            this.fee = fee;
            this.tradeId = trade.id;
        }

        public BigDecimal total() {
            return price.multiply(amount);
        }
    }

    /** A stop-limit order waiting for its trigger. */
    public static final class Plan {
        public final String id;
        public final String uid;
        public final String pair;
        public final String side;
        public final BigDecimal price;
        public final BigDecimal amount;
        public final BigDecimal trigger;
        public final String direction;
        public String status = WAITING;
        public final long created = Funds.now();
        public BigDecimal frozen;
        /** The order it became when triggered. */
        public Order order;

        Plan(String id, String uid, String pair, String side, BigDecimal price, BigDecimal amount, BigDecimal trigger, String direction) {
            this.id = id;
            this.uid = uid;
            this.pair = pair;
            this.side = side;
            this.price = price;
            this.amount = amount;
            this.trigger = trigger;
            this.direction = direction;
        }
    }

    private static final Map<ExchangeServer, Trading> OF = new IdentityHashMap<>();

    public final List<Order> orders = new ArrayList<>();
    public final List<Fill> fills = new ArrayList<>();
    public final List<Plan> plans = new ArrayList<>();
    private final ExchangeServer server;
    private int nextId = 1;
    /** True while an order is being matched: trades made meanwhile trigger plans only afterwards. */
    private boolean busy;
    /** The pairs traded since plans were last looked at, with the lowest and highest price dealt. */
    private final Map<String, BigDecimal[]> traded = new LinkedHashMap<>();

    private Trading(ExchangeServer server) {
        this.server = server;
        server.market.tradeListeners.add(this::traded);
    }

    /** The trading state of the running stand-in. */
    public static synchronized Trading of(ExchangeServer server) {
        return OF.computeIfAbsent(server, Trading::new);
    }

    void clear() {
        orders.clear();
        fills.clear();
        plans.clear();
        traded.clear();
        nextId = 1;
    }

    private Wallet wallet() {
        return Funds.of(server).exchange;
    }

    // ---- the pair's rules ---------------------------------------------------------------------

    public Map<String, Object> pairRow(String pair) throws ApiError {
        Map<String, Object> row = pair == null ? null : server.state.row("coin_pair", "name", pair);
        if (row == null || server.market.book(pair) == null) {
            throw new ApiError(-40, "No such pair");
        }
        return row;
    }

    static BigDecimal number(Map<String, Object> row, String column) {
        return new BigDecimal(String.valueOf(row.get(column)));
    }

    public static String base(String pair) {
        return pair.substring(0, pair.indexOf('_'));
    }

    public static String quote(String pair) {
        return pair.substring(pair.indexOf('_') + 1);
    }

    /** The amount cut to the pair's decimals, refused when not positive or outside the pair's trade range. */
    private BigDecimal checkedAmount(Map<String, Object> row, Market.Book book, BigDecimal amount) throws ApiError {
        BigDecimal a = amount.setScale(book.amountScale, RoundingMode.DOWN);
        if (a.signum() <= 0) {
            throw new ApiError(-1, "number is missing");
        }
        if (a.compareTo(number(row, "min_trade")) < 0) {
            throw new ApiError(-41, "The amount is below the least a trade may be (" + row.get("min_trade") + ")");
        }
        if (a.compareTo(number(row, "max_trade")) > 0) {
            throw new ApiError(-42, "The amount is above the most a trade may be (" + row.get("max_trade") + ")");
        }
        return a;
    }

    private static BigDecimal checkedPrice(Market.Book book, BigDecimal price, String name) throws ApiError {
        BigDecimal p = price.setScale(book.priceScale, RoundingMode.DOWN);
        if (p.signum() <= 0) {
            throw new ApiError(-1, name + " is missing");
        }
        return p;
    }

    /** What an order of this side, price and amount freezes: the quote coin's cost of a buy, the amount of a sell. */
    private static BigDecimal toFreeze(String side, BigDecimal price, BigDecimal amount) {
        return "buy".equals(side) ? price.multiply(amount) : amount;
    }

    private static String frozenCoin(String pair, String side) {
        return "buy".equals(side) ? quote(pair) : base(pair);
    }

    // ---- placing and cancelling ---------------------------------------------------------------

    /** A limit order: its funds frozen (refused when short), matched, the rest put on the book. */
    public Order placeLimit(String uid, String pair, String side, BigDecimal price, BigDecimal amount) throws ApiError {
        Map<String, Object> row = pairRow(pair);
        Market.Book book = server.market.book(pair);
        BigDecimal p = checkedPrice(book, price, "price");
        BigDecimal a = checkedAmount(row, book, amount);
        BigDecimal freeze = toFreeze(side, p, a);
        wallet().freeze(uid, frozenCoin(pair, side), freeze);
        busy = true;
        Order o;
        try {
            o = open(uid, pair, side, p, a, freeze);
        } finally {
            busy = false;
        }
        triggerPlans();
        return o;
    }

    /** Enters an order whose funds are frozen: it takes what crosses its price and rests with the rest. */
    private Order open(String uid, String pair, String side, BigDecimal price, BigDecimal amount, BigDecimal frozen) throws ApiError {
        Order o = new Order(String.valueOf(nextId++), uid, pair, side, false, price, amount);
        o.frozen = frozen;
        orders.add(o);
        match(o);
        BigDecimal rest = o.amount.subtract(o.dealt);
        if (rest.signum() > 0) {
            o.resting = server.market.addOrder(pair, side, price, rest, uid);
        }
        return o;
    }

    /**
     * A market order of an amount of the base coin: it takes the best resting orders until it is
     * dealt or the book is empty; what the book could not give is cancelled. A buy freezes what
     * the amount costs at the book's prices.
     */
    public Order placeMarket(String uid, String pair, String side, BigDecimal amount) throws ApiError {
        Map<String, Object> row = pairRow(pair);
        Market.Book book = server.market.book(pair);
        BigDecimal a = checkedAmount(row, book, amount);
        boolean buy = "buy".equals(side);
        List<Market.Order> other = buy ? book.asks : book.bids;
        if (other.isEmpty()) {
            throw new ApiError(-44, "There are no orders to trade with");
        }
        BigDecimal freeze = a;
        if (buy) {
            freeze = BigDecimal.ZERO;
            BigDecimal left = a;
            for (Market.Order m : other) {
                BigDecimal take = left.min(m.remaining);
                freeze = freeze.add(take.multiply(m.price));
                left = left.subtract(take);
                if (left.signum() == 0) {
                    break;
                }
            }
        }
        wallet().freeze(uid, frozenCoin(pair, side), freeze);
        Order o = new Order(String.valueOf(nextId++), uid, pair, side, true, BigDecimal.ZERO, a);
        o.frozen = freeze;
        orders.add(o);
        busy = true;
        try {
            match(o);
        } finally {
            busy = false;
        }
        if (o.frozen.signum() > 0) {
            wallet().unfreeze(uid, frozenCoin(pair, side), o.frozen);
            o.frozen = BigDecimal.ZERO;
        }
        if (o.dealt.signum() > 0) {
            o.price = o.turnover.divide(o.dealt, book.priceScale, RoundingMode.HALF_UP);
        }
        if (o.dealt.compareTo(o.amount) < 0) {
            o.status = CANCELLED;
        }
        triggerPlans();
        return o;
    }

    /** Takes the resting orders of the other side that cross the order's limit (any, for a market order). */
    private void match(Order o) throws ApiError {
        Market.Book book = server.market.book(o.pair);
        List<Market.Order> other = o.buy() ? book.asks : book.bids;
        while (o.dealt.compareTo(o.amount) < 0 && !other.isEmpty()) {
            Market.Order maker = other.get(0);
            if (!o.market && (o.buy() ? maker.price.compareTo(o.price) > 0 : maker.price.compareTo(o.price) < 0)) {
                break;
            }
            BigDecimal qty = o.amount.subtract(o.dealt).min(maker.remaining);
            Market.Trade trade = server.market.fill(maker, qty);
            settle(o, trade, maker.price, qty);
            Order makerOrder = byResting(maker);
            if (makerOrder != null) {
                settle(makerOrder, trade, maker.price, qty);
                if (maker.remaining.signum() <= 0) {
                    makerOrder.resting = null;
                }
            }
        }
    }

    private Order byResting(Market.Order resting) {
        for (Order o : orders) {
            if (o.resting == resting) {
                return o;
            }
        }
        return null;
    }

    /**
     * One order's part of a trade of qty at price: the frozen coin paid over (a buy that dealt
     * below its limit gets the difference back), the bought coin credited less the pair's fee
     * (rate_buy for a buyer, rate for a seller).
     */
    private void settle(Order o, Market.Trade trade, BigDecimal price, BigDecimal qty) throws ApiError {
        Map<String, Object> row = pairRow(o.pair);
        String base = base(o.pair);
        String quote = quote(o.pair);
        BigDecimal cost = price.multiply(qty);
        BigDecimal fee;
        if (o.buy()) {
            fee = qty.multiply(number(row, "rate_buy"));
            wallet().settle(o.uid, quote, cost);
            o.frozen = o.frozen.subtract(cost);
            if (!o.market && o.price.compareTo(price) > 0) {
                BigDecimal back = o.price.subtract(price).multiply(qty);
                wallet().unfreeze(o.uid, quote, back);
                o.frozen = o.frozen.subtract(back);
            }
            credit(o.uid, base, qty.subtract(fee));
        } else {
            fee = cost.multiply(number(row, "rate"));
            wallet().settle(o.uid, base, qty);
            o.frozen = o.frozen.subtract(qty);
            credit(o.uid, quote, cost.subtract(fee));
        }
        o.dealt = o.dealt.add(qty);
        o.turnover = o.turnover.add(cost);
        o.fee = o.fee.add(fee);
        o.status = o.dealt.compareTo(o.amount) >= 0 ? DONE : PART;
        Fill f = new Fill(o, trade, price, qty, fee);
        o.fills.add(f);
        fills.add(f);
    }

    private void credit(String uid, String coin, BigDecimal amount) {
        if (amount.signum() > 0) {
            wallet().credit(uid, coin, amount);
        }
    }

    /** The user's open order of this id, or null. */
    public Order openOrder(String uid, String id) {
        for (Order o : orders) {
            if (o.id.equals(id) && o.uid.equals(uid) && o.open()) {
                return o;
            }
        }
        return null;
    }

    /** Takes an open order off the book and gives back what it held frozen. */
    public void cancel(Order o) throws ApiError {
        if (o.resting != null) {
            server.market.cancel(o.resting);
            o.resting = null;
        }
        if (o.frozen.signum() > 0) {
            wallet().unfreeze(o.uid, frozenCoin(o.pair, o.side), o.frozen);
            o.frozen = BigDecimal.ZERO;
        }
        o.status = CANCELLED;
    }

    // ---- plan (stop-limit) orders -------------------------------------------------------------

    /**
     * A stop-limit order: its funds are frozen now; when a trade's price reaches the trigger
     * (from the side the last price is on now) it becomes a limit order at its price.
     */
    public Plan placePlan(String uid, String pair, String side, BigDecimal price, BigDecimal amount, BigDecimal trigger) throws ApiError {
        Map<String, Object> row = pairRow(pair);
        Market.Book book = server.market.book(pair);
        BigDecimal p = checkedPrice(book, price, "price");
        BigDecimal t = checkedPrice(book, trigger, "trigger_price");
        BigDecimal a = checkedAmount(row, book, amount);
        BigDecimal last = book.last() == null ? BigDecimal.ZERO : book.last();
        if (t.compareTo(last) == 0) {
            throw new ApiError(-45, "The trigger price is the last price");
        }
        BigDecimal freeze = toFreeze(side, p, a);
        wallet().freeze(uid, frozenCoin(pair, side), freeze);
        Plan plan = new Plan(String.valueOf(nextId++), uid, pair, side, p, a, t, t.compareTo(last) > 0 ? RISES : FALLS);
        plan.frozen = freeze;
        plans.add(plan);
        return plan;
    }

    public Plan plan(String uid, String id) {
        for (Plan p : plans) {
            if (p.id.equals(id) && p.uid.equals(uid)) {
                return p;
            }
        }
        return null;
    }

    /** Cancels a waiting plan: its funds are given back. */
    public void cancel(Plan p) throws ApiError {
        if (!WAITING.equals(p.status)) {
            throw new ApiError(-43, "The order can no longer be cancelled");
        }
        wallet().unfreeze(p.uid, frozenCoin(p.pair, p.side), p.frozen);
        p.status = PLAN_CANCELLED;
    }

    private void traded(Market.Trade trade) {
        BigDecimal[] range = traded.computeIfAbsent(trade.pair, p -> new BigDecimal[]{trade.price, trade.price});
        range[0] = range[0].min(trade.price);
        range[1] = range[1].max(trade.price);
        if (!busy) {
            triggerPlans();
        }
    }

    /** Triggers the waiting plans of the pairs traded since the last look whose trigger a trade's price reached. */
    private void triggerPlans() {
        busy = true;
        try {
            while (!traded.isEmpty()) {
                String pair = traded.keySet().iterator().next();
                BigDecimal[] range = traded.remove(pair);
                for (Plan p : new ArrayList<>(plans)) {
                    boolean reached = RISES.equals(p.direction) ? range[1].compareTo(p.trigger) >= 0 : range[0].compareTo(p.trigger) <= 0;
                    if (WAITING.equals(p.status) && p.pair.equals(pair) && reached) {
                        p.status = TRIGGERED;
                        p.order = open(p.uid, p.pair, p.side, p.price, p.amount, p.frozen);
                    }
                }
            }
        } catch (ApiError e) {
            throw new IllegalStateException("a triggered order did not settle", e);
        } finally {
            busy = false;
        }
    }
}
