// Stand-in for the app's backend server (which cannot be had here): used to start the app and by the tests.
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * In-memory HTTP server answering the app's backend calls.
 * <ul>
 * <li>{@code *.action}: query string + form body (or the text parts of a multipart body) become one parameter map;
 * the handler is chosen by the {@code function} parameter, or, when there is none, by the last path segment
 * without {@code .action} (e.g. {@code zgbd_hw/appmobile/getOrganInfo.action} → {@code getOrganInfo}).</li>
 * <li>{@code *.html}: a plain page that shows the path and the parameters received.</li>
 * <li>{@code upload/<name>}: a picture stored with a dealt problem, as image/jpeg.</li>
 * </ul>
 * Handlers run one at a time on the server thread, so they may change {@link #data()} freely.
 */
public final class BackendStub {

    /** Answers one call. Returns the whole JSON reply body (usually {@link #ok} or {@link #fail}). */
    @FunctionalInterface
    public interface Handler {
        JsonElement handle(BackendStub stub, Map<String, String> params) throws Exception;
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final JsonObject data;
    private final Map<String, Handler> handlers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private HttpServer server;

    private BackendStub(JsonObject data) {
        this.data = data;
        Handlers.registerAll(this);
    }

    /** Starts on 127.0.0.1:{@code port} (0 = any free port), seeded from the file named by {@code -Dbackend.data}. */
    public static BackendStub start(int port) throws IOException {
        return start(port, Paths.get(System.getProperty("backend.data", "stubs/backend-data.json")));
    }

    public static BackendStub start(int port, Path dataFile) throws IOException {
        JsonObject data;
        try (Reader r = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(r).getAsJsonObject();
        }
        BackendStub stub = new BackendStub(data);
        stub.server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        stub.server.createContext("/", stub::serve);
        stub.server.start();
        return stub;
    }

    public int port() { return server.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() { server.stop(0); }

    /** Registers (or replaces) the handler for a {@code function} value / {@code .action} name. */
    public BackendStub on(String function, Handler handler) { handlers.put(function, handler); return this; }

    /** The handler registered for a {@code function} value / {@code .action} name (a test may wrap it). */
    public Handler handler(String function) { return handlers.get(function); }

    /** The live in-memory data (parsed backend-data.json). */
    public JsonObject data() { return data; }

    /** The first object in top-level array {@code list} whose string field {@code key} equals {@code value}, else null. */
    public JsonObject find(String list, String key, String value) {
        JsonArray arr = data.has(list) ? data.getAsJsonArray(list) : new JsonArray();
        for (JsonElement e : arr) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsString().equals(value)) return o;
        }
        return null;
    }

    /** {"success":true,"msgTitle":title,"msg":data} — msg is the data itself (object/array/string), not a JSON string. */
    public static JsonObject ok(String title, JsonElement msg) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("msgTitle", title);
        o.add("msg", msg == null ? JsonNull.INSTANCE : msg);
        return o;
    }

    /** {"success":false,"msgTitle":message,"msg":message}. */
    public static JsonObject fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.addProperty("msgTitle", message);
        o.addProperty("msg", message);
        return o;
    }

    // ------------------------------------------------------------------------------------------------ HTTP plumbing

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> params = readParams(ex);
            byte[] picture = image(path);
            if (path.endsWith(".html")) {
                send(ex, 200, "text/html; charset=utf-8", htmlPage(path, params));
            } else if (path.endsWith(".action")) {
                String fn = params.getOrDefault("function", "");
                String key = fn.isEmpty() ? path.substring(path.lastIndexOf('/') + 1, path.length() - ".action".length()) : fn;
                Handler h = handlers.get(key);
                System.err.println("[backend] " + ex.getRequestMethod() + " " + path + " -> " + key + (h == null ? " (no handler)" : ""));
                int status = 200;
                JsonElement reply;
                if (h == null) {
                    status = 404;
                    reply = fail("未实现的接口: " + key);
                } else {
                    try {
                        reply = h.handle(this, params);
                    } catch (Exception e) {
                        e.printStackTrace();
                        status = 500;
                        reply = fail("服务器错误: " + e);
                    }
                }
                send(ex, status, "application/json; charset=utf-8", GSON.toJson(reply));
            } else if (picture != null) {
                send(ex, 200, "image/jpeg", picture);
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "not found: " + path);
            }
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        send(ex, status, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** For {@code /upload/<name>}: the bytes of a picture a problem was dealt with (kept base64 in its "images"), else null. */
    private byte[] image(String path) {
        if (!path.startsWith("/upload/")) return null;
        String name = path.substring("/upload/".length());
        for (JsonElement e : data.has("problems") ? data.getAsJsonArray("problems") : new JsonArray()) {
            JsonObject images = e.getAsJsonObject().getAsJsonObject("images");
            if (images != null && images.has(name)) return Base64.getDecoder().decode(images.get(name).getAsString());
        }
        return null;
    }

    /** Query string, then the body (form-urlencoded, or the text parts of multipart/form-data); later keys win. */
    private static Map<String, String> readParams(HttpExchange ex) throws IOException {
        Map<String, String> p = new LinkedHashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), p);
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/form-data")) {
            parseMultipart(new String(body, StandardCharsets.ISO_8859_1), type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), p);
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8), p);
        }
        return p;
    }

    private static void parseForm(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** Keeps only parts without a filename; the body is held as ISO-8859-1 so each part can be re-read as UTF-8. */
    private static void parseMultipart(String body, String boundary, Map<String, String> p) {
        for (String part : body.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?i)content-disposition:[^\r\n]*\\bname=\"([^\"]*)\"").matcher(head);
            if (!m.find() || head.toLowerCase().contains("filename=")) continue;
            String value = part.substring(split + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            p.put(m.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }

    private static String htmlPage(String path, Map<String, String> params) {
        StringBuilder sb = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(esc(path)).append("</title></head><body><h1>").append(esc(path)).append("</h1><table border=\"1\">");
        params.forEach((k, v) -> sb.append("<tr><td>").append(esc(k)).append("</td><td>").append(esc(v)).append("</td></tr>"));
        return sb.append("</table><p>").append(params.size()).append(" parameter(s)</p></body></html>").toString();
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** Manual start: {@code java stub.backend.BackendStub [port]} (default 8089). Runs until killed. */
    public static void main(String[] args) throws IOException {
        BackendStub stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.err.println("[backend] listening on " + stub.baseUrl());
    }
}
