/*
 * Talks to a USB device through its CDC data interface: open finds the device by name, opens a
 * connection and keeps the first interface of class CDC data. send claims that interface,
 * optionally writes a request to the first OUT endpoint, then always waits for a reply on the
 * first IN endpoint, both through asynchronous UsbRequest calls. A ten-second background timer
 * releases the interface and closes the connection if no reply arrives, which ends a blocked wait.
 * close and send depend on the connection and interface fields set by a successful open.
 */
package ru.zenlalio.print.lib.service.impl.android.usb;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.hardware.usb.UsbRequest;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import ru.zenlalio.print.lib.exceptions.ConnectionException;

import timber.log.Timber;

public class UsbCDCDriver implements IUsbDriver {

    /**
     * Direction flags for getUsbEndpoint: true picks the OUT endpoint, false picks the IN
     * endpoint.
     */
    private static final boolean TO_PRINTER = true;
    private static final boolean TO_KASSA = false;
    /**
     * Size of the reply buffer; a longer reply cannot fit into one read.
     */
    private static final int MAX_PACKET_SIZE = 2048;

    private UsbManager usbManager;
    private UsbDeviceConnection connection;

    private UsbInterface usbInterface;

    public UsbCDCDriver(UsbManager usbManager) {
        this.usbManager = usbManager;
    }

    /**
     * Attempt to open the printer with a device name,
     * e.g., /dev/bus/usb/002/008
     *
     * @return true if a CDC data interface was found on the device
     * @exception ConnectionException - if the usb device list is unavailable
     *
     */
    @Override
    public boolean open(String deviceName) throws ConnectionException {

        final Map<String, UsbDevice> usb_devices = usbManager.getDeviceList();

        if(usb_devices == null ) throw new ConnectionException("Unable to find any usb-devices!");

        for(final UsbDevice d : usb_devices.values()) {

            if(!deviceName.equals(d.getDeviceName())) continue;

            // Only the first device whose name matches is used; the loop ends after it.
            connection = usbManager.openDevice(d);

            for (int i = 0; i < d.getInterfaceCount(); i++) {

                UsbInterface intf = d.getInterface(i);

                // The first interface of class CDC data is kept; its endpoints are looked up
                // later, on each transfer.
                if(intf.getInterfaceClass() == UsbConstants.USB_CLASS_CDC_DATA ) {
                    usbInterface = intf;
                    return true;
                }

            }

            // No CDC data interface was found, so the connection is closed and false is returned.
            connection.close();
            break;

        }
        return false;
    }

    /**
     * Attempt to close the USB port.
     */
    @Override
    public void close() {
        if (connection != null) {
            connection.close();
        }
    }

    /**
     * Sends a request to the printer and reads its response.
     *
     * @param request - byte array to send request.
     * @return byte[] containing response from printer.
     * @throws ConnectionException in case of send or receive error.
     */
    @Override
    public byte[] send(byte[] request) throws ConnectionException {

        final byte[] result_buffer = new byte[MAX_PACKET_SIZE];

        try {

            //here close, if device already opened but receive no response
            final Timber.Tree tree = Timber.tag(getClass().getSimpleName());
            // Watchdog: after 10 seconds on the io scheduler it releases the interface and closes
            // the connection, which makes a pending requestWait return; it is disposed once a
            // reply has been read.
            Disposable disposable = Observable.timer(10, TimeUnit.SECONDS, Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(x -> {
                        if (connection != null) {
                            connection.releaseInterface(usbInterface);
                            connection.close();
                            Timber.tag(getClass().getSimpleName()).d("close interface");
                        }
                    }, tree::e);


            // The interface must be claimed before requests are queued on its endpoints; the true
            // argument forces the claim.
            connection.claimInterface(usbInterface, true);

            // first, do we send a command or just listen?
            if (request != null) {
              // A null request skips the write, so the call only listens for data the device sends
              // on its own.
              sendCommandToPrinter(request);
            }

            int actualLength = getResponseFromPrinter(result_buffer);

            disposable.dispose();

            // Trims the 2048-byte buffer to the reply length, for example 12 bytes read gives a
            // 12-element array, and 0 gives an empty one.
            return Arrays.copyOf(result_buffer, actualLength);

        } catch (Exception exception) {
            Timber.tag(getClass().getSimpleName()).e(exception);
            // Every failure, including the IOExceptions from the endpoint helpers, reaches the
            // caller as a ConnectionException carrying the original message.
            throw new ConnectionException(exception.getMessage());
        } finally {
            // Runs on success and failure alike, so the interface claimed above is given back
            // after each send.
            connection.releaseInterface(usbInterface);
        }

    }

    /**
     * Returns the first endpoint whose direction matches, OUT for true and IN for false, without
     * checking the endpoint type.
     */
    private UsbEndpoint getUsbEndpoint(boolean to_printer) throws IOException {

        for (int i = 0; i < usbInterface.getEndpointCount(); i++) {
            UsbEndpoint usbEndpoint = usbInterface.getEndpoint(i);
            if (usbEndpoint.getDirection() == UsbConstants.USB_DIR_OUT && to_printer) {
                return usbEndpoint;
            } else if (usbEndpoint.getDirection() == UsbConstants.USB_DIR_IN && !to_printer) {
                return usbEndpoint;
            }
        }

        throw new IOException("Endpoint {" + (to_printer ? "printer" : "kassa") + "} not found!");
    }

    private int sendCommandToPrinter(final byte[] buffer) throws IOException {
        return requestUsbEndpoint(buffer, TO_PRINTER);
    }

    private int getResponseFromPrinter(final byte[] buffer) throws IOException {
        return requestUsbEndpoint(buffer, TO_KASSA);
    }

    /**
     * Queues one asynchronous transfer on the chosen endpoint over the whole buffer, waits for a
     * completed request and returns the transferred length taken from the buffer position.
     */
    private int requestUsbEndpoint(byte[] buffer, boolean to_where) throws IOException {

        final UsbEndpoint where_usb_endpoint = getUsbEndpoint(to_where);

        int actual_lentgh; //actual usb send or receive length


        // A new UsbRequest per transfer, closed in the finally block even when queueing or waiting
        // throws.
        final UsbRequest request = new UsbRequest();
        try {

            //queue request
            request.initialize(connection, where_usb_endpoint);
            final ByteBuffer byteBuffer = ByteBuffer.wrap(buffer);
            if (!request.queue(byteBuffer, buffer.length)) {
                throw new IOException("Error queueing request.");
            }

            //get response
            final UsbRequest response = connection.requestWait();
            if (response == null) {
                throw new IOException("Null response");
            }

            // The buffer was wrapped at position 0, so its position after completion is used as
            // the number of bytes moved.
            actual_lentgh = byteBuffer.position();

        } finally {
            request.close();
        }

        // A non-positive length is reported as 0, so the caller returns an empty array.
        if (actual_lentgh <= 0) {
            return 0;
        }

        return actual_lentgh;
    }

}
