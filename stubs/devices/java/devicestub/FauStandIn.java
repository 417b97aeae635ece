// Test-host stand-in for the shop's FAU alcohol accounting server (HTTPS on 127.0.0.1).
package devicestub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

/**
 * Stands in for the shop's FAU service (the alcohol accounting server on the shop's network, HTTPS
 * with its own certificate) on this machine. GET /token takes "Direct base64({id, password})" with
 * password = md5("login:password") and answers the signed user record that the app keeps as its token;
 * POST /document (Bearer token) takes the app's requests: "check" (may these stamps be sold by this
 * organisation at this price), "begin" (reserve the stamps of a receipt), "commit" (sold) and "cancel"
 * (released), answering {code, error, stamps, organisations}: 0 ok, 1 stamps not allowed, 2 another
 * organisation, 3 below the minimum price, 4 other error text.
 */
public final class FauStandIn {
    private static final Gson GSON = new Gson();

    private final HttpsServer server;
    private final String login;
    private final String password;
    private final String inn;
    private final double minimumPrice;
    private final byte[] signingKey = new byte[32];
    private final Set<String> soldStamps = new HashSet<>();
    private final Map<String, List<String>> reserved = new HashMap<>();
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    private FauStandIn(HttpsServer server, String login, String password, String inn, double minimumPrice) {
        this.server = server;
        this.login = login;
        this.password = password;
        this.inn = inn;
        this.minimumPrice = minimumPrice;
        new java.security.SecureRandom().nextBytes(signingKey);
    }

