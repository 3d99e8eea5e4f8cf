/*
 * Part of the exchange server stand-in: market data (tickers, k-lines, depth, latest trades, rates)
 * over HTTP (Market/*) and the socket.
 */
package server;

final class ApiMarket {

    private ApiMarket() {
    }

    static void register(ExchangeServer server) {
    }
}
