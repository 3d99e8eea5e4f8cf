/*
 * Part of the exchange server stand-in: trading (Trade/*) - placing limit, market and plan
 * (stop-limit) orders, the open orders and cancelling them, the order history and an order's
 * detail with its fills, the plan orders and the user's fills. The orders and the matching engine
 * are in Trading; the balances they freeze and move are the exchange wallet of Funds.
 */
package server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import server.ExchangeServer.ApiError;
import server.ExchangeServer.Call;

final class ApiTrade {

    private ApiTrade() {
    }

    static void register(ExchangeServer server) {
        Trading trading = Trading.of(server);
        Market market = server.market;

        // Placing: type 1 buy, 2 sell; coins is the pair ("btc_usdt"). The reply is the new order's id.
        server.route("/Trade/addEntrustSheetNoPwd", call -> {
            State.Account a = call.login();
            Trading.Order o = trading.placeLimit(a.uid, call.need("coins"), side(call), decimal(call, "price"), decimal(call, "number"));
            return Collections.singletonList(o.id);
        });
        server.route("/Trade/addMarketTrade", call -> {
            State.Account a = call.login();
            Trading.Order o = trading.placeMarket(a.uid, call.need("coins"), side(call), decimal(call, "number"));
            return Collections.singletonList(o.id);
        });
        // reference_price is the last price the app showed; the server goes by its own last trade.
        server.route("/Trade/addPlanEntrust", call -> {
            State.Account a = call.login();
            Trading.Plan p = trading.placePlan(a.uid, call.need("coins"), side(call), decimal(call, "price"),
                    decimal(call, "number"), decimal(call, "trigger_price"));
            return Collections.singletonList(p.id);
        });

        // The open orders, newest first, of a pair (coin_from and coin_to) or of all; type 1 buys, 2 sells.
        server.route("/Trade/getUserNowEntrustSheet", call -> {
            State.Account a = call.login();
            List<Map<String, Object>> data = new ArrayList<>();
            for (int i = trading.orders.size() - 1; i >= 0; i--) {
                Trading.Order o = trading.orders.get(i);
                if (o.uid.equals(a.uid) && o.open() && matches(call, o.pair, o.side)) {
                    data.add(orderVo(market, o));
                }
            }
            return Seed.row("data", page(call, data));
        });
        server.route("/Trade/cancelEntrustSheet", call -> {
            State.Account a = call.login();
            Trading.Order o = trading.openOrder(a.uid, call.need("entrust_sheet_id"));
            if (o == null) {
                throw new ApiError(-43, "The order can no longer be cancelled");
            }
            trading.cancel(o);
            return Collections.singletonList(o.id);
        });
        // ids: "12,34," - the orders of these ids that are still open are cancelled.
        server.route("/Trade/cancelAllEntrustSheet", call -> {
            State.Account a = call.login();
            List<String> cancelled = new ArrayList<>();
            for (String id : call.need("ids").split(",")) {
                Trading.Order o = trading.openOrder(a.uid, id.trim());
                if (o != null) {
                    trading.cancel(o);
                    cancelled.add(o.id);
                }
            }
            return cancelled;
        });

        // The orders that are over (all dealt, or cancelled), newest first, from start_time on;
        // status 1 leaves out the cancelled ones that dealt nothing, 2 shows all.
        server.route("/Trade/getUserHistoryEntrustSheet", call -> {
            State.Account a = call.login();
            long from = seconds(call.get("start_time"), 0);
            boolean hideCancelled = call.intOf("status", 2) == 1;
            List<Map<String, Object>> data = new ArrayList<>();
            for (int i = trading.orders.size() - 1; i >= 0; i--) {
                Trading.Order o = trading.orders.get(i);
                boolean emptyCancel = Trading.CANCELLED.equals(o.status) && o.dealt.signum() == 0;
                if (o.uid.equals(a.uid) && !o.open() && o.created >= from && matches(call, o.pair, o.side)
                        && !(hideCancelled && emptyCancel)) {
                    data.add(orderVo(market, o));
                }
            }
            return Seed.row("data", page(call, data));
        });
        // One order with its fills. The app shows average_price / numberdeal as the average
        // price, so average_price carries what the dealt amount cost (the turnover).
        server.route("/Trade/getEntrustSheetInfo", call -> {
            State.Account a = call.login();
            String id = call.need("entrust_sheet_id");
            for (Trading.Order o : trading.orders) {
                if (o.id.equals(id) && o.uid.equals(a.uid)) {
                    Market.Book book = market.book(o.pair);
                    Map<String, Object> vo = orderVo(market, o);
                    vo.put("flag", o.buy() ? "buy" : "sale");
                    vo.put("average_price", o.turnover.setScale(book.priceScale + book.amountScale, RoundingMode.HALF_UP).toPlainString());
                    List<Map<String, Object>> list = new ArrayList<>();
                    for (Trading.Fill f : o.fills) {
                        list.add(Seed.row("created", String.valueOf(f.created), "price", price(book, f.price), "number", amount(book, f.amount)));
                    }
                    vo.put("order_list", list);
                    return vo;
                }
            }
            throw new ApiError(-43, "No such order");
        });

        // The plan orders, newest first: type 1 buys, 2 sells (0 all); the status filter as the
        // search drawer sends it: 1 triggered, 2 waiting, 3 cancelled (0 all), while a plan's own
        // status is 1 waiting, 2 triggered, 3 cancelled; newst_price is the pair's last price.
        server.route("/Trade/planTrustList", call -> {
            State.Account a = call.login();
            int status = call.intOf("status", 0);
            String wanted = status == 1 ? Trading.TRIGGERED : status == 2 ? Trading.WAITING : String.valueOf(status);
            long from = seconds(call.get("start_time"), 0);
            long to = seconds(call.get("end_time"), Long.MAX_VALUE);
            List<Map<String, Object>> data = new ArrayList<>();
            for (int i = trading.plans.size() - 1; i >= 0; i--) {
                Trading.Plan p = trading.plans.get(i);
                if (p.uid.equals(a.uid) && matches(call, p.pair, p.side) && (status == 0 || wanted.equals(p.status))
                        && p.created >= from && p.created <= to) {
                    Market.Book book = market.book(p.pair);
                    data.add(Seed.row("id", p.id, "coin_from", Trading.base(p.pair), "coin_to", Trading.quote(p.pair),
                            "flag", p.side, "status", p.status, "created", String.valueOf(p.created),
                            "price", price(book, p.price), "number", amount(book, p.amount),
                            "total", p.price.multiply(p.amount).setScale(book.priceScale, RoundingMode.DOWN).toPlainString(),
                            "direction", p.direction, "trigger_price", price(book, p.trigger),
                            "newst_price", book.last() == null ? "0" : price(book, book.last())));
                }
            }
            return Seed.row("data", page(call, data));
        });
        server.route("/Trade/cancelPlanEntrust", call -> {
            State.Account a = call.login();
            Trading.Plan p = trading.plan(a.uid, call.need("id"));
            if (p == null) {
                throw new ApiError(-43, "No such order");
            }
            trading.cancel(p);
            return Collections.singletonList(p.id);
        });

        // The user's fills, newest first, between start_time and end_time; type 1 buys, 2 sells.
        server.route("/Trade/tradeList", call -> {
            State.Account a = call.login();
            long from = seconds(call.get("start_time"), 0);
            long to = seconds(call.get("end_time"), Long.MAX_VALUE);
            List<Map<String, Object>> data = new ArrayList<>();
            for (int i = trading.fills.size() - 1; i >= 0; i--) {
                Trading.Fill f = trading.fills.get(i);
                if (f.uid.equals(a.uid) && matches(call, f.pair, f.side) && f.created >= from && f.created <= to) {
                    Market.Book book = market.book(f.pair);
                    data.add(Seed.row("buy", f.side, "coin_from", Trading.base(f.pair), "coin_to", Trading.quote(f.pair),
                            "created", String.valueOf(f.created), "price", price(book, f.price), "number", amount(book, f.amount),
                            "total", f.total().setScale(book.priceScale, RoundingMode.DOWN).toPlainString()));
                }
            }
            return Seed.row("data", page(call, data));
        });
    }

