/*
 * Copies an input stream into a file in 1024-byte chunks.
 */
package ru.seltano.mm;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Util extends BaseUtil {

    public static void copyFile(InputStream source, File destinationFile) throws IOException {
        byte[] buffer = new byte[1024];
        int n;
        try (FileOutputStream outputStream = new FileOutputStream(destinationFile)) {
            // Only n bytes are written, so a short final read copies no stale buffer bytes. The
            // source stream stays open for the caller.
            while((n = source.read(buffer)) != -1) {
                outputStream.write(buffer, 0, n);
            }
        }
    }

}
