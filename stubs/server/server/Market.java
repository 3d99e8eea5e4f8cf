/*
 * Part of the exchange server stand-in: the market of each pair - its resting orders (the order
 * book), its trades, and what follows from them: tickers, candles, depth, the latest trades and
 * the coins' rates. Other parts of the stand-in add orders and trades through addOrder, cancel and
 * fill (or addTrade); each change is pushed to the socket's subscribers.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Market {

    public static final long HOUR = 3600_000L;
    public static final long DAY = 24 * HOUR;

    /** What one USDT is worth in each quoted currency (the tickers' cny, usd and krw figures). */
    public static final Map<String, BigDecimal> FIAT_PER_USDT = new LinkedHashMap<>();

    static {
        FIAT_PER_USDT.put("usd", new BigDecimal("1"));
        FIAT_PER_USDT.put("cny", new BigDecimal("7.2"));
        FIAT_PER_USDT.put("krw", new BigDecimal("1380"));
        FIAT_PER_USDT.put("jpy", new BigDecimal("150"));
    }

    /** A resting order: its remaining amount falls as it is filled; owner is the account's uid or null. */
    public static final class Order {
        public final long id;
        public final String pair;
        public final String side;
        public final BigDecimal price;
        public final BigDecimal amount;
        public BigDecimal remaining;
        public final String owner;
        public final long time;

        Order(long id, String pair, String side, BigDecimal price, BigDecimal amount, String owner, long time) {
            this.id = id;
            this.pair = pair;
            this.side = side;
            this.price = price;
            this.amount = amount;
            this.remaining = amount;
            this.owner = owner;
            this.time = time;
        }
    }

    /** A trade; side is the taker's ("buy" or "sell"). */
    public static final class Trade {
        public final long id;
        public final String pair;
        public final String side;
        public final BigDecimal price;
        public final BigDecimal amount;
        public final long time;

        Trade(long id, String pair, String side, BigDecimal price, BigDecimal amount, long time) {
            this.id = id;
            this.pair = pair;
            this.side = side;
            this.price = price;
            this.amount = amount;
            this.time = time;
        }
    }

    /** One pair: bids best (highest) first, asks best (lowest) first, trades oldest first. */
    public static final class Book {
        public final String pair;
        public final int priceScale;
        public final int amountScale;
        public final List<Order> bids = new ArrayList<>();
        public final List<Order> asks = new ArrayList<>();
        public final List<Trade> trades = new ArrayList<>();

        Book(String pair, int priceScale, int amountScale) {
            this.pair = pair;
            this.priceScale = priceScale;
            this.amountScale = amountScale;
        }

        public BigDecimal last() {
            return trades.isEmpty() ? null : trades.get(trades.size() - 1).price;
        }
    }

    private final ExchangeServer server;
    public final Map<String, Book> books = new LinkedHashMap<>();
    /** Told of every trade made now (the trading part triggers its plan orders on them). */
    public final List<java.util.function.Consumer<Trade>> tradeListeners = new ArrayList<>();
    private long nextOrderId;
    private long nextTradeId;

    Market(ExchangeServer server) {
        this.server = server;
        reset();
    }

    /** The market of a fresh server: the pairs of the static table, each with its seeded trades and orders. */
    void reset() {
        synchronized (server) {
            books.clear();
            nextOrderId = 1;
            nextTradeId = 1;
            for (Map<String, Object> row : server.state.tables.get("coin_pair").rows) {
                String name = String.valueOf(row.get("name"));
                books.put(name, new Book(name, Integer.parseInt(String.valueOf(row.get("price_float"))),
                        Integer.parseInt(String.valueOf(row.get("number_float")))));
            }
            Seed.market(this, System.currentTimeMillis());
        }
    }

    public Book book(String pair) {
        return pair == null ? null : books.get(pair);
    }

    // ---- changes ------------------------------------------------------------------------------

    /** Puts an order on the book behind the orders of the same price; it rests until filled or cancelled. */
    public Order addOrder(String pair, String side, BigDecimal price, BigDecimal amount, String owner) {
        synchronized (server) {
            Book book = books.get(pair);
            Order order = new Order(nextOrderId++, pair, side, price.setScale(book.priceScale, RoundingMode.DOWN),
                    amount.setScale(book.amountScale, RoundingMode.DOWN), owner, System.currentTimeMillis());
            List<Order> orders = "buy".equals(side) ? book.bids : book.asks;
            int at = 0;
            while (at < orders.size() && !better(order, orders.get(at))) {
                at++;
            }
            orders.add(at, order);
            publishLevel(book, side, order.price);
            return order;
        }
    }

    /** True when the order goes before the other on its side: only a better price does, so at one price the older order stays first. */
    private static boolean better(Order order, Order other) {
        int c = order.price.compareTo(other.price);
        return "buy".equals(order.side) ? c > 0 : c < 0;
    }

    /** Takes a resting order off the book (cancelled); false when it no longer rests there. */
    public boolean cancel(Order order) {
        synchronized (server) {
            Book book = books.get(order.pair);
            boolean removed = ("buy".equals(order.side) ? book.bids : book.asks).remove(order);
            if (removed) {
                publishLevel(book, order.side, order.price);
            }
            return removed;
        }
    }

    /**
     * Fills part or all of a resting order against a taker of the other side, at the resting
     * order's price: the order's remaining amount falls (it leaves the book at zero) and the trade
     * is recorded.
     */
    public Trade fill(Order maker, BigDecimal amount) {
        synchronized (server) {
            Book book = books.get(maker.pair);
            maker.remaining = maker.remaining.subtract(amount);
            if (maker.remaining.signum() <= 0) {
                ("buy".equals(maker.side) ? book.bids : book.asks).remove(maker);
            }
            publishLevel(book, maker.side, maker.price);
            return addTrade(maker.pair, "buy".equals(maker.side) ? "sell" : "buy", maker.price, amount);
        }
    }

    /** Records a trade made now and pushes the new ticker, candles and latest trades. */
    public Trade addTrade(String pair, String side, BigDecimal price, BigDecimal amount) {
        synchronized (server) {
            Trade trade = record(pair, side, price, amount, System.currentTimeMillis());
            server.socket.publish("order", pair);
            server.socket.publish("kline", pair);
            server.socket.publish("market", pair);
            for (java.util.function.Consumer<Trade> listener : tradeListeners) {
                listener.accept(trade);
            }
            return trade;
        }
    }

    /** A trade that happened at the given time, recorded without a push (the seeded history). */
    Trade record(String pair, String side, BigDecimal price, BigDecimal amount, long time) {
        Book book = books.get(pair);
        Trade trade = new Trade(nextTradeId++, pair, side, price.setScale(book.priceScale, RoundingMode.HALF_UP),
                amount.setScale(book.amountScale, RoundingMode.HALF_UP), time);
        book.trades.add(trade);
        return trade;
    }

    private void publishLevel(Book book, String side, BigDecimal price) {
        BigDecimal total = BigDecimal.ZERO;
        for (Order o : "buy".equals(side) ? book.bids : book.asks) {
            if (o.price.compareTo(price) == 0) {
                total = total.add(o.remaining);
            }
        }
        JsonArray level = new JsonArray();
        level.add(price.setScale(book.priceScale, RoundingMode.DOWN).toPlainString());
        level.add(total.signum() == 0 ? "0" : total.setScale(book.amountScale, RoundingMode.DOWN).toPlainString());
        JsonArray levels = new JsonArray();
        levels.add(level);
        JsonObject change = new JsonObject();
        change.add("buy".equals(side) ? "bids" : "asks", levels);
        server.socket.publish("depth", book.pair, change);
    }

    // ---- what follows from the book -----------------------------------------------------------

    /** The price levels of a side, best first, each [price, total amount]. */
    public List<BigDecimal[]> levels(Book book, String side) {
        List<BigDecimal[]> levels = new ArrayList<>();
        for (Order o : "buy".equals(side) ? book.bids : book.asks) {
            BigDecimal[] last = levels.isEmpty() ? null : levels.get(levels.size() - 1);
            if (last != null && last[0].compareTo(o.price) == 0) {
                last[1] = last[1].add(o.remaining);
            } else {
                levels.add(new BigDecimal[]{o.price, o.remaining});
            }
        }
        return levels;
    }

    /** The order book as the app reads it: bids best first, asks with the best last. */
    public JsonObject depth(String pair) {
        JsonObject depth = new JsonObject();
        JsonArray bids = new JsonArray();
        JsonArray asks = new JsonArray();
        Book book = book(pair);
        if (book != null) {
            for (BigDecimal[] level : levels(book, "buy")) {
                bids.add(level(book, level));
            }
            List<BigDecimal[]> askLevels = levels(book, "sell");
            for (int i = askLevels.size() - 1; i >= 0; i--) {
                asks.add(level(book, askLevels.get(i)));
            }
        }
        depth.add("bids", bids);
        depth.add("asks", asks);
        return depth;
    }

    private static JsonArray level(Book book, BigDecimal[] level) {
        JsonArray a = new JsonArray();
        a.add(level[0].setScale(book.priceScale, RoundingMode.DOWN).toPlainString());
        a.add(level[1].setScale(book.amountScale, RoundingMode.DOWN).toPlainString());
        return a;
    }

    /** The latest trades, newest first: {id, t (time of day), p, n, s}. */
    public JsonArray latestTrades(String pair, int count) {
        JsonArray out = new JsonArray();
        Book book = book(pair);
        if (book == null) {
            return out;
        }
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
        for (int i = book.trades.size() - 1; i >= 0 && out.size() < count; i--) {
            Trade t = book.trades.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("id", t.id);
            o.addProperty("t", format.format(new Date(t.time)));
            o.addProperty("p", t.price.toPlainString());
            o.addProperty("n", t.amount.toPlainString());
            o.addProperty("s", t.side);
            out.add(o);
        }
        return out;
    }

    /** The 24-hour figures of a pair up to now. */
    public final class Ticker {
        public final Book book;
        public BigDecimal last;
        public BigDecimal open;
        public BigDecimal high;
        public BigDecimal low;
        public BigDecimal volume = BigDecimal.ZERO;
        public BigDecimal quoteVolume = BigDecimal.ZERO;
        public int count;
        public long firstId;
        public long lastId;

        Ticker(Book book, long now) {
            this.book = book;
            long from = now - DAY;
            for (Trade t : book.trades) {
                if (t.time < from) {
                    open = t.price;
                    continue;
                }
                if (count == 0) {
                    firstId = t.id;
                    if (open == null) {
                        open = t.price;
                    }
                }
                lastId = t.id;
                count++;
                high = high == null || t.price.compareTo(high) > 0 ? t.price : high;
                low = low == null || t.price.compareTo(low) < 0 ? t.price : low;
                volume = volume.add(t.amount);
                quoteVolume = quoteVolume.add(t.price.multiply(t.amount));
            }
            last = book.last() == null ? BigDecimal.ZERO : book.last();
            open = open == null ? last : open;
            high = high == null ? last : high;
            low = low == null ? last : low;
        }

        public BigDecimal change() {
            return last.subtract(open);
        }

        /** The change in percent, two decimals: 60000 -> 61500 gives 2.5. */
        public double changePercent() {
            if (open.signum() == 0) {
                return 0;
            }
            return change().multiply(new BigDecimal(100)).divide(open, 2, RoundingMode.HALF_UP).doubleValue();
        }

        public String price(BigDecimal p) {
            return p.setScale(book.priceScale, RoundingMode.HALF_UP).toPlainString();
        }

        public String amount(BigDecimal a) {
            return a.setScale(book.amountScale, RoundingMode.HALF_UP).toPlainString();
        }

        /** The last price in a currency of FIAT_PER_USDT, two decimals. */
        public String fiat(String currency) {
            BigDecimal quote = usdtValue(book.pair.substring(book.pair.indexOf('_') + 1));
            if (quote == null) {
                return "0";
            }
            return last.multiply(quote).multiply(FIAT_PER_USDT.get(currency)).setScale(2, RoundingMode.HALF_UP).toPlainString();
        }
    }

    public Ticker ticker(String pair) {
        return new Ticker(books.get(pair), System.currentTimeMillis());
    }

    /** Every pair's ticker keyed by pair, in the shape of Market/tickerall (MarketHttpBean). */
    public JsonObject tickersHttp() {
        JsonObject all = new JsonObject();
        for (Book book : books.values()) {
            Ticker t = ticker(book.pair);
            List<BigDecimal[]> bids = levels(book, "buy");
            List<BigDecimal[]> asks = levels(book, "sell");
            JsonObject o = new JsonObject();
            o.addProperty("symbol", book.pair);
            o.addProperty("now", t.price(t.last));
            o.addProperty("open", t.price(t.open));
            o.addProperty("high", t.price(t.high));
            o.addProperty("low", t.price(t.low));
            o.addProperty("volume", t.amount(t.volume));
            o.addProperty("quoteVolume", t.price(t.quoteVolume));
            o.addProperty("priceChange", t.price(t.change()));
            o.addProperty("priceChange24h", t.changePercent());
            o.addProperty("pricePrecision", String.valueOf(book.priceScale));
            o.addProperty("numberPrecision", String.valueOf(book.amountScale));
            o.addProperty("bidPrice", bids.isEmpty() ? "0" : t.price(bids.get(0)[0]));
            o.addProperty("bidQty", bids.isEmpty() ? "0" : t.amount(bids.get(0)[1]));
            o.addProperty("askPrice", asks.isEmpty() ? "0" : t.price(asks.get(0)[0]));
            o.addProperty("askQty", asks.isEmpty() ? "0" : t.amount(asks.get(0)[1]));
            o.addProperty("dealCount", String.valueOf(t.count));
            o.addProperty("firstId", String.valueOf(t.firstId));
            o.addProperty("lastId", String.valueOf(t.lastId));
            o.addProperty("cny", t.fiat("cny"));
            o.addProperty("usd", t.fiat("usd"));
            o.addProperty("krw", t.fiat("krw"));
            all.add(book.pair, o);
        }
        return all;
    }

    /** Every pair's ticker keyed by pair, in the shape of the "market" stream (MarketSocketBean). */
    public JsonObject tickersSocket() {
        JsonObject all = new JsonObject();
        for (Book book : books.values()) {
            Ticker t = ticker(book.pair);
            JsonObject o = new JsonObject();
            o.addProperty("s", book.pair);
            o.addProperty("n", t.price(t.last));
            o.addProperty("o", t.price(t.open));
            o.addProperty("h", t.price(t.high));
            o.addProperty("l", t.price(t.low));
            o.addProperty("v", t.amount(t.volume));
            o.addProperty("q", t.price(t.quoteVolume));
            o.addProperty("tp", t.changePercent());
            o.addProperty("p24", t.change().doubleValue());
            o.addProperty("pP", String.valueOf(book.priceScale));
            o.addProperty("nP", String.valueOf(book.amountScale));
            o.addProperty("cny", t.fiat("cny"));
            o.addProperty("usd", t.fiat("usd"));
            o.addProperty("krw", t.fiat("krw"));
            all.add(book.pair, o);
        }
        return all;
    }

    /** What one unit of the coin is worth in USDT, through its pair with USDT or with BTC; null if neither trades. */
    public BigDecimal usdtValue(String coin) {
        if ("usdt".equals(coin)) {
            return BigDecimal.ONE;
        }
        Book direct = books.get(coin + "_usdt");
        if (direct != null && direct.last() != null) {
            return direct.last();
        }
        Book viaBtc = books.get(coin + "_btc");
        BigDecimal btc = usdtValue("btc");
        if (viaBtc != null && viaBtc.last() != null && btc != null && !"btc".equals(coin)) {
            return viaBtc.last().multiply(btc);
        }
        return null;
    }

    /** Each coin's price in BTC (Market/currencyCoinRate): {coin: {"btc": value}}. */
    public Map<String, Map<String, String>> rates() {
        Map<String, Map<String, String>> rates = new LinkedHashMap<>();
        BigDecimal btc = usdtValue("btc");
        for (Map<String, Object> coin : server.state.tables.get("coin").rows) {
            String name = String.valueOf(coin.get("name"));
            BigDecimal usdt = usdtValue(name);
            if (usdt == null || btc == null || btc.signum() == 0) {
                continue;
            }
            Map<String, String> rate = new LinkedHashMap<>();
            rate.put("btc", usdt.divide(btc, MathContext.DECIMAL64).setScale(8, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString());
            rates.put(name, rate);
        }
        return rates;
    }

    // ---- candles ------------------------------------------------------------------------------

    /** The start of the period of this resolution ("1min", "15min", "60min", "4hour", "1day", "5day", "1week", "1mon") holding the time. */
    static long periodStart(String resolution, long time) {
        ZonedDateTime t = Instant.ofEpochMilli(time).atZone(ZoneOffset.UTC);
        if ("1week".equals(resolution)) {
            return t.truncatedTo(ChronoUnit.DAYS).with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).toInstant().toEpochMilli();
        }
        if ("1mon".equals(resolution)) {
            return t.truncatedTo(ChronoUnit.DAYS).withDayOfMonth(1).toInstant().toEpochMilli();
        }
        long length = periodLength(resolution);
        return Math.floorDiv(time, length) * length;
    }

    /** The start of the period after the one starting at start. */
    static long nextPeriod(String resolution, long start) {
        ZonedDateTime t = Instant.ofEpochMilli(start).atZone(ZoneOffset.UTC);
        if ("1week".equals(resolution)) {
            return t.plusWeeks(1).toInstant().toEpochMilli();
        }
        if ("1mon".equals(resolution)) {
            return t.plusMonths(1).toInstant().toEpochMilli();
        }
        return start + periodLength(resolution);
    }

    /** The start of the period before the one starting at start. */
    static long previousPeriod(String resolution, long start) {
        ZonedDateTime t = Instant.ofEpochMilli(start).atZone(ZoneOffset.UTC);
        if ("1week".equals(resolution)) {
            return t.minusWeeks(1).toInstant().toEpochMilli();
        }
        if ("1mon".equals(resolution)) {
            return t.minusMonths(1).toInstant().toEpochMilli();
        }
        return start - periodLength(resolution);
    }

    /** The length of a fixed period: "Nmin", "Nhour", "Nday"; anything else (the time line) is one minute. */
    static long periodLength(String resolution) {
        if (resolution != null) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\d+)(min|hour|day)").matcher(resolution);
            if (m.matches()) {
                long n = Long.parseLong(m.group(1));
                return n * ("min".equals(m.group(2)) ? 60_000L : "hour".equals(m.group(2)) ? HOUR : DAY);
            }
        }
        return 60_000L;
    }

    /**
     * Up to count candles of the pair, the newest (holding the time "to") first: {"bars": [{time,
     * open, high, low, close, volume}]}. A period without trades is a flat candle at the last price
     * before it; periods before the first trade have none.
     */
    public JsonObject candles(String pair, String resolution, int count, long to) {
        JsonArray bars = new JsonArray();
        Book book = book(pair);
        if (book != null && !book.trades.isEmpty()) {
            long start = periodStart(resolution, Math.min(to, System.currentTimeMillis()));
            while (bars.size() < count) {
                long end = nextPeriod(resolution, start);
                JsonObject bar = candle(book, start, end);
                if (bar == null) {
                    break;
                }
                bars.add(bar);
                start = previousPeriod(resolution, start);
            }
        }
        JsonObject out = new JsonObject();
        out.add("bars", bars);
        return out;
    }

    private static JsonObject candle(Book book, long start, long end) {
        BigDecimal before = null;
        BigDecimal open = null;
        BigDecimal high = null;
        BigDecimal low = null;
        BigDecimal close = null;
        BigDecimal volume = BigDecimal.ZERO;
        for (Trade t : book.trades) {
            if (t.time < start) {
                before = t.price;
            } else if (t.time < end) {
                open = open == null ? t.price : open;
                high = high == null || t.price.compareTo(high) > 0 ? t.price : high;
                low = low == null || t.price.compareTo(low) < 0 ? t.price : low;
                close = t.price;
                volume = volume.add(t.amount);
            }
        }
        if (open == null) {
            if (before == null) {
                return null;
            }
            open = high = low = close = before;
        }
        JsonObject bar = new JsonObject();
        bar.addProperty("time", start);
        bar.addProperty("open", open.doubleValue());
        bar.addProperty("high", high.doubleValue());
        bar.addProperty("low", low.doubleValue());
        bar.addProperty("close", close.doubleValue());
        bar.addProperty("volume", volume.doubleValue());
        return bar;
    }
}
