// Stand-in for the point-of-sale cloud's e-document service for incoming UPD (universal transfer
// documents) at /rest/marking/android/*: the sign-in with a Rutoken certificate (a salt enveloped to
// the certificate's GOST key, which only the token can open), the company's incoming documents of the
// seed with their goods and marking codes, the titles that the buyer signs (the receipt notices, the
// buyer's title of acceptance, the answer to an unstructured document), whose GOST signatures it
// checks against the signed-in certificate, the company's storehouses, and the beer documents that
// put a keg on a tap of a sell point: once signed, the keg stands on the tap as the company's
// markingItems row, which the devices sync.
package cloudstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cms.CMSAlgorithm;
import org.bouncycastle.cms.CMSEnvelopedDataGenerator;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoVerifierBuilder;
import org.bouncycastle.cms.jcajce.JceCMSContentEncryptorBuilder;
import org.bouncycastle.cms.jcajce.JceKeyTransRecipientInfoGenerator;
import org.bouncycastle.jce.provider.BouncyCastleProvider;

final class Upd {

    private static final String PATH = "/rest/marking/android";
    private static final BouncyCastleProvider BC = new BouncyCastleProvider();
    private static final Charset WINDOWS_1251 = Charset.forName("windows-1251");
    private static final ZoneId MOSCOW = ZoneId.of("Europe/Moscow");
    private static final DateTimeFormatter DOCUMENT_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS");
    private static final DateTimeFormatter BEER_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");

    static final String NEW = "Новый";
    static final String ACCEPTED = "Принят";
    static final String REJECTED = "Отклонен";

    /** A signed-in certificate: the company whose documents it opens. */
    private static final class Holder {
        final String companyId;
        final X509CertificateHolder certificate;

        Holder(String companyId, X509CertificateHolder certificate) {
            this.companyId = companyId;
            this.certificate = certificate;
        }
    }

    private final CloudState state;
    private final CacheServer cache;
    /** Salt issued to a certificate (its Base64 text), waiting for the decrypted answer. */
    private final Map<String, String> salts = new HashMap<>();
    private final Map<String, Holder> accessTokens = new HashMap<>();
    private final Map<String, Holder> refreshTokens = new HashMap<>();

    Upd(CloudState state, CacheServer cache) {
        this.state = state;
        this.cache = cache;
    }

    void routes(Router router) {
        router.add("POST", PATH + "/auth", this::auth);
        router.add("POST", PATH + "/storehouses", this::storehouses);
        router.add("GET", PATH + "/documents", this::documents);
        router.add("GET", PATH + "/documents/service_receipts", call -> {
            synchronized (state) {
                holder(call);
            }
            call.send(200, new JsonArray());
        });
        router.add("POST", PATH + "/documents/unstructured/{id}/process", this::processUnstructured);
        router.add("GET", PATH + "/documents/{id}", this::document);
        router.add("GET", PATH + "/documents/{id}/receipt", this::receipt);
        router.add("POST", PATH + "/documents/{id}/receipt/confirm", this::confirmReceipt);
        router.add("GET", PATH + "/documents/{id}/buyer_utd", this::buyerTitle);
        router.add("POST", PATH + "/documents/{id}/buyer_utd/confirm", this::confirmBuyerTitle);
        router.add("GET", PATH + "/sell-points/{sellPointId}/doc-set-on-tap", this::beerDocuments);
        router.add("POST", PATH + "/sell-points/{sellPointId}/doc-set-on-tap", this::createBeerDocument);
        router.add("GET", PATH + "/sell-points/{sellPointId}/doc-set-on-tap/{id}", call -> {
            JsonObject document;
            synchronized (state) {
                document = beerDocument(call);
            }
            call.send(200, document);
        });
        router.add("PUT", PATH + "/sell-points/{sellPointId}/doc-set-on-tap/{id}", this::updateBeerDocument);
        router.add("DELETE", PATH + "/sell-points/{sellPointId}/doc-set-on-tap/{id}", this::deleteBeerDocument);
        router.add("PUT", PATH + "/sell-points/{sellPointId}/doc-set-on-tap/{id}/publish", this::publishBeerDocument);
        router.add("PUT", PATH + "/sell-points/{sellPointId}/doc-set-on-tap/{id}/remove-from-tap", this::removeFromTap);
    }

