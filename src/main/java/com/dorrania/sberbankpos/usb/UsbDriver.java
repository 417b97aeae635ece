/*
 * Manages an Android USB link to one device. It requests permission, finds an interface with bulk
 * IN and OUT endpoints, and claims it on a background thread before any transfer is allowed. start
 * and stop toggle isStopped and register or unregister this object as a broadcast receiver for
 * permission results and for device attach and detach events. The receiver reconnects when a
 * matching device is reattached and tears the link down when it detaches. isConnected, set only by
 * the claim thread and cleared by closeConnection and a permission denial, gates writeBytes and
 * readBytes. Both transfers share one 16 KB buffer.
 */
package com.dorrania.sberbankpos.usb;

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

import com.dorrania.sberbankpos.HexUtils;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Arrays;

import timber.log.Timber;

public final class UsbDriver extends BroadcastReceiver {

    private static final String TAG = "UsbDriver";

    public static final int READ_TIMEOUT = 10000;
    public static final int WRITE_TIMEOUT = 10000;
    /**
     * Size of the shared transfer buffer, which caps both a single write and a single read.
     */
    protected static final int MAX_USB_LEN = 16384;

    private final UsbManager usbManager;
    /**
     * Built from the runtime class name, so the permission broadcast this driver sends and the one
     * it filters for always match.
     */
    private final String ACTION_USB_PERMISSION = getClass().getName() + ".USB_PERMISSION";
    private UsbDeviceConnection usbConnection;
    private UsbDevice usbDevice;
    private UsbInterface usbInterface;
    private UsbEndpoint endpointOut;
    private UsbEndpoint endpointIn;
    /**
     * Volatile because the claim thread reads these flags while the caller's thread and broadcasts
     * change them.
     */
    private volatile boolean isStopped = true;
    private volatile boolean isConnected = false;
    protected final byte[] buffer = new byte[MAX_USB_LEN];
    /**
     * Holds the application context weakly. If it has been collected, start and stop return
     * without touching the receiver.
     */
    protected WeakReference<Context> weakContext;
    private StateListener listener;
    private Thread connectionThread;

    public void setStateListener(StateListener listener) {
        this.listener = listener;
    }

    public interface StateListener {
        void onConnected();
        void onDisconnected();
        void onPermissionDenied();
    }

    public UsbDriver(Context context) {
        weakContext = new WeakReference<>(context.getApplicationContext());
        usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
    }

    public void start() {
        Timber.tag(TAG).v("start");

        // Repeated calls are ignored, so the receiver is registered only once per start.
        if (!isStopped) {
            return;
        }
        isStopped = false;

        Context context = weakContext.get();
        if (context == null) {
            return;
        }

        // Without a device set beforehand, nothing connects until an attach broadcast arrives.
        // That broadcast is also ignored while usbDevice is null, so setDevice must be called
        // before start.
        if (usbDevice != null) {
            checkPermissionAndConnect(context, usbDevice);
        }

        IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);

