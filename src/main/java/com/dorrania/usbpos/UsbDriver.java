/*
 * Abstract base for a USB driver that acts as its own broadcast receiver between start and stop:
 * it follows one device set through setDevice, asks the user for permission if needed, opens the
 * device, picks an interface with bulk IN and OUT endpoints and claims it on a background thread,
 * which moves the state to READY. Subclasses then exchange data through writeBytes and readBytes,
 * which share one buffer and throw unless the driver is started and ready. Each state change is
 * stored and also pushed to subscribers of getStateObservable. A device must be set before start,
 * or before a reattach, for any connection to happen.
 */
package com.dorrania.usbpos;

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

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Arrays;

import timber.log.Timber;

public abstract class UsbDriver extends BroadcastReceiver {
    private static final String TAG = "UsbDriver";
    /**
     * Default read timeout (millis).
     */
    public static final int READ_TIMEOUT = 100_00;

    /**
     * Default write timeout (millis).
     */
    public static final int WRITE_TIMEOUT = 100_00;

    /**
     * Maximum message size in bytes, used for read too
     */
    protected static final int MAX_USB_LEN = 16_384;

    /**
     * Action identifier for the system permission request dialog.
     * Basing on class name
     */
    private final String ACTION_USB_PERMISSION;

    /**
     * Changed only through setState, so the stored value and the emitted stream stay in step.
     */
    private State state;
    /**
     * A PublishSubject gives subscribers only the changes made after they subscribe; the current
     * value is read with getState.
     */
    private final Subject<State> stateObservable;

    /**
     * Tracks start/stop separately from state: while started, the state can still be STOPPED
     * (after a detach) or PERMISSION_DENIED.
     */
    protected boolean isStopped;
    /**
     * One buffer of MAX_USB_LEN bytes serves both reads and writes, so a single write must not be
     * longer than 16384 bytes.
     */
    protected final byte[] buffer;

    /**
     * Context used for registering and unregistering the broadcast receiver.
     * Weak reference is used to avoid memory leaks
     */
    protected WeakReference<Context> weakContext;

    /**
     * USB system service. Responsible for interaction between USB devices.
     */
    private final UsbManager usbManager;

    /**
     * The USB device to be handled by the driver
     */
    private UsbDevice usbDevice;

    /**
     * Class for exclusive access to a USB device.
     * All data transmission is done through this object. used to claim interface
     */
    private UsbDeviceConnection usbConnection;

    /**
     * USB interface for communication with a USB device
     */
    private UsbInterface usbInterface;

    /**
     * An endpoint for sending data to a USB device
     */
    private UsbEndpoint endpointOut;

    /**
     * An endpoint for receiving data from a USB device
     */
    private UsbEndpoint endpointIn;

    /**
     * Thread for interface claiming
     */
    private Thread connectionThread;


    public UsbDriver(Context context) {
        // The action name is built from the runtime class name, so permission replies for
        // different driver subclasses do not reach each other.
        ACTION_USB_PERMISSION = getClass().getName() + ".USB_PERMISSION";
        state = State.STOPPED;
        stateObservable = PublishSubject.create();
        isStopped = true;
        buffer = new byte[MAX_USB_LEN];

        // The application context is held so that register and unregister use the same context
        // object.
        weakContext = new WeakReference<>(context.getApplicationContext());

        usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
    }

    public void start() {
        Timber.tag(TAG).v("start");
        // Calling start twice does nothing; the receiver is registered only once.
        if (!isStopped) {
            return;
        }
        isStopped = false;
        Context context = weakContext.get();
        if (context == null) {
            return;
        }
        // With a device already set, the driver connects at once; without one, onReceive ignores
        // every broadcast, so nothing connects.
        if (usbDevice != null) {
            checkPermissionAndConnect(context, usbDevice);
        }
        IntentFilter intentFilter = new IntentFilter(ACTION_USB_PERMISSION);
        intentFilter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        intentFilter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        context.registerReceiver(this, intentFilter);
    }

    public void stop() {
        Timber.tag(TAG).v("stop");
        if (isStopped) {
            return;
        }
        isStopped = true;
        // closeConnection sets STOPPED, and with isStopped true a running claim loop also ends.
        closeConnection();
        Context context = weakContext.get();
        if (context != null) {
            context.unregisterReceiver(this);
        }
    }

    /**
     * set USB device to be handled by driver
     */
    public void setDevice(UsbDevice usbDevice) {
        this.usbDevice = usbDevice;
    }


