// Stand-in for the point-of-sale cloud: one company's cloud cache server data, the entities
// under companies/{companyId}/<collection>, each kept as the JSON the app's DTOs read, with the
// revision (timestamp) of its last change so that devices can ask for "changes since".
package cloudstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Store {

    static final class Record {
        final String id;
        JsonObject json;
        long ts;
        final long createdTs;
        boolean deleted;

        Record(String id, JsonObject json, long ts) {
            this.id = id;
            this.json = json;
            this.ts = ts;
            this.createdTs = ts;
        }
    }

    /**
     * Entity name (as the app's changes map and sync ordering name it) and the collection under
     * companies/{companyId}/ that holds it, in the app's sync order.
     */
    static final String[][] ENTITIES = {
        {"user", "users"},
        {"productVariationTaxValue", "productVariationTaxValues"},
        {"productUnit", "productUnits"},
        {"loyaltyCardCategory", "loyaltyCardCategories"},
        {"orderCancelReason", "orderCancelReasons"},
        {"orderType", "orderTypes"},
        {"orderWithdrawReason", "orderWithdrawReasons"},
        {"menu", "menus"},
        {"workshop", "workshops"},
        {"sellPoint", "sellPoints"},
        {"room", "rooms"},
        {"board", "boards"},
        {"employee", "employees"},
        {"markingRule", "markingRules"},
        {"markingItem", "markingItems"},
        {"menuCategory", "menuCategories"},
        {"menuProduct", "menuProducts"},
        {"beerTap", "beerTaps"},
        {"productVariation", "productVariations"},
        {"shift", "shifts"},
        {"shiftCounter", "shiftCounters"},
        {"expertise", "expertises"},
        {"service", "services"},
        {"menuItem", "menuItems"},
        {"menuItemMenuItem", "menuItemMenuItems"},
        {"menuModifierGroup", "menuModifierGroups"},
        {"menuModifier", "menuModifiers"},
        {"menuModifierGroupLink", "menuModifierGroupLinks"},
        {"menuProductMenuModifierGroupLink", "menuProductMenuModifierGroupLinks"},
        {"cashBoxClient", "cashBoxClients"},
        {"order", "orders"},
        {"appointment", "appointments"},
        {"loyaltyCard", "loyaltyCards"},
        {"loyaltyCardDiscountValue", "loyaltyCardDiscountValues"},
        {"loyaltyCampaign", "loyaltyCampaigns"},
        {"loyaltyCampaignSellPoint", "loyaltyCampaignSellPoints"},
        {"specialist", "specialists"},
        {"specialistExpertiseLink", "specialistExpertiseLinks"},
        {"orderItem", "orderItems"},
        {"orderItemService", "orderItemServices"},
        {"paymentScript", "paymentScripts"},
        {"paymentOperation", "paymentOperations"},
        {"printerPaymentError", "printerPaymentErrors"},
        {"electronicReceipt", "electronicReceipts"},
        {"partialProductVariationRemainders", "partialProductVariationRemainders"},
        {"partialMenuModifierRemainders", "partialMenuModifierRemainders"},
        {"userNotification", "userNotifications"},
        {"qrcData", "qrcDatas"},
        {"specialistSchedule", "specialistSchedules"},
        {"qrcTips", "qrcTips"},
        {"orderItemFiscal", "orderItemFiscals"},
        {"supplier", "suppliers"},
    };

    /**
     * Nested references that the app's DTOs carry as whole objects (collection, field, collection
     * of the referenced entity). A reference kept as {"id": ...} is answered with the entity.
     */
    private static final String[][] REFERENCES = {
        {"menuItems", "menu", "menus"},
        {"menuItems", "product", "menuProducts"},
        {"menuItems", "category", "menuCategories"},
        {"menuItemMenuItems", "parent", "menuItems"},
        {"menuItemMenuItems", "children", "menuItems"},
        {"productVariations", "menuProduct", "menuProducts"},
        {"productVariations", "productUnit", "productUnits"},
        {"productVariations", "productVariationTaxValue", "productVariationTaxValues"},
        {"menuModifiers", "productUnit", "productUnits"},
        {"menuModifierGroupLinks", "menuModifierGroup", "menuModifierGroups"},
        {"menuModifierGroupLinks", "menuModifier", "menuModifiers"},
        {"menuProductMenuModifierGroupLinks", "menuProduct", "menuProducts"},
        {"menuProductMenuModifierGroupLinks", "menuModifierGroup", "menuModifierGroups"},
        {"specialistExpertiseLinks", "expertise", "expertises"},
        {"specialistExpertiseLinks", "specialist", "specialists"},
        {"services", "expertise", "expertises"},
        {"services", "tax", "productVariationTaxValues"},
        {"boards", "room", "rooms"},
    };

    static final int BATCH_SIZE = 200;

    static String collectionOf(String entityName) {
        for (String[] entity : ENTITIES) {
            if (entity[0].equals(entityName)) return entity[1];
        }
        return null;
    }

    static boolean isCollection(String path) {
        for (String[] entity : ENTITIES) {
            if (entity[1].equals(path)) return true;
        }
        return false;
    }

    private final Map<String, Map<String, Record>> collections = new HashMap<>();

    Map<String, Record> collection(String path) {
        return collections.computeIfAbsent(path, key -> new LinkedHashMap<>());
    }

    Record get(String path, String id) {
        return id == null ? null : collection(path).get(id);
    }

    JsonObject json(String path, String id) {
        Record record = get(path, id);
        return record == null ? null : record.json;
    }

    Collection<Record> all(String path) {
        return collection(path).values();
    }

    List<JsonObject> alive(String path) {
        List<JsonObject> result = new ArrayList<>();
        for (Record record : all(path)) {
            if (!record.deleted) result.add(record.json);
        }
        return result;
    }

    /** Creates or replaces the entity with the same id; "isDeleted": true marks it deleted. */
    Record put(String path, JsonObject json, long ts) {
        String id = Json.string(json, "id");
        if (id == null) throw new HttpError(400, "BAD_REQUEST", "Entity without id in " + path);
        Record record = collection(path).get(id);
        if (record == null) {
            record = new Record(id, json, ts);
            collection(path).put(id, record);
        } else {
            record.json = json;
            record.ts = ts;
        }
        record.deleted = Json.bool(json, "isDeleted", false);
        return record;
    }

    /** Marks the entity deleted, keeping what is stored of it. */
    Record delete(String path, JsonObject json, long ts) {
        Record existing = get(path, Json.string(json, "id"));
        JsonObject copy = (existing == null ? json : existing.json).deepCopy();
        copy.addProperty("isDeleted", true);
        return put(path, copy, ts);
    }

    long maxTs(String path) {
        long max = 0;
        for (Record record : all(path)) max = Math.max(max, record.ts);
        return max;
    }

    /** Who asks: the sell point and device of the request, and whether it wants every sell point. */
    static final class Viewer {
        final String sellPointId;
        final String deviceId;
        final boolean allSellPoints;

        Viewer(String sellPointId, String deviceId, boolean allSellPoints) {
            this.sellPointId = sellPointId;
            this.deviceId = deviceId;
            this.allSellPoints = allSellPoints;
        }
    }

    /**
     * A sell point sees its own data: entities tied to another sell point are left out, a device
     * sees only its own shifts and their counters and the lines of its own pick-up orders, and
     * only transport (routes) asks for every sell point.
     */
    boolean visible(String path, Record record, Viewer viewer) {
        JsonObject json = record.json;
        switch (path) {
            case "sellPoints":
                return viewer.allSellPoints || viewer.sellPointId == null || record.id.equals(viewer.sellPointId);
            case "shifts":
                return viewer.deviceId == null || viewer.deviceId.equals(Json.string(json, "deviceId"));
            case "shiftCounters": {
                Record shift = get("shifts", Json.string(json, "shiftId"));
                return viewer.deviceId == null || shift == null || visible("shifts", shift, viewer);
            }
            case "orderItemFiscals": {
                // a pick-up order's lines go only to the register that hands the order out
                JsonElement ref = json.get("order");
                Record order = ref != null && ref.isJsonObject() ? get("orders", Json.string(ref.getAsJsonObject(), "id")) : null;
                if (viewer.deviceId != null && order != null && Json.string(order.json, "number") != null
                        && !viewer.deviceId.equals(Json.string(order.json, "deviceId"))) return false;
                break;
            }
            default:
                break;
        }
        if (viewer.sellPointId == null) return true;
        String sellPointId = Json.string(json, "sellPointId");
        if (sellPointId != null && !sellPointId.equals(viewer.sellPointId)) return false;
        JsonElement sellPointIds = json.get("sellPointIds");
        if (sellPointIds != null && sellPointIds.isJsonArray() && sellPointIds.getAsJsonArray().size() > 0) {
            for (JsonElement id : sellPointIds.getAsJsonArray()) {
                if (viewer.sellPointId.equals(id.getAsString())) return true;
            }
            return false;
        }
        return true;
    }

    /**
     * One page of changes after (fromTs, fromId), in the shape of the app's SyncResponse:
     * created / updated / deleted and the paging meta (latestTs, latestId, batchSize, hasMore).
     */
    JsonObject page(String path, long fromTs, String fromId, boolean initial, Viewer viewer) {
        List<Record> changed = new ArrayList<>();
        for (Record record : all(path)) {
            boolean after = record.ts > fromTs || (record.ts == fromTs && fromId != null && record.id.compareTo(fromId) > 0);
            if (!after || !visible(path, record, viewer)) continue;
            if (initial && record.deleted) continue;
            changed.add(record);
        }
        changed.sort(Comparator.<Record>comparingLong(r -> r.ts).thenComparing(r -> r.id));
        boolean hasMore = changed.size() > BATCH_SIZE;
        List<Record> batch = hasMore ? changed.subList(0, BATCH_SIZE) : changed;
        JsonArray created = new JsonArray();
        JsonArray updated = new JsonArray();
        JsonArray deleted = new JsonArray();
        for (Record record : batch) {
            JsonObject json = expand(path, record.json, 0);
            if (record.deleted) deleted.add(json);
            else if (record.createdTs > fromTs) created.add(json);
            else updated.add(json);
        }
        JsonObject meta = new JsonObject();
        if (hasMore) {
            Record last = batch.get(batch.size() - 1);
            meta.addProperty("latestTs", last.ts);
            meta.addProperty("latestId", last.id);
        } else {
            // The last page ends at the collection's newest revision, the same value the changes
            // map announced, so the device knows it is up to date.
            meta.addProperty("latestTs", Math.max(fromTs, maxTs(path)));
            meta.add("latestId", null);
        }
        meta.addProperty("batchSize", BATCH_SIZE);
        meta.addProperty("hasMore", hasMore);
        JsonObject response = new JsonObject();
        response.add("created", created);
        response.add("updated", updated);
        response.add("deleted", deleted);
        response.add("meta", meta);
        return response;
    }

    long count(String path, long fromTs, long toTs, Viewer viewer) {
        long count = 0;
        for (Record record : all(path)) {
            if (record.ts > fromTs && record.ts <= toTs && !record.deleted && visible(path, record, viewer)) count++;
        }
        return count;
    }

    /** Replaces references kept as {"id": ...} with the entity they point to. */
    JsonObject expand(String path, JsonObject json, int depth) {
        if (depth > 3) return json;
        JsonObject result = null;
        for (String[] reference : REFERENCES) {
            if (!reference[0].equals(path)) continue;
            JsonElement nested = json.get(reference[1]);
            if (nested == null || !nested.isJsonObject()) continue;
            JsonObject ref = nested.getAsJsonObject();
            if (ref.size() > 2 || !ref.has("id")) continue;
            JsonObject target = json(reference[2], Json.string(ref, "id"));
            if (target == null) continue;
            if (result == null) result = json.deepCopy();
            result.add(reference[1], expand(reference[2], target, depth + 1));
        }
        return result == null ? json : result;
    }
}
