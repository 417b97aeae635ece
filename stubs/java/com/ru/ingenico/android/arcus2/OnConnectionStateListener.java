/*
 * Stand-in for the Ingenico Arcus2 Android SDK (com.ru.ingenico.android.arcus2, not served by any registry), written from the calls in ru/zenlalio/terminal/domain/ingenico (only the members used there).
 */
package com.ru.ingenico.android.arcus2;

public interface OnConnectionStateListener {
    void onConnected(Protocol protocol);

    void onDisconnected(Protocol protocol);
}
