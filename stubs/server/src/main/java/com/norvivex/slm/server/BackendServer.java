// Backend stand-in (stubs/server): a small working replacement of the app's server on 127.0.0.1 (JDK HttpServer).
package com.norvivex.slm.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The stand-in server: routes each request to an {@link Endpoints} handler and writes its answer as JSON.
 * Answers are the app's envelope HttpResult {code, msg, data, time} (code 0 = success), except the log-in calls,
 * which answer LoginResult {code, access_token, msg, user_info}. A route that needs a user reads
 * {@code Authorization: Bearer <token>}; a missing or unknown token answers HTTP 401 with HttpResult code 401.
 * Unknown paths answer HTTP 404 with an HttpResult error.
 */
public final class BackendServer {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** One request as the handlers see it. */
    public static final class Request {
        public final String method;
        public final String path;
        public final List<String> groups;          // the route pattern's capture groups (path segments)
        public final Map<String, String> query;
        public final Map<String, String> form;
        public final JsonElement body;             // the JSON body, or JsonNull
        public final Map<String, String> headers;  // names in lower case
        public DataStore.Session session;          // set for routes that need a user
        public byte[] raw = new byte[0];           // the body as sent (uploads)

        Request(String method, String path, List<String> groups, Map<String, String> query, Map<String, String> form,
                JsonElement body, Map<String, String> headers) {
            this.method = method;
            this.path = path;
            this.groups = groups;
            this.query = query;
            this.form = form;
            this.body = body;
            this.headers = headers;
        }

        public String header(String name) {
            return headers.get(name.toLowerCase());
        }

        /** A parameter from the query, else the JSON body's top level, else a form field. */
        public String param(String name) {
            String v = query.get(name);
            if (v != null) return v;
            JsonObject b = bodyObject();
            if (b.has(name) && !b.get(name).isJsonNull()) {
                JsonElement e = b.get(name);
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return form.get(name);
        }

        public int intParam(String name, int fallback) {
            String v = param(name);
            try {
                return v == null || v.isEmpty() ? fallback : (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        public JsonObject bodyObject() {
            return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }

        public String group(int i) {
            return groups.get(i);
        }
    }

    /** An answer: HTTP status and JSON, or (bytes set) a body of another content type (images, HTML). */
    public record Reply(int status, JsonElement json, String contentType, byte[] bytes) {
        public Reply(int status, JsonElement json) {
            this(status, json, null, null);
        }
    }

    /** A non-JSON answer (status 200). */
    public static Reply raw(String contentType, byte[] bytes) {
        return new Reply(200, null, contentType, bytes);
    }

    @FunctionalInterface
    public interface Handler {
        Reply handle(Request request);
    }

    private record Route(String method, Pattern pattern, boolean needsUser, Handler handler) {}

    private final HttpServer server;
    private final ExecutorService executor;
    private final DataStore store;
    private final List<Route> routes = new ArrayList<>();
    private RoboterSocket robots;

    private BackendServer(HttpServer server, DataStore store) {
        this.server = server;
        this.store = store;
        this.executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "slm-backend");
            t.setDaemon(true);
            return t;
        });
        new Endpoints(store).register(this);
        server.createContext("/", this::serve);
        server.setExecutor(executor);
    }

    /** Starts the stand-in on 127.0.0.1 at the given port (0 = a free port), seeded from seed.json. */
    public static BackendServer start(int port) {
        try {
            // the HTTP API listens on an inner port; the given one (the app's) answers the WebSocket and relays the rest
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
            BackendServer s = new BackendServer(http, DataStore.fromSeed());
            http.start();
            s.robots = new RoboterSocket(port, http.getAddress().getPort(), s.store);
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind 127.0.0.1:" + port, e);
        }
    }

    public int port() {
        return robots.port();
    }

    /** The automation buttons' WebSocket sessions. */
    RoboterSocket robots() {
        return robots;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public DataStore store() {
        return store;
    }

    public void stop() {
        robots.stop();
        server.stop(0);
        executor.shutdownNow();
    }

    /** A route: method, path as a regex (groups = path variables), whether it needs a logged-in user. */
    void route(String method, String pathRegex, boolean needsUser, Handler handler) {
        routes.add(new Route(method, Pattern.compile(pathRegex), needsUser, handler));
    }

    // ---- answers ----

    static String now() {
        return String.valueOf(System.currentTimeMillis());
    }

    public static JsonObject envelope(int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data == null ? JsonNull.INSTANCE : data instanceof JsonElement j ? j : GSON.toJsonTree(data));
        o.addProperty("time", now());
        return o;
    }

