/*
 * Wraps a TCP socket as a Connection2 with TCP_NODELAY on, so small writes are sent at once. The
 * static connect method makes one attempt within a timeout and closes the socket if it fails.
 * connectWithRetry repeats connect with whatever time is left until an attempt succeeds or the
 * overall budget runs out. Reads and writes go straight to the socket's streams with no buffering
 * of their own.
 */
package ru.seltano.mm.net;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;

public class SocketConnection implements Connection2 {
    final Socket socket;

    public SocketConnection(Socket socket) throws SocketException {
        this.socket = socket;
        // setTcpNoDelay is only called if the option is not already set.
        if (!socket.getTcpNoDelay())
            socket.setTcpNoDelay(true);
    }

    // Retries the connection until it succeeds or the timeout has elapsed
    public static Connection2 connectWithRetry(InetSocketAddress address, int timeout) throws IOException {
        long connectionTime = System.currentTimeMillis();
        long elapsedTime = 0;
        while (true) {
            // Each attempt gets only the unspent budget. For example, a timeout of 5000 with 1200
            // ms elapsed gives 3800. A quick failure is retried at once, with no pause.
            int remainingTime = timeout - (int) elapsedTime;
            try {
                return SocketConnection.connect(address, remainingTime);
            } catch (IOException e) {
                elapsedTime = System.currentTimeMillis() - connectionTime;
                // When the budget is spent, the last attempt's exception is rethrown.
                if (elapsedTime >= timeout)
                    throw e;
            }
        }
    }

    public static Connection2 connect(InetSocketAddress address, int connectTimeout) throws IOException {
        Socket socket = new Socket();
        try {
            socket.connect(address, connectTimeout);
        } catch (Exception e) {
            // The caller never receives this socket, so it is closed here before the exception is
            // rethrown.
            socket.close();
            throw e;
        }
        return new SocketConnection(socket);
    }

    @Override
    public void close() throws IOException {
        // Returns quietly if the socket is already closed, so close can be called repeatedly.
        if ((socket == null) || (isClosed()))  return;

        socket.close();
    }

    @Override
    public void setTimeout(int timeout) throws SocketException {
        // A value of 0 makes reads block indefinitely; otherwise a read that waits longer throws
        // SocketTimeoutException.
        socket.setSoTimeout(timeout);
    }

    @Override
    public void write(byte[] data) throws IOException {
        write(data, 0, data.length);
    }

    @Override
    public void write(byte[] data, int offset, int length) throws IOException {
        socket.getOutputStream().write(data, offset, length);
    }

    @Override
    public int read(byte[] data) throws IOException {
        return read(data, 0, data.length);
    }

    @Override
    public int read(byte[] data, int offset, int length) throws IOException {
        // Returns -1 at end of stream and may return fewer bytes than length.
        return socket.getInputStream().read(data, offset, length);
    }

    @Override
    public void flush() throws IOException {
        socket.getOutputStream().flush();
    }

    public int available() {
        try {
            return socket.getInputStream().available();
        } catch (IOException e) {
            // A value of -1 means the stream could not be queried, which is different from 0 bytes
            // ready.
            return -1;
        }
    }

    public boolean isClosed() {
        return socket.isClosed();
    }

}
