// Test-host stand-in for the fiscal printer's driver app (IFptrService) and the registered fiscal printer with its fiscal drive.
package devicestub;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import ru.obvonex.drivers10.service.IFptrService;

/**
 * Stands in for the fiscal printer's driver app (package ru.obvonex.drivers10.service): its service,
 * bound by the action ru.obvonex.drivers10.service.SERVICE, behind IFptrService.proccesJson, and the
 * registered fiscal printer with its fiscal drive (FN) behind that service. It takes the JSON tasks the
 * app sends ({"type": ...}) and answers {"result": {"error", "description"}, "data": {...}} as the
 * device does: it keeps the shift (open, 24-hour limit, close with Z report), the FN's document and
 * receipt counters and the shift totals, checks and registers receipts and corrections, prints what it
 * is given on a 32-character tape, counts the cash in its drawer, validates marking codes, signs data
 * with the FN's keys and keeps the tax tables it is sent. Nothing is canned: every answer comes from
 * the task and the device's state.
 *
 * The test's side: {@link #current()} is the printer of the app started last; {@link #documents()} and
 * {@link #printedText()} are what it registered and printed; {@link #setPaperPresent},
 * {@link #interruptNextDocument}, {@link #expireShift}, {@link #failNext} and the other setters make it
 * answer with the device's errors.
 */
public class FiscalPrinterStandIn extends Service {
    public static final String ACTION = "ru.obvonex.drivers10.service.SERVICE";
    public static final String PACKAGE = "ru.obvonex.drivers10.service";

    /** Error codes of this device. */
    public static final int OK = 0, NO_PAPER = 44, SHIFT_CLOSED = 73, SHIFT_OPENED = 74, SHIFT_EXPIRED = 75,
            NOT_ENOUGH_PAYMENT = 76, BAD_POSITION = 77, BAD_TOTAL = 78, NOT_ENOUGH_CASH = 79,
            NO_BUYER_ADDRESS = 80, NONCASH_EXCEEDS_TOTAL = 81, NO_MARKING_VALIDATION = 82,
            DOCUMENT_INTERRUPTED = 177, BAD_TASK = 400;

    public static final int LINE_WIDTH = 32;
    private static final long SHIFT_LENGTH = 24L * 60 * 60 * 1000;
    private static final String[] RECEIPT_TYPES = {"sell", "sellReturn", "buy", "buyReturn"};
    private static final String[] PAYMENT_TYPES = {"cash", "electronically", "prepaid", "credit", "other"};

    private static volatile FiscalPrinterStandIn current;

    /** Installs the driver app on the device (its package, with a version, and its service). */
    public static void install(Application app) {
        Device.installApp(app, ACTION, PACKAGE, "10.9.0", FiscalPrinterStandIn.class);
    }

    /** The printer of the app started last. */
    public static FiscalPrinterStandIn current() {
        return current;
    }

    /** One document the device registered in its FN or printed. */
    public static final class Document {
        /** The task's type: sell, sellReturn, buy, buyReturn, sellCorrection, openShift, closeShift, reportX, cashIn, nonFiscal, ... */
        public final String type;
        /** Registered in the FN (it has a fiscal document number). */
        public final boolean fiscal;
        /** Sent to the buyer only, not printed. */
        public final boolean electronically;
        /** The task as the app sent it. */
        public final JsonObject task;
        public final int number;
        public final BigDecimal total;
        public final List<String> lines = new ArrayList<>();
        /** Fully on paper (false while an interrupted document waits for continuePrint). */
        public boolean printed;
        /** The fiscal data the device answered (fiscal documents), or null. */
        public JsonObject fiscalParams;

        Document(String type, boolean fiscal, boolean electronically, JsonObject task, int number, BigDecimal total) {
            this.type = type;
            this.fiscal = fiscal;
            this.electronically = electronically;
            this.task = task;
            this.number = number;
            this.total = total;
        }

        /** The printed tape of this document. */
        public String text() {
            return String.join("\n", lines);
        }

        @Override
        public String toString() {
            return type + (fiscal ? " #" + number : "") + (electronically ? " (electronic)" : "") + "\n" + text();
        }
    }

    private static final class Totals {
        int count;
        BigDecimal sum = BigDecimal.ZERO;
        final Map<String, BigDecimal> payments = new LinkedHashMap<>();

        Totals() {
            for (String type : PAYMENT_TYPES) payments.put(type, BigDecimal.ZERO);
        }
    }

    private static final class Failure {
        final String type;
        final int code;
        final String description;

        Failure(String type, int code, String description) {
            this.type = type;
            this.code = code;
            this.description = description;
        }
    }

    private static final class DeviceError extends RuntimeException {
        final int code;

        DeviceError(int code, String description) {
            super(description);
            this.code = code;
        }
    }

    private final Gson gson = new Gson();
    private final Object lock = new Object();

    // registration of the device in the tax service (what getRegistrationInfo tells)
    private String organizationName = "ООО «Ромашка»";
    private String organizationVatin = "7701234567";
    private String organizationEmail = "owner@romashka.test";
    private String organizationAddress = "г. Москва, ул. Садовая, д. 1";
    private List<String> taxationTypes = new ArrayList<>(Arrays.asList("osn", "usnIncome"));
    private String defaultTaxationType;
    private String ffdVersion = "1.2";
    private String registrationNumber = "0000000001012345";
    private boolean offlineMode;
    private boolean vat = true;
    private List<String> paymentObjects = new ArrayList<>();
    private final String serial = "00106712345678";
    private final String fnSerial = "9999078900012345";

    // state
    private boolean paperPresent = true;
    private boolean fiscalized = true;
    private boolean ofdOnline = true;
    private boolean ismOnline = true;
    private boolean interruptNext;
    private Failure failure;
    private String shiftState = "closed";
    private int shiftNumber;
    private long shiftOpenedAt;
    private int documentNumber = 1; // the registration report
    private int receiptNumber;
    private int notSent;
    private BigDecimal cash = BigDecimal.ZERO;
    private int incomeCount, outcomeCount;
    private BigDecimal incomeSum = BigDecimal.ZERO, outcomeSum = BigDecimal.ZERO;
    private final Map<String, Totals> totals = new LinkedHashMap<>();
    private final Map<String, JsonObject> taxTables = new HashMap<>();
    private final Map<Integer, String> parameters = new LinkedHashMap<>();
    private final Map<String, Boolean> markingRegistry = new HashMap<>();
    private String markingInCheck;
    private final List<String> acceptedMarkingCodes = new ArrayList<>();
    private final List<Document> documents = new ArrayList<>();
    private Document interrupted;
    private List<String> unprinted = Collections.emptyList();