    // ---- sign-in with the certificate on the token

    /**
     * One endpoint for three steps: a certificate alone gets a salt enveloped to it; the certificate
     * with the salt it opened gets the tokens; a refresh token gets new ones.
     */
    private void auth(Call call) {
        JsonObject body = call.jsonObject();
        String username = Json.string(body, "username");
        String password = Json.string(body, "password");
        String refresh = Json.string(body, "refreshToken");
        JsonObject answer;
        synchronized (state) {
            String companyId = state.session(call).companyId;
            if (refresh != null) {
                Holder holder = refreshTokens.remove(refresh);
                if (holder == null || !holder.companyId.equals(companyId)) throw unauthorised("invalid_grant");
                answer = tokens(holder);
            } else if (username != null && password == null) {
                String salt = UUID.randomUUID().toString();
                salts.put(username, salt);
                answer = Json.of("salt", envelope(salt, certificate(username)));
            } else if (username != null) {
                String salt = salts.remove(username);
                if (salt == null || !salt.equals(password)) throw unauthorised("invalid_grant");
                answer = tokens(new Holder(companyId, certificate(username)));
            } else {
                throw new HttpError(400, "BAD_REQUEST", "No credentials");
            }
        }
        call.send(200, answer);
    }

    private JsonObject tokens(Holder holder) {
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        accessTokens.put(access, holder);
        refreshTokens.put(refresh, holder);
        return Json.of("access_token", access, "refresh_token", refresh);
    }

    /** The certificate the app sends: Base64 of its PEM text. */
    private static X509CertificateHolder certificate(String base64Pem) {
        try {
            String pem = new String(Base64.getMimeDecoder().decode(base64Pem), StandardCharsets.US_ASCII);
            String der = pem.replaceAll("-----(BEGIN|END) CERTIFICATE-----", "");
            return new X509CertificateHolder(Base64.getMimeDecoder().decode(der));
        } catch (Exception e) {
            throw new HttpError(400, "BAD_CERTIFICATE", "Not a certificate: " + e.getMessage());
        }
    }

    /** The salt as CMS enveloped data for the certificate's key (GOST R 34.10 key transport). */
    private static String envelope(String salt, X509CertificateHolder certificate) {
        try {
            CMSEnvelopedDataGenerator generator = new CMSEnvelopedDataGenerator();
            generator.addRecipientInfoGenerator(new JceKeyTransRecipientInfoGenerator(
                    new JcaX509CertificateConverter().setProvider(BC).getCertificate(certificate)).setProvider(BC));
            byte[] envelope = generator.generate(new CMSProcessableByteArray(salt.getBytes(StandardCharsets.UTF_8)),
                    new JceCMSContentEncryptorBuilder(CMSAlgorithm.GOST28147_GCFB).setProvider(BC).build()).getEncoded();
            return Base64.getEncoder().encodeToString(envelope);
        } catch (Exception e) {
            throw new HttpError(400, "BAD_CERTIFICATE", "No GOST key to envelope for: " + e.getMessage());
        }
    }

    /** Whether [signature] (Base64 CMS, detached) is a valid signature of [content] by the certificate. */
    static boolean verifies(byte[] content, String signature, X509CertificateHolder certificate) {
        try {
            CMSSignedData signed = new CMSSignedData(new CMSProcessableByteArray(content), Base64.getMimeDecoder().decode(signature));
            SignerInformation signer = signed.getSignerInfos().getSigners().iterator().next();
            return signer.verify(new JcaSimpleSignerInfoVerifierBuilder().setProvider(BC).build(certificate));
        } catch (Exception e) {
            return false;
        }
    }

    private static HttpError unauthorised(String error) {
        return new HttpError(401, Json.of("code", "UNAUTHORIZED", "description", error,
                "payload", Json.of("error", error, "message", error)));
    }

    /** The signed-in certificate of the request's "authorization" parameter, of the app's company. */
    private Holder holder(Call call) {
        String companyId = state.session(call).companyId;
        Holder holder = accessTokens.get(String.valueOf(call.query("authorization")));
        if (holder == null || !holder.companyId.equals(companyId)) throw unauthorised("invalid_token");
        return holder;
    }

