// Backend stand-in (stubs/server): file upload and download, printed reports and the document preview page.
package com.norvivex.slm.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import static com.norvivex.slm.server.BackendServer.Reply;
import static com.norvivex.slm.server.BackendServer.Request;
import static com.norvivex.slm.server.BackendServer.fail;
import static com.norvivex.slm.server.BackendServer.ok;
import static com.norvivex.slm.server.Support.arg;

/**
 * The app's uploader (app.repository.UploadFileRepository) is missing from the source; SyncService.postData posts a
 * ProgressRequestBody to an upload URL that GET_UPLOAD_FILE_PARAMS presumably gives. Here upload-params names this
 * server's POST /base/file/upload, which takes a multipart body (first file part) or a raw body (name from the query)
 * and answers FileBean {size, url, name}; the url serves the bytes back. Files live in memory.
 * Printed reports (FormEndpoints' electronic report) are kept here as HTML files too. The seed's files[] {id, name}
 * are served from the start at /base/file/{id}/{name}, their bytes the class path's /files/{name}; a seed value names
 * this server's URL as {server} (BackendServer puts in the one the request reached).
 */
final class FileEndpoints {

    /** One stored file. */
    private record StoredFile(String name, String contentType, byte[] bytes, String owner) {}

    private final DataStore store;
    private final Map<String, StoredFile> files = new HashMap<>();

    FileEndpoints(DataStore store) {
        this.store = store;
        for (JsonElement e : store.array("files")) {
            String name = e.getAsJsonObject().get("name").getAsString();
            try (InputStream in = FileEndpoints.class.getResourceAsStream("/files/" + name)) {
                if (in == null) throw new IllegalStateException("seed file missing: /files/" + name);
                files.put(e.getAsJsonObject().get("id").getAsString(), new StoredFile(name, typeOf(name), in.readAllBytes(), null));
            } catch (IOException x) {
                throw new IllegalStateException("seed file unreadable: /files/" + name, x);
            }
        }
    }

    void register(BackendServer s) {
        s.route("GET", "/base/file/upload-params", true, this::uploadParams);
        // the upload form (key, policy) authorizes the upload, as with object storage: no token
        s.route("POST", "/base/file/upload", false, this::upload);
        // files are fetched by image loaders and the WebView, which send no token: the id is the key
        s.route("GET", "/base/file/([^/]+)/([^/]+)", false, this::download);
        s.route("GET", "/onlinePreview", false, this::preview);
    }

    /** The base URL the client reached this server at (Host header). */
    static String origin(Request r) {
        String host = r.header("Host");
        return "http://" + (host == null ? "127.0.0.1" : host);
    }

    /** Keeps a file and answers its URL. */
    String put(Request r, String name, String contentType, byte[] bytes) {
        String id = store.newId("f");
        files.put(id, new StoredFile(name, contentType, bytes, r.session == null ? null : r.session.userId()));
        return origin(r) + "/base/file/" + id + "/" + java.net.URLEncoder.encode(name, StandardCharsets.UTF_8).replace("+", "%20");
    }

