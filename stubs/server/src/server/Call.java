// Stand-in backend for the pharmacist-learning Android app: one decoded request, as the handlers see it.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

final class Call {
    /** A handler of one path; returns the reply's {@code data} (converted with {@link J#of}). */
    interface Api {
        Object handle(Call c);
    }

    /** An error reply: {code, message}. Code 1000 makes the app log out. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static final int NEED_LOGIN = 1000;
    static final Pattern PHONE = Pattern.compile("1\\d{10}");

    final Store st;
    /** Parameters: query, form fields, and the decoded Base64 JSON of the form field "data". */
    final JsonObject p;
    final Map<String, Multipart.Part> files;
    /** Scheme, host and port the client used, e.g. http://host:8080 (no trailing slash). */
    final String base;
    String message = "成功";

    Call(Store st, JsonObject p, Map<String, Multipart.Part> files, String base) {
        this.st = st;
        this.p = p;
        this.files = files;
        this.base = base;
    }

    /** The first non-empty parameter among the given names, trimmed; "" when none. */
    String str(String... keys) {
        for (String k : keys) {
            String v = J.s(p, k).trim();
            if (!v.isEmpty()) return v;
        }
        return "";
    }

    int num(String key, int def) {
        String v = str(key);
        try {
            return v.isEmpty() ? def : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    JsonElement raw(String key) {
        return p.get(key);
    }

    JsonObject userOrNull() {
        return st.userByToken(str("token"));
    }

    /** The logged-in user; code 1000 when the token is missing or unknown. */
    JsonObject user() {
        JsonObject u = userOrNull();
        if (u == null) throw new ApiError(NEED_LOGIN, "登录已失效，请重新登录");
        return u;
    }

    static void check(boolean ok, int code, String msg) {
        if (!ok) throw new ApiError(code, msg);
    }

    static void phone(String phone) {
        check(PHONE.matcher(phone).matches(), 400, "手机号格式不正确");
    }

    /** A page of a list; {@code base} is the number of the first page (0 or 1), size from pageSize/PageSize. */
    <T> List<T> page(List<T> all, String key, int base, int defSize) {
        int size = num("pageSize", num("PageSize", defSize));
        if (size <= 0) size = defSize;
        int from = Math.max(0, num(key, base) - base) * size;
        return from >= all.size() ? new ArrayList<T>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** An absolute URL for a server path ("/static/..."); other values are returned as they are. */
    String url(String path) {
        return path != null && path.startsWith("/") ? base + path : (path == null ? "" : path);
    }
}
