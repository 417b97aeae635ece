/*
 * Contract for a blocking socket link: open it to an address, optionally resize its buffers, then
 * write and read byte arrays with a timeout per call, and finally close it.
 */
package com.dorrania.skypos.socket;

import java.io.IOException;
import java.net.SocketAddress;

public interface SocketConnection {

    void openSocket(SocketAddress address, int readTimeoutIntervalMillis)  throws IOException;

    void setBufferSize(int size) throws IOException;

    void writeToSocket(byte[] bytes, int writeTimeoutIntervalMillis) throws IOException;

    byte[] readFromSocket(int bufferSize, int timeoutIntervalMillis) throws IOException;

    void closeSocket() throws IOException;
}