    private static String typeOf(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".gif")) return "image/gif";
        if (n.endsWith(".mp4")) return "video/mp4";
        if (n.endsWith(".pdf")) return "application/pdf";
        if (n.endsWith(".html") || n.endsWith(".htm")) return "text/html;charset=UTF-8";
        if (n.endsWith(".txt")) return "text/plain;charset=UTF-8";
        return "application/octet-stream";
    }

    /** Upload forms handed out and not used yet: key -> policy. */
    private final Map<String, String> pendingUploads = new HashMap<>();

    /**
     * GET_UPLOAD_FILE_PARAMS (fileName): a one-time upload form as the app's UploadFileParams reads it: url to post
     * to, key and policy (with signature) to post with the file, and fileUrl where the file is found afterwards.
     */
    private Reply uploadParams(Request r) {
        String name = arg(r, "fileName");
        if (name == null || name.isBlank()) name = "file";
        String id = store.newId("f");
        String key = id + "/" + java.net.URLEncoder.encode(name, StandardCharsets.UTF_8).replace("+", "%20");
        String policy = java.util.UUID.randomUUID().toString();
        pendingUploads.put(key, policy);
        JsonObject o = new JsonObject();
        o.addProperty("url", origin(r) + "/base/file/upload");
        o.addProperty("key", key);
        o.addProperty("policy", policy);
        o.addProperty("signature", policy);
        o.addProperty("accessKeyId", r.session.userId());
        o.addProperty("contentType", typeOf(name));
        o.addProperty("fileUrl", origin(r) + "/base/file/" + key);
        o.addProperty("type", "OSS");
        return ok(o);
    }

    /**
     * POST /base/file/upload: a multipart form with key and policy from upload-params and the file part; the file is
     * then served at that form's fileUrl. Answers 204 without a body, as object storage does; a wrong or used form 403.
     */
    private Reply upload(Request r) {
        String type = r.header("Content-Type") == null ? "" : r.header("Content-Type");
        int b = type.indexOf("boundary=");
        if (!type.startsWith("multipart/") || b < 0) return BackendServer.error(400, 400, "上传格式不正确");
        String boundary = "--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String body = new String(r.raw, StandardCharsets.ISO_8859_1);
        Map<String, String> fields = new HashMap<>();
        byte[] bytes = null;
        String partType = null;
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            String data = part.substring(head + 4);
            if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
            java.util.regex.Matcher field = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (headers.contains("filename=")) {
                java.util.regex.Matcher ct = java.util.regex.Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(headers);
                if (ct.find()) partType = ct.group(1).trim();
                bytes = data.getBytes(StandardCharsets.ISO_8859_1);
            } else if (field.find()) {
                fields.put(field.group(1), new String(data.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        String key = fields.get("key");
        String policy = key == null ? null : pendingUploads.get(key);
        if (policy == null || !policy.equals(fields.get("policy"))) return BackendServer.error(403, 403, "上传凭证无效");
        if (bytes == null || bytes.length == 0) return BackendServer.error(400, 400, "文件内容为空");
        if (bytes.length > 20L * 1024 * 1024) return BackendServer.error(400, 400, "文件不能超过 20MB");
        pendingUploads.remove(key);
        String id = key.substring(0, key.indexOf('/'));
        String name = java.net.URLDecoder.decode(key.substring(key.indexOf('/') + 1), StandardCharsets.UTF_8);
        String contentType = fields.getOrDefault("Content-Type", partType != null ? partType : typeOf(name));
        files.put(id, new StoredFile(name, contentType, bytes, null));
        return new Reply(204, null, null, new byte[0]);
    }

    /** GET /base/file/{id}/{name}: the stored bytes with their content type. */
    private Reply download(Request r) {
        StoredFile f = files.get(r.group(0));
        if (f == null) return BackendServer.error(404, 404, "文件不存在");
        return BackendServer.raw(f.contentType(), f.bytes());
    }

    /** The document preview service (WebViewFragment: documentPreviewUrl/onlinePreview?url=base64(fileUrl)): an HTML page showing the file. */
    private Reply preview(Request r) {
        String b64 = r.query.get("url");
        String url;
        try {
            url = b64 == null ? null : new String(Base64.getDecoder().decode(b64.trim().replace(' ', '+')), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            url = null;
        }
        if (url == null || url.isBlank()) return BackendServer.raw("text/html;charset=UTF-8", page("预览失败", "<p>文件地址无效</p>"));
        String name = url.substring(url.lastIndexOf('/') + 1);
        String esc = html(url);
        String type = typeOf(name);
        String body = type.startsWith("image/") ? "<img style=\"max-width:100%\" src=\"" + esc + "\">"
                : "<iframe style=\"width:100%;height:90vh;border:0\" src=\"" + esc + "\"></iframe><p><a href=\"" + esc + "\">" + html(name) + "</a></p>";
        return BackendServer.raw("text/html;charset=UTF-8", page(name, body));
    }

    static byte[] page(String title, String body) {
        return ("<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>"
                + html(title) + "</title></head><body>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8);
    }

    static String html(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
