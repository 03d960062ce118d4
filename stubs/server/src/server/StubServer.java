// Stand-in backend for the pharmacist-learning Android app: the HTTP server, request decoding and reply envelope.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.imageio.ImageIO;

/**
 * The stand-in backend. Every API path is a POST whose parameters come as the form field {@code data}
 * (Base64 of a JSON object); the reply is {@code {"code":200,"message":..,"msg":..,"data":..}}.
 * Start it with {@link #start(int)} (0 = a free port); it runs until the JVM ends.
 */
public final class StubServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    private final Map<String, Call.Api> routes = new HashMap<>();
    private final Map<String, Boolean> flat = new HashMap<>();
    private final Store store;
    private HttpServer http;

    private StubServer(JsonObject seed) {
        this.store = new Store(seed);
        AccountApi.register(this);
        LearningApi.register(this);
        PharmacyApi.register(this);
    }

    /** Starts on a port (0 = any free port) with the seed named by system property stub.seed. */
    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer(Store.loadSeed());
        s.http = HttpServer.create(new InetSocketAddress(java.net.InetAddress.getLoopbackAddress(), port), 0);
        s.http.setExecutor(Executors.newCachedThreadPool());
        s.http.createContext("/", s::serve);
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL for a client on this machine, e.g. http://localhost:8080 (no trailing slash). */
    public String baseUrl() {
        return "http://localhost:" + port();
    }

    /** The last SMS code made for a phone (it is also printed on System.out), or null. */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            return store.lastCode(phone);
        }
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[stub-server] listening on port " + s.port() + " (base URL " + s.baseUrl() + ")");
    }

    // ---- routing ----

    /** Registers a path whose reply carries the result in "data". */
    void on(String path, Call.Api api) {
        routes.put(path.toLowerCase(Locale.ROOT), api);
    }

    /**
     * Registers a path of the app's annotated request classes: an object result is also copied to the
     * top level of the reply, so the reply reads the same whether the whole reply or its "data" is
     * bound to the response class; an array result stays in "data" (read via getArrayList()).
     */
    void flat(String path, Call.Api api) {
        on(path, api);
        flat.put(path.toLowerCase(Locale.ROOT), true);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (store.seedObj("pages").has(path)) path = "/page/fixed" + path; // the app's fixed pages (about us, agreements)
            String base = "http://" + (ex.getRequestHeaders().getFirst("Host") != null
                    ? ex.getRequestHeaders().getFirst("Host") : "localhost:" + port());
            if (path.startsWith("/static/") || path.startsWith("/files/") || path.startsWith("/page/")) {
                serveFile(ex, path, base);
                return;
            }
            String key = path.toLowerCase(Locale.ROOT);
            if (key.length() > 1 && key.endsWith("/")) key = key.substring(0, key.length() - 1);
            Call.Api api = routes.get(key);
            if (api == null) {
                send(ex, 404, "application/json; charset=utf-8", envelope(404, "接口不存在: " + path, new JsonPrimitive(""), false));
                return;
            }
            Multipart mp = new Multipart();
            JsonObject params = params(ex, mp);
            Call c = new Call(store, params, mp.files, base);
            JsonObject reply;
            synchronized (store) {
                reply = dispatch(api, c, flat.containsKey(key));
            }
            send(ex, 200, "application/json; charset=utf-8", reply);
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8", envelope(500, "服务器内部错误", new JsonPrimitive(""), false));
        } finally {
            ex.close();
        }
    }

    private static JsonObject dispatch(Call.Api api, Call c, boolean flat) {
        try {
            Object data = api.handle(c);
            return envelope(200, c.message, J.of(data == null ? "" : data), flat);
        } catch (Call.ApiError e) {
            return envelope(e.code, e.getMessage(), new JsonPrimitive(""), false);
        }
    }

    private static JsonObject envelope(int code, String message, JsonElement data, boolean flat) {
        JsonObject env = J.obj("code", code, "message", message, "msg", message);
        if (flat && data.isJsonObject())
            for (Map.Entry<String, JsonElement> e : data.getAsJsonObject().entrySet()) if (!env.has(e.getKey())) env.add(e.getKey(), e.getValue());
        if (!env.has("data")) env.add("data", data);
        return env;
    }

    // ---- request decoding ----

    /** Query string, form or multipart fields and JSON bodies, then the decoded "data" field merged in. */
    private static JsonObject params(HttpExchange ex, Multipart mp) throws IOException {
        JsonObject p = new JsonObject();
        form(ex.getRequestURI().getRawQuery(), p);
        byte[] body = Store.readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type.toLowerCase(Locale.ROOT);
        if (type.startsWith("multipart/")) {
            Multipart parsed = Multipart.parse(ex.getRequestHeaders().getFirst("Content-Type"), body);
            mp.files.putAll(parsed.files);
            for (Map.Entry<String, String> e : parsed.fields.entrySet()) p.addProperty(e.getKey(), e.getValue());
        } else if (type.contains("json")) {
            mergeJson(new String(body, StandardCharsets.UTF_8), p);
        } else {
            form(new String(body, StandardCharsets.UTF_8), p);
        }
        String data = J.s(p, "data");
        JsonObject decoded = decodeData(data);
        if (decoded != null) {
            p.remove("data");
            for (Map.Entry<String, JsonElement> e : decoded.entrySet()) p.add(e.getKey(), e.getValue());
        }
        return p;
    }

    /** The "data" field: Base64 (standard or URL-safe; line breaks and "+" sent as spaces allowed) of a JSON object; null if it is not. */
    static JsonObject decodeData(String data) {
        if (data.isEmpty()) return null;
        try {
            String text = new String(Base64.getMimeDecoder().decode(data.replace(' ', '+').replace('-', '+').replace('_', '/')), StandardCharsets.UTF_8);
            JsonElement e = JsonParser.parseString(text);
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException notBase64Json) {
            return null;
        }
    }

    private static void mergeJson(String text, JsonObject p) {
        try {
            JsonElement e = JsonParser.parseString(text);
            if (e.isJsonObject()) for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) p.add(x.getKey(), x.getValue());
        } catch (RuntimeException ignored) {
            // not JSON: no parameters
        }
    }

    private static void form(String s, JsonObject p) throws UnsupportedEncodingException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            p.addProperty(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    // ---- files: uploads, generated media and small HTML pages ----

    private void serveFile(HttpExchange ex, String path, String base) throws IOException {
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (path.startsWith("/files/")) {
            Store.Upload u;
            synchronized (store) {
                u = store.uploads.get(name);
            }
            if (u == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            else send(ex, 200, u.type, u.bytes);
        } else if (path.startsWith("/page/")) {
            String html;
            synchronized (store) {
                html = LearningApi.page(store, path.substring("/page/".length()), base);
            }
            send(ex, html == null ? 404 : 200, "text/html; charset=utf-8", (html == null ? "not found" : html).getBytes(StandardCharsets.UTF_8));
        } else {
            String lower = name.toLowerCase(Locale.ROOT);
            if (lower.endsWith(".png") || lower.endsWith(".jpg")) send(ex, 200, "image/png", image(name));
            else if (lower.endsWith(".apk")) send(ex, 200, "application/vnd.android.package-archive", zip(name));
            else if (lower.endsWith(".mp4")) send(ex, 200, "video/mp4", ("stand-in video " + name).getBytes(StandardCharsets.UTF_8));
            else send(ex, 200, "application/octet-stream", ("stand-in file " + name).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A small PNG whose colour comes from the file name, so different pictures look different. */
    private static byte[] image(String name) throws IOException {
        System.setProperty("java.awt.headless", "true");
        BufferedImage img = new BufferedImage(160, 100, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xffff) / 65535f, 0.45f, 0.9f));
        g.fillRect(0, 0, 160, 100);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static byte[] zip(String name) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(out)) {
            z.putNextEntry(new ZipEntry("README.txt"));
            z.write(("stand-in package " + name).getBytes(StandardCharsets.UTF_8));
            z.closeEntry();
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, JsonObject json) throws IOException {
        send(ex, status, type, GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Stores an uploaded file and returns its absolute URL. */
    static String keep(Call c, Multipart.Part part) {
        String ext = part.filename.contains(".") ? part.filename.substring(part.filename.lastIndexOf('.')) : ".png";
        String name = c.st.nextId() + "-" + c.st.hex(4) + ext.toLowerCase(Locale.ROOT);
        c.st.uploads.put(name, new Store.Upload(part.bytes, part.type));
        return c.url("/files/" + name);
    }

    /** The first uploaded file among the given field names (or any file); error 400 when there is none. */
    static Multipart.Part file(Call c, String... names) {
        for (String n : names) if (c.files.containsKey(n)) return c.files.get(n);
        Call.check(!c.files.isEmpty(), 400, "请选择要上传的图片");
        return c.files.values().iterator().next();
    }
}