    private JsonObject upd(String companyId) {
        JsonObject upd = state.company(companyId).upd;
        if (upd == null) throw new HttpError(404, "NOT_FOUND", "The company takes no e-documents");
        return upd;
    }

    private void storehouses(Call call) {
        JsonArray storehouses;
        synchronized (state) {
            storehouses = Json.array(upd(state.session(call).companyId), "storehouses").deepCopy();
        }
        call.send(200, storehouses);
    }

    // ---- incoming documents

    private JsonObject stored(Holder holder, String id) {
        for (JsonElement element : Json.array(upd(holder.companyId), "documents")) {
            JsonObject document = element.getAsJsonObject();
            if (id.equals(Json.string(document, "id"))) return document;
        }
        throw new HttpError(404, "NOT_FOUND", "No such document: " + id);
    }

    /** The day of a seed document: "daysAgo" days before today, at 10:00 Moscow time. */
    private static ZonedDateTime date(JsonObject document) {
        return LocalDate.now(MOSCOW).minusDays(Json.number(document, "daysAgo", 0)).atTime(10, 0).atZone(MOSCOW);
    }

    /** The document as the list shows it (the app's Document). */
    private static JsonObject summary(JsonObject document) {
        JsonObject summary = new JsonObject();
        for (String key : new String[] {"id", "status", "utdId", "type", "fileName", "seller", "documentType"}) {
            summary.add(key, document.get(key));
        }
        long amount = 0;
        for (JsonElement item : Json.array(document, "items")) amount += Json.number(item.getAsJsonObject(), "overallPrice", 0);
        summary.add("amount", document.has("items") ? new JsonPrimitive(amount) : null);
        summary.addProperty("date", DOCUMENT_DATE.format(date(document)));
        return summary;
    }

    private void documents(Call call) {
        LocalDate from = LocalDate.parse(call.query("from"));
        LocalDate to = LocalDate.parse(call.query("to"));
        JsonArray documents = new JsonArray();
        synchronized (state) {
            Holder holder = holder(call);
            for (JsonElement element : Json.array(upd(holder.companyId), "documents")) {
                JsonObject document = element.getAsJsonObject();
                LocalDate day = date(document).toLocalDate();
                if (!day.isBefore(from) && !day.isAfter(to)) documents.add(summary(document));
            }
        }
        call.send(200, documents);
    }

    private void document(Call call) {
        JsonObject data = new JsonObject();
        synchronized (state) {
            JsonObject document = stored(holder(call), call.var("id"));
            JsonArray items = new JsonArray();
            int position = 0;
            for (JsonElement element : Json.array(document, "items")) {
                JsonObject item = element.getAsJsonObject().deepCopy();
                item.addProperty("position", ++position);
                items.add(item);
            }
            data.add("items", items);
            data.add("markingDocument", summary(document));
            data.add("body", document.get("body"));
        }
        call.send(200, data);
    }

    /** A title of the exchange about [document], as the operator makes it for the buyer to sign. */
    private String title(String kind, JsonObject document, Holder holder, String details) {
        CloudState.Company company = state.company(holder.companyId);
        String xml = "<?xml version=\"1.0\" encoding=\"windows-1251\"?>\n<Файл ИдФайл=\"" + kind + "_" + Json.string(document, "id")
                + "\"><Документ Дата=\"" + LocalDate.now(MOSCOW) + "\" ИсхДок=\"" + Json.string(document, "utdId")
                + "\" Продавец=\"" + Json.string(Json.object(document, "seller"), "inn") + "\" Покупатель=\"" + company.inn
                + "\" Подписант=\"" + holder.certificate.getSubject() + "\">" + details + "</Документ></Файл>";
        return Base64.getEncoder().encodeToString(xml.getBytes(WINDOWS_1251));
    }

    private static JsonObject unsigned(String document) {
        JsonObject confirmation = new JsonObject();
        confirmation.addProperty("document", document);
        confirmation.add("signature", null);
        return confirmation;
    }

