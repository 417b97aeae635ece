/*
 * Decodes bytes in the given charset after dropping trailing zero bytes, as done for slip lines.
 */
package com.dorrania.sberbankpos;

import java.nio.charset.Charset;

public class Utils {
    static String getNullTerminatedString(byte[] src, Charset charset) {
        int len = src.length;
        while (len > 0 && src[len -1] == 0) {
            --len;
        }
        return new String( src, 0, len, charset);
    }
}
