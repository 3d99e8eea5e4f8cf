/*
 * Part of the exchange server stand-in: market data (tickers, k-lines, depth, latest trades, rates)
 * over HTTP (Market/*) and the socket, read from the Market.
 */
package server;

final class ApiMarket {

    /** Candles a socket subscription gets, as many as the app asks for over HTTP. */
    static final int CANDLES = 100;
    /** Latest trades sent, over HTTP and the socket. */
    static final int TRADES = 30;

    private ApiMarket() {
    }

    static void register(ExchangeServer server) {
        Market market = server.market;
        server.route("Market/tickerall", call -> market.tickersHttp());
        server.route("Market/kline", call -> {
            String pair = pair(market, call);
            String to = call.get("to");
            long until = to == null || to.isEmpty() ? System.currentTimeMillis() : Long.parseLong(to.trim());
            return market.candles(pair, call.get("resolution"), call.intOf("size", CANDLES), until);
        });
        server.route("Market/depth", call -> market.depth(pair(market, call)));
        server.route("Market/order", call -> market.latestTrades(pair(market, call), TRADES));
        server.route("Market/currencyCoinRate", call -> market.rates());

        server.socket.source("market", (symbol, resolution) -> market.tickersSocket());
        server.socket.source("kline", (symbol, resolution) -> market.candles(symbol, resolution, CANDLES, System.currentTimeMillis()));
        server.socket.source("depth", (symbol, resolution) -> market.depth(symbol));
        server.socket.source("order", (symbol, resolution) -> market.latestTrades(symbol, TRADES));
    }

    private static String pair(Market market, ExchangeServer.Call call) throws ExchangeServer.ApiError {
        String pair = call.need("symbol");
        if (market.book(pair) == null) {
            throw new ExchangeServer.ApiError(-1, "no such pair");
        }
        return pair;
    }
}
