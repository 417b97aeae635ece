/*
 * Stand-in for the Ingenico Arcus2 Android SDK (com.ru.ingenico.android.arcus2, not served by any registry), written from the calls in ru/zenlalio/terminal/domain/ingenico (only the members used there).
 * A USB terminal seen by the service: the USB device and the address the service uses for it.
 */
package com.ru.ingenico.android.arcus2;

import android.hardware.usb.UsbDevice;

public class UsbTerminal {

    private final UsbDevice usbDevice;

    public UsbTerminal(UsbDevice usbDevice) {
        this.usbDevice = usbDevice;
    }

    public UsbDevice getUsbDevice() {
        return usbDevice;
    }

    public String getAddress() {
        return usbDevice.getDeviceName();
    }
}
