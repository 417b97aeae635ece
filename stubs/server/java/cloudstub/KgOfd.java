// Stand-in for the Kyrgyz fiscal data operator's reference service
// (/web-control/ad-hoc/cash-register-data/items/{vat,st,bci}): VAT rates, sales tax rates and the
// catalogue positions of the seed, paged by offset and size. Each answer is {"data", "hash"},
// where hash is the lowercase hex HMAC-SHA256 of the data text keyed with the fiscal drive
// number from the "FN" header: the signature the fiscal drive stand-in checks.
package cloudstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class KgOfd {

    private static final String PATH = "/web-control/ad-hoc/cash-register-data/items/";

    private final CloudState state;

    KgOfd(CloudState state) {
        this.state = state;
    }

    void routes(Router router) {
        router.add("GET", PATH + "vat", call -> answer(call, "vat"));
        router.add("GET", PATH + "st", call -> answer(call, "st"));
        router.add("GET", PATH + "bci", call -> answer(call, "positions"));
    }

    private void answer(Call call, String list) {
        String fn = call.header("FN");
        if (fn == null || fn.isEmpty()) throw new HttpError(400, "BAD_REQUEST", "Fiscal drive number (FN) is required");
        if (call.query("regnum") == null || call.query("hash") == null) {
            throw new HttpError(400, "BAD_REQUEST", "regnum and hash are required");
        }
        long offset = Math.max(0, call.queryLong("offset", 0));
        long size = Math.max(0, call.queryLong("size", Integer.MAX_VALUE));
        JsonArray all = Json.array(state.kgReference, list);
        JsonArray page = new JsonArray();
        for (long i = offset; i < all.size() && i < offset + size; i++) page.add(all.get((int) i).deepCopy());
        JsonObject data = new JsonObject();
        data.addProperty("updateTime", Json.number(state.kgReference, "updateTime", 0));
        data.addProperty("currentTime", System.currentTimeMillis());
        data.add("resultList", page);
        JsonObject response = new JsonObject();
        response.add("data", data);
        response.addProperty("hash", sign(fn, data.toString()));
        call.send(200, response);
    }

    static String sign(String fiscalDriveNumber, String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(fiscalDriveNumber.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
