/*
 * Stand-in for the Ingenico Arcus2 Android SDK (com.ru.ingenico.android.arcus2, not served by any registry), written from the calls in ru/zenlalio/terminal/domain/ingenico (only the members used there).
 * Outcome of a finished Transaction.
 */
package com.ru.ingenico.android.arcus2;

public enum ResponseCode {
    SUCCESS,
    DECLINE,
    ERROR,
    CARD_NOT_SUPPORTED,
    CONNECTION_ERROR,
    CONNECTION_INTERRUPTED,
    CONNECTION_TIMEOUT,
    DATA_INPUT_CANCELLED,
    PIN_ENTRY_REQUIRED
}
