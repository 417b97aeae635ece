/*
 * Stand-in for the pre-AndroidX support library's LocalBroadcastManager (com.android.support,
 * not served by the registries this build reaches), which the Paho Android service 1.1.1
 * (MqttService, MqttAndroidClient) was compiled against. It hands every call to AndroidX's
 * LocalBroadcastManager (androidx.localbroadcastmanager), the same class under its new name.
 */
package android.support.v4.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public final class LocalBroadcastManager {

    private static final Object lock = new Object();
    private static LocalBroadcastManager instance;

    private final androidx.localbroadcastmanager.content.LocalBroadcastManager manager;

    private LocalBroadcastManager(androidx.localbroadcastmanager.content.LocalBroadcastManager manager) {
        this.manager = manager;
    }

    public static LocalBroadcastManager getInstance(Context context) {
        androidx.localbroadcastmanager.content.LocalBroadcastManager manager =
                androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context);
        synchronized (lock) {
            if (instance == null || instance.manager != manager) {
                instance = new LocalBroadcastManager(manager);
            }
            return instance;
        }
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        manager.registerReceiver(receiver, filter);
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        manager.unregisterReceiver(receiver);
    }

    public boolean sendBroadcast(Intent intent) {
        return manager.sendBroadcast(intent);
    }
}
