// Test-host stand-in for the USB host controller's transfers under UsbDeviceConnection (a Robolectric shadow).
package devicestub;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowUsbDeviceConnection;
import org.robolectric.util.ReflectionHelpers;

/**
 * Stands in for the USB host controller's transfers (the kernel's usbfs under UsbDeviceConnection):
 * for a device that a {@link UsbDeviceStandIn} plays, a bulk transfer on an OUT endpoint hands the
 * bytes to the stand-in and one on an IN endpoint reads what the stand-in sent (waiting up to the
 * timeout), and control requests go to the stand-in. Other devices keep Robolectric's own
 * behaviour. Registered for every test in robolectric.properties (shadows=).
 */
@Implements(UsbDeviceConnection.class)
public class UsbLinkShadow extends ShadowUsbDeviceConnection {

    @RealObject
    private UsbDeviceConnection realConnection;

    private UsbDeviceStandIn standIn() {
        UsbDevice device = ReflectionHelpers.getField(realConnection, "mDevice");
        return device == null ? null : UsbDeviceStandIn.plugged(device.getDeviceName());
    }

    @Override
    @Implementation
    protected int bulkTransfer(UsbEndpoint endpoint, byte[] buffer, int offset, int length, int timeout) {
        UsbDeviceStandIn standIn = standIn();
        if (standIn == null) return super.bulkTransfer(endpoint, buffer, offset, length, timeout);
        if (endpoint.getDirection() == UsbConstants.USB_DIR_IN) {
            return standIn.hostReads(buffer, offset, length, timeout);
        }
        byte[] data = new byte[length];
        System.arraycopy(buffer, offset, data, 0, length);
        standIn.hostWrote(data);
        return length;
    }

    @Override
    @Implementation
    protected int bulkTransfer(UsbEndpoint endpoint, byte[] buffer, int length, int timeout) {
        return bulkTransfer(endpoint, buffer, 0, length, timeout);
    }

    @Override
    @Implementation
    protected int controlTransfer(int requestType, int request, int value, int index, byte[] buffer, int length, int timeout) {
        UsbDeviceStandIn standIn = standIn();
        if (standIn == null) return super.controlTransfer(requestType, request, value, index, buffer, length, timeout);
        // The timeout is dropped here, whereas the platform call gives up once it passes.
        return standIn.onControl(requestType, request, value, index, buffer, length);
    }

    @Override
    @Implementation
    protected int controlTransfer(int requestType, int request, int value, int index, byte[] buffer, int offset,
                                  int length, int timeout) {
        UsbDeviceStandIn standIn = standIn();
        if (standIn == null) {
            return super.controlTransfer(requestType, request, value, index, buffer, offset, length, timeout);
        }
        byte[] window = new byte[length];
        if (buffer != null) System.arraycopy(buffer, offset, window, 0, length);
        int result = standIn.onControl(requestType, request, value, index, window, length);
        if (buffer != null) System.arraycopy(window, 0, buffer, offset, length);
        return result;
    }

    @Implementation
    protected String getSerial() {
        UsbDeviceStandIn standIn = standIn();
        return standIn == null ? null : standIn.device().getSerialNumber();
    }
}