    protected UsbDevice getDevice() {
        return usbDevice;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
        // Broadcasts without a device extra, or received before setDevice, are ignored.
        if (usbDevice == null || device == null) {
            return;
        }
        if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(intent.getAction())) {
            if (isStopped) {
                return;
            }
            // Matching is by vendor and product id, because a reattached device arrives as a new
            // UsbDevice object; any device with the same two ids is taken.
            if (device.getVendorId() == usbDevice.getVendorId() &&
                    device.getProductId() == usbDevice.getProductId()) {
                Timber.tag(TAG).v("device reconnected");
                usbDevice = device;  // reference to updated device
                checkPermissionAndConnect(context, device);
            }
        } else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(intent.getAction())) {
            if (isStopped) {
                return;
            }
            if (device.getVendorId() == usbDevice.getVendorId() &&
                    device.getProductId() == usbDevice.getProductId()) {
                Timber.tag(TAG).e("device disconnected");
                closeConnection();
            }
        } else if (ACTION_USB_PERMISSION.equals(intent.getAction())) {
            boolean success = intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false);
            // A reply for another device, a refusal, or a reply arriving after stop all end in
            // PERMISSION_DENIED.
            if (!isStopped && success && device.equals(usbDevice)) {
                Timber.tag(TAG).v("USB permission granted for device: %s", device);
                startConnection(device);
            } else {
                Timber.tag(TAG).e("USB permission denied for device: %s", device);
                setState(State.PERMISSION_DENIED);
            }
        }
    }

    public State getState() {
        return state;
    }

    protected void setState(State state) {
        Timber.tag(TAG).i("State: %s", state);
        this.state = state;
        stateObservable.onNext(state);
    }

    protected boolean isReady() {
        // Any state other than STOPPED or PERMISSION_DENIED counts as ready; the claim loop uses
        // this to stop once READY is set.
        return state != State.STOPPED && state != State.PERMISSION_DENIED;
    }

    public Observable<State> getStateObservable() {
        return stateObservable;
    }

    private void checkPermissionAndConnect(Context context, UsbDevice device) {
        if (usbManager.hasPermission(device)) {
            startConnection(device);
        } else {
            Timber.tag(TAG).v("permission needed");
            // The system answers the permission dialog with an ACTION_USB_PERMISSION broadcast
            // carrying EXTRA_DEVICE and EXTRA_PERMISSION_GRANTED, which onReceive handles.
            PendingIntent pi = PendingIntent.getBroadcast(context, 0, new Intent(ACTION_USB_PERMISSION), 0);
            usbManager.requestPermission(device, pi);
        }
    }

    /**
     * connect usb port, find interface and claim it
     */
    private void startConnection(UsbDevice device) {
        Timber.tag(TAG).v("startConnection");

        usbConnection = usbManager.openDevice(device);
        // Besides returning the interface, findUsbInterface stores the matching endpoints in
        // endpointOut and endpointIn.
        usbInterface = findUsbInterface(device);

        // On failure no state is emitted, so the state stays as it was.
        if (usbConnection == null || usbInterface == null) {
            Timber.tag(TAG).e("startConnection failed: no connection");
            return;
        }

        // An earlier claim thread is interrupted so that only one retry loop runs; the interrupt
        // ends it through the InterruptedException in sleep.
        if (connectionThread != null && connectionThread.isAlive()) {
            connectionThread.interrupt();
        }

        connectionThread = new Thread(() -> {
            // Retries the claim every 50 ms until it succeeds, stop is called, or the state
            // already counts as ready; passing true forces the claim.
            while (!isStopped && !isReady()) {
                // Read into a local once per pass, because closeConnection on another thread can
                // set the field to null.
                UsbDeviceConnection connection = usbConnection;
                if (connection == null) {
                    break;
                }
                if (connection.claimInterface(usbInterface, true)) {

                    setState(State.READY);
                    Timber.tag(TAG).v("interface claimed successfully");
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
    }

    /**
     * close open connection and clear related variables back to unused state
     */
    private void closeConnection() {
        Timber.tag(TAG).v("closeConnection");
        if (usbConnection != null) {
            // The interface is released before the connection is closed.
            usbConnection.releaseInterface(usbInterface);
            usbConnection.close();
        }
        usbConnection = null;
        endpointOut = null;
        endpointIn = null;
        // On a detach while still started this also makes reads and writes fail until a reattach
        // reconnects.
        setState(State.STOPPED);
    }

    /**
     * search for suitable interface having two bulk endpoints (IN and OUT)
     *
     * @return interface found or null
     */
    private UsbInterface findUsbInterface(UsbDevice device) {

        // The first interface holding both directions wins; within it the last bulk endpoint of
        // each direction is kept.
        for (int i = 0; i < device.getInterfaceCount(); i++) {

            UsbInterface usbInterface = device.getInterface(i);

            int endpointsCount = usbInterface.getEndpointCount();
            // An interface with fewer than two endpoints cannot hold both a bulk IN and a bulk OUT
            // endpoint.
            if (endpointsCount < 2) {
                continue;
            }

            UsbEndpoint epOut = null;
            UsbEndpoint epIn = null;
            for (int j = 0; j < endpointsCount; j++) {
                UsbEndpoint endpoint = usbInterface.getEndpoint(j);
                if (endpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK) {
                    if (endpoint.getDirection() == UsbConstants.USB_DIR_OUT) {
                        epOut = endpoint;
                    } else if (endpoint.getDirection() == UsbConstants.USB_DIR_IN) {
                        epIn = endpoint;
                    }
                }
            }

            if (epOut != null && epIn != null) {
                Timber.tag(TAG).v("UsbInterface found: %s\nEndpoint OUT: %s\nEndpoint IN: %s", usbInterface, epOut, epIn);
                endpointOut = epOut;
                endpointIn = epIn;
                return usbInterface;
            }
        }
        Timber.tag(TAG).e("No suitable interface found!");
        return null;
    }

    /**
     * writes single byte
     */
    protected int writeBytes(byte data) throws IOException {
        return writeBytes(new byte[]{data}, WRITE_TIMEOUT);
    }

    /**
     * writes N bytes
     */
    protected int writeBytes(final byte[] bytesToWrite) throws IOException {
        return writeBytes(bytesToWrite, WRITE_TIMEOUT);
    }

    /**
     * writes N bytes using custom timeout
     */
    protected int writeBytes(final byte[] bytesToWrite, final int timeoutMilliseconds) throws IOException {
        // Writes need a started driver, a ready state and an open connection; otherwise an
        // IOException is thrown before anything is sent.
        if (isStopped || !isReady() || usbConnection == null) {
            throw new IOException("Connection to pos is not ready");
        }
        clearBuffer();

        Timber.tag(TAG).v("writeBytes %s bytes", bytesToWrite.length);

        // The data is copied into the shared buffer, which is why its length may not exceed
        // MAX_USB_LEN.
        System.arraycopy(bytesToWrite, 0, buffer, 0, bytesToWrite.length);

        Timber.tag(TAG).v("write out %s", LogUtils.prepareBufferToLog(bytesToWrite));

        // bulkTransfer returns the byte count sent or a negative value on failure; for a 10-byte
        // message, a result of 8 or -1 throws, while 10 is returned.
        int length = usbConnection.bulkTransfer(endpointOut, buffer, bytesToWrite.length, timeoutMilliseconds);
        if (length < bytesToWrite.length) {
            Timber.tag(TAG).e("writeBytes failed, transferred %s bytes of %s", length, bytesToWrite.length);
            throw new IOException("writeBytes failed");
        }

        return length;
    }

    /**
     * reads waiting bytes in a single transfer by default timeout
     */
    protected byte[] readBytes() throws IOException {
        return readBytes(READ_TIMEOUT);
    }

    /**
     * reads waiting bytes in a single transfer using custom timeout
     */
    protected byte[] readBytes(final int timeout) throws IOException {
        // The same readiness rule as for writes applies.
        if (isStopped || !isReady() || usbConnection == null) {
            throw new IOException("Connection to pos is not ready");
        }
        clearBuffer();

        // One transfer reads at most 16384 bytes; a result of 0 yields an empty array, and a
        // negative result (error or timeout) throws.
        int count = usbConnection.bulkTransfer(endpointIn, buffer, buffer.length, timeout);
        if (count < 0) {
            throw new IOException("Read error by timeout");
        }
        // Only the bytes received are returned, for example the first 5 bytes when count is 5.
        byte[] bytesRead = Arrays.copyOf(buffer, count);

        Timber.tag(TAG).v("readBytes %s", LogUtils.prepareBufferToLog(bytesRead));

        return bytesRead;
    }

    /**
     * The shared buffer is zeroed before each transfer so data from the previous read or write
     * does not remain in it.
     */
    private void clearBuffer() {
        Arrays.fill(buffer, (byte) 0);
    }
}
