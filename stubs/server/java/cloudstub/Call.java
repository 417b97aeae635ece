// Stand-in for the point-of-sale cloud: one HTTP request as the cloud's handlers see it
// (path variables, query, headers, JSON or multipart body) and the answer they give.
package cloudstub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

final class Call {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    final HttpExchange exchange;
    final String method;
    final String path;
    final Map<String, String> vars = new HashMap<>();
    final Map<String, String> query = new LinkedHashMap<>();
    private byte[] body;
    private boolean answered;

    Call(HttpExchange exchange, String path) {
        this.exchange = exchange;
        this.method = exchange.getRequestMethod();
        this.path = path;
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                query.put(decode(key), decode(value));
            }
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    String var(String name) {
        return vars.get(name);
    }

    String query(String name) {
        return query.get(name);
    }

    long queryLong(String name, long fallback) {
        String value = query.get(name);
        if (value == null || value.isEmpty()) return fallback;
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            throw new HttpError(400, "BAD_REQUEST", "Not a number: " + name);
        }
    }

    String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** The token of an "Authorization: Bearer ..." header, or null. */
    String bearer() {
        String value = header("Authorization");
        if (value == null) return null;
        value = value.trim();
        if (value.regionMatches(true, 0, "Bearer ", 0, 7)) value = value.substring(7).trim();
        return value.isEmpty() ? null : value;
    }

    byte[] body() {
        if (body == null) {
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                in.transferTo(out);
                body = out.toByteArray();
            } catch (IOException e) {
                throw new HttpError(400, "BAD_REQUEST", "Unreadable body");
            }
        }
        return body;
    }

    String text() {
        return new String(body(), StandardCharsets.UTF_8);
    }

    JsonElement json() {
        String text = text();
        if (text.isBlank()) throw new HttpError(400, "BAD_REQUEST", "Empty body");
        try {
            return JsonParser.parseString(text);
        } catch (RuntimeException e) {
            throw new HttpError(400, "BAD_REQUEST", "Body is not JSON");
        }
    }

    JsonObject jsonObject() {
        JsonElement json = json();
        if (!json.isJsonObject()) throw new HttpError(400, "BAD_REQUEST", "Body is not a JSON object");
        return json.getAsJsonObject();
    }

    Multipart multipart() {
        return Multipart.parse(header("Content-Type"), body());
    }

    boolean answered() {
        return answered;
    }

    void send(int status, JsonElement json) {
        send(status, "application/json; charset=utf-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    void sendText(int status, String text) {
        send(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    void sendEmpty(int status) {
        send(status, null, new byte[0]);
    }

    void send(int status, String contentType, byte[] bytes) {
        answered = true;
        try {
            body();
            if (contentType != null) exchange.getResponseHeaders().set("Content-Type", contentType);
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            if (bytes.length > 0) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            }
        } catch (IOException e) {
            // The client went away; nothing left to answer.
        } finally {
            exchange.close();
        }
    }
}
