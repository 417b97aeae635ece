/*
 * Stand-in for the Ingenico Arcus2 Android SDK (com.ru.ingenico.android.arcus2, not served by any registry), written from the calls in ru/zenlalio/terminal/domain/ingenico (only the members used there).
 * Operations a Transaction can ask the terminal for.
 */
package com.ru.ingenico.android.arcus2;

public enum Operation {
    PURCHASE,
    REFUND,
    VOID,
    CLOSE_DAY,
    ADMINISTRATIVE_MENU,
    DEVICE_ACTIVATION,
    HOST_CONNECTION_TEST
}
