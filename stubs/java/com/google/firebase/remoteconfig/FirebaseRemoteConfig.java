/*
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry here
 * serves. Only the members the app calls: getInstance(), fetch(long), activate(), fetchAndActivate(),
 * getAll() and getValue(String). There is no server: a fetch reads the key/value pairs of the local
 * defaults file remote_config_defaults.json (a JSON object beside this class on the class path),
 * and activate() makes the fetched values the ones getAll()/getValue() answer with.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class FirebaseRemoteConfig {

    static final String DEFAULTS_FILE = "remote_config_defaults.json";

    private static FirebaseRemoteConfig instance;

    private Map<String, String> fetched;
    private Map<String, String> active = Collections.emptyMap();
    private long lastFetchMillis;

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /**
     * Reads the defaults file unless the last read is younger than the given interval.
     */
    public synchronized Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        // Firebase fetches from its backend and completes the task later. This stub reads the
        // local defaults resource and returns a task that is already complete.
        long now = System.currentTimeMillis();
        if (fetched == null || now - lastFetchMillis >= minimumFetchIntervalInSeconds * 1000L) {
            try {
                fetched = readDefaults();
                lastFetchMillis = now;
            } catch (IOException | JSONException e) {
                return Tasks.forException(e);
            }
        }
        return Tasks.forResult(null);
    }

    /**
     * Answers true when the fetched values replaced the active ones, false when nothing was
     * fetched or they were already active.
     */
    public synchronized Task<Boolean> activate() {
        if (fetched == null || fetched.equals(active)) {
            return Tasks.forResult(false);
        }
        active = fetched;
        return Tasks.forResult(true);
    }

    public synchronized Task<Boolean> fetchAndActivate() {
        Task<Void> fetch = fetch(0L);
        if (!fetch.isSuccessful()) {
            return Tasks.forException(fetch.getException());
        }
        return activate();
    }

    public synchronized Map<String, FirebaseRemoteConfigValue> getAll() {
        Map<String, FirebaseRemoteConfigValue> all = new HashMap<>();
        for (Map.Entry<String, String> entry : active.entrySet()) {
            all.put(entry.getKey(), new Value(entry.getValue()));
        }
        return all;
    }

    /**
     * A key that is not active answers an empty value.
     */
    public synchronized FirebaseRemoteConfigValue getValue(String key) {
        // For a key with no active value, Firebase answers a static default whose asLong gives 0
        // and asBoolean gives false. Here the value is an empty string, so both of those throw.
        String value = active.get(key);
        return new Value(value != null ? value : "");
    }

    private static Map<String, String> readDefaults() throws IOException, JSONException {
        Map<String, String> values = new HashMap<>();
        try (InputStream in = FirebaseRemoteConfig.class.getResourceAsStream(DEFAULTS_FILE)) {
            if (in == null) {
                return values;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            JSONObject json = new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = json.get(key);
                // Objects and arrays are kept as their JSON text, as the console stores them.
                values.put(key, String.valueOf(value));
            }
        }
        return values;
    }

    private static final class Value implements FirebaseRemoteConfigValue {
        private final String value;

        Value(String value) {
            this.value = value;
        }

        @Override
        public boolean asBoolean() throws IllegalArgumentException {
            // Firebase also reads 1, t, yes, y and on as true, and 0, f, no, n, off and the empty
            // string as false, ignoring case. This stub accepts only true and false.
            String text = value.trim();
            if ("true".equalsIgnoreCase(text)) {
                return true;
            }
            if ("false".equalsIgnoreCase(text)) {
                return false;
            }
            throw new IllegalArgumentException("[Value: " + value + "] cannot be converted to a boolean.");
        }

        @Override
        public long asLong() throws IllegalArgumentException {
            try {
                return Long.parseLong(value.trim());
            } catch (NumberFormatException e) {
                throw new IllegalArgumentException("[Value: " + value + "] cannot be converted to a long.", e);
            }
        }

        @Override
        public String asString() {
            return value;
        }
    }
}
