// Stand-in for the point-of-sale cloud: the root (shard) service, registration of accounts and
// cash registers (SMS verification, registration codes, Android device keys), validation of
// registration fields, OAuth tokens for PIN users, and the account a token belongs to.
// Licence keys are never accepted: no licence is sold here.
package cloudstub;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.UUID;

final class Accounts {

    /** Roles of a company owner: everything the app checks. */
    static final String OWNER_ROLES = String.join(",",
            "ROLE_ADMIN", "ROLE_USER", "ROLE_CASHBOX_OWNER", "ROLE_CASHIER", "ROLE_MAKE_RETURN",
            "ROLE_MAKE_DISCOUNT", "ROLE_CANCEL_PRECHECK", "ROLE_CANCEL_ORDER", "ROLE_WITHDRAW_ORDER",
            "ROLE_PERFORM_PAYMENTS", "ROLE_POS_EDIT_PRODUCTS_PRICE", "ROLE_REPRINT_ERROR_BILL",
            "ROLE_PRINT_RECEIPT_COPY", "ROLE_EDIT_MENU", "ROLE_DELETE_FROM_ORDER", "ROLE_UPDATE_SETTINGS",
            "ROLE_BOARD_BOOK", "ROLE_BOARD_MIGRATE_ORDER", "ROLE_BOARD_MERGE", "ROLE_ADD_FREE_PRICE_ITEM",
            "ROLE_PERFORM_CASHBOX_OPERATIONS");

    private final CloudState state;
    private final CloudServer server;

    Accounts(CloudState state, CloudServer server) {
        this.state = state;
        this.server = server;
    }

    void routes(Router router) {
        router.add("GET", "/public/shards/user", this::shardByLogin);
        router.add("GET", "/public/shards/code", this::shardByCode);
        router.add("GET", "/public/shards/free", this::freeShard);
        router.add("POST", "/public/validation", this::validation);
        router.add("POST", "/rest/v3/account/verification/send", this::verificationSend);
        router.add("POST", "/rest/v3/account/verification/check", this::verificationCheck);
        router.add("POST", "/rest/v3/android/account/register", this::registerAccount);
        router.add("POST", "/rest/v3/android/device/register", this::registerDevice);
        router.add("GET", "/rest/v3/android/device/uid", this::deviceData);
        router.add("GET", "/rest/v3/android/device/{registrationCode}", this::deviceByCode);
        router.add("PUT", "/rest/v3/android/device/{deviceId}/reset", this::resetDevice);
        router.add("PUT", "/rest/v2/devices/{deviceKey}/attach-key", this::attachKey);
        router.add("GET", "/rest/1.1/account", this::account);
        router.add("POST", "/oauth/token", this::token);
    }

    // region Root service

    private JsonObject shard() {
        JsonObject shard = new JsonObject();
        shard.addProperty("url", server.baseUrl());
        shard.addProperty("socketUrl", server.baseUrl().replace("http://", "ws://") + "socket");
        shard.addProperty("ccsUrl", server.baseUrl() + "ccs");
        shard.addProperty("uploadUrl", server.baseUrl() + "logs/");
        shard.addProperty("mqttBroker", server.mqttUrl());
        shard.addProperty("alias", state.shardAlias);
        return shard;
    }

    private void shardByLogin(Call call) {
        synchronized (state) {
            if (!state.knownLogin(call.query("login"))) throw new HttpError(404, "NOT_FOUND", "Unknown login");
        }
        call.send(200, shard());
    }

    private void shardByCode(Call call) {
        synchronized (state) {
            if (state.deviceByCode(call.query("code")) == null) throw new HttpError(404, "NOT_FOUND", "Unknown code");
        }
        call.send(200, shard());
    }

    private void freeShard(Call call) {
        call.send(200, shard());
    }

    // endregion

    // region Validation and SMS verification

