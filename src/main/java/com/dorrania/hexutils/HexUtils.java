/*
 * Turns byte arrays into upper-case hex text, two digits per byte, with an optional delimiter
 * between pairs.
 */
package com.dorrania.hexutils;

/**
 * Hex text of byte arrays for logs and TLV values, in upper-case digits.
 */
public class HexUtils {
    private static final char[] hexArray = "0123456789ABCDEF".toCharArray();

    /**
     * {0x0A, 0x1F} gives "0A1F"; null gives null.
     */
    public static String byteArrayToHexNoSpaced(byte[] bytes) {
        return byteArrayToHex(bytes, "");
    }

    /**
     * The delimiter goes between pairs: {0x0A, 0x1F} with " " gives "0A 1F". Null gives null.
     */
    public static String byteArrayToHex(byte[] bytes, String delimiter) {
        if (bytes == null) {
            return null;
        }
        // The capacity allows one delimiter per byte, one more than is ever written.
        StringBuilder sb = new StringBuilder(bytes.length * (2 + delimiter.length()));
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) {
                sb.append(delimiter);
            }
            // Masking maps negative bytes into 0..255: (byte) 0xAB is -85 and becomes 171, written
            // as "AB".
            int v = bytes[i] & 0xFF;
            // High nibble first, then the low one.
            sb.append(hexArray[v >>> 4]).append(hexArray[v & 0x0F]);
        }
        return sb.toString();
    }
}
