// Stand-in for the point-of-sale cloud: its MQTT side. It tells devices that data changed
// (companies/{shard}/{company}/changes), sends commands to one device
// (devices/specified/{deviceId}/{log,resync}), and hears the entity messages that devices publish
// (companies/.../cloudEvents, companies/.../sharedEvents, sellPoints/.../sharedEvents).
package cloudstub;

import com.google.gson.JsonObject;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BiConsumer;

final class Broker implements MqttCallbackExtended {

    private static final String[] DEVICE_EVENT_TOPICS = {
        "companies/+/+/cloudEvents",
        "companies/+/+/sharedEvents",
        "sellPoints/+/+/sharedEvents",
    };

    private final String shardAlias;
    private final MqttClient client;
    private final BiConsumer<String, String> onDeviceEvent;
    private final ExecutorService inbox = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "cloud-mqtt-inbox");
        thread.setDaemon(true);
        return thread;
    });

    Broker(String url, String shardAlias, BiConsumer<String, String> onDeviceEvent) throws MqttException {
        this.shardAlias = shardAlias;
        this.onDeviceEvent = onDeviceEvent;
        this.client = new MqttClient(url, "cloud-" + UUID.randomUUID(), new MemoryPersistence());
        client.setCallback(this);
        MqttConnectOptions options = new MqttConnectOptions();
        options.setCleanSession(true);
        options.setAutomaticReconnect(true);
        MqttException failure = null;
        for (int attempt = 0; attempt < 20; attempt++) {
            try {
                client.connect(options);
                failure = null;
                break;
            } catch (MqttException e) {
                failure = e;
                sleep(250);
            }
        }
        if (failure != null) throw failure;
        subscribe();
    }

    private void subscribe() {
        try {
            for (String topic : DEVICE_EVENT_TOPICS) client.subscribe(topic, 1);
        } catch (MqttException e) {
            System.err.println("[cloud] MQTT subscribe failed: " + e);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The change notice that makes the company's devices ask for changes (they read no body). */
    void changes(String companyId, Collection<String> entityNames, long revision) {
        JsonObject notice = new JsonObject();
        notice.addProperty("companyId", companyId);
        notice.add("entities", CloudState.strings(entityNames));
        notice.addProperty("revision", revision);
        publish("companies/" + shardAlias + "/" + companyId + "/changes", notice);
    }

    void toDevice(String deviceId, String keyword, JsonObject message) {
        publish("devices/specified/" + deviceId + "/" + keyword, message);
    }

    private void publish(String topic, JsonObject message) {
        try {
            MqttMessage mqttMessage = new MqttMessage(Call.GSON.toJson(message).getBytes(StandardCharsets.UTF_8));
            mqttMessage.setQos(0);
            client.publish(topic, mqttMessage);
        } catch (MqttException e) {
            System.err.println("[cloud] MQTT publish to " + topic + " failed: " + e);
        }
    }

    void close() {
        try {
            if (client.isConnected()) client.disconnect(1000);
            client.close(true);
        } catch (MqttException e) {
            System.err.println("[cloud] MQTT close failed: " + e);
        }
        inbox.shutdownNow();
    }

    @Override
    public void messageArrived(String topic, MqttMessage message) {
        String payload = new String(message.getPayload(), StandardCharsets.UTF_8);
        inbox.execute(() -> {
            try {
                onDeviceEvent.accept(topic, payload);
            } catch (RuntimeException e) {
                System.err.println("[cloud] Device event on " + topic + " not stored: " + e);
            }
        });
    }

    @Override
    public void connectComplete(boolean reconnect, String serverUri) {
        // A clean session forgets its subscriptions, so a reconnect subscribes again (not on
        // Paho's callback thread, which a blocking subscribe would stall).
        if (reconnect) inbox.execute(this::subscribe);
    }

    @Override
    public void connectionLost(Throwable cause) {
        System.err.println("[cloud] MQTT connection lost: " + cause);
    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {
    }
}
