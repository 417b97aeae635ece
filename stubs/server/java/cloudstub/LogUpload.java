// Stand-in for the cloud's log upload host (<shard upload URL>/upload) and for the operator who
// asks a device for its logs (devices/specified/{deviceId}/log): keeps the files that devices
// upload, with their server folder and the request they answer.
package cloudstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class LogUpload {

    /** One uploaded file: server folder (device uid), request id, file name and content. */
    static final class LogFile {
        final String folder;
        final String requestId;
        final String fileName;
        final byte[] content;

        LogFile(String folder, String requestId, String fileName, byte[] content) {
            this.folder = folder;
            this.requestId = requestId;
            this.fileName = fileName;
            this.content = content;
        }
    }

    private final CloudState state;
    private final List<LogFile> files = new ArrayList<>();
    private long lastRequestId;
    private Broker broker;

    LogUpload(CloudState state) {
        this.state = state;
    }

    void setBroker(Broker broker) {
        this.broker = broker;
    }

    void routes(Router router) {
        router.add("POST", "/logs/upload", this::upload);
    }

    private void upload(Call call) {
        Multipart body = call.multipart();
        Multipart.Part file = body.file();
        Multipart.Part folder = body.field("file_path");
        Multipart.Part request = body.field("log_request_id");
        if (file == null || folder == null || request == null) {
            throw new HttpError(400, "BAD_REQUEST", "file, file_path and log_request_id are required");
        }
        synchronized (state) {
            files.add(new LogFile(folder.text(), request.text(), file.fileName, file.data));
        }
        call.sendEmpty(200);
    }

    List<LogFile> files() {
        synchronized (state) {
            return new ArrayList<>(files);
        }
    }

    /** Asks the device for its logs of the last days (logType APP, DB, FR or PREFERENCES). */
    long request(String deviceId, String logType, int days) {
        long id;
        synchronized (state) {
            state.device(deviceId);
            id = ++lastRequestId;
        }
        JsonArray logs = new JsonArray();
        logs.add(Json.of("logType", logType, "days", days));
        JsonObject message = new JsonObject();
        message.addProperty("id", id);
        message.add("logs", logs);
        if (broker == null) throw new IllegalStateException("No MQTT broker");
        broker.toDevice(deviceId, "log", message);
        return id;
    }
}