    /** Signed by the certificate, and the very title that was handed out. */
    private static void checkSigned(JsonObject confirmation, String issued, Holder holder) {
        String document = Json.string(confirmation, "document");
        if (issued == null || !issued.equals(document)) throw new HttpError(409, "UPD_DOCUMENT_ERROR", "Not the title that was issued");
        if (!verifies(Base64.getMimeDecoder().decode(document), Json.string(confirmation, "signature"), holder.certificate)) {
            throw new HttpError(400, "SIGNATURE_INVALID", "The signature does not match the certificate");
        }
    }

    private static void checkNew(JsonObject document) {
        if (!NEW.equals(Json.string(document, "status"))) throw new HttpError(409, "UPD_DOCUMENT_ERROR", "The document is already answered");
    }

    private void receipt(Call call) {
        JsonObject receipt;
        synchronized (state) {
            Holder holder = holder(call);
            JsonObject document = stored(holder, call.var("id"));
            checkNew(document);
            String notice = title("ON_NSCHFDOPPR_IOP", document, holder, "");
            String confirmation = title("DP_IZVPOL", document, holder, "");
            document.addProperty("issuedReceiveNotice", notice);
            document.addProperty("issuedUtdConfirmation", confirmation);
            receipt = Json.of("receiveNotice", unsigned(notice), "utdConfirmation", unsigned(confirmation));
        }
        call.send(200, receipt);
    }

    private void confirmReceipt(Call call) {
        JsonObject body = call.jsonObject();
        synchronized (state) {
            Holder holder = holder(call);
            JsonObject document = stored(holder, call.var("id"));
            checkSigned(Json.object(body, "receiveNotice"), Json.string(document, "issuedReceiveNotice"), holder);
            checkSigned(Json.object(body, "utdConfirmation"), Json.string(document, "issuedUtdConfirmation"), holder);
            document.add("signedReceipt", body);
        }
        call.sendText(200, "OK");
    }

    private void buyerTitle(Call call) {
        String title;
        synchronized (state) {
            Holder holder = holder(call);
            JsonObject document = stored(holder, call.var("id"));
            checkNew(document);
            StringBuilder goods = new StringBuilder();
            for (JsonElement element : Json.array(document, "items")) {
                JsonObject item = element.getAsJsonObject();
                goods.append("<Товар Наим=\"").append(Json.string(item, "title")).append("\" Кол=\"")
                        .append(item.get("quantity")).append("\"/>");
            }
            title = title("ON_NSCHFDOPPOK", document, holder, "<СвПрин СодОпер=\"Товары приняты без расхождений\"/>" + goods);
            document.addProperty("issuedBuyerTitle", title);
        }
        call.send(200, unsigned(title));
    }

    /** The buyer's signed title of acceptance: the goods taken into one of the company's storehouses. */
    private void confirmBuyerTitle(Call call) {
        JsonObject body = call.jsonObject();
        synchronized (state) {
            Holder holder = holder(call);
            JsonObject document = stored(holder, call.var("id"));
            checkNew(document);
            checkSigned(Json.object(body, "signedBuyerUtd"), Json.string(document, "issuedBuyerTitle"), holder);
            String storehouseId = Json.string(body, "storehouseId");
            boolean known = false;
            for (JsonElement storehouse : Json.array(upd(holder.companyId), "storehouses")) {
                if (Json.string(storehouse.getAsJsonObject(), "id").equals(storehouseId)) known = true;
            }
            if (!known) throw new HttpError(400, "UPD_DOCUMENT_ERROR", "No such storehouse: " + storehouseId);
            document.add("signedBuyerUtd", Json.object(body, "signedBuyerUtd"));
            document.addProperty("storehouseId", storehouseId);
            document.addProperty("status", ACCEPTED);
        }
        call.sendText(200, "OK");
    }

