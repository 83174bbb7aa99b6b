// Backend stand-in (stubs/server): file upload and download, printed reports and the document preview page.
package com.norvivex.slm.server;

import com.google.gson.JsonObject;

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
 * server's POST /base/file/upload, which takes a multipart body (first file part) or a raw body (name from the query
 * or a "name" header) and answers FileBean {size, url, name}; the url serves the bytes back. Files live in memory.
 * Printed reports (FormEndpoints' electronic report) are kept here as HTML files too.
 */
final class FileEndpoints {

    /** One stored file. */
    private record StoredFile(String name, String contentType, byte[] bytes, String owner) {}

    private final DataStore store;
    private final Map<String, StoredFile> files = new HashMap<>();

    FileEndpoints(DataStore store) {
        this.store = store;
    }

    void register(BackendServer s) {
        s.route("GET", "/base/file/upload-params", true, this::uploadParams);
        s.route("POST", "/base/file/upload", true, this::upload);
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

    /** GET_UPLOAD_FILE_PARAMS: where and how to upload: {uploadUrl, method, fileField, maxSize (bytes)}. */
    private Reply uploadParams(Request r) {
        JsonObject o = new JsonObject();
        o.addProperty("uploadUrl", origin(r) + "/base/file/upload");
        o.addProperty("method", "POST");
        o.addProperty("fileField", "file");
        o.addProperty("maxSize", 20L * 1024 * 1024);
        return ok(o);
    }

    /** POST /base/file/upload: stores the first file part of a multipart body (or the raw body); data = FileBean {size, url, name}. */
    private Reply upload(Request r) {
        String type = r.header("Content-Type") == null ? "" : r.header("Content-Type");
        String name = arg(r, "name");
        byte[] bytes = r.raw;
        String partType = null;
        if (type.startsWith("multipart/")) {
            int b = type.indexOf("boundary=");
            if (b < 0) return fail("上传格式不正确");
            String boundary = "--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim();
            String body = new String(r.raw, StandardCharsets.ISO_8859_1);
            bytes = null;
            for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
                int head = part.indexOf("\r\n\r\n");
                if (head < 0) continue;
                String headers = part.substring(0, head);
                if (!headers.contains("filename=")) continue;
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
                if (m.find() && name == null) name = new String(m.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                java.util.regex.Matcher ct = java.util.regex.Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(headers);
                if (ct.find()) partType = ct.group(1).trim();
                String data = part.substring(head + 4);
                if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
                bytes = data.getBytes(StandardCharsets.ISO_8859_1);
                break;
            }
            if (bytes == null) return fail("没有上传文件");
        }
        if (bytes == null || bytes.length == 0) return fail("文件内容为空");
        if (bytes.length > 20L * 1024 * 1024) return fail("文件不能超过 20MB");
        if (name == null || name.isBlank()) name = "file-" + bytes.length;
        String url = put(r, name, partType != null ? partType : typeOf(name), bytes);
        JsonObject o = new JsonObject();
        o.addProperty("size", bytes.length);
        o.addProperty("url", url);
        o.addProperty("name", name);
        return ok(o);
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