    private void validation(Call call) {
        JsonObject body = call.jsonObject();
        String key = Json.required(body, "key");
        String value = Json.string(body, "value");
        JsonObject context = Json.object(body, "context");
        synchronized (state) {
            switch (key) {
                case "registerPrimaryPhoneNumber":
                    checkPhoneFormat(value);
                    if (state.phoneTaken(value)) {
                        throw HttpError.validation("phone", "PRIMARY_PHONE_ALREADY_EXISTS", "Номер телефона уже зарегистрирован");
                    }
                    break;
                case "activatePrimaryPhoneNumber": {
                    checkPhoneFormat(value);
                    CloudState.Company company = state.companyByOwnerPhone(value);
                    if (company == null) {
                        throw HttpError.validation("phone", "PRIMARY_PHONE_NOT_EXISTS", "Аккаунт с таким номером не найден");
                    }
                    String businessType = Json.string(context, "businessType");
                    if (businessType != null && !businessType.equalsIgnoreCase(company.businessType)) {
                        throw HttpError.validation("businessType", "DEVICE_BUSINESS_TYPE_DOES_NOT_MATCH_WITH_COMPANY",
                                "Тип бизнеса кассы не совпадает с типом бизнеса компании");
                    }
                    break;
                }
                case "registerEmail":
                    if (value == null || !value.contains("@")) {
                        throw HttpError.validation("email", "EMAIL_DID_NOT_EXIST", "Некорректный e-mail");
                    }
                    if (state.emailTaken(value)) {
                        throw HttpError.validation("email", "EMAIL_ALREADY_EXISTS", "E-mail уже зарегистрирован");
                    }
                    break;
                case "partnerCode":
                    checkPartnerCode(value);
                    break;
                case "licenseKeyValid":
                    checkLicenseKey(value);
                    break;
                default:
                    throw new HttpError(400, "BAD_REQUEST", "Unknown validation key: " + key);
            }
        }
        call.sendEmpty(200);
    }

    private static void checkPhoneFormat(String phone) {
        if (phone == null || !phone.matches("\\+\\d{11,12}")) {
            throw HttpError.validation("phone", "PRIMARY_PHONE_WRONG_FORMAT", "Неверный формат номера телефона");
        }
    }

    private void checkPartnerCode(String code) {
        if (code != null && !code.isEmpty() && !state.partnerCodes.contains(code)) {
            throw HttpError.validation("partnerCode", "PARTNER_CODE_NOT_EXISTS", "Код партнёра не найден");
        }
    }

    /** No licence is sold by this cloud, so no licence key exists. */
    private static void checkLicenseKey(String key) {
        if (key == null || key.isEmpty()) return;
        if (!key.matches("[a-zA-Z0-9]{12}")) {
            throw HttpError.validation("licenseKey", "INVALID_LICENSE_CODE_FORMAT", "Неверный формат кода лицензии");
        }
        throw HttpError.validation("licenseKey", "LICENSE_CODE_NOT_EXISTS", "Код лицензии не найден");
    }

    private void verificationSend(Call call) {
        String phone = Json.required(call.jsonObject(), "number");
        checkPhoneFormat(phone);
        synchronized (state) {
            String code = state.digits(4);
            state.verificationCodes.put(phone, code);
            state.verifiedPhones.remove(phone);
            state.sendSms(phone, "verification", code);
        }
        call.send(200, Json.of("timestamp", System.currentTimeMillis()));
    }

    private void verificationCheck(Call call) {
        JsonObject body = call.jsonObject();
        String phone = Json.required(Json.object(body, "phoneNumber"), "number");
        String code = Json.required(Json.object(body, "registrationCode"), "registrationCode");
        synchronized (state) {
            String expected = state.verificationCodes.get(phone);
            if (expected == null || !expected.equals(code)) {
                throw new HttpError(400, "INVALID_CODE_FROM_SMS", "Неверный код из SMS");
            }
            state.verificationCodes.remove(phone);
            state.verifiedPhones.add(phone);
        }
        call.sendEmpty(200);
    }

    private void requireVerified(String phone) {
        if (!state.verifiedPhones.remove(phone)) {
            throw new HttpError(403, "PHONE_NOT_VERIFIED", "Номер телефона не подтверждён кодом из SMS");
        }
    }

    // endregion

    // region Registration of accounts and cash registers

