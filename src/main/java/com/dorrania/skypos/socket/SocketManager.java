/*
 * Implements SocketConnection with one plain TCP Socket and one reusable receive buffer, and logs
 * the traffic as hex through Timber. openSocket must run first: until it has, the other calls
 * throw IllegalStateException, except closeSocket, which then does nothing. Each read and write
 * sets its own SO_TIMEOUT before it blocks.
 */
package com.dorrania.skypos.socket;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketAddress;
import java.util.Arrays;

import timber.log.Timber;

public class SocketManager implements SocketConnection {

  private static final String TAG = "SocketManager";

  public static final int SOCKET_TIMEOUT_DEFAULT_MS = 10_000;
  private static final int MAX_SOCKET_LEN = 16 * 1024;

  private Socket socket;

  /**
   * Receive buffer, 16 KiB until setBufferSize replaces it. The bufferSize passed to
   * readFromSocket must not exceed its length, or the stream read throws
   * IndexOutOfBoundsException.
   */
  private byte[] buffer = new byte[MAX_SOCKET_LEN];

  @Override
  public void openSocket(SocketAddress address, int timeout) throws IOException {
    socket = new Socket();
    socket.connect(address, timeout);
  }

  @Override
  public void setBufferSize(int size) throws IOException {
    if (socket == null) {
      throw new IllegalStateException("Socket wasn't opened");
    }
    socket.setReceiveBufferSize(size);
    socket.setSendBufferSize(size);
    // For example, after setBufferSize(4096), a call to readFromSocket(8192, t) fails, because the
    // new array is only 4096 bytes long.
    buffer = new byte[size];
  }

  @Override
  public void writeToSocket(byte[] payload, int timeout) throws IOException {
    if (socket == null) {
      throw new IllegalStateException("Socket wasn't opened");
    }

    socket.setSoTimeout(timeout);
    final OutputStream outputStream = socket.getOutputStream();

    Timber.tag(TAG).v("lan buffer out %s", LogUtils.prepareBufferToLog(payload));
    Timber.tag(TAG).d("writeToSocket length: %s", payload.length);

    outputStream.write(payload);
    outputStream.flush();
  }

  @Override
  public byte[] readFromSocket(int bufferSize, int timeout) throws IOException {
    if (socket == null) {
      throw new IllegalStateException("Socket wasn't opened");
    }

    clearBuffer();
    socket.setSoTimeout(timeout);

    // Returns as soon as some bytes arrive, which may be fewer than requested. A timeout surfaces
    // as SocketTimeoutException, and a result of -1 means the stream has ended.
    final int len = socket.getInputStream().read(buffer, 0, bufferSize);
    if (len < 0) {
      throw new IOException("socket reached end");
    }

    Timber.tag(TAG).d("readFromSocket length: %s", len);
    Timber.tag(TAG).v("socket buffer size: %s", socket.getReceiveBufferSize());
    //return only this data portion
    final byte[] result = Arrays.copyOf(buffer, len);
    Timber.tag(TAG).v("lan buffer in %s", LogUtils.prepareBufferToLog(result));

    return result;
  }

  @Override
  public void closeSocket() throws IOException {
    if (socket == null) {
      return;//do nothing
    }
    // The field is not cleared, so later calls pass the null checks and then fail inside the
    // closed Socket.
    socket.close();
  }

  private void clearBuffer() {
    Arrays.fill(buffer, (byte) 0);
  }
}
