// Stand-in for the point-of-sale cloud: its tariff and subscription service, which always refuses.
// There is no paid tariff, every subscription is BLOCKED, nothing can be bought, and no request,
// setting or seed changes that.
package cloudstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;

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

    /** GET /rest/v3/android/tariffs: no tariff is offered. */
    static JsonObject availableTariffs() {
        JsonObject result = new JsonObject();
        result.add("tariffs", new JsonArray());
        return result;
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
            call.send(200, availableTariffs());
        });
        router.add("GET", "/rest/v3/android/subscriptions/module-rate", call -> {
            synchronized (state) {
                state.session(call);
            }
            throw refusal();
        });
        router.add("POST", "/rest/v3/android/balance/deposit", call -> {
            synchronized (state) {
                state.session(call);
            }
            throw refusal();
        });
        router.add("POST", "/rest/v3/android/balance/deposit/{transactionId}/cancel", call -> {
            synchronized (state) {
                state.session(call);
            }
            throw new HttpError(404, "NOT_FOUND", "No such deposit: " + call.var("transactionId"));
        });
    }
}
