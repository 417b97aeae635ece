// Stand-in for the point-of-sale cloud cache server: companies/{companyId}/<collection> answers
// the changes since a revision page by page, companies/{companyId}/changes says which entities
// changed, changes/count how many, and the entities that devices send (POST / PUT / DELETE over
// HTTP, or Create/Update/Delete messages over MQTT) are stored and announced to the company's
// devices as a change notice.
package cloudstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class CacheServer {

    private final CloudState state;
    private Broker broker;

    CacheServer(CloudState state) {
        this.state = state;
    }

    void setBroker(Broker broker) {
        this.broker = broker;
    }

    void routes(Router router) {
        router.add("GET", "/ccs/companies/{companyId}/changes", this::changes);
        router.add("POST", "/ccs/companies/{companyId}/changes/count", this::count);
        router.add("GET", "/ccs/companies/{companyId}/{collection}", this::page);
        router.add("POST", "/ccs/companies/{companyId}/{collection}", call -> write(call, "create"));
        router.add("PUT", "/ccs/companies/{companyId}/{collection}", call -> write(call, "update"));
        router.add("DELETE", "/ccs/companies/{companyId}/{collection}", call -> write(call, "delete"));
    }

    private Store.Viewer viewer(Call call, boolean allSellPoints) {
        String sellPointId = call.query("sellPointId");
        String deviceId = call.query("deviceId");
        if ((sellPointId == null || sellPointId.isEmpty()) && deviceId != null) {
            CloudState.Device device = state.devices.get(deviceId);
            if (device != null) sellPointId = device.sellPointId;
        }
        return new Store.Viewer(sellPointId == null || sellPointId.isEmpty() ? null : sellPointId, deviceId, allSellPoints);
    }

    /** Entity name to its newest revision after fromTs, and "any" to the newest of all. */
    private void changes(Call call) {
        long fromTs = call.queryLong("fromTs", 0);
        JsonObject result = new JsonObject();
        synchronized (state) {
            state.session(call, call.var("companyId"));
            Store store = state.company(call.var("companyId")).store;
            long any = fromTs;
            for (String[] entity : Store.ENTITIES) {
                long maxTs = store.maxTs(entity[1]);
                if (maxTs > fromTs) {
                    result.addProperty(entity[0], maxTs);
                    any = Math.max(any, maxTs);
                }
            }
            result.addProperty("any", any);
        }
        call.send(200, result);
    }

    private void count(Call call) {
        JsonObject body = call.jsonObject();
        JsonObject result = new JsonObject();
        synchronized (state) {
            state.session(call, call.var("companyId"));
            Store store = state.company(call.var("companyId")).store;
            Store.Viewer viewer = viewer(call, false);
            for (JsonElement element : Json.array(body, "entityCountRequests")) {
                JsonObject request = element.getAsJsonObject();
                String name = Json.required(request, "name");
                String collection = Store.collectionOf(name);
                long count = collection == null ? 0
                        : store.count(collection, Json.number(request, "fromTs", 0), Json.number(request, "toTs", Long.MAX_VALUE), viewer);
                result.addProperty(name, count);
            }
        }
        call.send(200, result);
    }

    private void page(Call call) {
        String collection = call.var("collection");
        if (!Store.isCollection(collection)) throw new HttpError(404, "NOT_FOUND", "No such collection: " + collection);
        JsonObject result;
        synchronized (state) {
            state.session(call, call.var("companyId"));
            Store store = state.company(call.var("companyId")).store;
            result = store.page(collection, call.queryLong("fromTs", 0), call.query("fromId"),
                    "true".equals(call.query("initial")), viewer(call, "true".equals(call.query("all"))));
        }
        call.send(200, result);
    }

    /** The body is the app's send DTO: one field holding the list of entities. */
    private void write(Call call, String operation) {
        String collection = call.var("collection");
        if (!Store.isCollection(collection)) throw new HttpError(404, "NOT_FOUND", "No such collection: " + collection);
        JsonArray items = items(call.jsonObject());
        synchronized (state) {
            state.session(call, call.var("companyId"));
            store(state.company(call.var("companyId")), collection, operation, items);
        }
        call.sendEmpty(200);
    }

    private static JsonArray items(JsonObject body) {
        for (Map.Entry<String, JsonElement> field : body.entrySet()) {
            if (field.getValue().isJsonArray()) return field.getValue().getAsJsonArray();
        }
        throw new HttpError(400, "BAD_REQUEST", "No entity list in body");
    }

    /** Stores what a device sent and tells the company's devices that it changed. */
    void store(CloudState.Company company, String collection, String operation, JsonArray items) {
        long ts = 0;
        for (JsonElement element : items) {
            JsonObject item = element.getAsJsonObject().deepCopy();
            ts = state.nextTs();
            if ("userNotifications".equals(collection)) item.addProperty("updatedAt", System.currentTimeMillis());
            if (("services".equals(collection) || "expertises".equals(collection)) && item.has("menu") && !item.has("menuId")) {
                // Sent under the Gson name "menu", read back by Jackson under the property name.
                item.add("menuId", item.remove("menu"));
            }
            if ("delete".equals(operation)) company.store.delete(collection, item, ts);
            else company.store.put(collection, item, ts);
            if ("paymentOperations".equals(collection)) Marking.recordOperation(state, company, item);
        }
        if (ts != 0) announce(company, ts, collection);
    }

    /** The change notice for the collections changed up to revision ts. */
    void announce(CloudState.Company company, long ts, String... collections) {
        List<String> entityNames = new ArrayList<>();
        for (String collection : collections) {
            for (String[] entity : Store.ENTITIES) {
                if (entity[1].equals(collection)) entityNames.add(entity[0]);
            }
        }
        if (broker != null) broker.changes(company.id, entityNames, ts);
    }

    /**
     * An entity message a device published (the app's MqttRequest: operation such as
     * "CreateOrders" or "UpdateClients", companyId, deviceId and the send DTO as requestBody).
     */
    void onDeviceEvent(String topic, String payload) {
        JsonObject message = JsonParser.parseString(payload).getAsJsonObject();
        String operation = Json.required(message, "operation");
        String kind;
        if (operation.startsWith("Create")) kind = "create";
        else if (operation.startsWith("Update")) kind = "update";
        else if (operation.startsWith("Delete")) kind = "delete";
        else return;
        String entities = operation.substring(6);
        String collection = "Clients".equals(entities)
                ? "cashBoxClients"
                : Character.toLowerCase(entities.charAt(0)) + entities.substring(1);
        if (!Store.isCollection(collection)) return;
        JsonObject body = Json.object(message, "requestBody");
        if (body == null) return;
        synchronized (state) {
            CloudState.Company company = state.companies.get(Json.string(message, "companyId"));
            CloudState.Device device = state.devices.get(Json.string(message, "deviceId"));
            if (company == null || device == null || !device.companyId.equals(company.id)) return;
            store(company, collection, kind, items(body));
        }
    }
}
