// Stand-in for the point-of-sale cloud: small readers for the JSON that the app sends and the
// seed file holds.
package cloudstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class Json {

    private Json() {
    }

    static String string(JsonObject json, String key) {
        if (json == null) return null;
        JsonElement value = json.get(key);
        if (value == null || value.isJsonNull()) return null;
        if (value.isJsonPrimitive()) return value.getAsString();
        return value.toString();
    }

    static String required(JsonObject json, String key) {
        String value = string(json, key);
        if (value == null) throw new HttpError(400, "BAD_REQUEST", "Missing field: " + key);
        return value;
    }

    static boolean bool(JsonObject json, String key, boolean fallback) {
        if (json == null) return fallback;
        JsonElement value = json.get(key);
        if (value == null || value.isJsonNull() || !value.isJsonPrimitive()) return fallback;
        return value.getAsBoolean();
    }

    static long number(JsonObject json, String key, long fallback) {
        if (json == null) return fallback;
        JsonElement value = json.get(key);
        if (value == null || value.isJsonNull() || !value.isJsonPrimitive()) return fallback;
        return value.getAsLong();
    }

    static JsonObject object(JsonObject json, String key) {
        if (json == null) return null;
        JsonElement value = json.get(key);
        return value != null && value.isJsonObject() ? value.getAsJsonObject() : null;
    }

    static JsonArray array(JsonObject json, String key) {
        if (json == null) return new JsonArray();
        JsonElement value = json.get(key);
        return value != null && value.isJsonArray() ? value.getAsJsonArray() : new JsonArray();
    }

    /** The id of a nested reference such as "order": {"id": ...}. */
    static String refId(JsonObject json, String key) {
        return string(object(json, key), "id");
    }

    static JsonObject ref(String id) {
        JsonObject ref = new JsonObject();
        ref.addProperty("id", id);
        return ref;
    }

    static JsonObject of(Object... keysAndValues) {
        JsonObject json = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            String key = (String) keysAndValues[i];
            Object value = keysAndValues[i + 1];
            if (value == null) json.add(key, null);
            else if (value instanceof JsonElement) json.add(key, (JsonElement) value);
            else if (value instanceof Number) json.addProperty(key, (Number) value);
            else if (value instanceof Boolean) json.addProperty(key, (Boolean) value);
            else json.addProperty(key, value.toString());
        }
        return json;
    }
}