    /** An unstructured document (a file) accepted or declined: the buyer signs the file itself. */
    private void processUnstructured(Call call) {
        JsonObject body = call.jsonObject();
        String action = Json.required(body, "action");
        synchronized (state) {
            Holder holder = holder(call);
            JsonObject document = stored(holder, call.var("id"));
            checkNew(document);
            byte[] file = Base64.getMimeDecoder().decode(Json.required(document, "body"));
            if (!verifies(file, Json.string(body, "signedDocumentBody"), holder.certificate)) {
                throw new HttpError(400, "SIGNATURE_INVALID", "The signature does not match the certificate");
            }
            String comment = Json.string(body, "comment");
            if ("DECLINE".equals(action) && (comment == null || comment.trim().isEmpty())) {
                throw new HttpError(400, "UPD_DOCUMENT_ERROR", "A refusal needs its reason");
            }
            document.addProperty("status", "DECLINE".equals(action) ? REJECTED : ACCEPTED);
            document.addProperty("comment", comment);
            document.addProperty("fileSignature", Json.string(body, "signedDocumentBody"));
        }
        call.sendEmpty(200);
    }

    // ---- beer kegs put on taps

    private Map<String, JsonObject> beerDocuments(String companyId) {
        return state.company(companyId).beerDocuments;
    }

    /** The company of a call that carries no "authorization" (the app's own session tells it). */
    private String companyId(Call call) {
        return call.query("authorization") == null ? state.session(call).companyId : holder(call).companyId;
    }

    private JsonObject beerDocument(Call call) {
        JsonObject document = beerDocuments(companyId(call)).get(call.var("id"));
        if (document == null || !call.var("sellPointId").equals(Json.string(document, "sellPointId"))) {
            throw new HttpError(404, "NOT_FOUND", "No such document: " + call.var("id"));
        }
        return document;
    }

    private void beerDocuments(Call call) {
        JsonArray content = new JsonArray();
        synchronized (state) {
            for (JsonObject document : beerDocuments(companyId(call)).values()) {
                if (call.var("sellPointId").equals(Json.string(document, "sellPointId"))) content.add(document);
            }
        }
        JsonObject page = Json.of("totalElements", content.size(), "totalPages", 1, "last", true, "first", true,
                "number", call.queryLong("page", 0), "size", content.size(), "numberOfElements", content.size(),
                "empty", content.size() == 0);
        page.add("content", content);
        call.send(200, page);
    }

    /** Fills a beer document from the app's BeerCreateUpdateDocumentBodyDto: its tap and product by name. */
    private void fill(JsonObject document, JsonObject body, CloudState.Company company) {
        String tapId = Json.string(body, "beerTapId");
        JsonObject tap = tapId == null ? null : company.store.json("beerTaps", tapId);
        if (tapId != null && tap == null) throw new HttpError(400, "BAD_REQUEST", "No such tap: " + tapId);
        document.add("tap", tap == null ? null : Json.of("id", tapId, "name", Json.string(tap, "name"),
                "lineCode", Json.string(tap, "lineCode"), "deleted", false, "canDelete", false, "canReassign", true));
        String variationId = Json.string(body, "productVariationId");
        JsonObject variation = variationId == null ? null : company.store.json("productVariations", variationId);
        document.add("productVariation", variation == null ? null
                : Json.of("id", variationId, "name", Json.string(variation, "name"), "deleted", false));
        for (String key : new String[] {"quantity", "expirationDate", "customExpirationDate", "dataMatrix"}) {
            document.add(key, body.get(key));
        }
    }

    private void createBeerDocument(Call call) {
        JsonObject body = call.jsonObject();
        JsonObject document = new JsonObject();
        synchronized (state) {
            CloudState.Company company = state.company(companyId(call));
            document.addProperty("id", UUID.randomUUID().toString());
            document.addProperty("sellPointId", call.var("sellPointId"));
            document.addProperty("createdDate", BEER_DATE.format(OffsetDateTime.now(MOSCOW)));
            document.addProperty("status", "DRAFT");
            document.addProperty("canEdit", true);
            document.addProperty("canDelete", true);
            document.add("errors", new JsonArray());
            document.add("setOnTapDate", null);
            fill(document, body, company);
            beerDocuments(company.id).put(Json.string(document, "id"), document);
        }
        call.send(200, document);
    }

    private void updateBeerDocument(Call call) {
        JsonObject body = call.jsonObject();
        JsonObject document;
        synchronized (state) {
            document = beerDocument(call);
            if (!Json.bool(document, "canEdit", false)) throw new HttpError(409, "CONFLICT", "The keg is on its tap already");
            fill(document, body, state.company(companyId(call)));
        }
        call.send(200, document);
    }

