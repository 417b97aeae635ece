// Stand-in for the point-of-sale cloud: its tariff and subscription service, which always refuses.
// There is no paid tariff and every subscription is BLOCKED; no request, setting or seed changes
// that. It offers the price list of the seed ("tariffs") and keeps the deposits made to pay one of
// its tariffs, which the app pays through the acquiring SDK or cancels; a deposit is never applied,
// so nothing bought becomes active.
package cloudstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.UUID;

final class Licence {

    /** Tariff of every account: none paid, already over. */
    static final String TARIFF = "NO_TARIFF";

    /** Every subscription the app knows (its Subscription enum). */
    private static final String[] SUBSCRIPTIONS = {
        "PRODUCT_SEARCH", "SHOW_PRODUCTS_WITH_PICTURE", "OVERSALE_ALERT", "SHOW_PRODUCT_REMAINDERS",
        "EDITING_ORDER_ITEMS", "EDITING_PRODUCT_PRICE_AT_SALE", "PAYMENT", "SELLING_WEIGHT_GOODS", "REFUND",
        "PARTIAL_REFUND", "CANCELLATION", "ENCASHMENT", "DEPOSIT", "SHIFTS", "CHECK_SEARCH", "CHECK_COPY",
        "CHECK_SEND_ON_EMAIL", "CHECK_SEND_ON_PHONE", "CHECK_ROUNDING", "CHECK_POSTPONE", "MAKE_POSTPONED_CHECK",
        "FREE_PRICE", "MULTIPLE_SNO", "PREPAYMENT", "ADVANCES", "AGENT_SCHEME", "CLIENT_DATA_IN_CHECK",
        "CONSUMPTION", "CLIENTS", "CLIENTS_TO_CHECK", "PROMOTIONS_AND_DISCOUNTS", "ACCUMULATIVE_DISCOUNTS",
        "CASHIER_PROMOTIONS", "HAND_DISCOUNT", "HAND_DISCOUNT_POSITION", "BONUS", "CHECKS_TO_WORKSHOP",
        "PRECHECK_PRINT", "CHECK_SPLIT_ON_CLIENTS", "PRINT_ORDER_NUMBERS", "BOARDS",
        "CHECK_CORRECTION_INCOME_OUTCOME", "CHECK_CORRECTION_CASH_CASHLESS", "PRODUCTS_CREATION_ON_DEVICE",
        "SERVICES_CREATION_ON_DEVICE", "BAR_CODES_BASE", "ORDER_WRITE_OFF", "REPORT_WITH_DAMPING",
        "REPORT_WITHOUT_DAMPING", "CASH_REPORT", "CURRENT_SHIFT_CASH_REPORT", "DEVICE_REMOTE_ACCESS",
        "DEVICE_OFFLINE_MODE", "BARCODES_SCANNER", "MONEY_BOX", "BANK_TERMINAL", "PRICE_TAG_PRINTER", "SCALES",
        "WORKSHOPS", "EGAIS_SALE", "EGAIS_REFUND", "MARKING_DISPOSAL", "UPD_ACCEPTANCE", "MARKING_UNIQUE",
        "COMBO_PAYMENT", "VCOM_SCANNER", "MARKING_CHECK_DATAMATRIXES", "SHOW_SUBSCRIPTION_EXPIRED_NOTIFICATION",
        "LINEAR_MENU", "WEIGHT_BARCODE", "QR_PAYMENT", "MAKE_REFUND_CUSTOM_PRICE", "NONFISCAL_PAYMENT",
        "FEEDBACK_ON_PAYMENT_OPERATION", "COMPANY_MAIL", "REFUND_COMPANY_MAIL", "ZERO_REPORTS",
        "CORRECTION_CHECK_OFF", "OPEN_AND_CLOSE_SHIFT", "APPOINTMENTS_CREATION_ON_DEVICE", "QR_TIPS",
        "INTEGRATION_PVZ",
    };

    private Licence() {
    }

    private static LocalDate expired() {
        return LocalDate.now().minusDays(1);
    }

    /** Subscriptions by state (the app's Subscriptions): none enabled, every one blocked. */
    static JsonObject subscriptions() {
        JsonArray blocked = new JsonArray();
        for (String subscription : SUBSCRIPTIONS) blocked.add(subscription);
        JsonObject result = new JsonObject();
        result.add("ENABLED", new JsonArray());
        result.add("DISABLED", new JsonArray());
        result.add("BLOCKED", blocked);
        return result;
    }

    /** The app's SubscriptionInfo: the tariff and the moment it ended. */
    static JsonObject subscriptionInfo() {
        return Json.of("tariffId", TARIFF, "validUntil", expired() + "T00:00:00");
    }

    /**
     * GET /rest/v3/android/subscriptions/status/{deviceId}: read both as the app's TariffInfo and as
     * its Subscriptions, so it carries both shapes.
     */
    static JsonObject status() {
        JsonObject result = subscriptions();
        result.addProperty("tariff", TARIFF);
        result.addProperty("activatedAt", expired().toString());
        result.addProperty("expiredAt", expired().toString());
        result.addProperty("trialStatus", "NONE");
        result.addProperty("autoWithdraw", false);
        result.add("modules", new JsonArray());
        return result;
    }

    /** GET /rest/v3/android/subscriptions: the app's TariffExtendedInfo, not active. */
    static JsonObject extendedInfo(int devicesCount) {
        JsonObject result = new JsonObject();
        result.add("tariff", Json.of("name", "Без тарифа", "systemName", TARIFF));
        result.addProperty("expired", expired() + "T00:00:00");
        result.addProperty("status", "BLOCKED");
        result.addProperty("devicesCount", devicesCount);
        return result;
    }

