// Stand-in for the point-of-sale cloud: everything the cloud keeps in memory (companies with their
// cache-server entities, registered cash registers, issued tokens, SMS codes), seeded from the
// data file and changed only by what the app sends.
package cloudstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

final class CloudState {

    static final class Company {
        String id;
        String name;
        String businessType;
        String inn;
        String kpp;
        String ownerUserId;
        String ownerPhone;
        String ownerEmail;
        JsonObject features = new JsonObject();
        JsonObject egais;
        final Store store = new Store();
        final Map<String, JsonElement> kgTaxes = new HashMap<>();
        final List<JsonObject> equipmentOrders = new ArrayList<>();
        final Map<String, JsonObject> deviceInfo = new HashMap<>();
        final Map<String, JsonObject> fiscalStorage = new HashMap<>();
        /** The e-document service's data (Upd): storehouses and incoming documents; null when it takes none. */
        JsonObject upd;
        final Map<String, JsonObject> beerDocuments = new LinkedHashMap<>();
    }

    /** A cash register of a company; deviceKey is the Android id of the device attached to it. */
    static final class Device {
        String id;
        String companyId;
        String sellPointId;
        String name;
        String registrationCode;
        String deviceKey;
        String uid;
        String orderNumberPrefix;
    }

    /** An issued access token: who it was given to, for which cash register. */
    static final class Session {
        final String token;
        final String companyId;
        final String userId;
        final String deviceId;

        Session(String token, String companyId, String userId, String deviceId) {
            this.token = token;
            this.companyId = companyId;
            this.userId = userId;
            this.deviceId = deviceId;
        }
    }

    final String shardAlias;
    final long syncTimeMillis;
    final String supportPhone;
    final JsonObject kgReference;
    final JsonObject newCompany;
    final Map<String, JsonObject> markingRegistry = new LinkedHashMap<>();
    final Map<String, JsonObject> goodsBase = new HashMap<>();
    final Set<String> partnerCodes = new HashSet<>();
    final Map<String, Company> companies = new LinkedHashMap<>();
    /** The price list of tariffs (the app's AvailableTariffInfo); buying one grants nothing. */
    final JsonArray tariffs;
    /** Deposits made to pay a tariff, by transaction id. */
    final Map<String, JsonObject> deposits = new LinkedHashMap<>();
    final Map<String, Device> devices = new LinkedHashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, String> verificationCodes = new HashMap<>();
    final Set<String> verifiedPhones = new HashSet<>();
    final Map<String, List<String[]>> sms = new HashMap<>();
    final Random random = new Random();
    private long lastTs;

    private CloudState(JsonObject seed) {
        shardAlias = Json.string(seed, "shardAlias");
        syncTimeMillis = Json.number(seed, "syncTimeMillis", 600_000L);
        supportPhone = Json.string(seed, "supportPhone");
        kgReference = Json.object(seed, "kgReference");
        newCompany = Json.object(seed, "newCompany");
        tariffs = Json.array(seed, "tariffs");
        for (JsonElement code : Json.array(seed, "markingRegistry")) {
            JsonObject entry = code.getAsJsonObject();
            markingRegistry.put(Json.required(entry, "cis"), entry);
        }
        for (JsonElement good : Json.array(seed, "goodsBase")) {
            JsonObject entry = good.getAsJsonObject();
            goodsBase.put(Json.required(entry, "barcode"), entry);
        }
        for (JsonElement code : Json.array(seed, "partnerCodes")) partnerCodes.add(code.getAsString());
        for (JsonElement element : Json.array(seed, "companies")) loadCompany(element.getAsJsonObject());
    }

    static CloudState load(Reader seed) {
        return new CloudState(JsonParser.parseReader(seed).getAsJsonObject());
    }

    private void loadCompany(JsonObject seed) {
        Company company = new Company();
        company.id = Json.required(seed, "id");
        company.name = Json.string(seed, "name");
        company.businessType = Json.required(seed, "businessType");
        company.inn = Json.string(seed, "inn");
        company.kpp = Json.string(seed, "kpp");
        JsonObject owner = Json.object(seed, "owner");
        company.ownerUserId = Json.required(owner, "userId");
        company.ownerPhone = Json.string(owner, "phone");
        company.ownerEmail = Json.string(owner, "email");
        JsonObject features = Json.object(seed, "features");
        if (features != null) company.features = features;
        company.egais = Json.object(seed, "egais");
        company.upd = Json.object(seed, "upd");
        addEntities(company, Json.object(seed, "entities"));
        for (JsonElement hours : Json.array(seed, "workHours")) addWorkHours(company, hours.getAsJsonObject());
        companies.put(company.id, company);
        for (JsonElement element : Json.array(seed, "devices")) {
            JsonObject json = element.getAsJsonObject();
            Device device = new Device();
            device.id = Json.required(json, "id");
            device.companyId = company.id;
            device.sellPointId = Json.required(json, "sellPointId");
            device.name = Json.string(json, "name");
            device.registrationCode = Json.string(json, "registrationCode");
            device.deviceKey = Json.string(json, "deviceKey");
            device.uid = Json.string(json, "uid");
            device.orderNumberPrefix = Json.string(json, "orderNumberPrefix");
            devices.put(device.id, device);
        }
    }

    /** Puts the entities of a seed block ({"collection": [dto, ...]}) into the company's store. */
    void addEntities(Company company, JsonObject entities) {
        if (entities == null) return;
        for (Map.Entry<String, JsonElement> collection : entities.entrySet()) {
            if (!Store.isCollection(collection.getKey())) {
                throw new IllegalArgumentException("Unknown collection in seed: " + collection.getKey());
            }
            for (JsonElement entity : collection.getValue().getAsJsonArray()) {
                company.store.put(collection.getKey(), entity.getAsJsonObject().deepCopy(), nextTs());
            }
        }
    }