    {
        resetTotals();
    }

    private final IFptrService.Stub binder = new IFptrService.Stub() {
        @Override
        public String proccesJson(String json) {
            return process(json);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        current = this;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    // ---------------------------------------------------------------- the test's side

    /** What the device registered or printed, oldest first. */
    public List<Document> documents() {
        synchronized (lock) {
            return new ArrayList<>(documents);
        }
    }

    /** The fiscal receipts (sell, sellReturn, buy, buyReturn), oldest first. */
    public List<Document> receipts() {
        List<Document> out = new ArrayList<>();
        for (Document d : documents()) if (Arrays.asList(RECEIPT_TYPES).contains(d.type)) out.add(d);
        return out;
    }

    public Document lastDocument() {
        List<Document> all = documents();
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    /** The whole tape printed so far. */
    public String printedText() {
        StringBuilder out = new StringBuilder();
        for (Document d : documents()) if (!d.lines.isEmpty()) out.append(d.text()).append('\n');
        return out.toString();
    }

    /** Paper out (false) or a new roll put in (true). */
    public void setPaperPresent(boolean present) {
        synchronized (lock) {
            paperPresent = present;
        }
    }

    /** The paper runs out in the middle of the next printed document (it is registered, its rest waits). */
    public void interruptNextDocument() {
        synchronized (lock) {
            interruptNext = true;
        }
    }

    /** The open shift has lasted more than 24 hours. */
    public void expireShift() {
        synchronized (lock) {
            if (!"closed".equals(shiftState)) shiftOpenedAt = System.currentTimeMillis() - SHIFT_LENGTH - 60_000;
        }
    }

    /** The next task of this type (null: any task) fails with this device error. */
    public void failNext(String type, int code, String description) {
        synchronized (lock) {
            failure = new Failure(type, code, description);
        }
    }

    /** Whether the device reaches the OFD (documents not sent are counted otherwise). */
    public void setOfdOnline(boolean online) {
        synchronized (lock) {
            ofdOnline = online;
        }
    }

    /** Whether the device reaches the marking registry (OISM) for online validation. */
    public void setIsmOnline(boolean online) {
        synchronized (lock) {
            ismOnline = online;
        }
    }

    /** What the marking registry answers for a code: may it be sold (returned) as asked. */
    public void setMarkingCodeValid(String code, boolean valid) {
        synchronized (lock) {
            markingRegistry.put(code, valid);
        }
    }

    /** A printer not registered with the tax service (its FN not fiscalized): prints, registers nothing fiscal. */
    public void setFiscalized(boolean fiscalized) {
        synchronized (lock) {
            this.fiscalized = fiscalized;
        }
    }

    public void setFfdVersion(String version) {
        synchronized (lock) {
            ffdVersion = version;
        }
    }

    public void setOrganization(String name, String vatin, String... taxationTypes) {
        synchronized (lock) {
            organizationName = name;
            organizationVatin = vatin;
            this.taxationTypes = new ArrayList<>(Arrays.asList(taxationTypes));
        }
    }

    public void setDefaultTaxationType(String type) {
        synchronized (lock) {
            defaultTaxationType = type;
        }
    }

    /** The device's VAT flag and the payment objects it is registered for (the Kyrgyz registration data). */
    public void setRegistration(boolean vat, String... paymentObjects) {
        synchronized (lock) {
            this.vat = vat;
            this.paymentObjects = new ArrayList<>(Arrays.asList(paymentObjects));
        }
    }

    public int shiftNumber() {
        synchronized (lock) {
            return shiftNumber;
        }
    }

    public String shiftState() {
        synchronized (lock) {
            return currentShiftState();
        }
    }

    public BigDecimal cashInDrawer() {
        synchronized (lock) {
            return cash;
        }
    }

    /** The tax table of this type as the app wrote it (writeTaxTable), or null. */
    public JsonObject taxTable(String taxType) {
        synchronized (lock) {
            return taxTables.get(taxType);
        }
    }

    public List<String> acceptedMarkingCodes() {
        synchronized (lock) {
            return new ArrayList<>(acceptedMarkingCodes);
        }
    }

    // ---------------------------------------------------------------- the device

    String process(String json) {
        synchronized (lock) {
            JsonObject task;
            try {
                task = JsonParser.parseString(json).getAsJsonObject();
            } catch (RuntimeException e) {
                return answer(BAD_TASK, "Неверный формат задания", null);
            }
            String type = string(task, "type");
            try {
                if (failure != null && (failure.type == null || failure.type.equals(type))) {
                    Failure f = failure;
                    failure = null;
                    throw new DeviceError(f.code, f.description);
                }
                return answer(OK, "Ошибок нет", execute(type == null ? "" : type, task));
            } catch (DeviceError e) {
                return answer(e.code, e.getMessage(), null);
            }
        }
    }

    private String answer(int code, String description, JsonObject data) {
        JsonObject out = new JsonObject();
        JsonObject result = new JsonObject();
        result.addProperty("error", code);
        result.addProperty("description", description);
        out.add("result", result);
        out.add("data", data == null ? new JsonObject() : data);
        return out.toString();
    }

    private JsonObject execute(String type, JsonObject task) {
        switch (type) {
            case "getDeviceInfo":
                return wrap("deviceInfo", deviceInfo());
            case "getDeviceStatus":
                return wrap("deviceStatus", deviceStatus());
            case "getFnInfo":
                return wrap("fnInfo", fnInfo());
            case "getFnStatus":
                return wrap("fnStatus", fnStatus());
            case "getRegistrationInfo":
                return registrationInfo();
            case "getShiftStatus":
                return wrap("shiftStatus", shiftStatus());
            case "getCashDrawerStatus": {
                JsonObject status = new JsonObject();
                status.addProperty("cashDrawerOpened", false);
                status.addProperty("cashSum", cash);
                return wrap("cashDrawerStatus", status);
            }
            case "getShiftTotals":
                return wrap("shiftTotals", shiftTotals());
            case "ofdExchangeStatus": {
                JsonObject status = new JsonObject();
                status.addProperty("notSentCount", notSent);
                return wrap("status", status);
            }
            case "openShift":
                return openShift(task);
            case "closeShift":
                return closeShift(task);
            case "reportX":
                needPaper(false);
                print(document(type, false, false, task, null), xReport("ОТЧЁТ БЕЗ ГАШЕНИЯ", operator(task)));
                return new JsonObject();
            case "reportOfdExchangeStatus":
                return ofdReport(task);
            case "cashIn":
            case "cashOut":
                return cashOperation(type, task);
            case "sell":
            case "sellReturn":
            case "buy":
            case "buyReturn":
                return receipt(type, task);
            case "sellCorrection":
            case "buyCorrection":
                return correction(type, task);
            case "nonFiscal":
                return nonFiscal(task);
            case "continuePrint":
                return continuePrint();
            case "setDeviceParameters":
                for (JsonElement p : array(task, "deviceParameters")) {
                    JsonObject parameter = p.getAsJsonObject();
                    parameters.put(parameter.get("key").getAsInt(), string(parameter, "value"));
                }
                return new JsonObject();
            case "signDataByRequestKey":
                return sign(task, registrationNumber);
            case "signDataByResponseKey":
                return sign(task, fnSerial);
            case "writeTaxTable":
                taxTables.put(string(task, "taxType"), task);
                return new JsonObject();
            case "beginMarkingCodeValidation":
                return beginMarkingCodeValidation(task);
            case "getMarkingCodeValidationStatus":
                return markingCodeValidationStatus();
            case "acceptMarkingCode":
                if (markingInCheck == null) throw new DeviceError(NO_MARKING_VALIDATION, "Проверка КМ не выполнялась");
                acceptedMarkingCodes.add(markingInCheck);
                markingInCheck = null;
                return new JsonObject();
            case "cancelMarkingCodeValidation":
                markingInCheck = null;
                return new JsonObject();
            case "clearMarkingCodeValidationResult":
                markingInCheck = null;
                acceptedMarkingCodes.clear();
                return new JsonObject();
            default:
                throw new DeviceError(BAD_TASK, "Задание не поддерживается: " + type);
        }
    }

    // ---------------------------------------------------------------- information

    private JsonObject deviceInfo() {
        JsonObject info = new JsonObject();
        info.addProperty("firmwareVersion", "5.8.0");
        info.addProperty("configurationVersion", "5.8.0.3500");
        info.addProperty("model", 1);
        info.addProperty("modelName", "ФП-57Ф (стенд)");
        info.addProperty("receiptLineLength", LINE_WIDTH);
        info.addProperty("receiptLineLengthPix", 384);
        info.addProperty("serial", serial);
        info.addProperty("ffdVersion", ffdVersion);
        info.addProperty("fnFfdVersion", ffdVersion);
        return info;
    }

    private JsonObject deviceStatus() {
        JsonObject status = new JsonObject();
        status.addProperty("blocked", false);
        status.addProperty("coverOpened", false);
        status.addProperty("currentDateTime", iso(System.currentTimeMillis()));
        status.addProperty("fiscal", fiscalized);
        status.addProperty("fnFiscal", fiscalized);
        status.addProperty("fnPresent", true);
        status.addProperty("paperPresent", paperPresent);
        status.addProperty("cashDrawerOpened", false);
        status.addProperty("shift", currentShiftState());
        return status;
    }

    private JsonObject fnInfo() {
        JsonObject info = new JsonObject();
        info.addProperty("numberOfRegistrations", 1);
        info.addProperty("registrationsRemaining", 29);
        info.addProperty("serial", fnSerial);
        info.addProperty("validityDate", "2030-12-31T00:00:00+03:00");
        info.add("warnings", fnWarnings());
        info.addProperty("fnFfdVersion", ffdVersion);
        return info;
    }

    private JsonObject fnWarnings() {
        JsonObject warnings = new JsonObject();
        warnings.addProperty("criticalError", false);
        warnings.addProperty("memoryOverflow", false);
        warnings.addProperty("needReplacement", false);
        warnings.addProperty("ofdTimeout", notSent > 0 && !ofdOnline);
        warnings.addProperty("resourceExhausted", false);
        return warnings;
    }

    private JsonObject fnStatus() {
        JsonObject status = new JsonObject();
        status.addProperty("fiscalDocumentNumber", documentNumber);
        status.addProperty("fiscalReceiptNumber", receiptNumber);
        status.add("warnings", fnWarnings());
        return status;
    }

    private JsonObject registrationInfo() {
        JsonObject organization = new JsonObject();
        organization.addProperty("name", organizationName);
        organization.addProperty("vatin", organizationVatin);
        organization.addProperty("email", organizationEmail);
        organization.add("taxationTypes", gson.toJsonTree(taxationTypes));
        organization.add("agents", new JsonArray());
        organization.addProperty("address", organizationAddress);
        JsonObject device = new JsonObject();
        device.addProperty("paymentsAddress", organizationAddress);
        device.addProperty("fnsUrl", "www.nalog.gov.ru");
        device.addProperty("ffdVersion", ffdVersion);
        device.addProperty("registrationNumber", registrationNumber);
        device.addProperty("offlineMode", offlineMode);
        device.addProperty("machineInstallation", false);
        device.addProperty("bso", false);
        device.addProperty("encryption", false);
        device.addProperty("autoMode", false);
        device.addProperty("machineNumber", "");
        device.addProperty("internet", false);
        device.addProperty("service", false);
        device.addProperty("gambling", false);
        device.addProperty("lottery", false);
        device.addProperty("excise", true);
        if (defaultTaxationType != null) device.addProperty("defaultTaxationType", defaultTaxationType);
        device.addProperty("ofdChannel", "proto");
        device.addProperty("marking", true);
        device.addProperty("insurance", false);
        device.addProperty("pawnShop", false);
        device.addProperty("vat", vat);
        device.add("paymentObject", gson.toJsonTree(paymentObjects));
        JsonObject ofd = new JsonObject();
        ofd.addProperty("name", "ОФД стенда");
        ofd.addProperty("vatin", "7700000000");
        ofd.addProperty("host", "ofd.test");
        ofd.addProperty("port", 21101);
        ofd.addProperty("dns", "ofd.test");
        JsonObject ism = new JsonObject();
        ism.addProperty("host", "ism.test");
        ism.addProperty("port", 21301);
        JsonObject info = new JsonObject();
        info.add("organization", organization);
        info.add("device", device);
        info.add("ofd", ofd);
        info.add("ism", ism);
        return info;
    }

    private String currentShiftState() {
        if ("closed".equals(shiftState)) return "closed";
        return System.currentTimeMillis() - shiftOpenedAt >= SHIFT_LENGTH ? "expired" : "opened";
    }

    private JsonObject shiftStatus() {
        JsonObject status = new JsonObject();
        String state = currentShiftState();
        status.addProperty("expiredTime", "closed".equals(state) ? "" : iso(shiftOpenedAt + SHIFT_LENGTH));
        status.addProperty("number", shiftNumber);
        status.addProperty("state", state);
        return status;
    }

    private JsonObject shiftTotals() {
        JsonObject out = new JsonObject();
        out.addProperty("shiftNumber", shiftNumber);
        JsonObject drawer = new JsonObject();
        drawer.addProperty("sum", cash);
        out.add("cashDrawer", drawer);
        out.add("income", operations(incomeCount, incomeSum));
        out.add("outcome", operations(outcomeCount, outcomeSum));
        JsonObject receipts = new JsonObject();
        for (String type : RECEIPT_TYPES) {
            Totals t = totals.get(type);
            JsonObject r = new JsonObject();
            r.addProperty("count", t.count);
            r.addProperty("sum", t.sum);
            JsonObject payments = new JsonObject();
            for (Map.Entry<String, BigDecimal> p : t.payments.entrySet()) payments.addProperty(p.getKey(), p.getValue());
            r.add("payments", payments);
            receipts.add(type, r);
        }
        out.add("receipts", receipts);
        return out;
    }

    private static JsonObject operations(int count, BigDecimal sum) {
        JsonObject o = new JsonObject();
        o.addProperty("count", count);
        o.addProperty("sum", sum);
        return o;
    }

    private void resetTotals() {
        for (String type : RECEIPT_TYPES) totals.put(type, new Totals());
        incomeCount = 0;
        outcomeCount = 0;
        incomeSum = BigDecimal.ZERO;
        outcomeSum = BigDecimal.ZERO;
        receiptNumber = 0;
    }

    // ---------------------------------------------------------------- shift

    private JsonObject openShift(JsonObject task) {
        String state = currentShiftState();
        if ("expired".equals(state)) throw new DeviceError(SHIFT_EXPIRED, "Смена превысила 24 часа");
        if ("opened".equals(state)) throw new DeviceError(SHIFT_OPENED, "Смена открыта - операция невозможна");
        boolean electronically = bool(task, "electronically");
        needPaper(electronically);
        shiftNumber++;
        shiftState = "opened";
        shiftOpenedAt = System.currentTimeMillis();
        resetTotals();
        Document d = fiscalDocument("openShift", electronically, task, null);
        List<String> lines = header("ОТЧЁТ ОБ ОТКРЫТИИ СМЕНЫ");
        lines.add(columns("Смена", String.valueOf(shiftNumber)));
        lines.addAll(operator(task));
        lines.addAll(fiscalFooter(d));
        return shiftWarnings(print(d, lines));
    }

    private JsonObject closeShift(JsonObject task) {
        if ("closed".equals(currentShiftState())) throw new DeviceError(SHIFT_CLOSED, "Смена закрыта - операция невозможна");
        boolean electronically = bool(task, "electronically");
        needPaper(electronically);
        Document d = fiscalDocument("closeShift", electronically, task, null);
        List<String> lines = xReport("ОТЧЁТ О ЗАКРЫТИИ СМЕНЫ", operator(task));
        lines.add(columns("Непереданных ФД", String.valueOf(notSent)));
        lines.addAll(fiscalFooter(d));
        shiftState = "closed";
        return shiftWarnings(print(d, lines));
    }

    private static JsonObject shiftWarnings(boolean printed) {
        JsonObject warnings = new JsonObject();
        warnings.addProperty("notPrinted", !printed);
        JsonObject data = new JsonObject();
        data.add("warnings", warnings);
        return data;
    }

    private List<String> xReport(String title, List<String> operator) {
        List<String> lines = header(title);
        lines.add(columns("Смена", String.valueOf(shiftNumber)));
        lines.add(columns("Чеков за смену", String.valueOf(receiptNumber)));
        String[][] names = {{"sell", "ПРИХОД"}, {"sellReturn", "ВОЗВРАТ ПРИХОДА"}, {"buy", "РАСХОД"}, {"buyReturn", "ВОЗВРАТ РАСХОДА"}};
        for (String[] n : names) {
            Totals t = totals.get(n[0]);
            lines.add(columns(n[1] + " (" + t.count + ")", money(t.sum)));
            lines.add(columns("  НАЛИЧНЫМИ", money(t.payments.get("cash"))));
            lines.add(columns("  БЕЗНАЛИЧНЫМИ", money(t.payments.get("electronically"))));
        }
        lines.add(columns("ВНЕСЕНИЙ (" + incomeCount + ")", money(incomeSum)));
        lines.add(columns("ВЫПЛАТ (" + outcomeCount + ")", money(outcomeSum)));
        lines.add(columns("НАЛИЧНЫХ В КАССЕ", money(cash)));
        lines.addAll(operator);
        return lines;
    }

    private JsonObject ofdReport(JsonObject task) {
        needPaper(false);
        Document d = fiscalDocument("reportOfdExchangeStatus", false, task, null);
        List<String> lines = header("ОТЧЁТ О ТЕКУЩЕМ СОСТОЯНИИ РАСЧЁТОВ");
        lines.add(columns("Непереданных ФД", String.valueOf(notSent)));
        lines.addAll(operator(task));
        lines.addAll(fiscalFooter(d));
        print(d, lines);
        return new JsonObject();
    }

    private void needOpenShift() {
        String state = currentShiftState();
        if ("closed".equals(state)) throw new DeviceError(SHIFT_CLOSED, "Смена закрыта - операция невозможна");
        if ("expired".equals(state)) throw new DeviceError(SHIFT_EXPIRED, "Смена превысила 24 часа");
    }

    private void needPaper(boolean electronically) {
        if (!electronically && !paperPresent) throw new DeviceError(NO_PAPER, "Нет бумаги");
    }

    // ---------------------------------------------------------------- cash

    private JsonObject cashOperation(String type, JsonObject task) {
        needOpenShift();
        needPaper(false);
        BigDecimal sum = decimal(task, "cashSum");
        if (sum.signum() <= 0) throw new DeviceError(BAD_TOTAL, "Неверная сумма");
        boolean in = "cashIn".equals(type);
        if (!in && sum.compareTo(cash) > 0) throw new DeviceError(NOT_ENOUGH_CASH, "Недостаточно наличных в денежном ящике");
        if (in) {
            cash = cash.add(sum);
            incomeCount++;
            incomeSum = incomeSum.add(sum);
        } else {
            cash = cash.subtract(sum);
            outcomeCount++;
            outcomeSum = outcomeSum.add(sum);
        }
        Document d = document(type, false, false, task, sum);
        List<String> lines = header(in ? "ВНЕСЕНИЕ" : "ВЫПЛАТА");
        lines.add(columns("СУММА", "=" + money(sum)));
        lines.add(columns("НАЛИЧНЫХ В КАССЕ", money(cash)));
        lines.addAll(operator(task));
        print(d, lines);
        return new JsonObject();
    }

    // ---------------------------------------------------------------- receipts

    private JsonObject receipt(String type, JsonObject task) {
        needOpenShift();
        boolean electronically = bool(task, "electronically");
        String buyer = task.has("clientInfo") && task.get("clientInfo").isJsonObject()
                ? string(task.getAsJsonObject("clientInfo"), "emailOrPhone") : null;
        if (electronically && (buyer == null || buyer.isEmpty()))
            throw new DeviceError(NO_BUYER_ADDRESS, "Не указан адрес покупателя для электронного чека");
        needPaper(electronically);

        List<String> body = new ArrayList<>();
        Map<String, BigDecimal> taxes = new LinkedHashMap<>();
        BigDecimal positions = BigDecimal.ZERO;
        for (JsonElement e : array(task, "items")) {
            JsonObject item = e.getAsJsonObject();
            if ("position".equals(string(item, "type"))) {
                positions = positions.add(position(item, body, taxes));
            } else {
                body.addAll(item(item));
            }
        }
        BigDecimal total = task.has("total") && !task.get("total").isJsonNull() ? decimal(task, "total") : positions;
        if (total.signum() < 0) throw new DeviceError(BAD_TOTAL, "Неверная сумма чека");
        // the total may lie below the positions (a discount on the receipt), never above them
        if (total.compareTo(positions) > 0) throw new DeviceError(BAD_TOTAL, "Итог чека больше суммы позиций");

        Map<String, BigDecimal> paid = new LinkedHashMap<>();
        for (String p : PAYMENT_TYPES) paid.put(p, BigDecimal.ZERO);
        for (JsonElement e : array(task, "payments")) {
            JsonObject payment = e.getAsJsonObject();
            String kind = string(payment, "type");
            BigDecimal sum = decimal(payment, "sum");
            if (!paid.containsKey(kind) || sum.signum() < 0) throw new DeviceError(BAD_TASK, "Неверный вид оплаты");
            paid.put(kind, paid.get(kind).add(sum));
        }
        BigDecimal nonCash = BigDecimal.ZERO;
        for (String p : PAYMENT_TYPES) if (!"cash".equals(p)) nonCash = nonCash.add(paid.get(p));
        if (nonCash.compareTo(total) > 0)
            throw new DeviceError(NONCASH_EXCEEDS_TOTAL, "Сумма безналичных оплат превышает итог чека");
        BigDecimal received = nonCash.add(paid.get("cash"));
        if (received.compareTo(total) < 0) throw new DeviceError(NOT_ENOUGH_PAYMENT, "Вносимая сумма меньше суммы чека");
        BigDecimal change = received.subtract(total);
        BigDecimal cashPart = paid.get("cash").subtract(change);
        boolean cashOut = "sellReturn".equals(type) || "buy".equals(type);
        if (cashOut && cashPart.compareTo(cash) > 0)
            throw new DeviceError(NOT_ENOUGH_CASH, "Недостаточно наличных в денежном ящике");

        // registered in the FN
        receiptNumber++;
        Document d = fiscalDocument(type, electronically, task, total);
        cash = cashOut ? cash.subtract(cashPart) : cash.add(cashPart);
        Totals t = totals.get(type);
        t.count++;
        t.sum = t.sum.add(total);
        t.payments.put("cash", t.payments.get("cash").add(cashPart));
        for (String p : PAYMENT_TYPES) if (!"cash".equals(p)) t.payments.put(p, t.payments.get(p).add(paid.get(p)));

        List<String> lines = header("КАССОВЫЙ ЧЕК");
        lines.add(center(receiptTitle(type)));
        lines.add(columns("Смена " + shiftNumber, "Чек " + receiptNumber));
        if (task.has("baseFmNumber") && !task.get("baseFmNumber").isJsonNull())
            lines.add(columns("Осн. ФН", string(task, "baseFmNumber")));
        lines.addAll(body);
        lines.add(divider());
        lines.add(columns("ИТОГ", "=" + money(total)));
        if (positions.compareTo(total) > 0) lines.add(columns("СКИДКА НА ЧЕК", "=" + money(positions.subtract(total))));
        String[][] kinds = {{"cash", "НАЛИЧНЫМИ"}, {"electronically", "БЕЗНАЛИЧНЫМИ"}, {"prepaid", "ПРЕДОПЛАТА (АВАНС)"},
                {"credit", "ПОСТОПЛАТА (КРЕДИТ)"}, {"other", "ВСТРЕЧНЫМ ПРЕДОСТАВЛЕНИЕМ"}};
        for (String[] k : kinds) if (paid.get(k[0]).signum() > 0) lines.add(columns(k[1], "=" + money(paid.get(k[0]))));
        if (change.signum() > 0) lines.add(columns("СДАЧА", "=" + money(change)));
        for (Map.Entry<String, BigDecimal> tax : taxes.entrySet()) lines.add(columns(tax.getKey(), "=" + money(tax.getValue())));
        lines.add(columns("СНО", taxationName(string(task, "taxationType"))));
        if (buyer != null && !buyer.isEmpty()) lines.add(columns("ПОКУПАТЕЛЬ", buyer));
        lines.addAll(operator(task));
        for (JsonElement e : array(task, "postItems")) lines.addAll(item(e.getAsJsonObject()));
        lines.addAll(fiscalFooter(d));
        print(d, lines);
        return wrap("fiscalParams", d.fiscalParams);
    }

    private BigDecimal position(JsonObject item, List<String> lines, Map<String, BigDecimal> taxes) {
        String name = string(item, "name");
        BigDecimal price = decimal(item, "price");
        BigDecimal quantity = decimal(item, "quantity");
        BigDecimal amount = decimal(item, "amount");
        if (name == null || name.isEmpty() || price.signum() < 0 || quantity.signum() <= 0 || amount.signum() < 0)
            throw new DeviceError(BAD_POSITION, "Неверные данные позиции");
        BigDecimal full = price.multiply(quantity).setScale(2, RoundingMode.HALF_UP);
        if (amount.compareTo(full.add(new BigDecimal("0.01"))) > 0)
            throw new DeviceError(BAD_POSITION, "Стоимость позиции больше цены на количество: " + name);
        lines.addAll(wrapWords(name));
        lines.add(columns(quantity.stripTrailingZeros().toPlainString() + " x " + money(price), "=" + money(amount)));
        if (item.has("infoDiscountAmount") && decimal(item, "infoDiscountAmount").signum() > 0)
            lines.add(columns("  скидка", money(decimal(item, "infoDiscountAmount"))));
        String object = string(item, "paymentObject");
        String method = string(item, "paymentMethod");
        lines.add("  " + (method == null ? "fullPayment" : method) + " / " + (object == null ? "commodity" : object));
        if (item.has("imcParams") && item.get("imcParams").isJsonObject()) lines.add("  [М]");
        JsonObject tax = item.has("tax") && item.get("tax").isJsonObject() ? item.getAsJsonObject("tax") : new JsonObject();
        for (Map.Entry<String, BigDecimal> t : positionTaxes(tax, amount).entrySet()) {
            lines.add(columns("  " + t.getKey(), money(t.getValue())));
            taxes.merge(t.getKey(), t.getValue(), BigDecimal::add);
        }
        return amount;
    }

    /** The taxes within the amount: a VAT rate by name, or the Kyrgyz VAT and sales-tax slots by their codes. */
    private Map<String, BigDecimal> positionTaxes(JsonObject tax, BigDecimal amount) {
        Map<String, BigDecimal> out = new LinkedHashMap<>();
        String vatType = string(tax, "type");
        if (vatType != null) {
            switch (vatType) {
                case "vat10":
                case "vat110":
                    out.put("НДС 10%", part(amount, new BigDecimal("10"), new BigDecimal("110")));
                    break;
                case "vat18":
                    out.put("НДС 18%", part(amount, new BigDecimal("18"), new BigDecimal("118")));
                    break;
                case "vat20":
                case "vat120":
                    out.put("НДС 20%", part(amount, new BigDecimal("20"), new BigDecimal("120")));
                    break;
                case "vat0":
                    out.put("НДС 0%", BigDecimal.ZERO.setScale(2));
                    break;
                default:
                    out.put("БЕЗ НДС", BigDecimal.ZERO.setScale(2));
            }
            return out;
        }
        BigDecimal vatRate = tax.has("vatCode") ? slotRate("vat", tax.get("vatCode").getAsInt()) : null;
        BigDecimal stRate = tax.has("salesCode") ? slotRate("sales", tax.get("salesCode").getAsInt()) : null;
        BigDecimal base = new BigDecimal("100").add(vatRate == null ? BigDecimal.ZERO : vatRate)
                .add(stRate == null ? BigDecimal.ZERO : stRate);
        if (vatRate != null) out.put("НДС " + vatRate.stripTrailingZeros().toPlainString() + "%", part(amount, vatRate, base));
        if (stRate != null) out.put("НСП " + stRate.stripTrailingZeros().toPlainString() + "%", part(amount, stRate, base));
        return out;
    }

    private BigDecimal slotRate(String taxType, int code) {
        JsonObject table = taxTables.get(taxType);
        if (table == null) throw new DeviceError(BAD_POSITION, "Таблица налогов не записана");
        for (JsonElement e : array(table, "slots")) {
            JsonObject slot = e.getAsJsonObject();
            if (slot.get("taxRateCode").getAsInt() == code && (!slot.has("isActive") || slot.get("isActive").getAsBoolean()))
                return slot.get("taxRateValue").getAsBigDecimal();
        }
        throw new DeviceError(BAD_POSITION, "Нет ставки налога с кодом " + code);
    }

    private static BigDecimal part(BigDecimal amount, BigDecimal rate, BigDecimal base) {
        return amount.multiply(rate).divide(base, 2, RoundingMode.HALF_UP);
    }

    private JsonObject correction(String type, JsonObject task) {
        needOpenShift();
        boolean electronically = bool(task, "electronically");
        needPaper(electronically);
        BigDecimal paid = BigDecimal.ZERO;
        BigDecimal cashPaid = BigDecimal.ZERO;
        for (JsonElement e : array(task, "payments")) {
            JsonObject payment = e.getAsJsonObject();
            paid = paid.add(decimal(payment, "sum"));
            if ("cash".equals(string(payment, "type"))) cashPaid = cashPaid.add(decimal(payment, "sum"));
        }
        BigDecimal total = task.has("total") && !task.get("total").isJsonNull() ? decimal(task, "total") : paid;
        if (paid.compareTo(total) != 0) throw new DeviceError(NOT_ENOUGH_PAYMENT, "Сумма оплат не равна итогу чека коррекции");
        boolean buy = "buyCorrection".equals(type);
        if (buy && cashPaid.compareTo(cash) > 0) throw new DeviceError(NOT_ENOUGH_CASH, "Недостаточно наличных в денежном ящике");
        receiptNumber++;
        Document d = fiscalDocument(type, electronically, task, total);
        cash = buy ? cash.subtract(cashPaid) : cash.add(cashPaid);
        List<String> lines = header("КАССОВЫЙ ЧЕК КОРРЕКЦИИ");
        lines.add(center(buy ? "РАСХОД" : "ПРИХОД"));
        lines.add(columns("Смена " + shiftNumber, "Чек " + receiptNumber));
        lines.add(columns("Основание", string(task, "correctionType")));
        lines.add(columns("Документ", string(task, "correctionBaseName") + " № " + string(task, "correctionBaseNumber")));
        lines.add(columns("от", string(task, "correctionBaseDate")));
        for (JsonElement e : array(task, "items")) {
            JsonObject item = e.getAsJsonObject();
            if ("position".equals(string(item, "type"))) position(item, lines, new LinkedHashMap<>());
            else lines.addAll(item(item));
        }
        lines.add(columns("ИТОГ", "=" + money(total)));
        for (JsonElement e : array(task, "taxes")) {
            JsonObject tax = e.getAsJsonObject();
            lines.add(columns(string(tax, "type"), "=" + money(decimal(tax, "sum"))));
        }
        lines.add(columns("СНО", taxationName(string(task, "taxationType"))));
        lines.addAll(operator(task));
        lines.addAll(fiscalFooter(d));
        print(d, lines);
        return wrap("fiscalParams", d.fiscalParams);
    }

    private JsonObject nonFiscal(JsonObject task) {
        needPaper(false);
        List<String> lines = new ArrayList<>();
        for (JsonElement e : array(task, "items")) lines.addAll(item(e.getAsJsonObject()));
        if (!task.has("printFooter") || task.get("printFooter").getAsBoolean()) lines.add(center("*** НЕФИСКАЛЬНЫЙ ДОКУМЕНТ ***"));
        print(document("nonFiscal", false, false, task, null), lines);
        return new JsonObject();
    }

    private JsonObject continuePrint() {
        if (interrupted == null) return new JsonObject();
        needPaper(false);
        interrupted.lines.addAll(unprinted);
        interrupted.printed = true;
        interrupted = null;
        unprinted = Collections.emptyList();
        return new JsonObject();
    }

    /** The tape of a text, barcode or additional-attribute item. */
    private List<String> item(JsonObject item) {
        String type = string(item, "type");
        if ("text".equals(type)) {
            String text = string(item, "text");
            String wrap = string(item, "wrap");
            String alignment = string(item, "alignment");
            List<String> lines = "words".equals(wrap) ? wrapWords(text == null ? "" : text)
                    : "chars".equals(wrap) ? wrapChars(text == null ? "" : text)
                    : Collections.singletonList(cut(text == null ? "" : text));
            List<String> out = new ArrayList<>();
            for (String line : lines) out.add(align(line, alignment));
            return out;
        }
        if ("barcode".equals(type)) {
            return Collections.singletonList(center("[" + string(item, "barcodeType") + ": " + string(item, "barcode") + "]"));
        }
        if ("additionalAttribute".equals(type)) {
            boolean print = !item.has("print") || item.get("print").getAsBoolean();
            return print ? Collections.singletonList(columns("ДОП. РЕКВИЗИТ", string(item, "value"))) : Collections.emptyList();
        }
        return Collections.emptyList();
    }

    // ---------------------------------------------------------------- marking codes

    private JsonObject beginMarkingCodeValidation(JsonObject task) {
        JsonObject params = task.getAsJsonObject("params");
        String code;
        try {
            code = new String(Base64.getDecoder().decode(string(params, "imc")), StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            throw new DeviceError(BAD_TASK, "Неверный код маркировки");
        }
        markingInCheck = code;
        boolean wellFormed = code.matches("(?s)^01\\d{14}21.+");
        JsonObject offline = new JsonObject();
        offline.addProperty("fmCheck", true);
        offline.addProperty("fmCheckResult", wellFormed);
        if (!wellFormed) offline.addProperty("fmCheckErrorReason", "Код маркировки не распознан");
        return wrap("offlineValidation", offline);
    }

    private JsonObject markingCodeValidationStatus() {
        if (markingInCheck == null) throw new DeviceError(NO_MARKING_VALIDATION, "Проверка КМ не выполнялась");
        boolean wellFormed = markingInCheck.matches("(?s)^01\\d{14}21.+");
        JsonObject check = new JsonObject();
        check.addProperty("imcCheckFlag", true);
        check.addProperty("imcCheckResult", wellFormed);
        check.addProperty("imcStatusInfo", ismOnline);
        Boolean valid = markingRegistry.get(markingInCheck);
        check.addProperty("imcEstimatedStatusCorrect", ismOnline && wellFormed && (valid == null || valid));
        check.addProperty("ecrStandAloneFlag", !ismOnline);
        JsonObject online = new JsonObject();
        online.add("itemInfoCheckResult", check);
        JsonObject data = new JsonObject();
        data.addProperty("ready", true);
        data.addProperty("sentImcRequest", ismOnline);
        JsonObject driverError = new JsonObject();
        driverError.addProperty("code", ismOnline ? 0 : 2);
        driverError.addProperty("error", ismOnline ? "" : "Нет связи с ОИСМ");
        driverError.addProperty("description", ismOnline ? "Ошибок нет" : "Нет связи с ОИСМ");
        data.add("driverError", driverError);
        data.add("onlineValidation", online);
        return data;
    }

    // ---------------------------------------------------------------- signing

    private JsonObject sign(JsonObject task, String key) {
        byte[] data;
        try {
            data = Base64.getDecoder().decode(string(task, "data"));
        } catch (RuntimeException e) {
            throw new DeviceError(BAD_TASK, "Неверные данные для подписи");
        }
        JsonObject out = new JsonObject();
        out.addProperty("sign", Base64.getEncoder().encodeToString(hmac(key, data)));
        return out;
    }

    private static byte[] hmac(String key, byte[] data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return mac.doFinal(data);
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- documents and tape

    private Document document(String type, boolean fiscal, boolean electronically, JsonObject task, BigDecimal total) {
        Document d = new Document(type, fiscal, electronically, task, fiscal ? documentNumber : 0, total);
        documents.add(d);
        return d;
    }

    /** A document registered in the FN: the next document number, its date and fiscal sign. */
    private Document fiscalDocument(String type, boolean electronically, JsonObject task, BigDecimal total) {
        documentNumber++;
        // The count only grows. On a device the queued documents go to the OFD once it can be
        // reached again, but here setOfdOnline(true) never lowers notSent, and nothing else does
        // either.
        if (!ofdOnline) notSent++;
        Document d = document(type, true, electronically, task, total);
        long now = System.currentTimeMillis();
        byte[] sign = hmac(fnSerial, (documentNumber + "|" + type + "|" + now + "|" + total).getBytes(StandardCharsets.UTF_8));
        // An FN computes the fiscal sign inside the drive with its own key. Here it is the first
        // four bytes, read big-endian, of an HMAC-SHA256 keyed with the FN serial over the number,
        // type, time and total, so it changes whenever any of them changes.
        long fiscalSign = ((sign[0] & 0xffL) << 24 | (sign[1] & 0xffL) << 16 | (sign[2] & 0xffL) << 8 | (sign[3] & 0xffL));
        JsonObject params = new JsonObject();
        params.addProperty("fiscalDocumentNumber", documentNumber);
        params.addProperty("fnNumber", fnSerial);
        params.addProperty("shiftNumber", shiftNumber);
        params.addProperty("fiscalDocumentDateTime", iso(now));
        params.addProperty("fiscalDocumentSign", String.valueOf(fiscalSign));
        params.addProperty("fiscalReceiptNumber", receiptNumber);
        params.addProperty("registrationNumber", registrationNumber);
        params.addProperty("total", total == null ? BigDecimal.ZERO : total);
        params.addProperty("fnsUrl", "www.nalog.gov.ru");
        d.fiscalParams = params;
        return d;
    }

    /**
     * Puts the document on paper, unless it goes to the buyer electronically. When the paper runs out
     * in the middle (interruptNextDocument), a fiscal document keeps its registration and its rest
     * waits for continuePrint: open and close shift answer with a warning, other documents fail with
     * DOCUMENT_INTERRUPTED. Returns whether it was printed in full.
     */
    private boolean print(Document d, List<String> lines) {
        if (d.electronically) {
            d.printed = false;
            return true;
        }
        if (interruptNext) {
            interruptNext = false;
            paperPresent = false;
            int half = lines.size() / 2;
            d.lines.addAll(lines.subList(0, half));
            d.printed = false;
            interrupted = d;
            unprinted = new ArrayList<>(lines.subList(half, lines.size()));
            if (!d.fiscal || (!"openShift".equals(d.type) && !"closeShift".equals(d.type)))
                throw new DeviceError(DOCUMENT_INTERRUPTED, "Документ не допечатан: закончилась бумага");
            return false;
        }
        d.lines.addAll(lines);
        d.printed = true;
        return true;
    }

    private List<String> header(String title) {
        List<String> lines = new ArrayList<>();
        for (String line : wrapWords(organizationName)) lines.add(center(line));
        lines.add(center("ИНН " + organizationVatin));
        for (String line : wrapWords(organizationAddress)) lines.add(center(line));
        lines.add(divider());
        for (String line : wrapWords(title)) lines.add(center(line));
        lines.add(center(new SimpleDateFormat("dd.MM.yy HH:mm", Locale.ENGLISH).format(new Date())));
        return lines;
    }

    private List<String> operator(JsonObject task) {
        List<String> lines = new ArrayList<>();
        if (task.has("operator") && task.get("operator").isJsonObject()) {
            JsonObject operator = task.getAsJsonObject("operator");
            lines.add(columns("КАССИР", string(operator, "name")));
            String vatin = string(operator, "vatin");
            if (vatin != null && !vatin.isEmpty()) lines.add(columns("ИНН КАССИРА", vatin));
        }
        return lines;
    }

    private List<String> fiscalFooter(Document d) {
        List<String> lines = new ArrayList<>();
        lines.add(columns("РН ККТ", registrationNumber));
        lines.add(columns("ФН", fnSerial));
        lines.add(columns("ФД", String.valueOf(d.number)));
        lines.add(columns("ФП", d.fiscalParams == null ? "" : d.fiscalParams.get("fiscalDocumentSign").getAsString()));
        lines.add(center("www.nalog.gov.ru"));
        return lines;
    }

    private static String receiptTitle(String type) {
        switch (type) {
            case "sellReturn":
                return "ВОЗВРАТ ПРИХОДА";
            case "buy":
                return "РАСХОД";
            case "buyReturn":
                return "ВОЗВРАТ РАСХОДА";
            default:
                return "ПРИХОД";
        }
    }

    private static String taxationName(String type) {
        if (type == null) return "";
        switch (type) {
            case "osn":
                return "ОСН";
            case "usnIncome":
                return "УСН доход";
            case "usnIncomeOutcome":
                return "УСН доход - расход";
            case "esn":
                return "ЕСХН";
            case "patent":
                return "ПСН";
            default:
                return type;
        }
    }

    private static String money(BigDecimal sum) {
        return sum.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String divider() {
        return repeat('-', LINE_WIDTH);
    }

    private static String repeat(char c, int n) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < n; i++) out.append(c);
        return out.toString();
    }

    private static String cut(String text) {
        return text.length() > LINE_WIDTH ? text.substring(0, LINE_WIDTH) : text;
    }

    private static String center(String text) {
        text = cut(text);
        return repeat(' ', (LINE_WIDTH - text.length()) / 2) + text;
    }

    private static String align(String text, String alignment) {
        if ("center".equals(alignment)) return center(text);
        if ("right".equals(alignment)) return repeat(' ', LINE_WIDTH - cut(text).length()) + cut(text);
        return cut(text);
    }

    /** A left and a right column on one line (the left one cut where both do not fit). */
    private static String columns(String left, String right) {
        left = left == null ? "" : left;
        right = right == null ? "" : cut(right);
        int room = LINE_WIDTH - right.length() - 1;
        if (left.length() > room) left = left.substring(0, Math.max(0, room));
        return left + repeat(' ', LINE_WIDTH - left.length() - right.length()) + right;
    }

    private static List<String> wrapChars(String text) {
        List<String> lines = new ArrayList<>();
        for (String paragraph : text.split("\n", -1)) {
            if (paragraph.isEmpty()) lines.add("");
            for (int i = 0; i < paragraph.length(); i += LINE_WIDTH)
                lines.add(paragraph.substring(i, Math.min(paragraph.length(), i + LINE_WIDTH)));
        }
        return lines;
    }

    private static List<String> wrapWords(String text) {
        List<String> lines = new ArrayList<>();
        for (String paragraph : text.split("\n", -1)) {
            StringBuilder line = new StringBuilder();
            for (String word : paragraph.split(" ")) {
                if (line.length() > 0 && line.length() + 1 + word.length() > LINE_WIDTH) {
                    lines.add(line.toString());
                    line.setLength(0);
                }
                while (word.length() > LINE_WIDTH) {
                    lines.add(word.substring(0, LINE_WIDTH));
                    word = word.substring(LINE_WIDTH);
                }
                if (line.length() > 0) line.append(' ');
                line.append(word);
            }
            lines.add(line.toString());
        }
        return lines;
    }

    // ---------------------------------------------------------------- JSON

    private static JsonObject wrap(String key, JsonObject value) {
        JsonObject out = new JsonObject();
        out.add(key, value);
        return out;
    }

    private static String string(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static boolean bool(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    private static BigDecimal decimal(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) throw new DeviceError(BAD_TASK, "Нет поля " + key);
        try {
            return e.getAsBigDecimal();
        } catch (RuntimeException ex) {
            throw new DeviceError(BAD_TASK, "Неверное число в поле " + key);
        }
    }

    private static JsonArray array(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static String iso(long time) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.ENGLISH).format(new Date(time));
    }
}
