/*
 * Wraps one blocking TCP socket for raw byte exchange, with a 10-second default for connecting,
 * reading and writing. openSocket must run first: all methods except openSocket and closeSocket
 * throw IllegalStateException until a socket exists. Reads go through a single reusable buffer
 * that is zeroed before each read, and only the filled part is copied out, so callers never hold
 * the shared array. Each read or write sets the socket's SO_TIMEOUT to its own timeout, so a value
 * from setSocketTimeout lasts only until the next transfer.
 */
package com.dorrania.sberbankpos.socket;

import com.dorrania.sberbankpos.HexUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.util.Arrays;

import timber.log.Timber;

public class SocketManager {

    private static final String TAG = "SocketManager";

    private static final int SOCKET_TIMEOUT_DEFAULT_MS = 10000;

    /**
     * Default read buffer size, which is the upper bound for expectedLength until setBufferSize
     * changes it.
     */
    private static final int MAX_SOCKET_LEN = 16384;

    private byte[] buffer = new byte[MAX_SOCKET_LEN];
    private Socket socket;

    public void openSocket(String ipAddresses, int port) throws IOException {
        socket = new Socket();

        InetSocketAddress socketAddress = new InetSocketAddress(ipAddresses, port);

        socket.connect(socketAddress, SOCKET_TIMEOUT_DEFAULT_MS);
    }

    public void openSocket(SocketAddress socketAddress, int timeout) throws IOException {
        socket = new Socket();
        socket.connect(socketAddress, timeout);
    }

    /**
     * Sets the OS send and receive buffer hints and also replaces the read buffer, so later reads
     * may request up to size bytes.
     */
    public void setBufferSize(int size) throws IOException {
        if (socket == null) {
            throw new IllegalStateException("Socket wasn't opened");
        }
        socket.setReceiveBufferSize(size);
        socket.setSendBufferSize(size);
        buffer = new byte[size];
    }

    public void setSocketTimeout(int timeoutMs) throws IOException {
        if (socket == null) {
            throw new IllegalStateException("Socket wasn't opened");
        }
        socket.setSoTimeout(timeoutMs);
    }

    public void writeToSocket(byte[] writeBuffer) throws IOException {
        writeToSocket(writeBuffer, SOCKET_TIMEOUT_DEFAULT_MS);
    }

    public void writeToSocket(byte[] writeBuffer, int timeoutMs) throws IOException {
        if (socket == null) {
            throw new IllegalStateException("Socket wasn't opened");
        }

        socket.setSoTimeout(timeoutMs);

        OutputStream socketWriter = socket.getOutputStream();
        Timber.tag(TAG).v("lan buffer out %s", HexUtils.byteArrayToHex(writeBuffer, ""));
        Timber.tag(TAG).d("writeToSocket length: %s", writeBuffer.length);
        socketWriter.write(writeBuffer);
        socketWriter.flush();
    }

    public byte[] readFromSocket(int expectedLength) throws IOException {
        return readFromSocket(expectedLength, SOCKET_TIMEOUT_DEFAULT_MS);
    }

    /**
     * expectedLength must not exceed the current buffer length, or InputStream.read throws
     * IndexOutOfBoundsException. A read returns as soon as any data arrives, so asking for 100
     * bytes may yield a 40-byte array.
     */
    public byte[] readFromSocket(int expectedLength, int timeoutMs) throws IOException {
        if (socket == null) {
            throw new IllegalStateException("Socket wasn't opened");
        }
        clearBuffer();

        socket.setSoTimeout(timeoutMs);

        InputStream socketReader = socket.getInputStream();

        int readLength = socketReader.read(buffer, 0, expectedLength);
        // read returns -1 only at end of stream, meaning the peer closed its side. A timeout
        // instead surfaces as SocketTimeoutException.
        if (readLength < 0) {
            throw new IOException("Connection closed by peer");
        }
        if(readLength > 0) {
            Timber.tag(TAG).d("readFromSocket length: %s", readLength);
            Timber.tag(TAG).v("socket buffer size: %s", socket.getReceiveBufferSize());
        }

        // When expectedLength is 0, readLength is 0 and an empty array is returned.
        byte[] receivedBytes = Arrays.copyOf(buffer, readLength);
        Timber.tag(TAG).v("lan buffer in %s", HexUtils.byteArrayToHex(receivedBytes, ""));
        return receivedBytes;
    }


    public void closeSocket() throws IOException {
        if (socket == null) {
            return;
        }
        socket.close();
    }

    private void clearBuffer() {
        Arrays.fill(buffer, (byte) 0x00);
    }
}
