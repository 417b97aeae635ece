// Stand-in for the point-of-sale cloud: an error answer in the cloud's error body
// ({"code", "message", "field", "description"}, read by the app as QaslHttpError).
package cloudstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class HttpError extends RuntimeException {

    private static final long serialVersionUID = 1L;

    final int status;
    final JsonObject body;

    HttpError(int status, String code, String message) {
        super(status + " " + code + ": " + message);
        this.status = status;
        this.body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("message", message);
        body.addProperty("field", "");
        body.addProperty("description", message);
    }

    HttpError(int status, JsonObject body) {
        super(status + " " + body);
        this.status = status;
        this.body = body;
    }

    /**
     * A 422 validation refusal: "errors[0].code" and "errors[0].message" both carry the reason,
     * since the app reads one or the other depending on the screen.
     */
    static HttpError validation(String field, String reason, String text) {
        JsonObject error = new JsonObject();
        error.addProperty("field", field);
        error.addProperty("code", reason);
        error.addProperty("message", reason);
        error.addProperty("localizedMessage", text);
        JsonObject body = new JsonObject();
        body.addProperty("message", text);
        body.addProperty("error", "Unprocessable Entity");
        body.addProperty("code", reason);
        body.addProperty("field", field);
        body.addProperty("description", text);
        JsonArray errors = new JsonArray();
        errors.add(error);
        body.add("errors", errors);
        return new HttpError(422, body);
    }
}
