/*
 * Supplies default behaviour for the RxMultipos operations a terminal adapter may not implement,
 * so a concrete adapter overrides only what its device supports. The Single-returning operations
 * for TMS session, activation, terminal info, log upload, pre-authorisation and its confirmation
 * emit a transaction marked unsupported by MultiPosDriver.getUnsupportedTransaction. The
 * device-listing and auto-start queries return null, setMode reports false, and the configuration
 * and callback-based auto start do nothing.
 */
package com.dorrania.multipos;

import android.bluetooth.BluetoothDevice;
import android.hardware.usb.UsbDevice;
import android.os.Bundle;

import io.reactivex.Single;

import java.math.BigDecimal;
import java.util.List;

abstract class BaseRxAdapter implements RxMultipos {
    @Override
    public Single<Transaction> tmsSession(final Integer packetLength) {
        // packetLength is ignored here, because the result is the same unsupported transaction for
        // any value.
        return Single.just(MultiPosDriver.getUnsupportedTransaction(Type.TMS_SESSION));
    }

    @Override
    public Single<Transaction> activation() {
        return Single.just(MultiPosDriver.getUnsupportedTransaction(Type.ACTIVATION));
    }

    @Override
    public Single<Transaction> terminalInfo() {
        return Single.just(MultiPosDriver.getUnsupportedTransaction(Type.TERMINAL_INFO));
    }

    @Override
    public Single<Transaction> uploadLogs() {
        return Single.just(MultiPosDriver.getUnsupportedTransaction(Type.UPLOAD_LOGS));
    }

    @Override
    public Single<Transaction> preAuth(BigDecimal amount) {
        return Single.just(MultiPosDriver.getUnsupportedTransaction(Type.PRE_AUTH));
    }

    @Override
    public Single<Transaction> preAuthConfirm(BigDecimal amount, String code) {
        return Single.just(MultiPosDriver.getUnsupportedTransaction(Type.PRE_AUTH_CONFIRM));
    }

    @Override
    public List<UsbDevice> getUsbDevices() {
        // Returns null rather than an empty list, so callers must check for null before iterating.
        return null;
    }

    @Override
    public Single<List<BluetoothDevice>> getBluetoothDevices() {
        // Yields null instead of a Single, so a caller must check the result before subscribing to
        // it.
        return null;
    }

    @Override
    public boolean setMode(Mode mode) {
        // A false result tells the caller that the mode was not taken.
        return false;
    }

    @Override
    public Single<Mode> startAuto() {
        // Yields null instead of a Single, so callers must check the result before subscribing.
        return null;
    }

    @Override
    public void setConfiguration(Bundle configuration) {}

    @Override
    public void startAuto(ProtocolSelectionCallback callback) {}
}
