// Stand-in for the QR (SBP) payment service: /v1/qr/register opens a payment for a QR code whose
// payload is a link the buyer opens to pay (GET or POST /qr/pay/{transactionId}, standing in for
// the buyer's bank app; POST /qr/decline/{transactionId} is the buyer refusing it there);
// /v1/qr/status tells IN_PROGRESS, COMPLETED, DECLINED or REFUNDED;
// /v1/qr/refund returns money of a completed payment. The bearer token is the company's QR
// connection (qrcId of its qrcDatas). Amounts are in kopecks, as the app sends them.
package cloudstub;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

final class QrPayments {

    private static final class Transaction {
        String id;
        String companyId;
        String payload;
        String inn;
        BigDecimal amount;
        BigDecimal refunded = BigDecimal.ZERO;
        String status = "IN_PROGRESS";
    }

    private final CloudState state;
    private final CloudServer server;
    private final Map<String, Transaction> transactions = new HashMap<>();

    QrPayments(CloudState state, CloudServer server) {
        this.state = state;
        this.server = server;
    }

    void routes(Router router) {
        router.add("POST", "/v1/qr/register", this::register);
        router.add("POST", "/v1/qr/status", this::status);
        router.add("POST", "/v1/qr/refund", this::refund);
        router.add("GET", "/qr/pay/{transactionId}", this::pay);
        router.add("POST", "/qr/pay/{transactionId}", this::pay);
        router.add("POST", "/qr/decline/{transactionId}", this::decline);
    }

    /** The status of a transaction (a test hook), or null if there is none. */
    String status(String transactionId) {
        synchronized (state) {
            Transaction transaction = transactions.get(transactionId);
            return transaction == null ? null : transaction.status;
        }
    }

    /** The company whose QR connection the token is. */
    private String companyOf(Call call) {
        String token = call.bearer();
        if (token != null) {
            for (CloudState.Company company : state.companies.values()) {
                for (JsonObject qrcData : company.store.alive("qrcDatas")) {
                    if (token.equals(Json.string(qrcData, "qrcId"))) return company.id;
                }
            }
        }
        throw new HttpError(401, "UNAUTHORIZED", "Unknown QR payment connection");
    }

    private Transaction transaction(String companyId, String id) {
        Transaction transaction = id == null ? null : transactions.get(id);
        if (transaction == null || !transaction.companyId.equals(companyId)) {
            throw new HttpError(404, "NOT_FOUND", "No such transaction: " + id);
        }
        return transaction;
    }

    private static JsonObject answer(Transaction transaction) {
        JsonObject data = Json.of("payload", transaction.payload, "transactionId", transaction.id,
                "status", transaction.status);
        return Json.of("data", data, "status", "OK");
    }

    private static BigDecimal amount(JsonObject body) {
        try {
            BigDecimal amount = body.get("amount").getAsBigDecimal();
            if (amount.signum() <= 0) throw new HttpError(400, "BAD_REQUEST", "Amount must be positive");
            return amount;
        } catch (RuntimeException e) {
            if (e instanceof HttpError) throw e;
            throw new HttpError(400, "BAD_REQUEST", "Amount is required");
        }
    }

    private void register(Call call) {
        JsonObject body = call.jsonObject();
        JsonObject response;
        synchronized (state) {
            Transaction transaction = new Transaction();
            transaction.companyId = companyOf(call);
            transaction.id = UUID.randomUUID().toString();
            transaction.amount = amount(body);
            transaction.inn = Json.string(body, "inn");
            transaction.payload = server.baseUrl() + "qr/pay/" + transaction.id;
            transactions.put(transaction.id, transaction);
            response = answer(transaction);
        }
        call.send(200, response);
    }

    private void status(Call call) {
        JsonObject body = call.jsonObject();
        JsonObject response;
        synchronized (state) {
            response = answer(transaction(companyOf(call), Json.string(body, "transactionId")));
        }
        call.send(200, response);
    }

    private void refund(Call call) {
        JsonObject body = call.jsonObject();
        JsonObject response;
        synchronized (state) {
            Transaction transaction = transaction(companyOf(call), Json.string(body, "transactionId"));
            BigDecimal amount = amount(body);
            if (!"COMPLETED".equals(transaction.status) && !"PARTIALLY_REFUNDED".equals(transaction.status)) {
                throw new HttpError(409, "NOT_PAID", "Платёж не оплачен или уже возвращён");
            }
            BigDecimal left = transaction.amount.subtract(transaction.refunded);
            if (amount.compareTo(left) > 0) throw new HttpError(409, "AMOUNT_TOO_LARGE", "Сумма возврата больше оплаченной");
            transaction.refunded = transaction.refunded.add(amount);
            transaction.status = transaction.refunded.compareTo(transaction.amount) == 0 ? "REFUNDED" : "PARTIALLY_REFUNDED";
            response = answer(transaction);
        }
        call.send(200, response);
    }

    /** The buyer pays by the QR link. */
    private void pay(Call call) {
        settle(call, "COMPLETED");
        call.sendText(200, "Оплачено");
    }

    /** The buyer refuses the payment in the bank app. */
    private void decline(Call call) {
        settle(call, "DECLINED");
        call.sendText(200, "Отклонено");
    }

    private void settle(Call call, String status) {
        synchronized (state) {
            Transaction transaction = transactions.get(call.var("transactionId"));
            if (transaction == null) throw new HttpError(404, "NOT_FOUND", "No such payment");
            if (!"IN_PROGRESS".equals(transaction.status)) {
                throw new HttpError(409, "ALREADY_PAID", "Платёж уже " + transaction.status);
            }
            transaction.status = status;
        }
    }
}
