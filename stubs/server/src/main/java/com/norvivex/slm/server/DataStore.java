// Backend stand-in (stubs/server): the data store of the replacement for the app's server, seeded from seed.json.
package com.norvivex.slm.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;

/**
 * All data of the stand-in: the sections of seed.json kept as Gson trees (so later endpoints can add sections
 * without new classes), plus the issued tokens. Writes change the trees in memory and last as long as the server.
 * Callers hold the store's monitor (BackendServer serialises requests on it).
 */
public final class DataStore {

    /** One logged-in token: who and in which tenant. */
    public record Session(String token, String userId, String tenantId) {}

    private final JsonObject root;
    /** Issued tokens outlive one server instance, as a real backend's do across its restarts. */
    private static final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> outbox = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final AtomicLong ids = new AtomicLong(System.currentTimeMillis());

    private DataStore(JsonObject root) {
        this.root = root;
    }

    /** The store seeded from the class path's seed.json (a fresh copy each call). */
    public static DataStore fromSeed() {
        try (InputStream in = DataStore.class.getResourceAsStream("/seed.json")) {
            if (in == null) throw new IllegalStateException("seed.json is not on the class path");
            return fromReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("seed.json cannot be read", e);
        }
    }

    public static DataStore fromReader(Reader reader) {
        return new DataStore(JsonParser.parseReader(reader).getAsJsonObject());
    }

    // ---- sections ----

    /** A list section of the seed (users, apps, messages, ...); created empty when the seed lacks it. */
    public JsonArray array(String section) {
        JsonElement e = root.get(section);
        if (e == null || !e.isJsonArray()) {
            e = new JsonArray();
            root.add(section, e);
        }
        return e.getAsJsonArray();
    }

    /** An object section of the seed (appVersion, attendance, forms, ...); created empty when missing. */
    public JsonObject object(String section) {
        JsonElement e = root.get(section);
        if (e == null || !e.isJsonObject()) {
            e = new JsonObject();
            root.add(section, e);
        }
        return e.getAsJsonObject();
    }

    /** The list under a key of an object section, e.g. list(object("attendance"), "punches"). */
    public static JsonArray list(JsonObject parent, String key) {
        JsonElement e = parent.get(key);
        if (e == null || !e.isJsonArray()) {
            e = new JsonArray();
            parent.add(key, e);
        }
        return e.getAsJsonArray();
    }

    public static List<JsonObject> where(JsonArray array, Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array) {
            if (e.isJsonObject() && filter.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        }
        return out;
    }

    public static JsonObject first(JsonArray array, Predicate<JsonObject> filter) {
        List<JsonObject> found = where(array, filter);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The string value of a field, or null when absent or JSON null. */
    public static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    public static boolean is(JsonObject o, String key, String value) {
        return value != null && value.equals(str(o, key));
    }

    public static boolean contains(JsonObject o, String key, String value) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || !e.isJsonArray()) return false;
        for (JsonElement x : e.getAsJsonArray()) {
            if (!x.isJsonNull() && x.getAsString().equals(value)) return true;
        }
        return false;
    }

    /** A new record id, unique for the server's lifetime. */
    public String newId(String prefix) {
        return prefix + ids.incrementAndGet();
    }

    // ---- users and tenants ----

    /** The user whose account, phone number or e-mail is the given one. */
    public JsonObject userByAccount(String account) {
        if (account == null || account.isEmpty()) return null;
        return first(array("users"), u -> is(u, "account", account) || is(u, "phoneNum", account) || is(u, "email", account));
    }

    public JsonObject user(String id) {
        return first(array("users"), u -> is(u, "id", id));
    }

    public JsonObject tenant(String tenantId) {
        return first(array("tenants"), t -> is(t, "tenantId", tenantId));
    }

    public List<JsonObject> tenantsOf(String userId) {
        return where(array("tenants"), t -> contains(t, "members", userId));
    }

    public boolean isMember(String userId, String tenantId) {
        JsonObject t = tenant(tenantId);
        return t != null && contains(t, "members", userId);
    }

    // ---- verification codes (what an SMS or mail gateway would deliver) ----

    /** Makes and keeps a six-digit code for one purpose ("login", "reset", "bind") and target (phone or e-mail). */
    public String sendCode(String purpose, String target) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(purpose + ":" + target, code);
        outbox.put(target, code);
        return code;
    }

    /** Whether the code is the one last sent for the purpose and target; consume = it can't be used again. */
    public boolean checkCode(String purpose, String target, String code, boolean consume) {
        String key = purpose + ":" + target;
        boolean matches = code != null && target != null && code.equals(codes.get(key));
        if (matches && consume) codes.remove(key);
        return matches;
    }

    /** The last code delivered to a phone number or e-mail address (read by whoever holds that phone or mailbox). */
    public String lastCodeSentTo(String target) {
        return outbox.get(target);
    }

    // ---- tokens ----

    public Session issueToken(String userId, String tenantId) {
        Session s = new Session(UUID.randomUUID().toString(), userId, tenantId);
        sessions.put(s.token(), s);
        return s;
    }

    /** The session of a token, or null when the token was never issued or has been logged out. */
    public Session session(String token) {
        return token == null ? null : sessions.get(token);
    }

    public void revoke(String token) {
        sessions.remove(token);
    }
}
