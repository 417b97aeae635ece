// Stand-in for the point-of-sale cloud's REST API around the cash register: the sync period
// (/public/v2/timeout), feature toggles, device and fiscal drive info, equipment requests, paid
// support (none is sold), EGAIS connection settings, Kyrgyz taxes, fiscal registrar locks, and the
// product card service (photo upload, in-store barcodes, creating a product into the catalogue).
package cloudstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class Cabinet {

    private final CloudState state;
    private final CloudServer server;
    private final CacheServer cache;
    private final Map<String, List<JsonObject>> frLocks = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();

    Cabinet(CloudState state, CloudServer server, CacheServer cache) {
        this.state = state;
        this.server = server;
        this.cache = cache;
    }

    void routes(Router router) {
        router.add("GET", "/public/v2/timeout", call -> call.sendText(200, String.valueOf(state.syncTimeMillis)));
        router.add("GET", "/rest/v3/android/features", this::features);
        router.add("PUT", "/rest/v2/companies/{companyId}/changes/info", this::deviceInfo);
        router.add("PUT", "/rest/v3/android/fiscal-storage/info", this::fiscalStorage);
        router.add("POST", "/companies/{companyId}/equipment/order", this::equipmentOrder);
        router.add("GET", "/rest/v3/android/paid-support", this::paidSupport);
        router.add("GET", "/rest/v2/companies/{companyId}/egais", this::getEgais);
        router.add("PUT", "/rest/v2/companies/{companyId}/egais", this::putEgais);
        router.add("PUT", "/rest/v5/companies/{companyId}/taxes/{kind}", this::putKgTaxes);
        router.add("GET", "/rest/v3/android/storage/fr-lock", this::getFrLock);
        router.add("POST", "/rest/v3/android/storage/fr-lock", this::postFrLock);
        router.add("POST", "/rest/1.1/upload", this::uploadImage);
        router.add("GET", "/files/{name}", this::file);
        router.add("GET", "/rest/v2/menus/barcodes", this::generateBarcode);
        router.add("POST", "/rest/v3/android/products", this::createProduct);
    }

    private void features(Call call) {
        JsonObject features;
        synchronized (state) {
            features = state.company(state.session(call).companyId).features.deepCopy();
        }
        call.send(200, features);
    }

    private void deviceInfo(Call call) {
        JsonObject body = call.jsonObject();
        synchronized (state) {
            CloudState.Session session = state.session(call, call.var("companyId"));
            state.company(session.companyId).deviceInfo.put(session.deviceId, body);
        }
        call.sendEmpty(200);
    }

    private void fiscalStorage(Call call) {
        JsonObject body = call.jsonObject();
        synchronized (state) {
            CloudState.Session session = state.session(call);
            state.company(session.companyId).fiscalStorage.put(session.deviceId, body);
        }
        call.sendEmpty(200);
    }

    private void equipmentOrder(Call call) {
        JsonObject body = call.jsonObject();
        for (String field : new String[] {"userName", "phone", "equipment"}) Json.required(body, field);
        synchronized (state) {
            CloudState.Session session = state.session(call, call.var("companyId"));
            body.addProperty("deviceId", session.deviceId);
            body.addProperty("receivedAt", System.currentTimeMillis());
            state.company(session.companyId).equipmentOrders.add(body);
        }
        call.sendEmpty(200);
    }

    /** Paid support is a purchase; none is sold here. */
    private void paidSupport(Call call) {
        synchronized (state) {
            state.session(call);
        }
        throw new HttpError(404, "NOT_FOUND", "Нет договора платной поддержки");
    }

    private void getEgais(Call call) {
        JsonObject egais;
        synchronized (state) {
            CloudState.Session session = state.session(call, call.var("companyId"));
            CloudState.Company company = state.company(session.companyId);
            if (company.egais == null) throw new HttpError(404, "NOT_FOUND", "ЕГАИС не настроен");
            egais = company.egais.deepCopy();
        }
        call.send(200, egais);
    }

    private void putEgais(Call call) {
        JsonObject body = call.jsonObject();
        String service = Json.string(body, "serviceType");
        if (service != null && !service.equals("DISABLED") && !service.equals("FAU") && !service.equals("UTM")) {
            throw new HttpError(400, "BAD_REQUEST", "Unknown serviceType: " + service);
        }
        synchronized (state) {
            CloudState.Session session = state.session(call, call.var("companyId"));
            state.company(session.companyId).egais = body;
        }
        call.sendEmpty(200);
    }

    private void putKgTaxes(Call call) {
        String kind = call.var("kind");
        if (!kind.equals("value-added-tax") && !kind.equals("sales-tax") && !kind.equals("taxation-category-index")) {
            throw new HttpError(404, "NOT_FOUND", "No such tax list: " + kind);
        }
        JsonElement body = call.json();
        if (!body.isJsonArray()) throw new HttpError(400, "BAD_REQUEST", "A list is expected");
        synchronized (state) {
            CloudState.Session session = state.session(call, call.var("companyId"));
            state.company(session.companyId).kgTaxes.put(kind, body);
        }
        call.sendEmpty(200);
    }

    private void getFrLock(Call call) {
        String serial = call.query("serial");
        if (serial == null) throw new HttpError(400, "BAD_REQUEST", "serial is required");
        JsonArray result = new JsonArray();
        synchronized (state) {
            state.session(call.bearer());
            for (JsonObject lock : frLocks.getOrDefault(serial, new ArrayList<>())) result.add(lock);
        }
        call.send(200, result);
    }

    private void postFrLock(Call call) {
        JsonObject body = call.jsonObject();
        String serial = Json.required(body, "serial");
        Json.required(body, "value");
        synchronized (state) {
            state.session(call.bearer());
            frLocks.computeIfAbsent(serial, key -> new ArrayList<>()).add(body);
        }
        call.sendEmpty(200);
    }

    // region Product card

    private void uploadImage(Call call) {
        Multipart.Part photo = call.multipart().file();
        if (photo == null || photo.data.length == 0) throw new HttpError(400, "BAD_REQUEST", "An image file is expected");
        String extension = "";
        if (photo.fileName != null && photo.fileName.lastIndexOf('.') > 0) {
            extension = photo.fileName.substring(photo.fileName.lastIndexOf('.')).replaceAll("[^.a-zA-Z0-9]", "");
        }
        String name = UUID.randomUUID() + extension;
        synchronized (state) {
            state.session(call);
            files.put(name, photo.data);
        }
        call.send(200, Json.of("name", name, "url", server.baseUrl() + "files/" + name));
    }

    private void file(Call call) {
        byte[] data;
        synchronized (state) {
            data = files.get(call.var("name"));
        }
        if (data == null) throw new HttpError(404, "NOT_FOUND", "No such file");
        String name = call.var("name").toLowerCase();
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".webp") ? "image/webp" : "image/jpeg";
        call.send(200, type, data);
    }

    private static Set<String> barcodes(CloudState.Company company) {
        Set<String> barcodes = new HashSet<>();
        for (JsonObject variation : company.store.alive("productVariations")) {
            for (JsonElement barcode : Json.array(variation, "barcodes")) barcodes.add(barcode.getAsString());
        }
        return barcodes;
    }

    /** A free in-store EAN-13 (prefix 2) of the company. */
    private void generateBarcode(Call call) {
        String barcode;
        synchronized (state) {
            CloudState.Company company = state.company(state.session(call).companyId);
            Set<String> used = barcodes(company);
            long number = 0;
            do {
                number++;
                String body = String.format("20%010d", number);
                barcode = body + ean13CheckDigit(body);
            } while (used.contains(barcode));
        }
        JsonArray barcodes = new JsonArray();
        barcodes.add(barcode);
        JsonObject response = new JsonObject();
        response.add("barcodes", barcodes);
        call.send(200, response);
    }

    private static int ean13CheckDigit(String twelveDigits) {
        int sum = 0;
        for (int i = 0; i < 12; i++) {
            int digit = twelveDigits.charAt(i) - '0';
            sum += i % 2 == 0 ? digit : digit * 3;
        }
        return (10 - sum % 10) % 10;
    }

    /**
     * A product made on the cash register (the app's Product): it becomes a menu product with one
     * variation in the sell point's menu, in an existing or a new category.
     */
    private void createProduct(Call call) {
        JsonObject product = call.jsonObject();
        String name = Json.required(product, "name");
        if (name.isBlank()) throw new HttpError(400, "BAD_REQUEST", "Name is required");
        BigDecimal price;
        try {
            price = product.get("price").getAsBigDecimal();
        } catch (RuntimeException e) {
            throw new HttpError(400, "BAD_REQUEST", "Price is required");
        }
        if (price.signum() < 0) throw new HttpError(400, "BAD_REQUEST", "Price must not be negative");
        synchronized (state) {
            CloudState.Company company = state.company(state.session(call).companyId);
            Store store = company.store;
            String menuId = Json.required(product, "menuId");
            if (store.json("menus", menuId) == null) throw new HttpError(400, "BAD_REQUEST", "No such menu: " + menuId);
            String barcode = Json.string(product, "barcode");
            if (barcode != null && !barcode.isEmpty() && barcodes(company).contains(barcode)) {
                throw new HttpError(409, "BARCODE_ALREADY_EXISTS", "Штрихкод уже есть у другого товара");
            }

            List<String> changed = new ArrayList<>();
            String categoryId = null;
            String categoryItemId = null;
            JsonObject category = Json.object(product, "category");
            if (category != null) {
                categoryId = Json.string(category, "id");
                if (categoryId == null || store.json("menuCategories", categoryId) == null) {
                    String categoryName = Json.string(category, "name");
                    if (categoryName == null || categoryName.isBlank()) throw new HttpError(400, "BAD_REQUEST", "Category name is required");
                    if (categoryId == null) categoryId = UUID.randomUUID().toString();
                    store.put("menuCategories", Json.of("id", categoryId, "isDeleted", false, "name", categoryName,
                            "color", Json.string(category, "color"), "productCount", 0, "showOnDevice", true,
                            "taxationType", null), state.nextTs());
                    changed.add("menuCategories");
                }
                categoryItemId = categoryItemOf(store, menuId, categoryId);
                if (categoryItemId == null) {
                    // the category's place in the menu: under its parent category, or at the top
                    categoryItemId = UUID.randomUUID().toString();
                    store.put("menuItems", Json.of("id", categoryItemId, "isDeleted", false, "menu", Json.ref(menuId),
                            "product", null, "category", Json.ref(categoryId)), state.nextTs());
                    String parent = Json.string(category, "parentCategory");
                    link(store, parent == null ? null : categoryItemOf(store, menuId, parent), categoryItemId);
                }
            }

            String productId = UUID.randomUUID().toString();
            store.put("menuProducts", Json.of("id", productId, "isDeleted", false, "name", name,
                    "image", Json.string(product, "imageUri"), "price", price, "workshops", new JsonArray(),
                    "searchName", name.toLowerCase()), state.nextTs());

            JsonArray variationBarcodes = new JsonArray();
            if (barcode != null && !barcode.isEmpty()) variationBarcodes.add(barcode);
            String unitId = Json.string(product, "productUnit");
            String taxId = Json.string(product, "tax");
            // its only variation has no name of its own (the app appends a variation's name to the product's)
            JsonObject variation = Json.of("id", UUID.randomUUID().toString(), "isDeleted", false, "name", "",
                    "price", Json.of("value", price, "type", "Rb"), "sortOrder", 0, "barcodes", variationBarcodes,
                    "menuProduct", Json.ref(productId), "remainderQuantity", 0,
                    "productUnit", unitId != null && store.json("productUnits", unitId) != null ? Json.ref(unitId) : null,
                    "productUnitId", unitId,
                    "productVariationTaxValue", taxId != null && store.json("productVariationTaxValues", taxId) != null ? Json.ref(taxId) : null,
                    "alcoholDetails", Json.object(product, "alcoholDetails"),
                    "vendorCode", Json.string(product, "vendorCode"),
                    "productType", Json.string(product, "type") == null ? "OTHER" : Json.string(product, "type"),
                    "taxationSystem", null, "showOnDevice", true,
                    "cashSalesTax", Json.string(product, "cashSalesTax"),
                    "cashlessSalesTax", Json.string(product, "cashlessSalesTax"),
                    "taxationCategoryIndex", Json.string(product, "taxationCategoryIndex"),
                    "isMarked", Json.bool(product, "isMarked", false),
                    "isExcise", Json.bool(product, "isExcise", false));
            store.put("productVariations", variation, state.nextTs());

            String productItemId = UUID.randomUUID().toString();
            store.put("menuItems", Json.of("id", productItemId, "isDeleted", false,
                    "menu", Json.ref(menuId), "product", Json.ref(productId), "category", null), state.nextTs());
            link(store, categoryItemId, productItemId);
            changed.add("menuProducts");
            changed.add("productVariations");
            changed.add("menuItems");
            changed.add("menuItemMenuItems");
            cache.announce(company, state.nextTs(), changed.toArray(new String[0]));
        }
        call.sendEmpty(200);
    }

    /** The menu item that places the category in the menu, or null. */
    private static String categoryItemOf(Store store, String menuId, String categoryId) {
        for (JsonObject item : store.alive("menuItems")) {
            if (menuId.equals(Json.refId(item, "menu")) && categoryId.equals(Json.refId(item, "category"))) return Json.string(item, "id");
        }
        return null;
    }

    /** Puts the menu item child under parent (a category's menu item), or at the menu's top level when parent is null. */
    private void link(Store store, String parent, String child) {
        store.put("menuItemMenuItems", Json.of("id", UUID.randomUUID().toString(), "isDeleted", false,
                "parent", parent == null ? null : Json.ref(parent), "children", Json.ref(child)), state.nextTs());
    }

    // endregion

    /** The goods barcode base: the name of a product by its barcode, for a signed-in cash register. */
    void goodsRoutes(Router router) {
        router.add("GET", "/goods", call -> {
            String barcode = call.query("barcode");
            JsonObject good;
            synchronized (state) {
                state.session(call);
                good = barcode == null ? null : state.goodsBase.get(barcode);
            }
            if (good == null) throw new HttpError(404, "NOT_FOUND", "Товар не найден");
            call.send(200, Json.of("title", Json.string(good, "title"), "alcohol", Json.bool(good, "alcohol", false)));
        });
    }
}
