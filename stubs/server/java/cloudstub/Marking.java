// Stand-in for the point-of-sale cloud's marking (Data Matrix) checks: it looks the codes up in the
// marking registry of the seed (owner, producer, status, expiry) and answers the app's
// DataMatrixCheckResponse and DataMatrixStatusResponse. A code leaves circulation when a payment
// operation that sells it is stored, and comes back when one refunds it.
package cloudstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

final class Marking {

    private static final String IN_CIRCULATION = "INTRODUCED";
    private static final String SOLD = "RETIRED";

    private final CloudState state;

    Marking(CloudState state) {
        this.state = state;
    }

    void routes(Router router) {
        router.add("POST", "/rest/marking/checkmark/codes/check", this::check);
        router.add("POST", "/rest/marking/checkmark/search", this::search);
    }

    /** The registry entry of a code; the app may send the code with or without its crypto tail. */
    private static JsonObject entry(CloudState state, String code) {
        if (code == null || code.isEmpty()) return null;
        for (JsonObject entry : state.markingRegistry.values()) {
            String cis = Json.string(entry, "cis");
            if (code.startsWith(cis) || cis.startsWith(code)) return entry;
        }
        return null;
    }

    /** A GS1 Data Matrix starts with the GTIN (01 + 14 digits) and the serial (21 ...). */
    private static boolean wellFormed(String code) {
        return code != null && code.matches("(?s)01\\d{14}21.+");
    }

    private void check(Call call) {
        JsonObject body = call.jsonObject();
        String inn = Json.string(body, "inn");
        inn = inn == null ? "" : inn.trim();
        JsonArray codes = new JsonArray();
        synchronized (state) {
            state.session(call);
            for (JsonElement element : Json.array(body, "codes")) {
                String code = element.getAsString();
                JsonObject entry = entry(state, code);
                JsonObject result = new JsonObject();
                result.addProperty("cis", entry == null ? code : Json.string(entry, "cis"));
                result.addProperty("valid", wellFormed(code));
                result.addProperty("verified", entry != null);
                if (entry != null) {
                    String status = Json.string(entry, "status");
                    result.addProperty("isBlocked", Json.bool(entry, "blocked", false));
                    result.addProperty("sold", SOLD.equals(status));
                    result.addProperty("utilised", true);
                    result.addProperty("realizable", IN_CIRCULATION.equals(status));
                    result.addProperty("grayZone", false);
                    result.addProperty("isOwner", inn.equals(Json.string(entry, "ownerInn")));
                    result.addProperty("producerInn", Json.string(entry, "producerInn"));
                    result.add("expireDate", entry.get("expireDate"));
                }
                codes.add(result);
            }
        }
        JsonObject response = new JsonObject();
        response.addProperty("code", 0);
        response.addProperty("description", "ok");
        response.add("codes", codes);
        response.addProperty("reqId", UUID.randomUUID().toString());
        response.addProperty("reqTimestamp", System.currentTimeMillis());
        call.send(200, response);
    }

    private void search(Call call) {
        JsonElement body = call.json();
        if (!body.isJsonArray()) throw new HttpError(400, "BAD_REQUEST", "A list of codes is expected");
        JsonArray response = new JsonArray();
        synchronized (state) {
            state.session(call);
            for (JsonElement element : body.getAsJsonArray()) {
                String code = Json.required(element.getAsJsonObject(), "dmcodes");
                JsonObject entry = entry(state, code);
                JsonObject info = new JsonObject();
                info.addProperty("requestedCis", code);
                JsonObject result = new JsonObject();
                if (entry == null) {
                    result.add("cisInfo", info);
                    result.addProperty("errorCode", "404");
                    result.addProperty("errorMessage", "Код маркировки не найден");
                } else {
                    info.addProperty("productName", Json.string(entry, "productName"));
                    info.addProperty("ownerInn", Json.string(entry, "ownerInn"));
                    info.addProperty("ownerName", Json.string(entry, "ownerName"));
                    info.addProperty("status", Json.string(entry, "status"));
                    info.add("expirationDate", entry.get("expireDate"));
                    info.add("volumeSpecialPack", entry.get("volumeSpecialPack"));
                    result.add("cisInfo", info);
                    result.add("errorCode", null);
                    result.add("errorMessage", null);
                }
                response.add(result);
            }
        }
        call.send(200, response);
    }

    /**
     * A stored payment operation takes the marked codes of its order out of circulation; a refund
     * or cancellation brings them back.
     */
    static void recordOperation(CloudState state, CloudState.Company company, JsonObject operation) {
        String type = Json.string(operation, "type");
        String status;
        if ("Payment".equals(type)) status = SOLD;
        else if ("Refund".equals(type) || "Cancel".equals(type)) status = IN_CIRCULATION;
        else return;
        String orderId = Json.refId(operation, "order");
        if (orderId == null) return;
        for (JsonObject item : company.store.alive("orderItems")) {
            if (!orderId.equals(Json.refId(item, "order"))) continue;
            for (JsonElement marking : Json.array(item, "markingData")) {
                JsonObject entry = entry(state, Json.string(marking.getAsJsonObject(), "dataMatrix"));
                if (entry != null) entry.addProperty("status", status);
            }
        }
    }
}
