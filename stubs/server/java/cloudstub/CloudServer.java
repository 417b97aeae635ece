// Stand-in for the point-of-sale cloud (root/shard service, REST API with OAuth, cloud cache server,
// log upload, QR payments, goods barcode base, Kyrgyz OFD reference service) as one small HTTP
// server on 127.0.0.1, seeded from cloud-seed.json, with its MQTT side on the broker it is given.
// Start it with CloudServer.start(mqttUrl); the app reaches it through its own settings
// (ServerPrefs ROOT_URL, then the shard URLs the root service answers).
package cloudstub;

import com.sun.net.httpserver.HttpServer;

import org.eclipse.paho.client.mqttv3.MqttException;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CloudServer {

    /** The seed data file, a resource beside this class on the class path. */
    public static final String SEED = "/cloud-seed.json";

    private final CloudState state;
    private final HttpServer http;
    private final ExecutorService executor;
    private final String baseUrl;
    private final String mqttUrl;
    private final CacheServer cache;
    private final LogUpload logs;
    private final QrPayments qrPayments;
    private final Upd upd;
    private Broker broker;
    private final Router router;

    private CloudServer(CloudState state, String mqttUrl) throws IOException {
        this.state = state;
        this.mqttUrl = mqttUrl;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        cache = new CacheServer(state);
        logs = new LogUpload(state);
        router = new Router();
        new Accounts(state, this).routes(router);
        Licence.routes(router, state);
        cache.routes(router);
        Cabinet cabinet = new Cabinet(state, this, cache);
        cabinet.routes(router);
        cabinet.goodsRoutes(router);
        new Marking(state).routes(router);
        qrPayments = new QrPayments(state, this);
        qrPayments.routes(router);
        upd = new Upd(state, cache);
        upd.routes(router);
        new KgOfd(state).routes(router);
        logs.routes(router);
        http.createContext("/", router);
        executor = Executors.newFixedThreadPool(8, runnable -> {
            Thread thread = new Thread(runnable, "cloud-http");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(executor);
    }

    /**
     * Starts the cloud on a free port of 127.0.0.1. mqttUrl is the broker the devices are sent to
     * (tcp://127.0.0.1:PORT); the cloud connects there too. Null runs without MQTT.
     */
    public static CloudServer start(String mqttUrl) {
        CloudState state;
        try (InputStream seed = CloudServer.class.getResourceAsStream(SEED)) {
            if (seed == null) throw new IllegalStateException("Seed " + SEED + " is not on the class path");
            state = CloudState.load(new InputStreamReader(seed, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read seed " + SEED, e);
        }
        CloudServer server;
        try {
            server = new CloudServer(state, mqttUrl);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot open the HTTP port", e);
        }
        if (mqttUrl != null) {
            try {
                server.broker = new Broker(mqttUrl, state.shardAlias, server.cache::onDeviceEvent);
            } catch (MqttException e) {
                throw new IllegalStateException("Cannot connect to the MQTT broker " + mqttUrl, e);
            }
            server.cache.setBroker(server.broker);
            server.logs.setBroker(server.broker);
        }
        server.http.start();
        System.out.println("[cloud] listening on " + server.baseUrl + (mqttUrl == null ? "" : ", MQTT " + mqttUrl));
        return server;
    }

    /** Root, REST, QR payment and OFD base URL: set as ServerPrefs ROOT_URL (and QR_PAYMENTS_URL, KG OFD URL). */
    public String baseUrl() {
        return baseUrl;
    }

    public String mqttUrl() {
        return mqttUrl;
    }

    /** The last SMS verification code sent to the phone. */
    public String verificationCode(String phone) {
        synchronized (state) {
            return state.lastSms(phone, "verification");
        }
    }

    /** The owner PIN sent by SMS to the phone of a newly registered account. */
    public String sentPin(String phone) {
        synchronized (state) {
            return state.lastSms(phone, "pin");
        }
    }

    /** The registration code of a cash register (for "sign in by device code"). */
    public String registrationCode(String deviceId) {
        synchronized (state) {
            return state.device(deviceId).registrationCode;
        }
    }

    /** What the company's cache server holds in a collection (e.g. "orders"), as JSON texts. */
    public List<String> stored(String companyId, String collection) {
        List<String> result = new ArrayList<>();
        synchronized (state) {
            for (Store.Record record : state.company(companyId).store.all(collection)) {
                result.add(Call.GSON.toJson(record.json));
            }
        }
        return result;
    }

    /**
     * What the company's cash registers sent to the cabinet, as JSON text: "equipmentOrders" (list),
     * "deviceInfo" / "fiscalStorage" (by cash register id), "egais" (null when none was sent) or "kgTaxes"
     * (the Kyrgyz tax lists by kind: value-added-tax, sales-tax, taxation-category-index).
     */
    public String cabinet(String companyId, String what) {
        synchronized (state) {
            CloudState.Company company = state.company(companyId);
            Object value;
            switch (what) {
                case "equipmentOrders": value = company.equipmentOrders; break;
                case "deviceInfo": value = company.deviceInfo; break;
                case "fiscalStorage": value = company.fiscalStorage; break;
                case "egais": value = company.egais; break;
                case "kgTaxes": value = company.kgTaxes; break;
                default: throw new IllegalArgumentException("No such cabinet record: " + what);
            }
            return Call.GSON.toJson(value);
        }
    }

    /**
     * Stores an entity in a company's collection (e.g. "markingItems") as the back office or another
     * cash register of the company would: devices get it at their next download.
     */
    public void put(String companyId, String collection, String json) {
        synchronized (state) {
            state.company(companyId).store.put(collection, Call.GSON.fromJson(json, com.google.gson.JsonObject.class), state.nextTs());
        }
    }

    /**
     * The owner's EGAIS settings in the web cabinet (the JSON the app reads at sign-in: serviceType
     * DISABLED / UTM / FAU, utmHost, utmPort, fauHost ...), as the cabinet's own form saves them.
     */
    public void setEgais(String companyId, String json) {
        synchronized (state) {
            state.company(companyId).egais = Call.GSON.fromJson(json, com.google.gson.JsonObject.class);
        }
    }

    /**
     * What the company's e-document service holds about an incoming document of the seed, as JSON
     * text: its "status", the signed titles ("signedReceipt", "signedBuyerUtd", "fileSignature"),
     * "storehouseId", "comment".
     */
    public String updDocument(String companyId, String id) {
        return Call.GSON.toJson(upd.incoming(companyId, id));
    }

    /** The company's beer documents (kegs put on taps) at the e-document service, as JSON text. */
    public String kegDocuments(String companyId) {
        return Call.GSON.toJson(upd.kegs(companyId));
    }

    /** Asks a device over MQTT for its logs; returns the request id the upload will carry. */
    public long requestLogs(String deviceId, String logType, int days) {
        return logs.request(deviceId, logType, days);
    }

    /** Names (server folder / file) of the log files devices uploaded. */
    public List<String> uploadedLogs() {
        List<String> result = new ArrayList<>();
        for (LogUpload.LogFile file : logs.files()) result.add(file.folder + "/" + file.fileName + " (request " + file.requestId + ")");
        return result;
    }

    /** Asks a device over MQTT to send again what it stored between the two times. */
    public void requestResync(String deviceId, long fromTs, long toTs) {
        synchronized (state) {
            state.device(deviceId);
        }
        if (broker == null) throw new IllegalStateException("No MQTT broker");
        broker.toDevice(deviceId, "resync", Json.of("fromTs", fromTs, "toTs", toTs, "type", "Upload"));
    }

    /** The deposits made to pay a tariff of the company (transactionId, invoiceId, tariffId, amount, status CREATED / CANCELLED), as JSON texts. */
    public List<String> deposits(String companyId) {
        List<String> result = new ArrayList<>();
        synchronized (state) {
            for (com.google.gson.JsonObject deposit : state.deposits.values()) {
                if (companyId.equals(Json.string(deposit, "companyId"))) result.add(Call.GSON.toJson(deposit));
            }
        }
        return result;
    }

    /** The status of a QR payment (IN_PROGRESS, COMPLETED, DECLINED, REFUNDED ...), or null if there is none. */
    public String qrPaymentStatus(String transactionId) {
        return qrPayments.status(transactionId);
    }

    /** "METHOD /path" of every request the cloud got, in order (e.g. "GET /ccs/companies/{id}/menus"). */
    public List<String> requests() {
        return new ArrayList<>(router.requests);
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
        if (broker != null) broker.close();
    }

    /** Runs the cloud until stopped: java cloudstub.CloudServer [tcp://127.0.0.1:PORT] */
    public static void main(String[] args) throws InterruptedException {
        CloudServer server = start(args.length > 0 ? args[0] : null);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        Thread.currentThread().join();
    }
}
