/*
 * A lazily created singleton that keeps one WebSocketClient per URL, so sources with the same URL
 * share a connection. The first request for a URL builds a client and tells it to connect; later
 * requests return the cached client.
 */
package websocket.data;

import websocket.WebSocketClient;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class WebSocketManagerFactory {

    public Map<String, WebSocketClient> clients = new HashMap<>();

    public static WebSocketManagerFactory instance;

    public static synchronized WebSocketManagerFactory getInstance() {
        if (instance == null) {
            instance = new WebSocketManagerFactory();
        }
        return instance;
    }

    /**
     * Each client gets its own OkHttpClient that pings every 10 seconds and retries on connection
     * failure, with client-level reconnect on; connect() is called before the client is cached.
     */
    public final WebSocketClient createClient(String url) {
        WebSocketClient.Builder builder = new WebSocketClient.Builder();
        OkHttpClient client = new OkHttpClient()
                .newBuilder()
                .pingInterval(10, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build();
        builder.setClient(client);
        builder.setReconnect(true);
        builder.setUrl(url);
        WebSocketClient webSocketClient = builder.build();
        webSocketClient.connect();
        return webSocketClient;
    }

    /**
     * Synchronized so two callers asking for a new URL cannot create two clients.
     */
    public synchronized WebSocketClient getClient(String url) {
        WebSocketClient webSocketClient = clients.get(url);
        if (webSocketClient == null) {
            webSocketClient = createClient(url);
            clients.put(url, webSocketClient);
        }

        return webSocketClient;
    }

}
