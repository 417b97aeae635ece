/*
 * Talks to one USB device through bulk transfers and handles Android's permission prompt and plug
 * events. Nothing connects until setDevice has supplied a device. start registers this receiver
 * for permission, attach and detach broadcasts and checks permission for that device; a granted
 * permission, or the re-attach of a device with matching ids, leads to startConnection.
 * startConnection opens the device, selects an interface with bulk IN and OUT endpoints, and
 * claims it on a background thread that sets isConnected and notifies the listener. writeBytes and
 * readBytes work only while the driver is started and connected, and they share one buffer. stop,
 * or a matching detach, closes the connection and reports onDisconnected.
 */
package com.dorrania.skypos.usb;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import com.payneteasy.tlv.HexUtil;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Arrays;

import timber.log.Timber;

public final class UsbDriver extends BroadcastReceiver {
    private static final String TAG = "UsbDriver";
    /**
     * Built from the class name, so the PendingIntent in checkPermissionAndConnect and the filter
     * registered in start carry the same action.
     */
    private final String ACTION_USB_PERMISSION = getClass().getName() + ".USB_PERMISSION";

    // timeout for write data
    public static final int WRITE_TIMEOUT = 10_000;
    // timeout for read data
    public static final int READ_TIMEOUT = 10_000;
    protected static final int MAX_USB_LEN = 16 * 1024;

    protected WeakReference<Context> weakContext;

    private Thread connectionThread;
    private UsbDevice usbDevice;
    private UsbDeviceConnection usbConnection;
    private UsbInterface usbInterface;

    private UsbEndpoint endpointOut;
    private UsbEndpoint endpointIn;

    private final UsbManager usbManager;

    /**
     * Starts true so that the first start call proceeds. Both flags are volatile because the claim
     * thread and callers on other threads read them.
     */
    private volatile boolean isStopped = true;
    private volatile boolean isConnected = false;

    /**
     * Shared by writeBytes and readBytes, each of which zeroes it first, so one transfer is
     * limited to 16 KiB in either direction.
     */
    protected final byte[] buffer = new byte[MAX_USB_LEN];

    private StateListener listener;

    public UsbDriver(Context context) {
        this.weakContext = new WeakReference<>(context.getApplicationContext());
        this.usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
    }

    public void setStateListener(StateListener listener) {
        this.listener = listener;
    }

    public void start() {
        Timber.tag(TAG).v("start");
        // Repeated start calls do nothing until stop has run.
        if (!isStopped) return;
        isStopped = false;

        Context context = weakContext.get();
        // If the context has been collected, the driver counts as started but neither connects nor
        // listens for broadcasts.
        if (context != null) {
            if (null != usbDevice) {
                checkPermissionAndConnect(context, usbDevice);
            }
            IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
            filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
            filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
            context.registerReceiver(this, filter);
        }
    }

    public void stop() {
        Timber.tag(TAG).v("stop");
        // closeConnection runs here, and so reports onDisconnected, even if no connection was ever
        // made.
        if (isStopped) return;
        isStopped = true;
        closeConnection();

        Context context = weakContext.get();
        if (context != null) {
            context.unregisterReceiver(this);
        }
    }

    public void setDevice(UsbDevice device) {
        this.usbDevice = device;
    }

