package com.dorrania.usbpos;

import com.dorrania.hexutils.HexUtils;

/**
 * Packet logging helpers for the USB drivers.
 */
class LogUtils {

    private LogUtils() {
    }

    /**
     * Renders the whole buffer as hex with a space between bytes.
     */
    static String prepareBufferToLog(byte[] buffer) {
        return HexUtils.byteArrayToHex(buffer, " ");
    }
}