    /** GET /rest/v3/android/tariffs: the price list of the seed (what may be bought; it grants nothing). */
    static JsonObject availableTariffs(CloudState state) {
        JsonObject result = new JsonObject();
        result.add("tariffs", state.tariffs.deepCopy());
        return result;
    }

    /** The tariff of the price list and its full price; an unknown one is refused. */
    private static JsonObject tariff(CloudState state, String tariffId) {
        for (JsonElement element : state.tariffs) {
            JsonObject tariff = element.getAsJsonObject();
            if (Json.required(tariff, "tariffId").equals(tariffId)) return tariff;
        }
        throw new HttpError(400, "UNKNOWN_TARIFF", "Тариф не найден: " + tariffId);
    }

    private static BigDecimal fullPrice(JsonObject tariff) {
        for (JsonElement element : Json.array(tariff, "price")) {
            JsonObject price = element.getAsJsonObject();
            if ("full_price".equals(Json.string(price, "priceType"))) return price.get("sum").getAsBigDecimal();
        }
        throw new HttpError(400, "NO_PRICE", "У тарифа нет цены");
    }

    /**
     * POST /rest/v3/android/balance/deposit: a deposit to pay a tariff of the price list for a cash
     * register of the company, of the tariff's full price; the answer carries the invoice and the
     * receipt data that the acquiring SDK is started with. Modules are not sold here.
     */
    private static JsonObject deposit(CloudState state, CloudState.Session session, JsonObject body) {
        JsonObject command = Json.object(body, "paymentPostHandlerCommand");
        if (command == null) throw new HttpError(400, "BAD_REQUEST", "paymentPostHandlerCommand is required");
        String action = Json.required(command, "action");
        JsonObject details = Json.object(command, "actionUpgradeDetails");
        if (details == null) details = Json.object(command, "actionProlongDetails");
        if (details == null) throw refusal();
        JsonObject tariff = tariff(state, Json.required(details, "tariff"));
        BigDecimal amount = body.has("amount") ? body.get("amount").getAsBigDecimal() : BigDecimal.ZERO;
        if (amount.compareTo(fullPrice(tariff)) != 0) {
            throw new HttpError(400, "WRONG_AMOUNT", "Сумма не совпадает с ценой тарифа");
        }
        if (!state.device(Json.required(details, "deviceId")).companyId.equals(session.companyId)) {
            throw new HttpError(403, "FORBIDDEN", "Касса другой компании");
        }
        CloudState.Company company = state.company(session.companyId);
        String transactionId = UUID.randomUUID().toString();
        String invoiceId = UUID.randomUUID().toString();
        JsonArray items = new JsonArray();
        items.add(Json.of("label", Json.string(tariff, "name"), "price", amount, "quantity", 1, "amount", amount));
        JsonObject receipt = Json.of("calculationPlace", company.name, "email", company.ownerEmail, "isBso", false,
                "items", items);
        state.deposits.put(transactionId, Json.of("transactionId", transactionId, "companyId", company.id,
                "invoiceId", invoiceId, "action", action, "tariffId", Json.string(tariff, "tariffId"),
                "amount", amount, "status", "CREATED"));
        JsonObject paymentInfo = Json.of("invoiceId", invoiceId, "accountId", company.id,
                "data", Json.of("quasaVia", Json.of("customerReceipt", receipt)));
        return Json.of("transactionId", transactionId, "paymentInfo", paymentInfo);
    }

    static HttpError refusal() {
        return new HttpError(403, "PAYMENT_NOT_AVAILABLE", "Оплата тарифов и модулей недоступна");
    }

    static void routes(Router router, CloudState state) {
        router.add("GET", "/rest/v3/android/subscriptions/status/{deviceId}", call -> {
            synchronized (state) {
                state.session(call);
                state.device(call.var("deviceId"));
            }
            call.send(200, status());
        });
        router.add("GET", "/rest/v3/android/subscriptions", call -> {
            int devices = 0;
            synchronized (state) {
                CloudState.Session session = state.session(call);
                for (CloudState.Device device : state.devices.values()) {
                    if (device.companyId.equals(session.companyId)) devices++;
                }
            }
            call.send(200, extendedInfo(devices));
        });
        router.add("GET", "/rest/v3/android/tariffs", call -> {
            synchronized (state) {
                state.session(call);
            }
            call.send(200, availableTariffs(state));
        });
        router.add("GET", "/rest/v3/android/subscriptions/module-rate", call -> {
            synchronized (state) {
                state.session(call);
            }
            throw refusal();
        });
        router.add("POST", "/rest/v3/android/balance/deposit", call -> {
            JsonObject body = call.jsonObject();
            JsonObject deposit;
            synchronized (state) {
                deposit = deposit(state, state.session(call), body);
            }
            call.send(200, deposit);
        });
        router.add("POST", "/rest/v3/android/balance/deposit/{transactionId}/cancel", call -> {
            synchronized (state) {
                CloudState.Session session = state.session(call);
                JsonObject deposit = state.deposits.get(call.var("transactionId"));
                if (deposit == null || !session.companyId.equals(Json.string(deposit, "companyId"))) {
                    throw new HttpError(404, "NOT_FOUND", "No such deposit: " + call.var("transactionId"));
                }
                if (!"CREATED".equals(Json.string(deposit, "status"))) {
                    throw new HttpError(409, "NOT_CANCELLABLE", "Депозит уже " + Json.string(deposit, "status"));
                }
                deposit.addProperty("status", "CANCELLED");
            }
        });
    }
}
