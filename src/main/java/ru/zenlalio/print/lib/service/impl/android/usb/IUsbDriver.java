/*
 * Contract for a USB transport: open a device by name, exchange byte arrays, then close.
 */
package ru.zenlalio.print.lib.service.impl.android.usb;

import ru.zenlalio.print.lib.exceptions.ConnectionException;

public interface IUsbDriver {

    boolean open(String device_name) throws ConnectionException;

    void close() throws ConnectionException;

    byte[] send(byte[] data) throws ConnectionException;
}
