/*
 * Sends raw bytes to a USB printer through one of two driver kinds, chosen when the connection
 * opens. openConnection takes the device name as its parameter and keeps the first driver that
 * opens it; sendCommand and closeConnection then act on that driver alone.
 */
package ru.zenlalio.print.lib.service.impl.android;

import android.content.Context;
import android.hardware.usb.UsbManager;

import ru.zenlalio.print.lib.exceptions.ConnectionException;
import ru.zenlalio.print.lib.service.CheckResponseCallback;
import ru.zenlalio.print.lib.service.ITransmitter;
import ru.zenlalio.print.lib.service.impl.android.usb.IUsbDriver;
import ru.zenlalio.print.lib.service.impl.android.usb.UsbBulkDriver;
import ru.zenlalio.print.lib.service.impl.android.usb.UsbCDCDriver;

public class UsbTransmitterInterface implements ITransmitter {

    private IUsbDriver usbDriver;
    private final UsbManager manager;

    public UsbTransmitterInterface(Context context) {
        manager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
    }

    @Override
    public void openConnection(Object param) throws ConnectionException {
        // The parameter must be a String device name, and a null name is refused before any driver
        // is tried.
        String devName = (String) param;
        if (devName == null) {
            throw new ConnectionException("Device device name is empty!");
        }
        //Первый приоритет USB CDC
        IUsbDriver driver = new UsbCDCDriver(manager);
        // The CDC driver is tried first and the bulk driver is the fallback. If both fail,
        // usbDriver is cleared so that sendCommand refuses to run.
        if (driver.open(devName)) {
            usbDriver = driver;
        } else {
            driver = new UsbBulkDriver(manager);
            if (driver.open(devName)) {
                usbDriver = driver;
            } else {
                usbDriver = null;
                throw new ConnectionException("Unable to find usb driver");
            }
        }
    }

    @Override
    public void closeConnection() throws ConnectionException {
        if (usbDriver != null) {
            usbDriver.close();
        }
    }

    @Override
    public byte[] sendCommand(byte[] bytes, CheckResponseCallback checkCallback) throws ConnectionException {
        if (usbDriver == null) {
            throw new ConnectionException("There is no valid USB connection");
        }
        // The response callback is not consulted, and the driver's reply is returned as it is.
        return usbDriver.send(bytes);


    }

    @Override
    public Object getDetails() {
        return "USB";
    }
}
