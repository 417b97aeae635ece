/*
 * Public facade that forwards every call to MultiPosDriver or to the library the driver currently
 * holds. Lifecycle, device, mode, configuration and state calls go straight to the driver. Each
 * terminal operation first asks the driver whether it is unready. If so, it returns a Single of
 * the Transaction built by getFailedTransaction for the matching Type, without touching the
 * library; otherwise it returns the library's own Single. Both startAuto forms hand a
 * ProtocolSelectionCallback to the driver's start and differ only in how the outcome reaches the
 * caller.
 */
package com.dorrania.multipos;

import android.bluetooth.BluetoothDevice;
import android.hardware.usb.UsbDevice;
import android.os.Bundle;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.math.BigDecimal;
import java.util.List;

import timber.log.Timber;

public class RxMultiposImpl implements RxMultipos {
    private static final String TAG = "RxMultiposImpl";
    private final MultiPosDriver multiPosDriver;

    RxMultiposImpl(MultiPosDriver driver) {
        this.multiPosDriver = driver;
    }

    /**
     * Reads the driver's field on each call, so operations go to whichever library the driver
     * holds at that moment, not one fixed at construction.
     */
    private RxMultipos getMultipos() {
        return multiPosDriver.multipos;
    }

    /**
     * Readiness is decided entirely by the driver; this class keeps no state besides the driver
     * reference.
     */
    private boolean checkUnReady() {
        return multiPosDriver.checkUnReady();
    }

    @Override
    public void start() {
        Timber.tag(TAG).i("start");
        // Same entry point as startAuto, but with no callback, so no selection outcome is reported
        // to the caller.
        multiPosDriver.start(null);
    }

    @Override
    public void startAuto(ProtocolSelectionCallback callback) {
        Timber.tag(TAG).i("startAuto");
        multiPosDriver.start(callback);
    }

    @Override
    public Single<Mode> startAuto() {
        // Single.create runs this lambda on every subscription, so nothing starts until subscribe,
        // and each subscriber starts the driver again. No cancel action is set, so disposing the
        // Single doesn't stop the driver.
        return Single.create(singleSubscriber -> {
            multiPosDriver.start(new ProtocolSelectionCallback() {
                @Override
                public void ProtocolSelected(Mode mode) {
                    // The selected Mode becomes the Single's value.
                    singleSubscriber.onSuccess(mode);
                }

                @Override
                public void ProtocolSelectionFailed() {
                    // Failure becomes an error with the message "Protocol selection failed" and
                    // carries no Mode.
                    singleSubscriber.onError(new Exception("Protocol selection failed"));
                }
            });
        });
    }

    @Override
    public void stop() {
        Timber.tag(TAG).i("stop");
        multiPosDriver.stop();
    }

    @Override
    public boolean setUsbDevice(UsbDevice usbDevice) {
        Timber.tag(TAG).d("setUsbDevice");
        // The driver's boolean result is passed back unchanged.
        return multiPosDriver.setUsbDevice(usbDevice);
    }

    @Override
    public List<UsbDevice> getUsbDevices() {
        return multiPosDriver.getUsbDevices();
    }

    @Override
    public boolean setBluetoothDevice(BluetoothDevice bluetoothDevice) {
        return multiPosDriver.setBluetoothDevice(bluetoothDevice);
    }

    @Override
    public Single<List<BluetoothDevice>> getBluetoothDevices() {
        return multiPosDriver.getBluetoothDevices();
    }

    @Override
    public boolean setMode(Mode mode) {
        Timber.tag(TAG).d("setMode");
        return multiPosDriver.setMode(mode);
    }

    @Override
    public Mode getMode() {
        return multiPosDriver.getMode();
    }

    @Override
    public void setConfiguration(Bundle config) {
        Timber.tag(TAG).i("setConfiguration");
        multiPosDriver.setConfiguration(config);
    }

    @Override
    public State getState() {
        return multiPosDriver.getState();
    }

    @Override
    public Observable<State> getStateObservable() {
        return multiPosDriver.getStateObservable();
    }

    @Override
    public Single<Transaction> testConnection() {
        Timber.tag(TAG).i("testConnection");
        // Pattern shared by every operation below. When the driver reports unready, the caller
        // gets Single.just of a Transaction tagged TEST_CONNECTION, delivered as a value, not an
        // error, so subscribers must check its result.
        if (checkUnReady()) {
            return Single.just(MultiPosDriver.getFailedTransaction(Type.TEST_CONNECTION));
        } else {
            // The returned Single is the library's own. Nothing is scheduled here, so threading is
            // whatever the library provides.
            return getMultipos().testConnection();
        }
    }

    @Override
    public Single<Transaction> testHostConnection() {
        Timber.tag(TAG).i("testHostConnection");
        if (checkUnReady()) {
            return Single.just(MultiPosDriver.getFailedTransaction(Type.TEST_HOST_CONNECTION));
        } else {
            return getMultipos().testHostConnection();
        }
    }

    @Override
    public Single<Transaction> pay(BigDecimal primaryAmount) {
        Timber.tag(TAG).i("pay");
        if (checkUnReady()) {
            // The amount is passed through unchanged, with no rounding or scale check in this
            // class.
            return Single.just(MultiPosDriver.getFailedTransaction(Type.PAYMENT));
        } else {
            return getMultipos().pay(primaryAmount);
        }
    }

