/*
 * Adapts UsbDriver to the Connection interface for one device. open and close map to the driver's
 * start and stop, reads and writes pass straight through with the driver's 10-second default
 * timeouts, and driver state events are forwarded to the ConnectionStateListener.
 */
package com.dorrania.skypos.usb;

import android.content.Context;
import android.hardware.usb.UsbDevice;

import com.dorrania.skypos.connection.Connection;
import com.dorrania.skypos.connection.ConnectionStateListener;

import java.io.IOException;

public class UsbConnection implements Connection {

    final UsbDriver usbDriver;
    /**
     * Read each time a driver event fires, so it may be set after construction; while it is null,
     * events are dropped.
     */
    ConnectionStateListener listener;

    @Override
    public void setStateListener(ConnectionStateListener listener) {
        this.listener = listener;
    }

    public UsbConnection(Context context, UsbDevice usbDevice) {
        this.usbDriver = new UsbDriver(context);
        this.usbDriver.setDevice(usbDevice);
        this.usbDriver.setStateListener(new UsbDriver.StateListener() {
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
                    // A permission denial in the driver reaches Connection users as
                    // onPermissionError.
                    listener.onPermissionError();
                }
            }
        });
    }

    @Override
    public void open() {
        // Returns before the device has been claimed; readBytes and writeBytes throw IOException
        // until onConnected has fired.
        usbDriver.start();
    }

    @Override
    public void close() {
        usbDriver.stop();
    }

    @Override
    public byte[] readBytes() throws IOException {
        return usbDriver.readBytes();
    }

    @Override
    public void writeBytes(byte[] bytes) throws IOException {
        usbDriver.writeBytes(bytes);
    }
}
