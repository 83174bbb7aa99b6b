// Backend stand-in (stubs/server): the stand-in's one port. It answers the automation buttons' WebSocket
// (GET /ws-roboter?token=, framed by Java-WebSocket's protocol engine) itself and hands every other connection on,
// byte for byte, to the JDK HttpServer that serves the HTTP API.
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

    private void serve(Socket client) {
        try {
            InputStream in = new BufferedInputStream(client.getInputStream());
            byte[] head = head(in);
            String text = new String(head, StandardCharsets.ISO_8859_1);
            if (text.startsWith("GET /ws-roboter") && text.toLowerCase(Locale.ROOT).contains("upgrade: websocket")) {
                socket(client, in, head);
            } else {
                pipe(client, in, head);
            }
        } catch (IOException | RuntimeException e) {
            close(client);
        }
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

    /** An HTTP connection: copied both ways to the HttpServer until either side ends. */
    private void pipe(Socket client, InputStream in, byte[] head) throws IOException {
        Socket http = new Socket(InetAddress.getByName("127.0.0.1"), httpPort);
        threads.execute(() -> {
            try {
                copy(http.getInputStream(), client.getOutputStream());
            } catch (IOException ignored) {
                // either side gone
            }
            close(client);
            close(http);
        });
        OutputStream out = http.getOutputStream();
        out.write(head);
        out.flush();
        copy(in, out);
        try {
            http.shutdownOutput();
        } catch (IOException ignored) {
            // already closed
        }
    }

    private static void copy(InputStream in, OutputStream out) {
        byte[] buf = new byte[16384];
        try {
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
                out.flush();
            }
        } catch (IOException ignored) {
            // the connection ended
        }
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
