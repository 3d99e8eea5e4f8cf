/*
 * Stand-in for the exchange server that the app talks to, which can't be had. It runs on okhttp3
 * MockWebServer on this machine and keeps its state in memory; each endpoint does the work the app
 * expects of it (see the Api* classes beside this one). The hosts named in the code stay: install()
 * points them here with a default ProxySelector and trusts the stand-in's own certificate, so the
 * app's https and wss addresses reach this server unchanged.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;
import okio.Buffer;

public final class ExchangeServer {

    /** The hosts the code names: the API hosts of app.trade.ServerUrls, KYCService's, the socket's. */
    public static final String[] HOSTS = {
            "app.primary-host.example", "appv3.mirror-one.example", "appv3.mirror-two.example",
            "app.example", "ws.exchange.example"};

    /** One endpoint: answers the call with the value put into the reply's "data". */
    public interface Route {
        Object handle(Call call) throws ApiError;
    }

    /** A refused call: the app reads status and msg of the reply. */
    public static final class ApiError extends Exception {
        public final int status;

        public ApiError(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    private static ExchangeServer instance;
    private static final StandInProxySelector PROXY = new StandInProxySelector();

    public final Gson gson = new GsonBuilder().serializeNulls().create();
    public final State state = new State();
    public final MarketSocket socket;
    public final Market market;
    public final Content content;
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final MockWebServer web = new MockWebServer();
    private final HeldCertificate certificate;

    /** The running stand-in; started, and the code's hosts pointed at it, on first use. */
    public static synchronized ExchangeServer get() {
        if (instance == null) {
            instance = new ExchangeServer();
            instance.install();
        }
        return instance;
    }

    private ExchangeServer() {
        HeldCertificate.Builder cert = new HeldCertificate.Builder().commonName("exchange stand-in").rsa2048();
        for (String host : HOSTS) {
            cert.addSubjectAlternativeName(host);
        }
        certificate = cert.build();
        socket = new MarketSocket(this);
        market = new Market(this);
        content = new Content();
        ApiSystem.register(this);
        ApiMarket.register(this);
        ApiAccount.register(this);
        ApiNews.register(this);
        ApiKyc.register(this);
        ApiMessages.register(this);
        ApiSecurity.register(this);
        ApiFunds.register(this);
        ApiUserSettings.register(this);
        ApiOtc.register(this);
        ApiOtcMarket.register(this);
        ApiTrade.register(this);
    }

    public void route(String path, Route route) {
        routes.put(normalize(path), route);
    }

    private static String normalize(String path) {
        String p = path.startsWith("/") ? path : "/" + path;
        return p.toLowerCase();
    }

    private void install() {
        try {
            HandshakeCertificates tls = new HandshakeCertificates.Builder().heldCertificate(certificate).build();
            web.useHttps(tls.sslSocketFactory(), true);
            web.setProtocolNegotiationEnabled(false);
            web.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    return answer(request);
                }

                @Override
                public MockResponse peek() {
                    // Each connection comes through the proxy: CONNECT first, then TLS.
                    return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
                }
            });
            web.start();
            KeyStore trust = KeyStore.getInstance("PKCS12");
            trust.load(null, null);
            trust.setCertificateEntry("exchange-stand-in", certificate.certificate());
            File file = File.createTempFile("exchange-stand-in", ".p12");
            file.deleteOnExit();
            try (FileOutputStream out = new FileOutputStream(file)) {
                trust.store(out, "stand-in".toCharArray());
            }
            System.setProperty("javax.net.ssl.trustStore", file.getAbsolutePath());
            System.setProperty("javax.net.ssl.trustStorePassword", "stand-in");
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            PROXY.target = new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", web.getPort()));
            ProxySelector.setDefault(PROXY);
        } catch (Exception e) {
            throw new IllegalStateException("the exchange stand-in did not start", e);
        }
    }

    /** Forgets every account, order and message: the state of a fresh server. */
    public synchronized void reset() {
        state.clear();
        AccountState.of(this).clear();
        Funds.of(this).clear();
        OtcState.of(this).clear();
        Trading.of(this).clear();
        socket.closeAll();
        market.reset();
        content.reset();
    }

    private MockResponse answer(RecordedRequest request) {
        if ("CONNECT".equals(request.getMethod())) {
            return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
        }
        String path = request.getPath();
        int q = path.indexOf('?');
        String bare = q < 0 ? path : path.substring(0, q);
        if ("websocket".equalsIgnoreCase(request.getHeader("Upgrade"))) {
            return new MockResponse().withWebSocketUpgrade(socket.newListener());
        }
        if (bare.equalsIgnoreCase("/Settings/getTime")) {
            return new MockResponse().setBody(String.valueOf(System.currentTimeMillis() / 1000));
        }
        if ("GET".equals(request.getMethod()) && bare.matches("(?i).*\\.(png|jpg|jpeg|gif)$")) {
            return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(Images.png(bare)));
        }
        Route route = routes.get(normalize(bare));
        JsonObject reply = new JsonObject();
        if (route == null) {
            reply.addProperty("status", 404);
            reply.addProperty("msg", "no such endpoint: " + bare);
            reply.addProperty("data", "");
            return json(reply, 404);
        }
        try {
            Object data;
            Call call = new Call(this, request, bare);
            synchronized (this) {
                data = route.handle(call);
            }
            reply.addProperty("status", 200);
            reply.addProperty("msg", "");
            reply.add("data", gson.toJsonTree(data == null ? "" : data));
        } catch (ApiError e) {
            reply.addProperty("status", e.status);
            reply.addProperty("msg", e.getMessage());
            reply.addProperty("data", "");
        }
        return json(reply, 200);
    }

    private MockResponse json(JsonObject reply, int code) {
        return new MockResponse().setResponseCode(code)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(gson.toJson(reply));
    }

    /** One request: its path, headers, form fields (url-encoded or multipart) and the caller's session. */
    public static final class Call {
        public final String path;
        public final RecordedRequest request;
        public final Map<String, String> form = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        private final ExchangeServer server;

        Call(ExchangeServer server, RecordedRequest request, String path) {
            this.server = server;
            this.request = request;
            this.path = path;
            String type = request.getHeader("Content-Type");
            byte[] body = request.getBody().readByteArray();
            if (type != null && type.startsWith("multipart/")) {
                Multipart.parse(type, body, form, files);
            } else {
                parseQuery(new String(body, StandardCharsets.UTF_8), form);
            }
            int q = request.getPath().indexOf('?');
            if (q >= 0) {
                parseQuery(request.getPath().substring(q + 1), form);
            }
        }

        private static void parseQuery(String text, Map<String, String> into) {
            if (text.isEmpty()) {
                return;
            }
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                try {
                    into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
                } catch (IOException e) {
                    throw new IllegalArgumentException(e);
                }
            }
        }

        public String header(String name) {
            return request.getHeader(name);
        }

        /** A form field, or the header of that name (the app sends some values as headers). */
        public String get(String name) {
            String value = form.get(name);
            return value != null ? value : request.getHeader(name);
        }

        public String need(String name) throws ApiError {
            String value = get(name);
            if (value == null || value.isEmpty()) {
                throw new ApiError(-1, name + " is missing");
            }
            return value;
        }

        public int intOf(String name, int fallback) {
            String value = get(name);
            try {
                return value == null || value.isEmpty() ? fallback : Integer.parseInt(value.trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        /** The account whose session token the call carries (as a header, or a form field), or null. */
        public State.Account account() {
            String token = request.getHeader("token");
            return server.state.accountByToken(token != null ? token : form.get("token"));
        }

        /**
         * The account of the session token; -101 (shown without a message) when logged out or when
         * the log-in still owes a step (a second factor, a new device's confirmation).
         */
        public State.Account login() throws ApiError {
            State.Account account = account();
            if (account == null || AccountState.of(server).pending.containsKey(account.token)) {
                throw new ApiError(-101, "");
            }
            return account;
        }
    }

    /** Sends the code's hosts (any *.example host) through the stand-in; every other host is not reached. */
    static final class StandInProxySelector extends ProxySelector {
        volatile Proxy target;

        @Override
        public List<Proxy> select(URI uri) {
            String host = uri.getHost();
            if (target != null && host != null && host.endsWith(".example")) {
                return Collections.singletonList(target);
            }
            return Collections.singletonList(Proxy.NO_PROXY);
        }

        @Override
        public void connectFailed(URI uri, SocketAddress address, IOException e) {
        }
    }
}