    /**
     * A specialist's schedule (the app's SpecialistSchedulesCCSDto) for the given number of days
     * from today, each day from startTime to finishTime ([hour, minute]); dates are [year, month, day].
     */
    private void addWorkHours(Company company, JsonObject hours) {
        String specialistId = Json.required(hours, "specialistId");
        int days = (int) Json.number(hours, "days", 30);
        LocalDate today = LocalDate.now();
        JsonArray data = new JsonArray();
        for (int i = 0; i < days; i++) {
            data.add(Json.of("date", date(today.plusDays(i)), "startTime", hours.get("startTime"),
                    "finishTime", hours.get("finishTime")));
        }
        String id = UUID.nameUUIDFromBytes(("schedule/" + specialistId).getBytes(StandardCharsets.UTF_8)).toString();
        company.store.put("specialistSchedules", Json.of("id", id, "isDeleted", false, "specialistId", specialistId,
                "sellPointId", Json.required(hours, "sellPointId"), "dateFrom", date(today),
                "dateTo", date(today.plusDays(days - 1)), "data", data), nextTs());
    }

    private static JsonArray date(LocalDate date) {
        JsonArray result = new JsonArray();
        result.add(date.getYear());
        result.add(date.getMonthValue());
        result.add(date.getDayOfMonth());
        return result;
    }

    /** Revisions are milliseconds, strictly increasing, so every change has its own. */
    synchronized long nextTs() {
        lastTs = Math.max(System.currentTimeMillis(), lastTs + 1);
        return lastTs;
    }

    Company company(String id) {
        Company company = id == null ? null : companies.get(id);
        if (company == null) throw new HttpError(404, "NOT_FOUND", "No such company: " + id);
        return company;
    }

    Device device(String id) {
        Device device = id == null ? null : devices.get(id);
        if (device == null) throw new HttpError(404, "NOT_FOUND", "No such device: " + id);
        return device;
    }

    Device deviceByKey(String deviceKey) {
        for (Device device : devices.values()) {
            if (deviceKey != null && deviceKey.equals(device.deviceKey)) return device;
        }
        return null;
    }

    Device deviceByCode(String code) {
        for (Device device : devices.values()) {
            if (code != null && code.equals(device.registrationCode)) return device;
        }
        return null;
    }

    /** One Android device is attached to one cash register at a time. */
    void attach(Device device, String deviceKey) {
        for (Device other : devices.values()) {
            if (deviceKey.equals(other.deviceKey)) other.deviceKey = null;
        }
        device.deviceKey = deviceKey;
    }

    Company companyByOwnerPhone(String phone) {
        for (Company company : companies.values()) {
            if (phone != null && phone.equals(company.ownerPhone)) return company;
        }
        return null;
    }

    boolean phoneTaken(String phone) {
        return companyByOwnerPhone(phone) != null;
    }

    boolean emailTaken(String email) {
        for (Company company : companies.values()) {
            if (email.equalsIgnoreCase(String.valueOf(company.ownerEmail))) return true;
            for (JsonObject user : company.store.alive("users")) {
                if (email.equalsIgnoreCase(String.valueOf(Json.string(user, "email")))) return true;
            }
        }
        return false;
    }

    /** A login the root service knows: an owner's phone or e-mail, or a user's login or e-mail. */
    boolean knownLogin(String login) {
        if (login == null || login.isEmpty()) return false;
        for (Company company : companies.values()) {
            if (login.equals(company.ownerPhone) || login.equalsIgnoreCase(String.valueOf(company.ownerEmail))) return true;
            for (JsonObject user : company.store.alive("users")) {
                if (login.equalsIgnoreCase(String.valueOf(Json.string(user, "login")))
                        || login.equalsIgnoreCase(String.valueOf(Json.string(user, "email")))) return true;
            }
        }
        return false;
    }

    Session issueToken(String companyId, String userId, String deviceId) {
        Session session = new Session(UUID.randomUUID().toString(), companyId, userId, deviceId);
        sessions.put(session.token, session);
        return session;
    }

    /** The session of the request's "Authorization: Bearer" token; 401 without one. */
    Session session(Call call) {
        return session(call.bearer());
    }

    Session session(String token) {
        Session session = token == null ? null : sessions.get(token);
        if (session == null) throw new HttpError(401, "UNAUTHORIZED", "Full authentication is required");
        return session;
    }

    /** The session must belong to the company named in the path. */
    Session session(Call call, String companyId) {
        Session session = session(call);
        if (!session.companyId.equals(companyId)) throw new HttpError(403, "FORBIDDEN", "Access to another company");
        return session;
    }

    void revokeTokens(String deviceId) {
        sessions.values().removeIf(session -> deviceId.equals(session.deviceId));
    }

    String digits(int count) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < count; i++) code.append(random.nextInt(10));
        return code.toString();
    }

    /** Stands in for the SMS gateway: what would reach the phone is kept and printed. */
    void sendSms(String phone, String kind, String code) {
        sms.computeIfAbsent(phone, key -> new ArrayList<>()).add(new String[] {kind, code});
        System.out.println("[cloud] SMS to " + phone + ": " + kind + " " + code);
    }

    String lastSms(String phone, String kind) {
        List<String[]> messages = sms.get(phone);
        if (messages == null) return null;
        for (int i = messages.size() - 1; i >= 0; i--) {
            if (messages.get(i)[0].equals(kind)) return messages.get(i)[1];
        }
        return null;
    }

    static JsonArray strings(Iterable<String> values) {
        JsonArray array = new JsonArray();
        for (String value : values) array.add(value);
        return array;
    }
}