    /**
     * Starts the service on 127.0.0.1 for one user of the organisation [inn]; the app keeps the port
     * in a Short, so it listens below 32768.
     */
    public static FauStandIn start(String login, String password, String inn, double minimumPrice) throws Exception {
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers(), null, null);
        for (int port = 28443 + (int) (ProcessHandle.current().pid() % 300) * 10; ; port++) {
            try {
                HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
                server.setHttpsConfigurator(new HttpsConfigurator(tls));
                FauStandIn fau = new FauStandIn(server, login, password, inn, minimumPrice);
                server.createContext("/token", fau::token);
                server.createContext("/document", fau::document);
                server.start();
                return fau;
            } catch (BindException e) {
                if (port > 32700) throw e;
            }
        }
    }

    public String host() {
        return "127.0.0.1";
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The bodies of the /document requests received, as sent. */
    public List<String> requests() {
        return new ArrayList<>(requests);
    }

    public synchronized Set<String> soldStamps() {
        return new HashSet<>(soldStamps);
    }

    public void stop() {
        server.stop(0);
    }

    private void token(HttpExchange exchange) throws IOException {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        try {
            JsonObject credentials = GSON.fromJson(new String(Base64.getDecoder().decode(header.substring("Direct ".length())),
                    StandardCharsets.UTF_8), JsonObject.class);
            String id = credentials.get("id").getAsString();
            if (!id.equals(login) || !credentials.get("password").getAsString().equals(md5(login + ":" + password))) {
                answer(exchange, 401, "{\"error\":\"invalid credentials\"}");
                return;
            }
            JsonObject user = new JsonObject();
            user.addProperty("id", id);
            user.addProperty("name", "Кассир");
            user.addProperty("role", "cashier");
            user.addProperty("expired", System.currentTimeMillis() / 1000 + 3600);
            user.addProperty("signature", sign(id + "|" + user.get("expired").getAsLong()));
            answer(exchange, 200, GSON.toJson(user));
        } catch (RuntimeException e) {
            answer(exchange, 400, "{\"error\":\"bad authorization\"}");
        }
    }

    private void document(HttpExchange exchange) throws IOException {
        if (!authorized(exchange.getRequestHeaders().getFirst("Authorization"))) {
            answer(exchange, 401, "{\"error\":\"invalid token\"}");
            return;
        }
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        requests.add(body);
        JsonObject request;
        try {
            request = GSON.fromJson(body, JsonObject.class);
        } catch (RuntimeException e) {
            answer(exchange, 400, "{\"error\":\"bad request\"}");
            return;
        }
        answer(exchange, 200, GSON.toJson(handle(request)));
    }

    private synchronized JsonObject handle(JsonObject request) {
        String action = request.get("action").getAsString();
        String uid = request.has("uid") ? request.get("uid").getAsString() : "";
        boolean refund = "refund_receipt".equals(request.get("type").getAsString());
        List<String> stamps = new ArrayList<>();
        JsonArray organisations = new JsonArray();
        for (JsonElement element : request.getAsJsonArray("positions")) {
            JsonObject position = element.getAsJsonObject();
            JsonObject organisation = position.getAsJsonObject("organisation");
            if (organisation != null && !inn.equals(organisation.get("inn").getAsString())) organisations.add(organisation);
            if (position.has("stamps")) {
                for (JsonElement stamp : position.getAsJsonArray("stamps")) stamps.add(stamp.getAsString());
            }
            if (!refund && ("check".equals(action) || "begin".equals(action))
                    && position.get("total_price").getAsDouble() < minimumPrice) {
                return result(3, "Цена ниже минимальной", new ArrayList<>(), organisations);
            }
        }
        if (organisations.size() > 0) return result(2, "Организация не обслуживается", new ArrayList<>(), organisations);
        switch (action) {
            case "check":
            case "begin": {
                List<String> refused = new ArrayList<>();
                for (String stamp : stamps) {
                    boolean sold = soldStamps.contains(stamp) || reservedByOther(stamp, uid);
                    if (refund ? !soldStamps.contains(stamp) : sold) refused.add(stamp);
                }
                if (!refused.isEmpty()) return result(1, "Марки не разрешены к продаже", refused, organisations);
                if ("begin".equals(action)) reserved.put(uid, stamps);
                return result(0, "", new ArrayList<>(), organisations);
            }
            case "commit": {
                List<String> receipt = reserved.remove(uid);
                if (receipt == null) return result(4, "Документ " + uid + " не начат", new ArrayList<>(), organisations);
                if (refund) soldStamps.removeAll(receipt);
                else soldStamps.addAll(receipt);
                return result(0, "", new ArrayList<>(), organisations);
            }
            case "cancel":
                reserved.remove(uid);
                return result(0, "", new ArrayList<>(), organisations);
            default:
                return result(4, "Неизвестное действие " + action, new ArrayList<>(), organisations);
        }
    }

    private boolean reservedByOther(String stamp, String uid) {
        for (Map.Entry<String, List<String>> receipt : reserved.entrySet()) {
            if (!receipt.getKey().equals(uid) && receipt.getValue().contains(stamp)) return true;
        }
        return false;
    }

    private static JsonObject result(int code, String error, List<String> stamps, JsonArray organisations) {
        JsonObject result = new JsonObject();
        result.addProperty("code", code);
        result.addProperty("error", error);
        result.add("stamps", GSON.toJsonTree(stamps));
        result.add("organisations", organisations);
        return result;
    }

    /** The app's token: base64 of the user record that /token gave, its signature checked. */
    private boolean authorized(String header) {
        if (header == null || !header.startsWith("Bearer ")) return false;
        try {
            JsonObject user = GSON.fromJson(new String(Base64.getDecoder().decode(header.substring(7)), StandardCharsets.UTF_8),
                    JsonObject.class);
            long expired = user.get("expired").getAsLong();
            return expired > System.currentTimeMillis() / 1000
                    && user.get("signature").getAsString().equals(sign(user.get("id").getAsString() + "|" + expired));
        } catch (RuntimeException e) {
            return false;
        }
    }

    private String sign(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(signingKey, "HmacSHA256"));
            return Base64.getEncoder().encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String md5(String text) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.US_ASCII))));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void answer(HttpExchange exchange, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The service's own (self-signed) TLS certificate, as a shop's server has. */
    private static javax.net.ssl.KeyManager[] keyManagers() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair keys = generator.generateKeyPair();
        X500Name name = new X500Name("CN=127.0.0.1");
        X509Certificate certificate = new JcaX509CertificateConverter().getCertificate(
                new JcaX509v3CertificateBuilder(name, BigInteger.valueOf(System.nanoTime()), new Date(System.currentTimeMillis() - 86400000L),
                        new Date(System.currentTimeMillis() + 86400000L * 365), name, keys.getPublic())
                        .build(new JcaContentSignerBuilder("SHA256withRSA").build(keys.getPrivate())));
        KeyStore store = KeyStore.getInstance(KeyStore.getDefaultType());
        store.load(null, null);
        char[] secret = "fau".toCharArray();
        store.setKeyEntry("fau", keys.getPrivate(), secret, new java.security.cert.Certificate[]{certificate});
        KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        factory.init(store, secret);
        return factory.getKeyManagers();
    }
}
