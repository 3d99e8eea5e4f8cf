package websocket;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;

/**
 * One okhttp WebSocket to one url, shared by every data source subscribed to it. Open, failure and
 * close events go to every listener; a message goes to the listeners subscribed to its type, read
 * from the message's "params"."type" (the type the subscription request named). With reconnect on,
 * a socket that fails or is closed is opened again after RECONNECT_DELAY_MS.
 */
public class WebSocketClient implements WebSocketManager {

    public static final long RECONNECT_DELAY_MS = 5000L;

    public final OkHttpClient client;
    public final String url;
    public final boolean reconnect;
    public final ConcurrentHashMap<String, Set<WebSocketListener>> listeners = new ConcurrentHashMap<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final JsonParser parser = new JsonParser();
    public volatile WebSocket webSocket;
    public volatile boolean connected;
    public volatile boolean connecting;

    public WebSocketClient(Builder builder) {
        this.client = builder.client != null ? builder.client : new OkHttpClient();
        this.url = builder.url;
        this.reconnect = builder.reconnect;
    }

    /**
     * Opens the socket unless it is open or opening.
     */
    public synchronized void connect() {
        if (connected || connecting) {
            return;
        }
        connecting = true;
        Request request = new Request.Builder().url(url).build();
        webSocket = client.newWebSocket(request, new SocketListener());
    }

    @Override
    public void subscribe(String cmd, WebSocketListener listener) {
        Set<WebSocketListener> set = listeners.get(cmd);
        if (set == null) {
            set = new CopyOnWriteArraySet<>();
            Set<WebSocketListener> old = listeners.putIfAbsent(cmd, set);
            if (old != null) {
                set = old;
            }
        }
        set.add(listener);
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    /**
     * False when the socket is not open or okhttp refuses the text.
     */
    @Override
    public boolean send(String cmd) {
        WebSocket socket = webSocket;
        return connected && socket != null && socket.send(cmd);
    }

    public final void scheduleReconnect() {
        if (reconnect) {
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(this::connect, RECONNECT_DELAY_MS);
        }
    }

    public final String typeOf(String text) {
        try {
            JsonElement element = parser.parse(text);
            if (!element.isJsonObject()) {
                return null;
            }
            JsonElement params = element.getAsJsonObject().get("params");
            if (params == null || !params.isJsonObject()) {
                return null;
            }
            JsonElement type = ((JsonObject) params).get("type");
            return type == null || type.isJsonNull() ? null : type.getAsString();
        } catch (RuntimeException e) {
            return null;
        }
    }

    public class SocketListener extends okhttp3.WebSocketListener {

        @Override
        public void onOpen(WebSocket socket, Response response) {
            connecting = false;
            connected = true;
            for (Set<WebSocketListener> set : listeners.values()) {
                for (WebSocketListener listener : set) {
                    listener.onOpen(response);
                    listener.onConnected();
                }
            }
        }

        @Override
        public void onMessage(WebSocket socket, String text) {
            String type = typeOf(text);
            Set<WebSocketListener> set = type == null ? null : listeners.get(type);
            if (set == null) {
                return;
            }
            for (WebSocketListener listener : set) {
                listener.onMessage(text);
            }
        }

        @Override
        public void onClosing(WebSocket socket, int code, String reason) {
            connected = false;
            socket.close(code, reason);
            for (Set<WebSocketListener> set : listeners.values()) {
                for (WebSocketListener listener : set) {
                    listener.onClosing(code, reason);
                }
            }
        }

        @Override
        public void onClosed(WebSocket socket, int code, String reason) {
            connecting = false;
            connected = false;
            for (Set<WebSocketListener> set : listeners.values()) {
                for (WebSocketListener listener : set) {
                    listener.onClosed(code, reason);
                }
            }
            scheduleReconnect();
        }

        @Override
        public void onFailure(WebSocket socket, Throwable t, Response response) {
            connecting = false;
            connected = false;
            for (Set<WebSocketListener> set : listeners.values()) {
                for (WebSocketListener listener : set) {
                    listener.onFailure(t, response);
                }
            }
            scheduleReconnect();
        }
    }

    public static class Builder {
        public OkHttpClient client;
        public String url;
        public boolean reconnect;

        public Builder setClient(OkHttpClient client) {
            this.client = client;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setReconnect(boolean reconnect) {
            this.reconnect = reconnect;
            return this;
        }

        public WebSocketClient build() {
            return new WebSocketClient(this);
        }
    }
}
