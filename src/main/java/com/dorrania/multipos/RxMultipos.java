package com.dorrania.multipos;

import android.bluetooth.BluetoothDevice;
import android.hardware.usb.UsbDevice;
import android.os.Bundle;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.math.BigDecimal;
import java.util.List;

/**
 * This is the common API. The per-terminal adapters implement it, and RxMultiposImpl forwards it
 * to whichever adapter the driver currently holds.
 */
public interface RxMultipos {

    /**
     * Starts payment module.
     * Before that, set the device that is going to be used by calling
     * {@link #setBluetoothDevice(BluetoothDevice)} or {@link #setUsbDevice(UsbDevice)}.
     * After {@link #stop()} the module has to be started again.
     */
    void start();

    /**
     * Device type selector.
     * @param callback - callback that is invoked after current device type is resolved or selection fails.
     */
    @Deprecated
    void startAuto(ProtocolSelectionCallback callback);

    /**
     * Device type selector.
     * @return selected device type; fails with an error if selection fails.
     */
    Single<Mode> startAuto();

    /**
     * Stops payment module.
     * To use it again you need to call {@link #start()}.
     */
    void stop();

    /**
     * Passes USB device to current library.
     * You can obtain instance of UsbDevice by using {@link #getUsbDevices()}.
     * @param usbDevice - device that will be used in all further payments
     */
    boolean setUsbDevice(UsbDevice usbDevice);

    /**
     * Returns list of devices that use USB connection.
     * Items of the list can be passed to {@link #setUsbDevice(UsbDevice)}.
     */
    List<UsbDevice> getUsbDevices();

    /**
     * Sets bluetooth device to library
     */
    boolean setBluetoothDevice(BluetoothDevice bluetoothDevice);

    /**
     * Returns bluetooth devices.
     */
    Single<List<BluetoothDevice>> getBluetoothDevices();

    /**
     * Sets payment device library
     * This method should be called before invoking {@link #start()}
     */
    boolean setMode(Mode mode);

    /**
     * Returns current payment device library
     */
    Mode getMode();

    /**
     * Sets configuration to library.
     * Parameters are passed as String key - value pairs in a {@link Bundle} object.
     */
    void setConfiguration(Bundle config);

    /**
     * Returns current payment device state.
     */
    State getState();

    /**
     * Observable that emits states of current device.
     * It is the same as states returned by {@link #getState()}.
     */
    Observable<State> getStateObservable();

    /**
     * Test Connection
     * Test connection with the terminal.
     * @return object with description of operation result.
     */
    Single<Transaction> testConnection();

    /**
     * Test Host Connection.
     */
    Single<Transaction> testHostConnection();
    /**
     * Payment
     * This operation makes payment.
     * @param primaryAmount - A main amount value without currency. For example, if amount is
     *     "12 285,68 RUB" you need send to this function "12285.68"
     * @return object with description of operation result.
     */
    Single<Transaction> pay(BigDecimal primaryAmount);

    /**
     * Reversal
     * This operation cancels selected payment.
     */
    Single<Transaction> reversal(BigDecimal amount, String rrn, Integer pinCode);

    /**
     *  Refund
     * @param amount A main amount value without currency. For example, if amount is
     *                "12 285,68 RUB" you need send to this function "12285.68"
     */
    Single<Transaction> refund(BigDecimal amount, String rrn, Integer value);

    /**
     * Cancels card reading.
     */
    void cancelCardReading();

    /**
     * Reversal Last
     * This operation cancels last payment.
     * @return object with description of operation result.
     */
    Single<Transaction> reversalLast(BigDecimal amount);

    /**
     * Close Day
     * @return object with description of operation result.
     */
    Single<Transaction> closeDay();

    /**
     * Open Service Menu
     * This operation opens services menu of payment device.
     */
    Single<Transaction> openServiceMenu();

    /**
     * Full report
     * @return object with description of operation result.
     */
    Single<Transaction> fullReport();

    /**
     * Report
     * @return object with description of operation result.
     */
    Single<Transaction> report();

    /**
     * TMS session
     * @return - object with description of operation result.
     */
    Single<Transaction> tmsSession(Integer size);
    /**
     * Upload Logs
     * @return - object with description of operation result.
     */
    Single<Transaction> uploadLogs();
    /**
     * Set Datetime
     * @return - object with description of operation result.
     */
    Single<Transaction> setDatetime();

    /**
     * Terminal Info.
     */
    Single<Transaction> terminalInfo();

    /**
     * Activation.
     */
    Single<Transaction> activation();

    /**
     * Pre-auth and its confirmation.
     * You need to pre-auth before confirm
     */
    Single<Transaction> preAuth(BigDecimal primaryAmount);
    /**
     * authCode is passed unchanged to the selected adapter.
     */
    Single<Transaction> preAuthConfirm(BigDecimal primaryAmount, String authCode);
}