    public static Reply ok(Object data) {
        return new Reply(200, envelope(0, "请求成功", data));
    }

    public static Reply fail(String msg) {
        return new Reply(200, envelope(1, msg, null));
    }

    public static Reply error(int status, int code, String msg) {
        return new Reply(status, envelope(code, msg, null));
    }

    // ---- serving ----

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            reply = dispatch(ex);
        } catch (RuntimeException e) {
            reply = error(500, 500, "服务器内部错误: " + e);
        }
        // a body no handler read (unknown path, other method): read to its end, else the connection closes on it unread
        ex.getRequestBody().transferTo(OutputStream.nullOutputStream());
        byte[] bytes = reply.bytes() != null ? reply.bytes() : GSON.toJson(reply.json()).getBytes(StandardCharsets.UTF_8);
        String contentType = reply.bytes() != null ? reply.contentType() : "application/json;charset=UTF-8";
        if (contentType != null) ex.getResponseHeaders().set("Content-Type", contentType);
        // a seed value names this server as {server}: the URL the request reached it at
        if (reply.bytes() == null) bytes = withServer(bytes, ex.getRequestHeaders().getFirst("Host"));
        // -1: no body (a 204 must not have one); 0 would mean a chunked body
        ex.sendResponseHeaders(reply.status(), bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] withServer(byte[] json, String host) {
        String server = "http://" + (host == null ? "127.0.0.1" : host);
        return new String(json, StandardCharsets.UTF_8).replace("{server}", server).getBytes(StandardCharsets.UTF_8);
    }

    private Reply dispatch(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod().toUpperCase();
        String path = ex.getRequestURI().getRawPath();
        if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
        boolean pathKnown = false;
        for (Route r : routes) {
            Matcher m = r.pattern().matcher(path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!r.method().equals(method)) continue;
            List<String> groups = new ArrayList<>();
            for (int i = 1; i <= m.groupCount(); i++) groups.add(decode(m.group(i)));
            Request req = read(ex, method, path, groups);
            synchronized (store) {
                if (r.needsUser()) {
                    req.session = store.session(bearer(req.header("Authorization")));
                    if (req.session == null) return error(401, 401, "用户凭证已过期，请重新登录");
                }
                return r.handler().handle(req);
            }
        }
        return pathKnown
                ? error(405, 405, "不支持的请求方法: " + method + " " + path)
                : error(404, 404, "接口不存在: " + method + " " + path);
    }

    static String bearer(String authorization) {
        if (authorization == null) return null;
        String a = authorization.trim();
        return a.regionMatches(true, 0, "Bearer ", 0, 7) ? a.substring(7).trim() : null;
    }

    private static Request read(HttpExchange ex, String method, String path, List<String> groups) throws IOException {
        Map<String, String> headers = new LinkedHashMap<>();
        ex.getRequestHeaders().forEach((k, v) -> { if (!v.isEmpty()) headers.put(k.toLowerCase(), v.get(0)); });
        Map<String, String> query = parseForm(ex.getRequestURI().getRawQuery());
        byte[] rawBody = ex.getRequestBody().readAllBytes();
        String text = new String(rawBody, StandardCharsets.UTF_8);
        String type = headers.getOrDefault("content-type", "");
        JsonElement body = JsonNull.INSTANCE;
        Map<String, String> form = new LinkedHashMap<>();
        if (type.contains("application/x-www-form-urlencoded")) {
            form = parseForm(text);
        } else if (type.startsWith("multipart/") || type.startsWith("image/") || type.startsWith("application/octet-stream")) {
            body = JsonNull.INSTANCE;
        } else if (!text.isBlank()) {
            try {
                body = JsonParser.parseString(text);
            } catch (RuntimeException notJson) {
                body = JsonNull.INSTANCE;
            }
        }
        Request req = new Request(method, path, groups, query, form, body, headers);
        req.raw = rawBody;
        return req;
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = decode(i < 0 ? pair : pair.substring(0, i));
            String v = i < 0 ? "" : decode(pair.substring(i + 1));
            out.putIfAbsent(k, v);
        }
        return out;
    }

    private static String decode(String s) {
        return s == null ? null : URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        BackendServer s = start(port);
        System.out.println("SLM backend stand-in on " + s.baseUrl());
        System.out.flush();
        Thread.currentThread().join();
    }
}
