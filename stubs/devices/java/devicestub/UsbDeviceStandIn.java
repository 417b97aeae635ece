// Test-host stand-in for a USB device plugged into the cash register (base of the USB device stand-ins).
package devicestub;

import android.app.Application;
import android.content.Intent;
import android.content.Context;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Parcelable;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import org.robolectric.Shadows;

/**
 * Stands in for a USB device plugged into the cash register: what the OS shows of it (its USB
 * descriptor: vendor and product id, class, interfaces with their bulk endpoints, names, serial
 * number), the plugging in and out (the attach and detach broadcasts), and the wire: the bytes the
 * app's driver writes to the bulk OUT endpoint reach {@link #onReceive}, what the device answers
 * with {@link #send} is read from the bulk IN endpoint, and control requests reach
 * {@link #onControl}. {@link UsbLinkShadow} carries the transfers of the app's UsbDeviceConnection
 * to the stand-in of its device. Subclasses are the devices (terminals, scanners, scales): they
 * speak their protocol over this wire.
 */
public abstract class UsbDeviceStandIn {

    private static final Map<String, UsbDeviceStandIn> PLUGGED = new ConcurrentHashMap<>();
    private static final AtomicInteger ADDRESS = new AtomicInteger(1);

    /** A bulk read with no timeout waits at most this long here (a device that never answers). */
    private static final long MAX_WAIT_MS = 30_000;

    public final int vendorId;
    public final int productId;
    public final String productName;
    private final LinkedBlockingQueue<byte[]> toHost = new LinkedBlockingQueue<>();
    private byte[] partial;
    private final List<byte[]> received = new ArrayList<>();
    private UsbDevice device;
    private Application app;

    protected UsbDeviceStandIn(int vendorId, int productId, String productName) {
        this.vendorId = vendorId;
        this.productId = productId;
        this.productName = productName;
    }

    /** The device class of the descriptor (per interface unless a device says otherwise). */
    protected int deviceClass() {
        return UsbConstants.USB_CLASS_PER_INTERFACE;
    }

    /** The class of the interface that holds the bulk endpoints. */
    protected int interfaceClass() {
        return UsbConstants.USB_CLASS_VENDOR_SPEC;
    }

    protected String manufacturer() {
        return "Device stand-in";
    }

    protected String serialNumber() {
        return String.format("%04X%04X%06d", vendorId, productId, 1);
    }

    /** The device as the OS describes it (null until plugged in). */
    public UsbDevice device() {
        return device;
    }

    /** Its name in UsbManager's list (what the app keeps as the device id). */
    public String deviceName() {
        return device == null ? null : device.getDeviceName();
    }

    /** Plugs the device in: the OS lists it, with the app's permission to use it, and says so. */
    public UsbDevice plugIn(Application app) {
        this.app = app;
        device = buildDevice("/dev/bus/usb/001/" + String.format("%03d", 1 + ADDRESS.getAndIncrement()));
        PLUGGED.put(device.getDeviceName(), this);
        UsbManager manager = (UsbManager) app.getSystemService(Context.USB_SERVICE);
        // The app holds permission for the device at once here, while Android makes an app ask the
        // user through UsbManager.requestPermission before it may open a device it was not started
        // for.
        Shadows.shadowOf(manager).addOrUpdateUsbDevice(device, true);
        app.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, device));
        return device;
    }

    /** Unplugs it: gone from the list, the detach broadcast sent, its wire cut. */
    public void unplug() {
        if (device == null) return;
        UsbManager manager = (UsbManager) app.getSystemService(Context.USB_SERVICE);
        Shadows.shadowOf(manager).removeUsbDevice(device);
        PLUGGED.remove(device.getDeviceName());
        app.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_DETACHED).putExtra(UsbManager.EXTRA_DEVICE, device));
    }

    static UsbDeviceStandIn plugged(String deviceName) {
        return deviceName == null ? null : PLUGGED.get(deviceName);
    }

    private UsbDevice buildDevice(String name) {
        UsbEndpoint in = new UsbEndpoint(0x81, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0);
        UsbEndpoint out = new UsbEndpoint(0x02, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0);
        UsbInterface data = new UsbInterface(0, 0, productName, interfaceClass(), 0, 0);
        data.setEndpoints(new Parcelable[]{in, out});
        UsbConfiguration configuration = new UsbConfiguration(1, productName, 0x80, 250);
        configuration.setInterfaces(new Parcelable[]{data});
        String serial = serialNumber();
        return new UsbDevice.Builder(name, vendorId, productId, deviceClass(), 0, 0, manufacturer(), productName,
                "1.00", new UsbConfiguration[]{configuration}, serial, false, false, false, false, false)
                .build(new IUsbSerialReader.Stub() {
                    @Override
                    public String getSerial(String packageName) {
                        return serial;
                    }
                });
    }

    // ---- the wire ----

    /** What the app's driver wrote to the device, in the order it came. */
    public synchronized List<byte[]> received() {
        return new ArrayList<>(received);
    }

    final void hostWrote(byte[] data) {
        synchronized (this) {
            received.add(data);
        }
        onReceive(data);
    }

    /** The device answers: the bytes wait for the app's next bulk reads. */
    protected void send(byte[] data) {
        if (data.length > 0) toHost.add(data);
    }

    /** A bulk IN transfer: what the device has sent, up to length bytes; -1 when nothing came in time. */
    final int hostReads(byte[] buffer, int offset, int length, int timeoutMs) {
        try {
            byte[] chunk;
            synchronized (this) {
                chunk = partial;
                partial = null;
            }
            if (chunk == null) {
                // A timeout of 0 or less gives up after MAX_WAIT_MS and returns -1, whereas
                // Android's bulkTransfer treats 0 as waiting with no limit.
                chunk = toHost.poll(timeoutMs <= 0 ? MAX_WAIT_MS : timeoutMs, TimeUnit.MILLISECONDS);
            }
            if (chunk == null) return -1;
            int n = Math.min(length, chunk.length);
            System.arraycopy(chunk, 0, buffer, offset, n);
            if (n < chunk.length) {
                byte[] rest = new byte[chunk.length - n];
                System.arraycopy(chunk, n, rest, 0, rest.length);
                synchronized (this) {
                    partial = rest;
                }
            }
            return n;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return -1;
        }
    }

    /** Bytes written by the app's driver to the bulk OUT endpoint. */
    protected abstract void onReceive(byte[] data);

    /**
     * A control request (line coding, modem lines, vendor requests of serial adapters): accepted,
     * with nothing to read back unless a device says otherwise. Returns the transferred length.
     */
    protected int onControl(int requestType, int request, int value, int index, byte[] buffer, int length) {
        // Every control request succeeds with the full length here, and for a device-to-host
        // request the buffer is left as it was rather than filled with a device's answer.
        return length;
    }

    /** Collects bytes across writes: a device that reads a stream keeps its input here. */
    protected static final class Input {
        private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

        public void add(byte[] data) {
            bytes.write(data, 0, data.length);
        }

        public byte[] peek() {
            return bytes.toByteArray();
        }

        /** Drops the first n bytes. */
        public void consume(int n) {
            byte[] all = bytes.toByteArray();
            bytes.reset();
            bytes.write(all, n, all.length - n);
        }

        public int size() {
            return bytes.size();
        }
    }
}
