// Backend stand-in (stubs/server): the stand-in's one port. It answers the automation buttons' WebSocket
// (GET /ws-roboter?token=, framed by Java-WebSocket's protocol engine) itself and hands every other request on to the
// JDK HttpServer that serves the HTTP API, each on an inner connection of its own, keeping the app's connection open.
package com.norvivex.slm.server;

import com.google.gson.JsonObject;
import org.java_websocket.WebSocket;
import org.java_websocket.WebSocketAdapter;
import org.java_websocket.WebSocketImpl;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.framing.CloseFrame;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.handshake.Handshakedata;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * The robot's socket: on opening (with a valid token) it sends {sessionId}; the app then runs the automation
 * (POST_EXECUTE_AUTO_API with header sessionId), whose result {@link #push}es the next message to this session:
 * {input {appId, pageCode, pageType, ...}, data} opens a screen, {cmd: "end"} closes.
 */
final class RoboterSocket {

    private final ServerSocket front;
    private final int httpPort;
    private final DataStore store;
    private final Map<String, WebSocket> sessions = new ConcurrentHashMap<>();
    private final ExecutorService threads = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "slm-backend-front");
        t.setDaemon(true);
        return t;
    });

    RoboterSocket(int port, int httpPort, DataStore store) throws IOException {
        this.front = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        this.httpPort = httpPort;
        this.store = store;
        threads.execute(this::accept);
    }

    int port() {
        return front.getLocalPort();
    }

    void stop() {
        close(front);
        threads.shutdownNow();
    }

    /** Sends [message] to the robot session [sessionId]; false when that socket is not open. */
    boolean push(String sessionId, JsonObject message) {
        WebSocket ws = sessionId == null ? null : sessions.get(sessionId);
        if (ws == null || !ws.isOpen()) return false;
        ws.send(message.toString());
        return true;
    }

    private void accept() {
        while (!front.isClosed()) {
            try {
                Socket client = front.accept();
                threads.execute(() -> serve(client));
            } catch (IOException e) {
                return;
            }
        }
    }

    /** One connection of the app: its requests in turn, until it closes it or one opens the WebSocket. */
    private void serve(Socket client) {
        try {
            InputStream in = new BufferedInputStream(client.getInputStream());
            for (byte[] head = head(in); complete(head); head = head(in)) {
                String text = new String(head, StandardCharsets.ISO_8859_1);
                if (text.startsWith("GET /ws-roboter") && text.toLowerCase(Locale.ROOT).contains("upgrade: websocket")) {
                    socket(client, in, head);
                    return;
                }
                if (!relay(client, in, text)) break;
            }
        } catch (IOException | RuntimeException e) {
            // the app or the HttpServer ended the connection
        }
        close(client);
    }

    private static boolean complete(byte[] head) {
        int n = head.length;
        return n >= 4 && head[n - 4] == '\r' && head[n - 3] == '\n' && head[n - 2] == '\r' && head[n - 1] == '\n';
    }

    /** The request head: the bytes up to and including its blank line (or all there were, when the peer ended first). */
    private static byte[] head(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int matched = 0;
        while (matched < 4) {
            int b = in.read();
            if (b == -1) break;
            out.write(b);
            matched = b == "\r\n\r\n".charAt(matched) ? matched + 1 : (b == '\r' ? 1 : 0);
        }
        return out.toByteArray();
    }

    /**
     * One HTTP request: sent to the HttpServer on a connection of its own, asking it to close that connection after its
     * answer, and the answer copied back. The HttpServer closes a kept-alive connection of its own accord (idle for half a
     * minute, a request body left unread); the app's connection, kept alive by OkHttp, must not end with it, or its next
     * request meets a closed socket ("unexpected end of stream"). False when the app's connection must end after this
     * answer (asked to close, or an answer that only the end of the connection delimits).
     */
    private boolean relay(Socket client, InputStream in, String head) throws IOException {
        Map<String, String> request = headers(head);
        try (Socket http = new Socket(InetAddress.getByName("127.0.0.1"), httpPort)) {
            OutputStream out = http.getOutputStream();
            out.write(withClose(head).getBytes(StandardCharsets.ISO_8859_1));
            body(in, out, request);
            out.flush();
            InputStream answer = new BufferedInputStream(http.getInputStream());
            OutputStream app = client.getOutputStream();
            String status;
            Map<String, String> reply;
            do {
                byte[] h = head(answer);
                if (!complete(h)) throw new IOException("the HttpServer ended the connection without an answer");
                app.write(h);
                status = new String(h, StandardCharsets.ISO_8859_1);
                reply = headers(status);
            } while (status.startsWith("HTTP/1.1 1")); // 100 Continue comes before the answer
            long length = copy(answer, app);
            app.flush();
            if ("close".equalsIgnoreCase(request.get("connection"))) return false;
            if (head.startsWith("HEAD ") || status.matches("HTTP/1\\.1 (204|304)[\\s\\S]*")) return true;
            if (reply.containsKey("content-length")) return length == Long.parseLong(reply.get("content-length").trim());
            return "chunked".equalsIgnoreCase(reply.get("transfer-encoding"));
        }
    }

    /** The head's header fields, names in lower case. */
    private static Map<String, String> headers(String head) {
        Map<String, String> out = new HashMap<>();
        for (String line : head.split("\r\n")) {
            int i = line.indexOf(':');
            if (i > 0) out.put(line.substring(0, i).trim().toLowerCase(Locale.ROOT), line.substring(i + 1).trim());
        }
        return out;
    }

    /** The request head with "Connection: close" in place of its own Connection field. */
    private static String withClose(String head) {
        StringBuilder b = new StringBuilder();
        for (String line : head.split("\r\n")) {
            if (!line.isEmpty() && !line.regionMatches(true, 0, "connection:", 0, 11)) b.append(line).append("\r\n");
        }
        return b.append("Connection: close\r\n\r\n").toString();
    }

    /** Copies the request body that follows the head: Content-Length bytes, or chunks up to the last one and its trailer. */
    private static void body(InputStream in, OutputStream out, Map<String, String> request) throws IOException {
        if ("chunked".equalsIgnoreCase(request.get("transfer-encoding"))) {
            while (true) {
                String size = line(in, out);
                int semicolon = size.indexOf(';');
                long n = Long.parseLong((semicolon < 0 ? size : size.substring(0, semicolon)).trim(), 16);
                if (n == 0) {
                    while (!line(in, out).isEmpty()) {
                        // trailer fields
                    }
                    return;
                }
                copy(in, out, n);
                line(in, out);
            }
        }
        String length = request.get("content-length");
        if (length != null) copy(in, out, Long.parseLong(length.trim()));
    }

    /** Copies one CRLF-ended line; returns it without the CRLF. */
    private static String line(InputStream in, OutputStream out) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (int c; (c = in.read()) != '\n'; ) {
            if (c == -1) throw new IOException("the request ended early");
            b.write(c);
        }
        out.write(b.toByteArray());
        out.write('\n');
        return b.toString(StandardCharsets.ISO_8859_1).trim();
    }

    private static void copy(InputStream in, OutputStream out, long n) throws IOException {
        byte[] buf = new byte[16384];
        while (n > 0) {
            int r = in.read(buf, 0, (int) Math.min(buf.length, n));
            if (r == -1) throw new IOException("the request ended early");
            out.write(buf, 0, r);
            n -= r;
        }
    }

    /** Copies until [in] ends; returns the count. */
    private static long copy(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[16384];
        long total = 0;
        for (int n; (n = in.read(buf)) != -1; total += n) out.write(buf, 0, n);
        return total;
    }

    /** A WebSocket connection: Java-WebSocket's engine reads the frames, a writer thread sends what it queues. */
    private void socket(Socket client, InputStream in, byte[] head) throws IOException {
        OutputStream out = client.getOutputStream();
        WebSocketImpl ws = new WebSocketImpl(new Robot(client), List.of(new Draft_6455()));
        threads.execute(() -> {
            try {
                while (!client.isClosed()) {
                    ByteBuffer b = ws.outQueue.poll(200, TimeUnit.MILLISECONDS);
                    if (b == null) continue;
                    out.write(b.array(), b.arrayOffset() + b.position(), b.remaining());
                    out.flush();
                }
            } catch (IOException | InterruptedException e) {
                close(client);
            }
        });
        ws.decode(ByteBuffer.wrap(head));
        byte[] buf = new byte[16384];
        try {
            for (int n; (n = in.read(buf)) != -1; ) ws.decode(ByteBuffer.wrap(buf, 0, n));
        } catch (IOException ignored) {
            // the app cancelled the socket
        }
        ws.eot();
        close(client);
    }

    /** The robot's side of one socket: a session for a logged-in user's token, else closed. */
    private final class Robot extends WebSocketAdapter {
        private final Socket client;

        Robot(Socket client) {
            this.client = client;
        }

        @Override
        public void onWebsocketOpen(WebSocket conn, Handshakedata handshake) {
            String token = token(((ClientHandshake) handshake).getResourceDescriptor());
            boolean known;
            synchronized (store) {
                known = store.session(token) != null;
            }
            if (!known) {
                conn.close(CloseFrame.POLICY_VALIDATION, "用户凭证已过期，请重新登录");
                return;
            }
            String sessionId = UUID.randomUUID().toString().replace("-", "");
            sessions.put(sessionId, conn);
            JsonObject hello = new JsonObject();
            hello.addProperty("sessionId", sessionId);
            conn.send(hello.toString());
        }

        @Override
        public void onWebsocketMessage(WebSocket conn, String message) {
            // the app sends nothing; the automation call drives the session
        }

        @Override
        public void onWebsocketMessage(WebSocket conn, ByteBuffer blob) {
        }

        @Override
        public void onWebsocketClose(WebSocket conn, int code, String reason, boolean remote) {
            sessions.values().remove(conn);
            close(client);
        }

        @Override
        public void onWebsocketClosing(WebSocket conn, int code, String reason, boolean remote) {
        }

        @Override
        public void onWebsocketCloseInitiated(WebSocket conn, int code, String reason) {
        }

        @Override
        public void onWebsocketError(WebSocket conn, Exception ex) {
        }

        @Override
        public void onWriteDemand(WebSocket conn) {
            // the writer thread polls the engine's queue
        }

        @Override
        public InetSocketAddress getLocalSocketAddress(WebSocket conn) {
            return (InetSocketAddress) client.getLocalSocketAddress();
        }

        @Override
        public InetSocketAddress getRemoteSocketAddress(WebSocket conn) {
            return (InetSocketAddress) client.getRemoteSocketAddress();
        }
    }

    /** The token parameter of the socket's path ({@code /ws-roboter?token=...}). */
    private static String token(String resource) {
        String query = URI.create(resource).getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("token=")) return URLDecoder.decode(pair.substring(6), StandardCharsets.UTF_8);
        }
        return null;
    }

    private static void close(Closeable c) {
        try {
            c.close();
        } catch (IOException ignored) {
            // already closed
        }
    }
}
