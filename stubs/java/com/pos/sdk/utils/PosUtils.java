/*
 * Stand-in for part of the POS device SDK (com.pos.sdk, not served by any registry; the rest of the SDK is in src/main/java/com/pos/sdk), written from the calls there.
 * PosUtils: hex text of byte arrays, and the check that the SDK's system services are present.
 */
package com.pos.sdk.utils;

import android.os.IBinder;
import android.os.ServiceManager;
import android.util.Log;

public final class PosUtils {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    private PosUtils() {
    }

    /** Upper-case hex digits without separators: {0x0A, 0x1F} gives "0A1F". */
    public static String bytesToHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(HEX[(b >> 4) & 0x0F]).append(HEX[b & 0x0F]);
        }
        return sb.toString();
    }

    /** Logs, under the caller's tag, whether the device's EMV service is available. */
    public static void checkVersion(String tag) {
        IBinder service = ServiceManager.getService("com.pos.service.emvcore");
        Log.i(tag, service == null ? "POS service not found on this device" : "POS service found");
    }
}