    /**
     * A new account: a company of the requested business type with one sell point, its owner
     * (PIN sent by SMS) and this device as its first cash register.
     */
    private void registerAccount(Call call) {
        JsonObject body = call.jsonObject();
        String email = Json.required(body, "email");
        String phone = Json.required(body, "phone");
        String deviceKey = Json.required(body, "deviceKey");
        String businessType = Json.required(body, "businessType").toUpperCase();
        JsonObject response;
        synchronized (state) {
            checkPhoneFormat(phone);
            if (state.phoneTaken(phone)) {
                throw HttpError.validation("phone", "PRIMARY_PHONE_ALREADY_EXISTS", "Номер телефона уже зарегистрирован");
            }
            if (state.emailTaken(email)) {
                throw HttpError.validation("email", "EMAIL_ALREADY_EXISTS", "E-mail уже зарегистрирован");
            }
            checkPartnerCode(Json.string(body, "promo"));
            checkLicenseKey(Json.string(body, "licenseKey"));
            requireVerified(phone);

            CloudState.Company company = new CloudState.Company();
            company.id = UUID.randomUUID().toString();
            company.name = email;
            company.businessType = businessType;
            company.inn = "";
            company.kpp = "";
            company.ownerUserId = UUID.randomUUID().toString();
            company.ownerPhone = phone;
            company.ownerEmail = email;
            JsonObject template = state.newCompany;
            JsonObject features = Json.object(template, "features");
            if (features != null) company.features = features.deepCopy();
            JsonObject egais = Json.object(template, "egais");
            if (egais != null) company.egais = egais.deepCopy();
            state.addEntities(company, Json.object(template, "entities"));

            String menuId = UUID.randomUUID().toString();
            String sellPointId = UUID.randomUUID().toString();
            company.store.put("menus", Json.of("id", menuId, "isDeleted", false,
                    "enableWorkshops", "RESTAURANT".equals(businessType)), state.nextTs());
            company.store.put("sellPoints", Json.of("id", sellPointId, "isDeleted", false,
                    "menu", Json.ref(menuId), "name", "Точка продаж", "inn", "", "address", "",
                    "loyalEntityName", email, "useTables", "RESTAURANT".equals(businessType), "useTaps", false,
                    "payMeLogin", null, "payMePassword", null, "timeZone", "Europe/Moscow", "printOrderNumbers", false),
                    state.nextTs());
            company.store.put("users", Json.of("id", company.ownerUserId, "isDeleted", false, "login", email,
                    "avatar", null, "firstName", "Владелец", "lastName", "", "patronymic", "", "email", email,
                    "activated", true, "authorities", OWNER_ROLES, "inn", ""), state.nextTs());
            String pin = state.digits(4);
            company.store.put("employees", Json.of("id", UUID.randomUUID().toString(), "isDeleted", false,
                    "pin", pin, "isBlocked", false, "user", Json.ref(company.ownerUserId)), state.nextTs());
            state.companies.put(company.id, company);

            CloudState.Device device = newDevice(company, sellPointId, deviceKey);
            state.sendSms(phone, "pin", pin);
            CloudState.Session session = state.issueToken(company.id, company.ownerUserId, device.id);
            response = Json.of("access_token", session.token, "companyId", company.id,
                    "refresh_token", UUID.randomUUID().toString());
        }
        call.send(200, response);
    }

    private CloudState.Device newDevice(CloudState.Company company, String sellPointId, String deviceKey) {
        int number = 1;
        for (CloudState.Device other : state.devices.values()) {
            if (other.companyId.equals(company.id)) number++;
        }
        CloudState.Device device = new CloudState.Device();
        device.id = UUID.randomUUID().toString();
        device.companyId = company.id;
        device.sellPointId = sellPointId;
        device.name = "Касса " + number;
        do {
            device.registrationCode = state.digits(6);
        } while (state.deviceByCode(device.registrationCode) != null);
        device.uid = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        device.orderNumberPrefix = String.valueOf((char) ('A' + (number - 1) % 26));
        state.devices.put(device.id, device);
        state.attach(device, deviceKey);
        return device;
    }

    /** A new cash register for the account whose owner confirmed the phone by SMS. */
    private void registerDevice(Call call) {
        JsonObject body = call.jsonObject();
        String phone = Json.required(body, "phone");
        String deviceKey = Json.required(body, "deviceKey");
        synchronized (state) {
            CloudState.Company company = state.companyByOwnerPhone(phone);
            if (company == null) {
                throw HttpError.validation("phone", "PRIMARY_PHONE_NOT_EXISTS", "Аккаунт с таким номером не найден");
            }
            checkPartnerCode(Json.string(body, "promo"));
            checkLicenseKey(Json.string(body, "licenseKey"));
            requireVerified(phone);
            String sellPointId = null;
            for (JsonObject sellPoint : company.store.alive("sellPoints")) {
                sellPointId = Json.string(sellPoint, "id");
                break;
            }
            if (sellPointId == null) throw new HttpError(409, "NO_SELL_POINT", "Компания без точки продаж");
            newDevice(company, sellPointId, deviceKey);
        }
        call.sendEmpty(200);
    }