    /** An order as the lists read it (OrderTrustVo.OrderVo). */
    static Map<String, Object> orderVo(Market market, Trading.Order o) {
        Market.Book book = market.book(o.pair);
        return Seed.row("id", o.id, "flag", o.side, "coin_from", Trading.base(o.pair), "coin_to", Trading.quote(o.pair),
                "price", price(book, o.price), "number", amount(book, o.amount), "numberdeal", amount(book, o.dealt),
                "created", String.valueOf(o.created), "status", o.status);
    }

    static String price(Market.Book book, BigDecimal p) {
        return p.setScale(book.priceScale, RoundingMode.HALF_UP).toPlainString();
    }

    static String amount(Market.Book book, BigDecimal a) {
        return a.setScale(book.amountScale, RoundingMode.DOWN).toPlainString();
    }

    /** type 1 buy, 2 sell. */
    private static String side(Call call) throws ApiError {
        String type = call.need("type");
        if ("1".equals(type)) {
            return "buy";
        }
        if ("2".equals(type)) {
            return "sell";
        }
        throw new ApiError(-1, "type is missing");
    }

    private static BigDecimal decimal(Call call, String name) throws ApiError {
        try {
            return new BigDecimal(call.need(name).trim());
        } catch (NumberFormatException e) {
            throw new ApiError(-1, name + " is missing");
        }
    }

    /** The filters of the lists: coin_from and coin_to (empty: any), type 1 buy or 2 sell (else any). */
    private static boolean matches(Call call, String pair, String side) {
        String from = call.get("coin_from");
        String to = call.get("coin_to");
        String type = call.get("type");
        return (from == null || from.isEmpty() || from.equalsIgnoreCase(Trading.base(pair)))
                && (to == null || to.isEmpty() || to.equalsIgnoreCase(Trading.quote(pair)))
                && (!"1".equals(type) || "buy".equals(side))
                && (!"2".equals(type) || "sell".equals(side));
    }

    private static long seconds(String text, long fallback) {
        try {
            return text == null || text.trim().isEmpty() ? fallback : Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** One page of a list: page and pagesize (or page_size) fields or headers; the whole list without. */
    private static List<Map<String, Object>> page(Call call, List<Map<String, Object>> all) {
        int size = call.intOf("pagesize", call.intOf("page_size", all.size()));
        int page = Math.max(1, call.intOf("page", 1));
        if (size <= 0) {
            return all;
        }
        int from = Math.min(all.size(), (page - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }
}
