/*
 * Contract of the Ingenico driver: device and lifecycle calls, one blocking method per terminal
 * operation, and the direct-message calls. IngenicoDriver implements it. interrupt and
 * cancelDirectMessage are the calls that take effect from another thread while an operation or a
 * direct message is blocking.
 */
package com.dorrania.ingenicopos;

import android.hardware.usb.UsbDevice;

import com.dorrania.usbpos.State;

import io.reactivex.Observable;

import java.math.BigDecimal;

/**
 * Ingenico terminal on USB. Set the device, start, then run operations; each operation blocks until
 * the terminal reports its result or the operation timeout passes, and returns a Transaction whose
 * receipt holds the slip the terminal printed through the register.
 */
public interface IngenicoPos {

    void setDevice(UsbDevice device);

    void start();

    void stop();

    State getState();

    Observable<State> getStateObservable();

    /**
     * The amount is in rubles; the driver sends it as kopecks, so 123.45 goes out as 12345.
     */
    Transaction payment(BigDecimal amount);

    /**
     * rrn and authCode are sent only when they are not null.
     */
    Transaction refund(BigDecimal amount, String rrn, Integer authCode);

    Transaction cancel(BigDecimal amount, String rrn, Integer authCode);

    Transaction reverseLatest();

    Transaction closeDay();

    Transaction testConnect();

    Transaction openMenu();

    Transaction openAdminMenu();

    Transaction clearTransactionLog();

    Transaction fullTransactionLog();

    Transaction shortReport();

    Transaction tmsSession();

    Transaction activation();

    /**
     * Asks the terminal to abort the running operation.
     */
    void interrupt();

    /**
     * True while no operation runs, so a message can be shown on the terminal's display.
     */
    boolean isDirectMessageAvailable();

    /**
     * Shows the message on the terminal's display and waits until a key is pressed there (reported
     * through getDirectMessagingKeyObservable) or cancelDirectMessage is called.
     */
    void directMessage(String message);

    /**
     * Ends a waiting directMessage, which then sends the cancel to the terminal.
     */
    void cancelDirectMessage();

    Observable<IngenicoDriver.Key> getDirectMessagingKeyObservable();
}