    protected UsbDevice getDevice() {
        return usbDevice;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
        // Every broadcast is ignored until setDevice has been called.
        if (usbDevice == null || device == null) {
            return;
        }
        if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(intent.getAction())) {
            if (isStopped) return;
            // Matches on vendor and product ids rather than object identity, so a replugged device
            // with the same ids replaces usbDevice and is connected again.
            if (device.getVendorId() == usbDevice.getVendorId() && device.getProductId() == usbDevice.getProductId()) {
                Timber.tag(TAG).v("device reconnected");
                usbDevice = device;
                checkPermissionAndConnect(context, device);
            }
        } else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(intent.getAction())) {
            if (isStopped) return;
            if (device.getVendorId() == usbDevice.getVendorId() && device.getProductId() == usbDevice.getProductId()) {
                Timber.tag(TAG).e("device disconnected");
                closeConnection();
            }
        } else if (ACTION_USB_PERMISSION.equals(intent.getAction())) {
            boolean granted = intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false);
            // A result that arrives after stop, or that is for a device not equal to usbDevice, is
            // reported as denied, the same as a refusal.
            if (isStopped || !granted || !device.equals(usbDevice)) {
                Timber.tag(TAG).e("USB permission denied for device: %s", device);
                isConnected = false;

                if (null != listener) {
                    listener.onPermissionDenied();
                }
            } else {
                Timber.tag(TAG).v("USB permission granted for device: %s", device);
                startConnection(device);
            }
        }
    }

    private void checkPermissionAndConnect(Context context, UsbDevice device) {
        if (usbManager.hasPermission(device)) {
            startConnection(device);
        } else {
            Timber.tag(TAG).v("permission needed");
            // The user's answer comes back as an ACTION_USB_PERMISSION broadcast, which onReceive
            // handles.
            PendingIntent intent = PendingIntent.getBroadcast(context, 0, new Intent(ACTION_USB_PERMISSION), 0);
            usbManager.requestPermission(device, intent);
        }
    }

    private void startConnection(UsbDevice device) {
        Timber.tag(TAG).v("startConnection");
        usbConnection = usbManager.openDevice(device);
        // findUsbInterface also stores the bulk endpoints that later transfers use. If it or
        // openDevice yields null, only an error is logged and no listener is told.
        usbInterface = findUsbInterface(device);
        if (usbConnection != null && usbInterface != null) {
            // Stops any earlier claim loop so that two threads don't retry at once; the old thread
            // leaves its loop when its sleep is interrupted.
            if (connectionThread != null && connectionThread.isAlive()) {
                connectionThread.interrupt();
            }

            connectionThread = new Thread(() -> {
                // Retries claimInterface with force every 50 ms until it succeeds, the driver
                // stops, the connection closes, or the thread is interrupted. onConnected runs on
                // this thread.
                while (!isStopped && !isConnected) {
                    // Read once into a local because closeConnection can null the field from
                    // another thread; seeing null ends the loop.
                    UsbDeviceConnection connection = usbConnection;
                    if (connection == null) {
                        break;
                    }
                    if (connection.claimInterface(usbInterface, true)) {
                        Timber.tag(TAG).v("interface claimed successfully");
                        isConnected = true;
                        if (null != listener) {
                            listener.onConnected();
                        }
                        return;
                    }

                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        Timber.tag(TAG).w("interface claiming interrupted: %s", e.toString());
                        break;
                    }
                }
            });
            connectionThread.start();
        } else {
            Timber.tag(TAG).e("startConnection failed: no connection");
        }
    }

    private void closeConnection() {
        Timber.tag(TAG).v("closeConnection");
        // The interface is released before the connection closes. The endpoints are cleared, but
        // usbInterface is kept until the next startConnection overwrites it.
        if (usbConnection != null) {
            if (usbInterface != null) {
                usbConnection.releaseInterface(usbInterface);
            }
            usbConnection.close();
        }
        usbConnection = null;
        endpointOut = null;
        endpointIn = null;
        isConnected = false;

        if (null != listener) {
            // Runs on whichever thread called stop or delivered the detach broadcast.
            listener.onDisconnected();
        }
    }

    /**
     * Picks the first interface that has both a bulk OUT and a bulk IN endpoint; if one interface
     * has several bulk endpoints in the same direction, the last one wins. For example, interface
     * 0 with a single interrupt endpoint is skipped, and interface 1 with bulk IN and OUT
     * endpoints is chosen.
     */
    private UsbInterface findUsbInterface(UsbDevice device) {
        for (int i = 0; i < device.getInterfaceCount(); i++) {
            UsbEndpoint outEndpoint = null;
            UsbEndpoint inEndpoint = null;

            UsbInterface usbInterface = device.getInterface(i);
            int endpointCount = usbInterface.getEndpointCount();
            // An interface with fewer than two endpoints cannot supply both directions.
            if (endpointCount < 2) {
                continue;
            }
            for (int j = 0; j < endpointCount; j++) {
                UsbEndpoint endpoint = usbInterface.getEndpoint(j);
                if (endpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK) {
                    if (endpoint.getDirection() == UsbConstants.USB_DIR_OUT) {
                        outEndpoint = endpoint;
                    } else if (endpoint.getDirection() == UsbConstants.USB_DIR_IN) {
                        inEndpoint = endpoint;
                    }
                }
            }

            if (outEndpoint != null && inEndpoint != null) {
                Timber.tag(TAG).v("UsbInterface found: %s\nEndpoint OUT: %s\nEndpoint IN: %s", usbInterface, outEndpoint, inEndpoint);
                endpointOut = outEndpoint;
                endpointIn = inEndpoint;
                return usbInterface;
            }
        }
        Timber.tag(TAG).e("No suitable interface found!");
        return null;
    }


    public int writeBytes(byte b) throws IOException {
        return writeBytes(new byte[]{b}, WRITE_TIMEOUT);
    }

    public int writeBytes(byte[] bytes) throws IOException {
        return writeBytes(bytes, WRITE_TIMEOUT);
    }

    public int writeBytes(byte[] bytes, int timeoutMillis) throws IOException {
        // Called before onConnected has fired, after stop, or after a detach, this throws instead
        // of transferring.
        if (isStopped || !isConnected || usbConnection == null) {
            throw new IOException("Connection to pos is not ready");
        }
        clearBuffer();
        Timber.tag(TAG).v("writeBytes %s bytes", bytes.length);
        // An array longer than 16 KiB throws ArrayIndexOutOfBoundsException here, before anything
        // is sent.
        System.arraycopy(bytes, 0, buffer, 0, bytes.length);
        Timber.tag(TAG).v("write out %s", HexUtil.toHexString(bytes));
        final int gotBytes = usbConnection.bulkTransfer(endpointOut, buffer, bytes.length, timeoutMillis);
        // bulkTransfer returns the count sent, or a negative value on failure, so a short or
        // failed write throws. For example, sending 6 of 10 bytes raises IOException, and a normal
        // return equals bytes.length.
        if (gotBytes < bytes.length) {
            Timber.tag(TAG).e("writeBytes failed, transferred %s bytes of %s", gotBytes, bytes.length);
            throw new IOException("writeBytes failed");
        }
        return gotBytes;
    }

    public byte[] readBytes() throws IOException {
        return readBytes(READ_TIMEOUT);
    }

    public byte[] readBytes(int timeoutMillis) throws IOException {
        if (isStopped || !isConnected || usbConnection == null) {
            throw new IOException("Connection to pos is not ready");
        }
        clearBuffer();
        // Asks for up to the full 16 KiB and returns whatever one transfer delivers.
        final int gotBytes = usbConnection.bulkTransfer(endpointIn, buffer, buffer.length, timeoutMillis);
        // Any negative result, whether a timeout or another failure, becomes this exception; a
        // transfer of zero bytes gives an empty array.
        if (gotBytes < 0) {
            throw new IOException("Read error by timeout");
        }
        final byte[] response = Arrays.copyOf(buffer, gotBytes);
        Timber.tag(TAG).v("readBytes %s", HexUtil.toHexString(response));
        return response;
    }

    private void clearBuffer() {
        Arrays.fill(buffer, (byte) 0);
    }

    /**
     * onConnected arrives on the claim thread, onPermissionDenied on the thread that delivers
     * broadcasts, and onDisconnected on the thread that called stop or received the detach.
     */
    public interface StateListener {
        void onConnected();

        void onDisconnected();

        void onPermissionDenied();
    }

}
