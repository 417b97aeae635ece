package com.dorrania.usbpos;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.util.Arrays;

import timber.log.Timber;

/**
 * Manages a single socket to tunnel data to and from a host to a remote
 * device. This class uses blocking I/O that should be run off the UI main loop
 */
public class SocketManager {
    private static final String TAG = "SocketManager";
    /**
     * Used as the connect timeout and as the default read and write timeout, in milliseconds (10
     * s).
     */
    private static final int SOCKET_TIMEOUT = 10000;
    private static final int MAX_SOCKET_LEN = 16384;
    private Socket socket;
    /**
     * This array is shared by every read and replaced by setBufferSize. A read's numBytes must not
     * exceed its length, or InputStream.read throws IndexOutOfBoundsException.
     */
    private byte[] buffer = new byte[MAX_SOCKET_LEN];

    /**
     * Open a socket to a supplied host and port
     */
    public void openSocket(final String host, final int port) throws IOException {
        socket = new Socket();

        InetSocketAddress address = new InetSocketAddress(host, port);

        socket.connect(address, SOCKET_TIMEOUT);
    }

    /**
     * Open a socket to a supplied address, connect timeout is in seconds
     */
    public void openSocket(final SocketAddress socketAddress, int connectTimeout) throws IOException {
        socket = new Socket();

        // The timeout is given in seconds and converted to milliseconds, so 5 becomes 5000. A
        // value of 0 makes connect wait with no limit.
        socket.connect(socketAddress, connectTimeout * 1000);
    }

    public void setBufferSize(final int bufferSize) throws IOException {
        final Socket socket = this.socket;
        if (null == socket) {
            throw new IllegalStateException("Socket wasn't opened");
        }
        socket.setReceiveBufferSize(bufferSize);
        socket.setSendBufferSize(bufferSize);
        // Later reads can take up to bufferSize bytes in one call.
        buffer = new byte[bufferSize];
    }

    public void setSocketTimeout(final int timeout) throws IOException {
        final Socket socket = this.socket;
        if (null == socket) {
            throw new IllegalStateException("Socket wasn't opened");
        }
        socket.setSoTimeout(timeout);
    }

    /**
     * Read up to a specified number of bytes from the open socket.
     * This is a blocking call.
     * It will return after data is read
     * or after the socket times out
     */
    public byte[] readFromSocket(final int numBytes) throws IOException {
        return readFromSocket(numBytes, SOCKET_TIMEOUT);
    }

    /**
     * Read up to a specified number of bytes from the open socket.
     * This is a blocking call.
     * It will return after data is read
     * or after the socket times out
     */
    public byte[] readFromSocket(final int numBytes, final int timeout) throws IOException {
        if (null == socket) {
            throw new IllegalStateException("Socket wasn't opened");
        }
        // Zeroing the array first leaves none of an earlier read's bytes in it.
        clearBuffer();
        // SO_TIMEOUT is set again on every call. A value given to setSocketTimeout therefore only
        // holds until the next read or write.
        socket.setSoTimeout(timeout);

        InputStream in = socket.getInputStream();

        // This returns as soon as any bytes arrive, so it may return fewer than numBytes. It
        // throws SocketTimeoutException if nothing arrives within the timeout.
        int count = in.read(buffer, 0, numBytes);
        if (count < 0) {
            throw new EOFException("End of stream reached on socket");
        }

        if (count > 0) {
            Timber.tag(TAG).d("readFromSocket length: %s", count);
            Timber.tag(TAG).v("socket buffer size: %s", socket.getReceiveBufferSize());
        }

        byte[] b = Arrays.copyOf(buffer, count);
        Timber.tag(TAG).v("lan buffer in %s", LogUtils.prepareBufferToLog(b));

        return b;
    }

    /**
     * Write a message to the open socket.  If the socket is not open
     * this will throw an IllegalStateException.
     *
     * @param b the byte array containing bytes to write
     */
    public void writeToSocket(byte[] b) throws IOException {
        writeToSocket(b, SOCKET_TIMEOUT);
    }

    /**
     * Write a message to the open socket.  If the socket is not open
     * this will throw an IllegalStateException.
     *
     * @param b       the byte array containing bytes to write
     * @param timeout timeout milliseconds
     */
    public void writeToSocket(byte[] b, int timeout) throws IOException {
        final Socket socket = this.socket;
        if (null == socket) {
            throw new IllegalStateException("Socket wasn't opened");
        }
        socket.setSoTimeout(timeout);

        OutputStream out = socket.getOutputStream();

        Timber.tag(TAG).v("lan buffer out %s", LogUtils.prepareBufferToLog(b));
        Timber.tag(TAG).d("writeToSocket length: %s", b.length);
        out.write(b);
        out.flush();
    }

    /**
     * The closed socket stays referenced. Only openSocket replaces it.
     */
    public void closeSocket() throws IOException {
        if (null != socket) {
            socket.close();
        }
    }

    private void clearBuffer() {
        Arrays.fill(buffer, (byte) 0x00);
    }
}
