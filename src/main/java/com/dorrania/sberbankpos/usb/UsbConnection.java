/*
 * Adapts UsbDriver to the Connection interface and forwards the driver's callbacks to a
 * ConnectionStateListener. A driver permission denial is reported as onPermissionError. open and
 * close map to the driver's start and stop, and the timeout-free read and write use 15-second
 * timeouts rather than the driver's own 10-second defaults.
 */
package com.dorrania.sberbankpos.usb;

import android.content.Context;
import android.hardware.usb.UsbDevice;

import com.dorrania.sberbankpos.connection.Connection;
import com.dorrania.sberbankpos.connection.ConnectionStateListener;

import java.io.IOException;

public class UsbConnection implements Connection {

    private static final int READ_TIMEOUT = 15000;
    private static final int WRITE_TIMEOUT = 15000;

    private final UsbDriver usbDriver;
    /**
     * May stay null, so each forwarded callback checks it first. It can be set or replaced after
     * construction because the driver callbacks read the field at the time they fire.
     */
    private ConnectionStateListener listener;

    public UsbConnection(final Context context, final UsbDevice device) {
        usbDriver = new UsbDriver(context);
        usbDriver.setDevice(device);
        usbDriver.setStateListener(new UsbDriver.StateListener() {
            @Override
            public void onConnected() {
                if (listener != null) {
                    listener.onConnected();
                }
            }

            @Override
            public void onDisconnected() {
                if (listener != null) {
                    listener.onDisconnected();
                }
            }

            @Override
            public void onPermissionDenied() {
                if (listener != null) {
                    listener.onPermissionError();
                }
            }
        });
    }

    @Override
    public void setStateListener(ConnectionStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void open() {
        usbDriver.start();
    }

    @Override
    public void close() {
        usbDriver.stop();
    }

    @Override
    public byte[] readBytes() throws IOException {
        return usbDriver.readBytes(READ_TIMEOUT);
    }

    @Override
    public void writeBytes(byte[] data) throws IOException {
        usbDriver.writeBytes(data, WRITE_TIMEOUT);
    }

    @Override
    public byte[] readBytes(int timeoutMs) throws IOException {
        return usbDriver.readBytes(timeoutMs);
    }

    @Override
    public void writeBytes(byte[] data, int timeoutMs) throws IOException {
        usbDriver.writeBytes(data, timeoutMs);
    }
}
