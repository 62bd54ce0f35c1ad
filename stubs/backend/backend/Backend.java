package backend;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's backend, which is the maker's server and is not rebuilt here. It answers,
 * over HTTP on a loopback port, the endpoints that the app's jobs call, from the in-memory
 * {@link State} and the request. Each part of the app adds its endpoints in a file of its own
 * (CoreEndpoints, StartEndpoints, ...). {@link #start()} points the app's API base URL setting
 * (the system property api.base.url) and its short-link host setting (short.link.url) at it.
 */
public final class Backend {

    /** Answers one request with an object that is written as JSON. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** What the handlers read of a request. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, String> headers = new HashMap<>();
        public Map<String, Object> json = new HashMap<>();
        public byte[] body;

        Request(String method, String path) {
            this.method = method;
            this.path = path;
        }

        /** A path parameter, query or form field, or top-level JSON field. */
        public String get(String name) {
            if (params.containsKey(name)) return params.get(name);
            Object value = json.get(name);
            return value == null ? null : String.valueOf(value);
        }

        /** The bearer token of the Authorization header, if any. */
        public String token() {
            String auth = headers.get("authorization");
            if (auth == null) return null;
            return auth.startsWith("Bearer ") ? auth.substring(7) : auth;
        }
    }

    /** Thrown by a handler to answer with another status code. */
    public static final class Failure extends RuntimeException {
        final int status;
        final Object body;

        public Failure(int status, Object body) {
            super(String.valueOf(body));
            this.status = status;
            this.body = body;
        }
    }

    private static final ObjectMapper JSON = new ObjectMapper();

    public final State state = new State();
    private final List<Object[]> routes = new ArrayList<>();
    private final HttpServer server;

    private Backend() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        CoreEndpoints.register(this);
        StartEndpoints.register(this);
        AccountEndpoints.register(this);
        BillsEndpoints.register(this);
        PayEndpoints.register(this);
        BalanceEndpoints.register(this);
        GoldEndpoints.register(this);
        ShopEndpoints.register(this);
        AgroEndpoints.register(this);
        DroneEndpoints.register(this);
        SalesEndpoints.register(this);
    }

    /** Starts a stand-in on a free loopback port and points the app at it. */
    public static Backend start() throws IOException {
        Backend backend = new Backend();
        backend.server.start();
        System.setProperty("api.base.url", backend.url());
        System.setProperty("short.link.url", backend.url());
        return backend;
    }

    public void stop() {
        server.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Registers a handler; a path segment {name} matches any value, read as a parameter. */
    public void on(String method, String path, Handler handler) {
        routes.add(new Object[]{method, path.replaceAll("^/+", "").split("/"), handler});
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("^/+", "");
        Request request = new Request(exchange.getRequestMethod(), "/" + path);
        exchange.getRequestHeaders().forEach((k, v) -> request.headers.put(k.toLowerCase(), v.get(0)));
        parseForm(exchange.getRequestURI().getRawQuery(), request.params);
        request.body = readAll(exchange.getRequestBody());
        String type = String.valueOf(request.headers.get("content-type"));
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(request.body, StandardCharsets.UTF_8), request.params);
        } else if (type.startsWith("application/json") && request.body.length > 0) {
            request.json = JSON.readValue(request.body, Map.class);
        }
        int status = 200;
        byte[] bytes;
        Handler handler = match(request, path.split("/"));
        try {
            if (handler == null) {
                status = 404;
                bytes = JSON.writeValueAsBytes(Map.of("status", false, "message", "Not found: " + request.method + " /" + path));
            } else {
                // Written here, so a list that a test changes meanwhile answers 500 and the server goes on.
                bytes = JSON.writeValueAsBytes(handler.handle(request));
            }
        } catch (Failure failure) {
            status = failure.status;
            bytes = JSON.writeValueAsBytes(failure.body);
        } catch (Exception e) {
            status = 500;
            bytes = JSON.writeValueAsBytes(Map.of("status", false, "message", String.valueOf(e)));
        }
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Handler match(Request request, String[] segments) {
        for (Object[] route : routes) {
            String[] pattern = (String[]) route[1];
            if (!route[0].equals(request.method) || pattern.length != segments.length) continue;
            Map<String, String> found = new HashMap<>();
            boolean same = true;
            for (int i = 0; i < pattern.length && same; i++) {
                if (pattern[i].startsWith("{")) found.put(pattern[i].substring(1, pattern[i].length() - 1), segments[i]);
                else same = pattern[i].equals(segments[i]);
            }
            if (same) {
                request.params.putAll(found);
                return (Handler) route[2];
            }
        }
        return null;
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }
}
