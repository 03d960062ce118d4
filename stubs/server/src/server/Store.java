// Stand-in backend for the pharmacist-learning Android app: the in-memory state, seeded from seed.json.
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class Store {
    /** An uploaded file, served back under /files/{name}. */
    static final class Upload {
        final byte[] bytes;
        final String type;

        Upload(byte[] bytes, String type) {
            this.bytes = bytes;
            this.type = type;
        }
    }

    final JsonObject seed;
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    final Map<String, Upload> uploads = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int ids = 1000;

    Store(JsonObject seed) {
        this.seed = seed;
    }

    /** Reads the seed: system property stub.seed, else stubs/server/seed.json, else the classpath resource /seed.json. */
    static JsonObject loadSeed() throws IOException {
        Path file = Paths.get(System.getProperty("stub.seed", "stubs/server/seed.json"));
        if (Files.isRegularFile(file)) return parse(Files.readAllBytes(file));
        try (InputStream in = Store.class.getResourceAsStream("/seed.json")) {
            if (in == null) throw new IOException("seed not found: " + file.toAbsolutePath() + " nor classpath /seed.json");
            return parse(readAll(in));
        }
    }

    private static JsonObject parse(byte[] bytes) {
        return JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    // ---- tables ----

    List<JsonObject> t(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    List<JsonObject> seedList(String key) {
        return J.objs(seed, key);
    }

    JsonObject seedObj(String key) {
        JsonObject o = J.o(seed, key);
        return o != null ? o : new JsonObject();
    }

    static JsonObject find(List<JsonObject> rows, Predicate<JsonObject> p) {
        for (JsonObject r : rows) if (p.test(r)) return r;
        return null;
    }

    static List<JsonObject> where(List<JsonObject> rows, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows) if (p.test(r)) out.add(r);
        return out;
    }

    /** The row whose field {@code key} equals {@code id} compared as text ("12" matches 12). */
    static JsonObject byKey(List<JsonObject> rows, String key, Object id) {
        String want = id == null ? "" : String.valueOf(id);
        if (want.endsWith(".0")) want = want.substring(0, want.length() - 2);
        final String w = want;
        return w.isEmpty() ? null : find(rows, r -> w.equals(J.s(r, key)));
    }

    /** Rows of a table that belong to a user. */
    List<JsonObject> mine(String table, JsonObject user) {
        int uid = J.i(user, "id");
        return where(t(table), r -> J.i(r, "uid") == uid);
    }

    int nextId() {
        return ++ids;
    }

    // ---- users, tokens and SMS codes ----

    JsonObject userByPhone(String phone) {
        return byKey(t("users"), "phone", phone);
    }

    JsonObject userByToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : byKey(t("users"), "id", id);
    }

    String newToken(JsonObject user) {
        String token = hex(16);
        tokens.put(token, J.i(user, "id"));
        return token;
    }

    void dropToken(String token) {
        tokens.remove(token);
    }

    /** Makes a 4-digit code for a phone and purpose and prints it, as the SMS gateway would send it. */
    String newCode(String phone, String purpose) {
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(purpose + ":" + phone, code);
        codes.put("last:" + phone, code);
        System.out.println("[stub-server] SMS code for " + phone + " (" + purpose + "): " + code);
        return code;
    }

    /** True when the code matches the last one sent for that phone and purpose; a matching code is used up. */
    boolean useCode(String phone, String purpose, String code) {
        String key = purpose + ":" + phone;
        if (code == null || code.isEmpty() || !code.equals(codes.get(key))) return false;
        codes.remove(key);
        return true;
    }

    String lastCode(String phone) {
        return codes.get("last:" + phone);
    }

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    // ---- points and messages ----

    int points(JsonObject user) {
        int sum = 0;
        for (JsonObject r : mine("points", user)) sum += J.i(r, "number") * ("add".equals(J.s(r, "score_type")) ? 1 : -1);
        return sum;
    }

    void addPoints(JsonObject user, int number, String name, String type) {
        if (number <= 0) return;
        int balance = points(user) + number;
        t("points").add(J.obj("id", nextId(), "uid", J.i(user, "id"), "number", number, "object_name", name,
                "type", type, "score_type", "add", "lastcredit", balance, "create_time", now()));
    }

    void notify(JsonObject user, String title, String content) {
        t("messages").add(J.obj("id", nextId(), "uid", J.i(user, "id"), "title", title, "content", content,
                "image", "", "link", "", "time", now()));
    }

    // ---- time ----

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    static String day(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
    }
}