        context.registerReceiver(this, filter);
    }

    public void stop() {
        Timber.tag(TAG).v("stop");

        // Guards against unregistering a receiver that was never registered, which would throw
        // IllegalArgumentException.
        if (isStopped) {
            return;
        }
        isStopped = true;

        closeConnection();

        Context context = weakContext.get();
        if (context == null) {
            return;
        }
        context.unregisterReceiver(this);
    }

    public void setDevice(UsbDevice usbDevice) {
        this.usbDevice = usbDevice;
    }

    protected UsbDevice getDevice() {
        return usbDevice;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);

        // Broadcasts without a device extra, and any broadcast before setDevice, are dropped.
        if (usbDevice == null || device == null) {
            return;
        }

        if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(intent.getAction())) {
            // Reattachment is matched by vendor and product id, because a replugged device comes
            // back as a new UsbDevice object. The stored device is replaced so later permission
            // checks compare against the new one.
            if (!isStopped && device.getVendorId() == usbDevice.getVendorId() && device.getProductId() == usbDevice.getProductId()) {
                Timber.tag(TAG).v("device reconnected");
                usbDevice = device;
                checkPermissionAndConnect(context, device);
            }
        } else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(intent.getAction())) {
            if (!isStopped && device.getVendorId() == usbDevice.getVendorId() && device.getProductId() == usbDevice.getProductId()) {
                Timber.tag(TAG).e("device disconnected");
                closeConnection();
            }
        } else if (ACTION_USB_PERMISSION.equals(intent.getAction())) {
            boolean granted = intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false);
            // Here the match uses equals on the device itself. The else branch fires
            // onPermissionDenied for every other case, including a stopped driver or a result for
            // a different device.
            if (!isStopped && granted && device.equals(usbDevice)) {
                Timber.tag(TAG).v("USB permission granted for device: %s", device);
                startConnection(device);
            } else {
                Timber.tag(TAG).e("USB permission denied for device: %s", device);
                isConnected = false;
                if (listener != null) {
                    listener.onPermissionDenied();
                }
            }
        }
    }

    /**
     * If permission is already held, the connection starts at once. Otherwise it starts later from
     * onReceive, once the permission broadcast arrives and reports the permission as granted.
     */
    private void checkPermissionAndConnect(Context context, UsbDevice device) {
        if (usbManager.hasPermission(device)) {
            startConnection(device);
        } else {
            Timber.tag(TAG).v("permission needed");

            PendingIntent permissionIntent = PendingIntent.getBroadcast(context, 0, new Intent(ACTION_USB_PERMISSION), 0);

            usbManager.requestPermission(device, permissionIntent);
        }
    }

    private void startConnection(UsbDevice device) {
        Timber.tag(TAG).v("startConnection");

        // findUsbInterface also stores endpointOut and endpointIn as a side effect, so it must run
        // before any transfer.
        usbConnection = usbManager.openDevice(device);

        usbInterface = findUsbInterface(device);

        if (usbConnection == null || usbInterface == null) {
            Timber.tag(TAG).e("startConnection failed: no connection");
            return;
        }

        // Interrupts a claim loop left from an earlier attempt. That loop would also end by itself
        // because usbConnection no longer equals its captured connection.
        if (connectionThread != null && connectionThread.isAlive()) {
            connectionThread.interrupt();
        }

        // Captured copies let the loop notice when closeConnection or a newer startConnection
        // replaces the field, which ends this attempt.
        final UsbDeviceConnection connection = usbConnection;
        final UsbInterface claimInterface = usbInterface;

        // Keep trying to claim the interface until connected, stopped, closed or interrupted
        connectionThread = new Thread(() -> {
            while (!isStopped && !isConnected && connection == usbConnection) {
                // The true argument forces the kernel driver to detach from the interface. Retries
                // happen every 50 ms, and onConnected is called on this background thread, not the
                // caller's.
                if (connection.claimInterface(claimInterface, true)) {
                    Timber.tag(TAG).v("interface claimed successfully");
                    isConnected = true;
                    if (listener != null) {
                        listener.onConnected();
                    }
                    break;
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
    }

    /**
     * Clears isConnected before notifying, so transfers fail with IOException from then on.
     * onDisconnected fires even if no connection was ever open, for example when stop is called
     * before permission is granted.
     */
    private void closeConnection() {
        Timber.tag(TAG).v("closeConnection");
        if (usbConnection != null) {
            if (usbInterface != null) {
                usbConnection.releaseInterface(usbInterface);
            }
            usbConnection.close();
        }

        // Nulling usbConnection also stops a running claim loop, whose captured connection no
        // longer matches. usbInterface is kept, but startConnection always overwrites it.
        usbConnection = null;
        endpointOut = null;
        endpointIn = null;
        isConnected = false;

        if (listener != null) {
            listener.onDisconnected();
        }
    }

    /**
     * Picks the first interface with at least two endpoints that has both a bulk OUT and a bulk IN
     * endpoint. Within one interface, a later bulk endpoint of the same direction replaces an
     * earlier one. Returns null if none qualifies.
     */
    private UsbInterface findUsbInterface(UsbDevice usbDevice) {
        for (int i = 0; i < usbDevice.getInterfaceCount(); i++) {
            UsbInterface usbInterface = usbDevice.getInterface(i);

            int endpointCount = usbInterface.getEndpointCount();
            if (endpointCount < 2) {
                continue;
            }

            UsbEndpoint outEndpoint = null;
            UsbEndpoint inEndpoint = null;

            for (int j = 0; j < endpointCount; j++) {
                UsbEndpoint endpoint = usbInterface.getEndpoint(j);
                if (endpoint.getType() != UsbConstants.USB_ENDPOINT_XFER_BULK) {
                    continue;
                }

                if (endpoint.getDirection() == UsbConstants.USB_DIR_OUT) {
                    outEndpoint = endpoint;
                } else if (endpoint.getDirection() == UsbConstants.USB_DIR_IN) {
                    inEndpoint = endpoint;
                }
            }

            if (outEndpoint != null && inEndpoint != null) {
                Timber.tag(TAG).v("UsbInterface found: %s\nEndpoint OUT: %s\nEndpoint IN: %s", usbInterface, outEndpoint, inEndpoint);
                this.endpointOut = outEndpoint;
                this.endpointIn = inEndpoint;
                return usbInterface;
            }
        }

        Timber.tag(TAG).e("No suitable interface found!");
        return null;
    }

    public int writeBytes(byte data) throws IOException {
        return writeBytes(new byte[]{ data}, WRITE_TIMEOUT);
    }

    public int writeBytes(byte[] data) throws IOException {
        return writeBytes(data, WRITE_TIMEOUT);
    }

    /**
     * data is copied into the shared buffer, so it may be at most MAX_USB_LEN bytes, or arraycopy
     * throws IndexOutOfBoundsException. bulkTransfer returns a negative value on failure, and any
     * short count also throws. For example, 20 bytes with 12 sent raises IOException.
     */
    public int writeBytes(byte[] data, int timeout) throws IOException {
        if (isStopped || !isConnected || usbConnection == null) {
            throw new IOException("Connection to pos is not ready");
        }
        clearBuffer();

        Timber.tag(TAG).v("writeBytes %s bytes", data.length);

        System.arraycopy(data, 0, buffer, 0, data.length);

        Timber.tag(TAG).v("write out %s", HexUtils.byteArrayToHex(data, ""));
        int result = usbConnection.bulkTransfer(endpointOut, buffer, data.length, timeout);
        if (result < data.length) {
            Timber.tag(TAG).e("writeBytes failed, transferred %s bytes of %s", result, data.length);
            throw new IOException("writeBytes failed");
        }
        return result;
    }

    public byte[] readBytes() throws IOException {
        return readBytes(READ_TIMEOUT);
    }

    public byte[] readBytes(int timeout) throws IOException {
        if (isStopped || !isConnected || usbConnection == null) {
            throw new IOException("Connection to pos is not ready");
        }
        clearBuffer();

        // Requests up to the full 16 KB. The returned array holds only the bytes actually
        // received, and it is empty when the device sends a zero-length packet.
        int length = usbConnection.bulkTransfer(endpointIn, buffer, buffer.length, timeout);

        // bulkTransfer gives a negative length on timeout or other failure. Both cases are
        // reported with the same timeout message.
        if (length < 0) {
            throw new IOException("Read error by timeout");
        }
        byte[] receivedBytes = Arrays.copyOf(buffer, length);
        Timber.tag(TAG).v("readBytes %s", HexUtils.byteArrayToHex(receivedBytes, ""));

        return receivedBytes;
    }

    private void clearBuffer() {
        Arrays.fill(buffer, (byte) 0x00);
    }
}
