/*
 * Part of the exchange server stand-in: the market-data WebSocket (wss://ws.exchange.example/wss).
 * A client sends {"action":"Topic.sub"|"Topic.unsub","data":{"symbol","type","resolution",...},
 * "msgId":1}; each subscription first gets the whole current value (msgId 1: replace), then every
 * change the server publishes for it (msgId 0: merge).
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public final class MarketSocket {

    /** Computes the data of one stream ("market", "depth", "kline", "order") for a pair and resolution. */
    public interface Source {
        JsonElement snapshot(String symbol, String resolution);
    }

    private static final class Subscription {
        final WebSocket socket;
        final String type;
        final String symbol;
        final String resolution;

        Subscription(WebSocket socket, String type, String symbol, String resolution) {
            this.socket = socket;
            this.type = type;
            this.symbol = symbol;
            this.resolution = resolution;
        }
    }

    private final ExchangeServer server;
    private final Map<String, Source> sources = new ConcurrentHashMap<>();
    private final List<Subscription> subscriptions = new CopyOnWriteArrayList<>();
    private final List<WebSocket> open = new CopyOnWriteArrayList<>();

    MarketSocket(ExchangeServer server) {
        this.server = server;
    }

    public void source(String type, Source source) {
        sources.put(type, source);
    }

    WebSocketListener newListener() {
        return new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                open.add(webSocket);
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                JsonObject message = new JsonParser().parse(text).getAsJsonObject();
                JsonObject data = message.getAsJsonObject("data");
                String action = message.get("action").getAsString();
                String type = text(data, "type");
                String symbol = text(data, "symbol");
                String resolution = text(data, "resolution");
                subscriptions.removeIf(s -> s.socket == webSocket && s.type.equals(type));
                if ("Topic.sub".equals(action)) {
                    Subscription sub = new Subscription(webSocket, type, symbol, resolution);
                    subscriptions.add(sub);
                    send(sub, 1);
                }
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                webSocket.close(1000, null);
                forget(webSocket);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                forget(webSocket);
            }
        };
    }

    private void forget(WebSocket webSocket) {
        open.remove(webSocket);
        subscriptions.removeIf(s -> s.socket == webSocket);
    }

    private static String text(JsonObject data, String key) {
        return data != null && data.has(key) && !data.get(key).isJsonNull() ? data.get(key).getAsString() : null;
    }

    /** Sends the current value of every subscription to this stream (of this pair, or all pairs when null). */
    public void publish(String type, String symbol) {
        for (Subscription sub : subscriptions) {
            if (sub.type.equals(type) && (symbol == null || "market".equals(type) || symbol.equals(sub.symbol))) {
                send(sub, 0);
            }
        }
    }

    /** Sends one change of a pair's stream (merged into what the subscriber holds) to its subscribers. */
    public void publish(String type, String symbol, JsonElement change) {
        for (Subscription sub : subscriptions) {
            if (sub.type.equals(type) && symbol.equals(sub.symbol)) {
                send(sub, 0, change);
            }
        }
    }

    private void send(Subscription sub, int msgId) {
        Source source = sources.get(sub.type);
        if (source == null) {
            return;
        }
        JsonElement data;
        synchronized (server) {
            data = source.snapshot(sub.symbol, sub.resolution);
        }
        send(sub, msgId, data);
    }

    private void send(Subscription sub, int msgId, JsonElement data) {
        JsonObject params = new JsonObject();
        params.addProperty("type", sub.type);
        params.addProperty("symbol", sub.symbol);
        params.addProperty("resolution", sub.resolution);
        JsonObject message = new JsonObject();
        message.add("params", params);
        message.addProperty("msgId", msgId);
        message.add("data", data);
        sub.socket.send(message.toString());
    }

    void closeAll() {
        for (WebSocket webSocket : open) {
            webSocket.close(1001, "reset");
        }
        open.clear();
        subscriptions.clear();
    }
}
