/*
 * Stand-in for the Ingenico Arcus2 Android SDK (com.ru.ingenico.android.arcus2, not served by any registry), written from the calls in ru/zenlalio/terminal/domain/ingenico (only the members used there).
 * The link over which the service talks to the terminal, reported to OnConnectionStateListener.
 */
package com.ru.ingenico.android.arcus2;

public enum Protocol {
    USB,
    BLUETOOTH,
    TCP
}
