/*
 * Stand-in for the Ingenico Arcus2 Android SDK (com.ru.ingenico.android.arcus2, not served by any registry), written from the calls in ru/zenlalio/terminal/domain/ingenico (only the members used there).
 */
package com.ru.ingenico.android.arcus2;

public interface OnTransactionStateListener {
    void onTransactionStarted();

    void onTransactionStatusChanged(String status);

    void onTransactionFinished(Transaction transaction);

    void onTransactionInterrupted();
}
