/*
 * Stand-in for part of the UCS "MM" terminal library (ru.seltano.mm, not served by any registry; the rest of the library is in src/main/java/ru/seltano/mm), written from the calls in ru/seltano/mm and ru/zenlalio/terminal/domain/ucs.
 * Connection2 is the byte link to the terminal that SocketConnection implements.
 */
package ru.seltano.mm.net;

import java.io.IOException;
import java.net.SocketException;

public interface Connection2 {
    void close() throws IOException;

    void setTimeout(int timeout) throws SocketException;

    void write(byte[] data) throws IOException;

    void write(byte[] data, int offset, int length) throws IOException;

    int read(byte[] data) throws IOException;

    int read(byte[] data, int offset, int length) throws IOException;

    void flush() throws IOException;
}