    private void deviceByCode(Call call) {
        if (!call.query.containsKey("by-registration-code")) throw new HttpError(404, "NOT_FOUND", "No such endpoint");
        JsonObject response;
        synchronized (state) {
            CloudState.Device device = state.deviceByCode(call.var("registrationCode"));
            if (device == null) throw new HttpError(404, "NOT_FOUND", "Касса с таким кодом не найдена");
            response = Json.of("deviceKey", device.deviceKey, "id", device.id, "name", device.name,
                    "registrationCode", device.registrationCode, "sellPointId", device.sellPointId);
        }
        call.send(200, response);
    }

    /** Attaches this Android device to the cash register with the code (taking it over if needed). */
    private void attachKey(Call call) {
        String deviceKey = call.var("deviceKey");
        String code = call.query("registrationCode");
        String businessType = call.query("businessType");
        synchronized (state) {
            CloudState.Device device = state.deviceByCode(code);
            if (device == null) throw new HttpError(404, "NOT_FOUND", "Касса с таким кодом не найдена");
            CloudState.Company company = state.company(device.companyId);
            if (businessType == null || !businessType.equalsIgnoreCase(company.businessType)) {
                throw new HttpError(409, "WRONG_BUSINESS_TYPE", "Тип бизнеса не совпадает с типом бизнеса компании");
            }
            state.attach(device, deviceKey);
            state.revokeTokens(device.id);
        }
        call.sendEmpty(200);
    }

    private void resetDevice(Call call) {
        synchronized (state) {
            CloudState.Session session = state.session(call);
            CloudState.Device device = state.device(call.var("deviceId"));
            if (!device.companyId.equals(session.companyId)) throw new HttpError(403, "FORBIDDEN", "Another company's device");
            device.deviceKey = null;
            state.revokeTokens(device.id);
        }
        call.sendEmpty(200);
    }

    private void deviceData(Call call) {
        JsonObject response;
        synchronized (state) {
            CloudState.Session session = state.session(call);
            CloudState.Device device = state.device(session.deviceId);
            response = Json.of("uid", device.uid, "orderNumberPrefix", device.orderNumberPrefix);
        }
        call.send(200, response);
    }

    // endregion

    // region OAuth and account

