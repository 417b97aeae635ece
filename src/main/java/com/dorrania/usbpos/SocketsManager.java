package com.dorrania.usbpos;

import android.util.SparseArray;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Arrays;

import timber.log.Timber;

/**
 * Manages multiple sockets to tunnel data to and from a host to a remote
 * device. This class uses blocking I/O that should be run off the UI main loop
 */
public class SocketsManager {
    private static final String TAG = "SocketsManager";
    private final SparseArray<Socket> sockets = new SparseArray<>();

    /**
     * A new handle is one above the highest key in use, so freed lower keys are not reused. For
     * example, keys {0, 1, 4} give handle 5. Deleting the highest key lets its number come back.
     */
    public int createSocket() {
        Timber.tag(TAG).v("createSocket");
        // next free handle above the highest one in use (keys are kept sorted)
        final int handle = sockets.size() == 0 ? 0 : sockets.keyAt(sockets.size() - 1) + 1;
        final Socket socket = new Socket();
        sockets.put(handle, socket);
        return handle;
    }

    public void deleteSocket(final int handle) {
        Timber.tag(TAG).v("deleteSocket %s", handle);
        // This only drops the map entry and does not close the socket. Call closeSocket first.
        sockets.delete(handle);
    }

    public void setSocketTimeout(final int handle, final int timeout10ms) {
        Timber.tag(TAG).v("setSocketTimeout, socket: %s, timeout: %s * 10ms", handle, timeout10ms);
        try {
            // The timeout is given in 10 ms units, so 50 becomes 500 ms. An unknown handle yields
            // null, and the NullPointerException is logged like any other failure.
            sockets.get(handle).setSoTimeout(timeout10ms * 10);
        } catch (IOException | NullPointerException e) {
            Timber.tag(TAG).e("setSocketTimeout failed: %s", e.toString());
        }
    }

    /**
     * Open a socket to a supplied host and port
     */
    public void connectSocket(final int handle, final String host, final int port) {
        Timber.tag(TAG).v("connectSocket %s, host %s, port %s", handle, host, port);
        final InetSocketAddress address = new InetSocketAddress(host, port);
        try {
            // The connect timeout is 60 s. A failure is logged and thrown on, so the caller can
            // report it.
            sockets.get(handle).connect(address, 60000);
        } catch (IOException | NullPointerException e) {
            Timber.tag(TAG).e("connectSocket failed: %s", e.toString());
            throw new IllegalStateException("connectSocket failed", e);
        }
    }

    public void closeSocket(final int handle) {
        Timber.tag(TAG).v("closeSocket %s", handle);
        try {
            sockets.get(handle).close();
        } catch (IOException | NullPointerException e) {
            Timber.tag(TAG).e("closeSocket failed: %s", e.toString());
        }
    }

    public void closeAllSockets() {
        Timber.tag(TAG).v("closeAllSockets");
        // closeSocket leaves entries in place, so indexing by position stays valid until clear.
        for (int i = 0; i < sockets.size(); i++) {
            closeSocket(sockets.keyAt(i));
        }
        sockets.clear();
    }

    /**
     * Write a message to the socket. Errors are logged and thrown on.
     *
     * @param message the byte array containing bytes to write
     */
    public void writeToSocket(final int handle, final byte[] message) {
        try {
            final OutputStream outputStream = sockets.get(handle).getOutputStream();
            outputStream.write(message);
            outputStream.flush();
        } catch (IOException | NullPointerException e) {
            Timber.tag(TAG).e("writeToSocket failed: %s", e.toString());
            throw new IllegalStateException("writeToSocket failed", e);
        }
    }

    /**
     * Reads a number of bytes from the active socket
     */
    public byte[] readFromSocket(final int handle, final int length) {
        try {
            final byte[] buffer = new byte[length];
            // This reads up to length bytes. A timeout, an error, end of stream or an unknown
            // handle all return an empty array, and the caller cannot tell them apart.
            final int bytesRead = sockets.get(handle).getInputStream().read(buffer);
            if (bytesRead > 0) {
                Timber.tag(TAG).v("readFromSocket: %s, length: %s", handle, bytesRead);
                return Arrays.copyOf(buffer, bytesRead);
            }
        } catch (IOException | NullPointerException e) {
            Timber.tag(TAG).e("readFromSocket failed: %s", e.toString());
        }
        return new byte[0];
    }
}
