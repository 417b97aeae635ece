/*
 * Opens a USB device chosen by its device name through the Android UsbManager and writes byte
 * arrays to the first bulk OUT endpoint of the device's first interface. open stores the
 * connection, interface and endpoint in fields that send and close then use, so send needs an
 * earlier open that returned true. send claims the interface for each transfer, releases it
 * afterwards, and reads nothing back.
 */
package ru.zenlalio.print.lib.service.impl.android.usb;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import java.util.Map;

import ru.zenlalio.print.lib.exceptions.ConnectionException;

public class UsbBulkDriver implements IUsbDriver {

    private UsbManager manager;
    private UsbDeviceConnection connection;
    private UsbInterface usbInterface;
    private UsbEndpoint endpointBulkOut;


    public UsbBulkDriver(UsbManager manager) {
        this.manager = manager;
    }

    @Override
    public boolean open(String device_name) {

        final Map<String, UsbDevice> usb_devices = manager.getDeviceList();

        // A null device list means no USB access at all, which is reported as an exception rather
        // than false.
        if(usb_devices == null ) throw new ConnectionException("Unable to find any usb-devices!");

        for(final UsbDevice d : usb_devices.values()) {

            if(!device_name.equals(d.getDeviceName())) continue; //skip this device if null or not match

            connection = manager.openDevice(d);

            //retrive bulk interface
            UsbInterface intf = d.getInterface(0);

            // Only interface 0 is searched; the first endpoint that is both bulk and OUT wins.
            for (int i = 0; i < intf.getEndpointCount(); i++) {

                UsbEndpoint currentEndpoint = intf.getEndpoint(i);

                if (currentEndpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK) {
                    if (currentEndpoint.getDirection() == UsbConstants.USB_DIR_OUT) {
                        usbInterface = intf;
                        endpointBulkOut = currentEndpoint;
                        return true;
                    }
                }
            }

            //if intf not found
            connection.close();
            // At most one device is tried: the first name match either returns true or closes its
            // connection and leaves the loop.
            break;

        }

        return false;
    }

    @Override
    public void close() {
        if (connection != null) {
            connection.close();
        }
    }

    @Override
    public byte[] send(final byte[] data) {

        connection.claimInterface(usbInterface, true);

        // Blocks for up to 10000 ms; bulkTransfer returns the byte count sent or a negative value
        // on failure.
        int sent = connection.bulkTransfer(endpointBulkOut, data, data.length, 10000);

        connection.releaseInterface(usbInterface);

        if (sent < 0) throw new ConnectionException("Unable to send data to usb-device!");

        // Always empty, because this driver writes only and never reads a reply.
        return new byte[0];
    }


}
