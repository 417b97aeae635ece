// Test-host stand-in for a USB barcode scanner plugged into the cash register.
package devicestub;

import android.app.Activity;
import android.hardware.usb.UsbConstants;
import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.KeyEvent;
import java.nio.charset.StandardCharsets;
import org.robolectric.Shadows;

/**
 * Stands in for a USB barcode scanner plugged into the cash register (an ATOL Impulse by default,
 * "Dokivision"), in one of its two modes:
 * <ul>
 * <li>{@link Mode#HID}: a USB keyboard (HID class). A scan reaches the app as the OS delivers a
 * keyboard's input: key presses (down and up) of the code's characters and Enter, dispatched to
 * the window in front, from an external input device.</li>
 * <li>{@link Mode#VCOM}: a virtual COM port (CDC ACM). A scan is the code's characters and CR,
 * sent over the serial link for the app to read.</li>
 * </ul>
 * The test scans with {@link #scan}.
 */
public class ScannerStandIn extends UsbDeviceStandIn {

    public enum Mode { HID, VCOM }

    /** The input device id the OS gives the scanner's keyboard (external devices have ids above 0). */
    public static final int KEYBOARD_DEVICE_ID = 7;

    private final Mode mode;

    public ScannerStandIn(Mode mode) {
        super(11734, mode == Mode.HID ? 30721 : 30730, "Dokivision");
        this.mode = mode;
    }

    public Mode mode() {
        return mode;
    }

    @Override
    protected int deviceClass() {
        return mode == Mode.HID ? UsbConstants.USB_CLASS_HID : UsbConstants.USB_CLASS_COMM;
    }

    @Override
    protected int interfaceClass() {
        // In VCOM mode the descriptor has one CDC data interface under the communications device
        // class, while a real CDC ACM device also has a communications interface with an interrupt
        // endpoint for its control lines.
        return mode == Mode.HID ? UsbConstants.USB_CLASS_HID : UsbConstants.USB_CLASS_CDC_DATA;
    }

    @Override
    protected String manufacturer() {
        return "ATOL";
    }

    /** The scanner reads a code: it types it (HID) into [activity]'s window, or sends it (VCOM). */
    public void scan(Activity activity, String code) {
        if (mode == Mode.VCOM) {
            send((code + "\r").getBytes(StandardCharsets.US_ASCII));
            return;
        }
        for (char c : code.toCharArray()) {
            if (c == GS) {
                // the group separator of GS1 codes: Ctrl+] on the scanner's keyboard
                press(activity, KeyEvent.KEYCODE_RIGHT_BRACKET, KeyEvent.META_CTRL_ON | KeyEvent.META_CTRL_LEFT_ON);
                continue;
            }
            int plain = UNSHIFTED.indexOf(c);
            int shifted = SHIFTED.indexOf(c);
            if (plain >= 0) {
                press(activity, KEYS[plain], 0);
            } else if (shifted >= 0) {
                // Shift, and Ctrl for GS, is given only as meta state on the character's own key
                // events, while a real keyboard also sends down and up events of the Shift or Ctrl
                // key around it.
                press(activity, KEYS[shifted], KeyEvent.META_SHIFT_ON | KeyEvent.META_SHIFT_LEFT_ON);
            } else {
                throw new IllegalArgumentException("the scanner's keyboard has no key for '" + c + "'");
            }
        }
        press(activity, KeyEvent.KEYCODE_ENTER, 0);
    }

    /** The group separator (0x1D) that GS1 codes (marking, Data Matrix) carry. */
    public static final char GS = 0x1D;

    /** The scanner's keyboard: a US layout; each key gives the character above without Shift, below with it. */
    private static final String UNSHIFTED = "abcdefghijklmnopqrstuvwxyz1234567890-=[]\\;',./` ";
    private static final String SHIFTED = "ABCDEFGHIJKLMNOPQRSTUVWXYZ!@#$%^&*()_+{}|:\"<>?~ ";
    private static final int[] KEYS = keys();

    private static int[] keys() {
        int[] keys = new int[UNSHIFTED.length()];
        for (int i = 0; i < 26; i++) keys[i] = KeyEvent.KEYCODE_A + i;
        for (int i = 0; i < 9; i++) keys[26 + i] = KeyEvent.KEYCODE_1 + i;
        int[] rest = {KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_MINUS, KeyEvent.KEYCODE_EQUALS, KeyEvent.KEYCODE_LEFT_BRACKET,
                KeyEvent.KEYCODE_RIGHT_BRACKET, KeyEvent.KEYCODE_BACKSLASH, KeyEvent.KEYCODE_SEMICOLON,
                KeyEvent.KEYCODE_APOSTROPHE, KeyEvent.KEYCODE_COMMA, KeyEvent.KEYCODE_PERIOD, KeyEvent.KEYCODE_SLASH,
                KeyEvent.KEYCODE_GRAVE, KeyEvent.KEYCODE_SPACE};
        System.arraycopy(rest, 0, keys, 35, rest.length);
        return keys;
    }

    /** The serial link carries nothing towards the scanner that it answers. */
    @Override
    protected void onReceive(byte[] data) {
    }

    private static void press(Activity activity, int keyCode, int meta) {
        long now = SystemClock.uptimeMillis();
        int source = InputDevice.SOURCE_KEYBOARD;
        activity.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, keyCode, 0, meta, KEYBOARD_DEVICE_ID, 0, 0, source));
        activity.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, keyCode, 0, meta, KEYBOARD_DEVICE_ID, 0, 0, source));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

}
