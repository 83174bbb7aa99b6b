// Backend stand-in (stubs/server): helpers the feature endpoints share (arguments, id lists, days).
package com.norvivex.slm.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.norvivex.slm.server.BackendServer.Request;
import static com.norvivex.slm.server.DataStore.str;

/**
 * The app sends a request's values in the query or the body, never as headers; {@link #arg} reads both. Kotlin
 * collections sent in the query arrive in their toString form ("[a, b]", "{k=v, ...}"), which {@link #ids} and
 * {@link #looseObject} read as well.
 */
final class Support {

    private Support() {
    }

    /** A parameter from the query, the JSON body or a form field. */
    static String arg(Request r, String name) {
        String v = r.param(name);
        return v == null || v.isEmpty() || "null".equals(v) ? null : v;
    }

    /** The JSON of a parameter (body member, or query text holding JSON); null when absent. */
    static JsonElement json(Request r, String name) {
        JsonObject b = r.bodyObject();
        if (b.has(name)) return b.get(name);
        String v = arg(r, name);
        if (v == null) return null;
        try {
            return JsonParser.parseString(v);
        } catch (RuntimeException e) {
            return new JsonPrimitive(v);
        }
    }

    /** An id list: a JSON array, a single value, "a,b" or a Kotlin list's "[a, b]"; from the body (also a bare array) or the query. */
    static List<String> ids(Request r, String name) {
        JsonElement e = r.bodyObject().get(name);
        if (e == null && r.body != null && r.body.isJsonArray()) e = r.body;
        if (e != null && !e.isJsonNull() && !e.isJsonPrimitive()) return FormEndpoints.Filters.strings(e);
        String text = e != null && e.isJsonPrimitive() ? e.getAsString() : arg(r, name);
        List<String> out = new ArrayList<>();
        if (text == null) return out;
        String t = text.trim();
        if (t.startsWith("[") && t.endsWith("]")) {
            try {
                return FormEndpoints.Filters.strings(JsonParser.parseString(t));
            } catch (RuntimeException notJson) {
                t = t.substring(1, t.length() - 1);
            }
        }
        for (String s : t.split(",")) if (!s.trim().isEmpty()) out.add(s.trim());
        return out;
    }

    /** An object parameter: a JSON object, or a Kotlin map's "{k=v, k2=v2}" (values as text, numbers as numbers). */
    static JsonObject looseObject(Request r, String name) {
        JsonElement e = json(r, name);
        if (e != null && e.isJsonObject()) return e.getAsJsonObject();
        if (e == null || !e.isJsonPrimitive()) return null;
        String t = e.getAsString().trim();
        if (!t.startsWith("{") || !t.endsWith("}")) return null;
        JsonObject o = new JsonObject();
        for (String pair : t.substring(1, t.length() - 1).split(",\\s*(?=[A-Za-z_]+=)")) {
            int i = pair.indexOf('=');
            if (i <= 0) continue;
            String k = pair.substring(0, i).trim(), v = pair.substring(i + 1).trim();
            if ("null".equals(v)) o.add(k, JsonNull.INSTANCE);
            else if (v.matches("-?\\d+(\\.\\d+)?")) o.addProperty(k, Double.parseDouble(v));
            else o.addProperty(k, v);
        }
        return o;
    }

    static long num(JsonObject o, String key) {
        return FormEndpoints.Filters.number(o == null ? null : o.get(key));
    }

    static Long longArg(Request r, String name) {
        String v = arg(r, name);
        if (v == null) return null;
        try {
            return (long) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static boolean flag(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull() || !e.isJsonPrimitive()) return false;
        return e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean() : "1".equals(e.getAsString()) || "true".equals(e.getAsString());
    }

    static LocalDate day(long ms) {
        return Instant.ofEpochMilli(ms).atZone(Endpoints.ZONE).toLocalDate();
    }

    static long dayStart(LocalDate d) {
        return d.atStartOfDay(Endpoints.ZONE).toInstant().toEpochMilli();
    }

    static ZonedDateTime zoned(long ms) {
        return Instant.ofEpochMilli(ms).atZone(Endpoints.ZONE);
    }

    /** A copy of a stored record without the store's bookkeeping fields. */
    static JsonObject bean(JsonObject stored, String... drop) {
        JsonObject b = stored.deepCopy();
        b.remove("tenantId");
        for (String d : drop) b.remove(d);
        return b;
    }

    static JsonArray array(Collection<String> values) {
        JsonArray a = new JsonArray();
        values.forEach(a::add);
        return a;
    }

    /** Distance in metres between two points (haversine). */
    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double r = 6_371_000d, p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = Math.toRadians(lat2 - lat1), dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * r * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /**
     * The search-dialog parameters of a list request applied to a view of one record: for each body member not in
     * skip, "xBegin"/"xStart" and "xEnd" bound field x, "xList" (a list) holds field x's value, any other value must
     * equal field x (blank values and unknown fields are ignored).
     */
    static boolean matchesParams(Request r, JsonObject view, Set<String> skip) {
        JsonObject b = r.bodyObject();
        for (Map.Entry<String, JsonElement> e : b.entrySet()) {
            String k = e.getKey();
            JsonElement v = e.getValue();
            if (skip.contains(k) || FormEndpoints.blank(v)) continue;
            if (k.endsWith("Begin") || k.endsWith("Start") || k.endsWith("End")) {
                String field = k.replaceAll("(Begin|Start|End)$", "");
                if (!view.has(field)) continue;
                long bound = FormEndpoints.Filters.number(v), actual = num(view, field);
                if (k.endsWith("End") ? actual > bound : actual < bound) return false;
            } else if (k.endsWith("List")) {
                String field = k.substring(0, k.length() - 4);
                if (!view.has(field)) continue;
                List<String> wanted = FormEndpoints.Filters.strings(v);
                List<String> have = FormEndpoints.Filters.strings(view.get(field));
                if (wanted.isEmpty()) continue;
                if (have.stream().noneMatch(h -> wanted.stream().anyMatch(w -> same(h, w)))) return false;
            } else if (view.has(k) && v.isJsonPrimitive()) {
                List<String> have = FormEndpoints.Filters.strings(view.get(k));
                if (have.stream().noneMatch(h -> same(h, v.getAsString()))) return false;
            }
        }
        return true;
    }

    static boolean same(String a, String b) {
        if (a.equals(b)) return true;
        try {
            return Double.parseDouble(a) == Double.parseDouble(b);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** Whether any of the fields' text contains the keyword (no keyword: true). */
    static boolean mentions(JsonObject o, String keyword, String... fields) {
        if (keyword == null || keyword.isEmpty()) return true;
        for (String f : fields) {
            String v = str(o, f);
            if (v != null && v.contains(keyword)) return true;
        }
        return false;
    }

    static String userName(DataStore store, String userId) {
        JsonObject u = store.user(userId);
        return u == null ? null : str(u, "name");
    }
}