    /**
     * Password grant for a PIN user: the user name is "device_" + base64("androidId:pin") of the
     * attached device, and the PIN must be an employee's of that device's company.
     */
    private void token(Call call) {
        String authorization = call.header("Authorization");
        if (authorization == null || !authorization.startsWith("Basic ")) {
            throw oauthError(401, "unauthorized", "Client authentication is required");
        }
        String grantType = call.query("grant_type");
        if (!"password".equals(grantType)) throw oauthError(400, "unsupported_grant_type", "Unsupported grant type: " + grantType);
        String userName = call.query("username");
        String password = call.query("password");
        if (userName == null || !userName.startsWith("device_") || password == null) {
            throw oauthError(400, "invalid_request", "Device user name and PIN are required");
        }
        String decoded;
        try {
            decoded = new String(Base64.getDecoder().decode(userName.substring(7)), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            throw oauthError(400, "invalid_request", "Malformed device user name");
        }
        int colon = decoded.lastIndexOf(':');
        if (colon < 0) throw oauthError(400, "invalid_request", "Malformed device user name");
        String androidId = decoded.substring(0, colon);
        String pin = decoded.substring(colon + 1);
        JsonObject response;
        synchronized (state) {
            CloudState.Device device = state.deviceByKey(androidId);
            if (device == null) throw oauthError(401, "invalid_grant", "Device is not registered");
            CloudState.Company company = state.company(device.companyId);
            JsonObject employee = null;
            if (pin.equals(password)) {
                for (JsonObject candidate : company.store.alive("employees")) {
                    if (pin.equals(Json.string(candidate, "pin"))) employee = candidate;
                }
            }
            if (employee == null) throw oauthError(401, "invalid_grant", "Bad credentials");
            if (Json.bool(employee, "isBlocked", false)) throw oauthError(401, "invalid_grant", "User is blocked");
            String userId = Json.refId(employee, "user");
            JsonObject user = company.store.json("users", userId);
            if (user == null || Json.bool(user, "isDeleted", false)) throw oauthError(401, "invalid_grant", "Bad credentials");
            CloudState.Session session = state.issueToken(company.id, userId, device.id);
            response = new JsonObject();
            response.addProperty("id", UUID.randomUUID().toString());
            response.addProperty("userId", userId);
            response.addProperty("access_token", session.token);
            response.addProperty("accessTokenStatus", "Active");
            response.add("accessTokenStatusText", null);
            response.addProperty("token_type", "bearer");
            response.addProperty("expires_in", "43199");
            response.addProperty("scope", "read write");
            response.addProperty("login", Json.string(user, "login"));
            response.addProperty("firstName", Json.string(user, "firstName"));
            response.addProperty("lastName", Json.string(user, "lastName"));
            response.addProperty("patronymic", Json.string(user, "patronymic"));
            response.addProperty("company", company.name);
            response.add("auth", Json.of("attributes", Licence.subscriptions(), "subscription", Licence.subscriptionInfo()));
        }
        call.send(200, response);
    }

    private static HttpError oauthError(int status, String error, String description) {
        JsonObject body = new JsonObject();
        body.addProperty("error", error);
        body.addProperty("error_description", description);
        body.addProperty("code", error);
        body.addProperty("message", description);
        return new HttpError(status, body);
    }

    /** The account of the token sent in the Authorization header (the app sends it as given). */
    private void account(Call call) {
        String token = call.header("Authorization");
        if (token != null && token.startsWith("Bearer ")) token = token.substring(7).trim();
        JsonObject account;
        synchronized (state) {
            CloudState.Session session = state.session(token);
            CloudState.Company company = state.company(session.companyId);
            CloudState.Device device = state.device(session.deviceId);
            JsonObject user = company.store.json("users", session.userId);
            if (user == null) throw new HttpError(404, "NOT_FOUND", "No such user");
            boolean owner = session.userId.equals(company.ownerUserId);
            account = new JsonObject();
            account.addProperty("id", session.userId);
            account.addProperty("login", Json.string(user, "login"));
            account.addProperty("firstName", Json.string(user, "firstName"));
            account.addProperty("lastName", Json.string(user, "lastName"));
            account.addProperty("email", owner ? company.ownerEmail : Json.string(user, "email"));
            account.addProperty("phoneNumber", owner ? company.ownerPhone : null);
            String inn = Json.string(user, "inn");
            account.addProperty("inn", inn == null || inn.isEmpty() ? company.inn : inn);
            account.addProperty("businessType", company.businessType);
            account.addProperty("activeCompany", company.id);
            account.add("activeSellPoint", accountSellPoint(company, device.sellPointId));
            account.addProperty("deviceId", device.id);
            account.addProperty("deviceName", device.name);
            account.addProperty("daysUntilDoomsday", 0);
            account.add("callCenter", Json.of("number", state.supportPhone, "visualizationLevel", "DEFAULT"));
        }
        call.send(200, account);
    }

    private JsonObject accountSellPoint(CloudState.Company company, String sellPointId) {
        JsonObject sellPoint = company.store.json("sellPoints", sellPointId);
        if (sellPoint == null) throw new HttpError(404, "NOT_FOUND", "No such sell point");
        JsonObject result = new JsonObject();
        result.addProperty("id", sellPointId);
        result.addProperty("name", Json.string(sellPoint, "name"));
        String inn = Json.string(sellPoint, "inn");
        result.addProperty("inn", inn == null || inn.isEmpty() ? company.inn : inn);
        result.addProperty("address", Json.string(sellPoint, "address"));
        result.addProperty("kpp", company.kpp);
        result.addProperty("loyalEntityName", Json.string(sellPoint, "loyalEntityName"));
        result.add("defaultStorehouseId", null);
        result.addProperty("menuId", Json.refId(sellPoint, "menu"));
        result.addProperty("hasOnlineBooking", false);
        result.addProperty("printOrderNumbers", Json.bool(sellPoint, "printOrderNumbers", false));
        result.addProperty("useTables", Json.bool(sellPoint, "useTables", false));
        result.addProperty("useTaps", Json.bool(sellPoint, "useTaps", false));
        String egaisService = Json.string(company.egais, "serviceType");
        result.addProperty("withEgais", egaisService != null && !"DISABLED".equals(egaisService));
        result.add("fiasId", null);
        return result;
    }

    // endregion
}