    private void deleteBeerDocument(Call call) {
        synchronized (state) {
            JsonObject document = beerDocument(call);
            if (!Json.bool(document, "canDelete", false)) throw new HttpError(409, "CONFLICT", "The keg is on its tap");
            beerDocuments(companyId(call)).remove(Json.string(document, "id"));
        }
        call.sendEmpty(200);
    }

    /**
     * The signed notice that the keg is connected to its tap: the keg's code, its dates and the
     * participant, signed by the certificate. The tap must be free; the keg then stands on it.
     */
    private void publishBeerDocument(Call call) {
        JsonObject body = call.jsonObject();
        synchronized (state) {
            Holder holder = holder(call);
            CloudState.Company company = state.company(holder.companyId);
            JsonObject document = beerDocument(call);
            byte[] notice = Base64.getMimeDecoder().decode(Json.required(body, "document"));
            if (!verifies(notice, Json.string(body, "signature"), holder.certificate)) {
                throw new HttpError(400, "SIGNATURE_INVALID", "The signature does not match the certificate");
            }
            JsonObject signed = JsonParser.parseString(new String(notice, StandardCharsets.UTF_8)).getAsJsonObject();
            String cis = Json.string(Json.array(signed, "codes").get(0).getAsJsonObject(), "cis");
            String dataMatrix = Json.string(document, "dataMatrix");
            if (dataMatrix == null || !dataMatrix.startsWith(cis)) throw new HttpError(400, "BAD_REQUEST", "The notice is of another keg");
            String tapId = Json.string(Json.object(document, "tap"), "id");
            for (JsonObject item : company.store.alive("markingItems")) {
                if (tapId.equals(Json.string(item, "tapId"))) throw new HttpError(409, "CONFLICT", "The tap holds another keg");
            }
            document.addProperty("status", "ON_TAP");
            document.addProperty("canEdit", false);
            document.addProperty("canDelete", false);
            document.addProperty("setOnTapDate", BEER_DATE.format(OffsetDateTime.now(MOSCOW)));
            document.add("signedNotice", body);
            JsonObject keg = Json.of("id", Json.string(document, "id"), "isDeleted", false, "dataMatrix", dataMatrix,
                    "isSold", false, "productVariationId", Json.string(Json.object(document, "productVariation"), "id"),
                    "syncType", "CREATED", "quantity", document.get("quantity"), "units", "л", "tapId", tapId,
                    "validUntil", OffsetDateTime.parse(Json.string(document, "customExpirationDate"), BEER_DATE).toInstant().toEpochMilli(),
                    "initialQuantity", document.get("quantity"), "remainder", document.get("quantity"));
            keg.add("fullDataMatrix", null);
            JsonArray kegs = new JsonArray();
            kegs.add(keg);
            cache.store(company, "markingItems", "create", kegs);
        }
        call.sendText(200, "OK");
    }

    /** The keg taken off its tap: the tap is free again. */
    private void removeFromTap(Call call) {
        synchronized (state) {
            CloudState.Company company = state.company(companyId(call));
            JsonObject document = beerDocument(call);
            if (!"ON_TAP".equals(Json.string(document, "status"))) throw new HttpError(409, "CONFLICT", "The keg is not on a tap");
            document.addProperty("status", "REMOVED_FROM_TAP");
            JsonObject keg = company.store.json("markingItems", Json.string(document, "id"));
            if (keg != null) {
                JsonArray kegs = new JsonArray();
                kegs.add(keg);
                cache.store(company, "markingItems", "delete", kegs);
            }
        }
        call.sendEmpty(200);
    }

    /** What the company's e-document service holds about one incoming document (a test hook). */
    JsonObject incoming(String companyId, String id) {
        synchronized (state) {
            for (JsonElement element : Json.array(upd(companyId), "documents")) {
                if (id.equals(Json.string(element.getAsJsonObject(), "id"))) return element.getAsJsonObject().deepCopy();
            }
        }
        return null;
    }

    /** The beer documents of a company, as the service holds them (a test hook). */
    JsonArray kegs(String companyId) {
        JsonArray result = new JsonArray();
        synchronized (state) {
            for (JsonObject document : beerDocuments(companyId).values()) result.add(document.deepCopy());
        }
        return result;
    }
}
