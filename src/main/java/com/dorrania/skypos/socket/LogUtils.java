/*
 * Turns a packet's bytes into one hex string with no separator, for log lines.
 */
package com.dorrania.skypos.socket;

import com.dorrania.hexutils.HexUtils;

/**
 * Utils for packet logging
 */
class LogUtils {

    private final int LOG_BUFFER_SIZE = 128;

    LogUtils() {
    }

    static String prepareBufferToLog(byte[] buffer) {
        return HexUtils.byteArrayToHex(buffer, "");
    }
}
