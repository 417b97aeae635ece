/*
 * Byte-array helpers: Merge joins arrays in argument order and CopyRange takes a leading slice.
 */
package ru.altevel.scales.sdk_pos.Config;

import java.util.Arrays;

public final class Utils {
    /**
     * The first array sizes the buffer to the total length through copyOf, which pads with zeros,
     * and later arrays fill in from pos; for example, {1,2} and {3} give a total of 3, copyOf
     * yields {1,2,0}, then 3 lands at index 2. With no arguments the loop never runs and null
     * comes back.
     */
    public static byte[] Merge(byte[]... arrays) {
        int ln = 0;

        for (byte[] data : arrays) {
            ln += data.length;
        }

        byte[] buffer = null;
        int pos = 0;

        for (byte[] data : arrays) {
            if (buffer == null) {
                buffer = Arrays.copyOf(data, ln);
                pos = data.length;
            } else {
                System.arraycopy(data, 0, buffer, pos, data.length);
                pos += data.length;
            }
        }
        return buffer;
    }

    public static byte[] CopyRange(byte[] data, int ln) {
        // Asking for more bytes than data holds returns an empty array instead of throwing; a
        // negative ln still makes copyOfRange throw.
        if (data.length < ln){
           return new byte[]{};
        }
        return Arrays.copyOfRange(data, 0, ln);
    }
}