    @Override
    public Single<Transaction> reversal(BigDecimal amount, String rrn, Integer pinCode) {
        Timber.tag(TAG).i("reversal");
        if (checkUnReady()) {
            // The third argument reaches the library's reversal as is; what it means is up to each
            // library.
            return Single.just(MultiPosDriver.getFailedTransaction(Type.REVERSAL));
        } else {
            return getMultipos().reversal(amount, rrn, pinCode);
        }
    }

    @Override
    public Single<Transaction> refund(BigDecimal amount, String rrn, Integer pinCode) {
        Timber.tag(TAG).i("refund");
        if (checkUnReady()) {
            return Single.just(MultiPosDriver.getFailedTransaction(Type.REFUND));
        } else {
            return getMultipos().refund(amount, rrn, pinCode);
        }
    }

    @Override
    public void cancelCardReading() {
        Timber.tag(TAG).i("cancelCardReading");
        // There is no Single to carry a result, so when unready this call silently does nothing.
        if (checkUnReady()) {
            return;
        } else {
            getMultipos().cancelCardReading();
        }
    }

    @Override
    public Single<Transaction> reversalLast(BigDecimal amount) {
        Timber.tag(TAG).i("reversalLast");
        if (checkUnReady()) {
            return Single.just(MultiPosDriver.getFailedTransaction(Type.REVERSAL_LAST));
        } else {
            return getMultipos().reversalLast(amount);
        }
    }

    @Override
    public Single<Transaction> closeDay() {
        Timber.tag(TAG).i("closeDay");
        if (checkUnReady()) {
            return Single.just(MultiPosDriver.getFailedTransaction(Type.CLOSE_DAY));
        } else {
            return getMultipos().closeDay();
        }
    }

    @Override
    public Single<Transaction> openServiceMenu() {
        Timber.tag(TAG).i("openServiceMenu");
        if (checkUnReady()) {
            return Single.just(MultiPosDriver.getFailedTransaction(Type.SERVICE_MENU));
        } else {
            return getMultipos().openServiceMenu();
        }
    }

    @Override
    public Single<Transaction> fullReport() {
        Timber.tag(TAG).i("fullReport");
        if (checkUnReady()) {
            return Single.just(MultiPosDriver.getFailedTransaction(Type.FULL_REPORT));
        } else {
            return getMultipos().fullReport();
        }
    }

    @Override
    public Single<Transaction> report() {
        Timber.tag(TAG).i("report");
        if (checkUnReady()) {
            return Single.just(MultiPosDriver.getFailedTransaction(Type.REPORT));
        } else {
            return getMultipos().report();
        }
    }

    @Override
    public Single<Transaction> tmsSession(Integer size) {
        Timber.tag(TAG).i("tmsSession");
        if (checkUnReady()) {
            return Single.just(MultiPosDriver.getFailedTransaction(Type.TMS_SESSION));
        } else {
            // size is forwarded unchanged, null included.
            return getMultipos().tmsSession(size);
        }
    }

    @Override
    public Single<Transaction> activation() {
        Timber.tag(TAG).i("activation");
        if (checkUnReady()) {
            return Single.just(MultiPosDriver.getFailedTransaction(Type.ACTIVATION));
        } else {
            return getMultipos().activation();
        }
    }

    @Override
    public Single<Transaction> uploadLogs() {
        Timber.tag(TAG).i("uploadLogs");
        if (checkUnReady()) {
            return Single.just(MultiPosDriver.getFailedTransaction(Type.UPLOAD_LOGS));
        } else {
            return getMultipos().uploadLogs();
        }
    }

    @Override
    public Single<Transaction> terminalInfo() {
        Timber.tag(TAG).i("aboutTerminal");
        if (checkUnReady()) {
            return Single.just(MultiPosDriver.getFailedTransaction(Type.TERMINAL_INFO));
        } else {
            return getMultipos().terminalInfo();
        }
    }

    @Override
    public Single<Transaction> setDatetime() {
        Timber.tag(TAG).i("setDatetime");
        if (checkUnReady()) {
            return Single.just(MultiPosDriver.getFailedTransaction(Type.SET_DATE_TIME));
        } else {
            return getMultipos().setDatetime();
        }
    }

    @Override
    public Single<Transaction> preAuth(BigDecimal primaryAmount) {
        Timber.tag(TAG).i("preAuth");
        if (checkUnReady()) {
            // preAuth and preAuthConfirm are independent calls; nothing here checks that a preAuth
            // came before a confirm.
            return Single.just(MultiPosDriver.getFailedTransaction(Type.PRE_AUTH));
        } else {
            return getMultipos().preAuth(primaryAmount);
        }
    }

    @Override
    public Single<Transaction> preAuthConfirm(BigDecimal primaryAmount, String authCode) {
        Timber.tag(TAG).i("preAuth");
        if (checkUnReady()) {
            return Single.just(MultiPosDriver.getFailedTransaction(Type.PRE_AUTH_CONFIRM));
        } else {
            // authCode is forwarded unchanged to the library's confirmation.
            return getMultipos().preAuthConfirm(primaryAmount, authCode);
        }
    }

}
