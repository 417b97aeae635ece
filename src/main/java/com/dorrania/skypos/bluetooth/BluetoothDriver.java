/*
 * Keeps a Bluetooth RFCOMM serial link to one paired device alive and exposes it as blocking byte
 * reads and writes. start launches a ConnectThread that connects the socket and hands it to a
 * CommunicationThread, which copies each incoming chunk into a shared 64 KB ByteBuffer under lock.
 * read polls that buffer on a single-thread executor and drains it whole. When a connect fails or
 * the input stream ends while still started, the failing thread waits two seconds and
 * reconnectToBluetooth looks the device up again by MAC among bonded devices. stop clears
 * isStarted first, which ends those retry paths.
 */
package com.dorrania.skypos.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.SystemClock;

import com.payneteasy.tlv.HexUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import timber.log.Timber;

public class BluetoothDriver {

  /**
   * read gives up and returns null after this many milliseconds without any buffered data.
   */
  public static final int READ_TIMEOUT_MS = 10000;
  private static final String TAG = "BluetoothDriver";
  /**
   * Well-known Serial Port Profile service UUID, so the socket connects to the device's
   * serial-port service.
   */
  private static final String UUID_STRING = "00001101-0000-1000-8000-00805f9b34fb";
  private static final int RECONNECT_TIMEOUT_MS = 2000;

  private final ExecutorService executor = Executors.newSingleThreadExecutor();
  /**
   * position() counts the bytes received since the last read drained the buffer.
   */
  private final ByteBuffer byteBuffer = ByteBuffer.allocate(65536);
  private final BluetoothAdapter mBluetoothAdapter;
  /**
   * Guards byteBuffer between the communication thread's put and read's copy-and-rewind.
   */
  private final Object lock = new Object();

  private CommunicationThread communicationThread;
  private ConnectThread connectThread;
  private BluetoothStateListener stateListener;

  /**
   * Address of the device passed to start; each reconnect looks the device up again by this value.
   */
  private volatile String mac;
  /**
   * Checked by the connect and communication threads before retrying; volatile so that stop's
   * false is seen on those threads.
   */
  private volatile boolean isStarted = false;

  public BluetoothDriver() {
    mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
  }

  public void setStateListener(BluetoothStateListener stateListener) {
    this.stateListener = stateListener;
  }

  public void start(BluetoothDevice device) {
    Timber.tag(TAG).i("start");
    // A second start while already started is ignored, even for a different device.
    if (isStarted) {
      return;
    }
    isStarted = true;
    mac = device.getAddress();
    connectThread = new ConnectThread(device);
    connectThread.start();
  }

  public void stop() {
    Timber.tag(TAG).i("stop");
    if (!isStarted) {
      return;
    }
    // Cleared before the threads are cancelled, so their failure paths see false and do not
    // schedule a reconnect.
    isStarted = false;
    if (communicationThread != null) {
      // This cancel sleeps about a second on the caller's thread and then closes the socket, which
      // also ends the thread's read loop.
      communicationThread.cancel();
      communicationThread = null;
    }
    if (connectThread != null) {
      // Closing the socket makes a blocked connect throw, and with isStarted already false the
      // catch block returns without retrying.
      connectThread.cancel();
      connectThread.interrupt();
      connectThread = null;
    }
  }

  public void reconnectToBluetooth() {
    if (!isStarted) {
      return;
    }
    Timber.tag(TAG).i("reconnectToBluetooth");
    // The device is fetched from the bonded set on every attempt; if it is no longer paired,
    // isStarted drops to false, which ends retrying and lets a later start run again.
    BluetoothDevice dev = findInPairedDevicesBy(mac);
    if (dev != null) {
      connectThread = new ConnectThread(dev);
      connectThread.start();
    } else {
      isStarted = false;
    }
  }

  /**
   * Compares each bonded device's address case-insensitively with textToFind and returns the first
   * match, or null when nothing matches or no devices are bonded.
   */
  public BluetoothDevice findInPairedDevicesBy(String textToFind) {
    Timber.tag(TAG).d(String.format("findInPairedDevicesBy %s", textToFind));
    Set<BluetoothDevice> pairedDevices = mBluetoothAdapter.getBondedDevices();
    if (pairedDevices.size() > 0) {
      for (BluetoothDevice device : pairedDevices) {
        Timber.tag(TAG).d("device found " + device.getName() + " " + device.getAddress());
        device.getName();
        if (textToFind.equalsIgnoreCase(device.getAddress())) {
          Timber.tag(TAG).d("MAC matches");
          return device;
        }
      }
    }
    return null;
  }

  public void write(byte[] outBytes) throws IOException {
    // Copied to a local so that a concurrent stop nulling the field cannot slip in between the
    // null check and the call.
    CommunicationThread thread = communicationThread;
    if (thread == null) {
      throw new IOException("Not connected");
    }
    thread.write(outBytes);
  }

  /**
   * Waits up to READ_TIMEOUT_MS for any received bytes, then returns everything buffered so far as
   * one array, or null on timeout. For example, if chunks of 5 and 3 bytes arrive before the poll
   * sees them, read returns 8 bytes and resets position to 0. The wait runs on the executor so
   * that the timed Future.get can cancel it with an interrupt.
   */
  public byte[] read() {
    Future<byte[]> task =
        executor.submit(
            () -> {
              // Wait until the communication thread has buffered some data
              while (!Thread.interrupted()) {
                if (byteBuffer.position() > 0) {
                  break;
                }
              }

              // If the loop ended through an interrupt, that call already cleared the flag, so
              // this check is false and the len <= 0 test below returns null instead.
              if (Thread.interrupted()) {
                return null;
              }

              synchronized (lock) {
                // len is the unread byte count. The first rewind moves position to 0 so that get
                // copies from the start, and the second rewind marks the buffer empty again for
                // the next put.
                final int len = byteBuffer.position();
                Timber.tag(TAG).i("read position %s", len);
                ((Buffer) byteBuffer).rewind();
                if (len <= 0) {
                  return null;
                }
                byte[] duplicate = new byte[len];
                byteBuffer.get(duplicate);
                ((Buffer) byteBuffer).rewind();
                return duplicate;
              }
            });
    byte[] recvBytes = null;
    try {
      recvBytes = task.get(READ_TIMEOUT_MS, TimeUnit.MILLISECONDS);
    } catch (ExecutionException | InterruptedException | TimeoutException e) {
      Timber.tag(TAG).w(e);
      // cancel(true) interrupts the polling task, freeing the single executor thread for the next
      // read.
      task.cancel(true);
    }
    return recvBytes;
  }

  private void establishSocketConnection(BluetoothSocket bluetoothSocket) {
    communicationThread = new CommunicationThread(bluetoothSocket);
    communicationThread.start();
  }

  public boolean isConnected() {
    // True only while the communication thread is running and its socket still reports connected.
    return communicationThread != null
        && communicationThread.isAlive()
        && communicationThread.mmSocket.isConnected();
  }

  public boolean isConnecting() {
    return connectThread != null && connectThread.isAlive();
  }

  /**
   * Creates the RFCOMM socket when constructed and connects it on its own thread, because connect
   * blocks.
   */
  private class ConnectThread extends Thread {

    private static final String TAG = "ConnectThread";
    private final BluetoothSocket mmSocket;

    ConnectThread(BluetoothDevice device) {
      BluetoothSocket socket = null;
      try {
        // If this fails, mmSocket stays null, and run treats that as a connection error and
        // retries.
        socket = device.createRfcommSocketToServiceRecord(UUID.fromString(UUID_STRING));
      } catch (IOException e) {
        Timber.tag(TAG).e(e, "create bluetoothSocket failed");
      }
      mmSocket = socket;
    }

    @Override
    public void run() {
      // Cancel discovery if running
      mBluetoothAdapter.cancelDiscovery();
      Timber.tag(TAG).v("Connect thread run. trying to connect");
      try {
        if (mmSocket == null) {
          throw new IOException("Socket was not created");
        }
        mmSocket.connect();
      } catch (NullPointerException | IOException e) {
        Timber.tag(TAG).e(e, "Unable to connect");
        // On failure it reports the error, closes the socket and, if still started, waits two
        // seconds and calls reconnectToBluetooth on this same thread, which starts a fresh
        // ConnectThread. This repeats until a connect succeeds, stop is called or the device is no
        // longer paired.
        if (stateListener != null) {
          stateListener.onConnectionError();
        }
        cancel();
        if (isStarted) {
          SystemClock.sleep(RECONNECT_TIMEOUT_MS);
          reconnectToBluetooth();
        }
        return;
      }
      // Do work to manage the connection (in a separate thread)
      establishSocketConnection(mmSocket);
      Timber.tag(TAG).v("connection established");
      if (stateListener != null) {
        stateListener.onConnected();
      }
    }

    public void cancel() {
      Timber.tag(TAG).v("cancel");
      try {
        if (mmSocket != null) {
          mmSocket.close();
        }
      } catch (IOException e) {
        Timber.tag(TAG).e(e, "Could not close the client socket");
      }
    }
  }

  /**
   * Owns the connected socket: its run loop feeds byteBuffer, while write sends directly on the
   * caller's thread.
   */
  private class CommunicationThread extends Thread {

    private static final String TAG = "CommunicationThread";
    private final BluetoothSocket mmSocket;
    private final InputStream mmInStream;
    private final OutputStream mmOutStream;

    CommunicationThread(BluetoothSocket socket) {
      mmSocket = socket;
      InputStream tmpIn = null;
      OutputStream tmpOut = null;
      try {
        tmpIn = mmSocket.getInputStream();
      } catch (IOException e) {
        Timber.tag(TAG).e(e, "Error occurred when creating input stream");
      }
      try {
        tmpOut = mmSocket.getOutputStream();
      } catch (IOException e) {
        Timber.tag(TAG).e(e, "Error occurred when creating output stream");
      }
      mmInStream = tmpIn;
      mmOutStream = tmpOut;
    }

    @Override
    public void run() {
      // Each read fills at most 1024 bytes, and only the len bytes actually read are logged and
      // buffered.
      byte[] buffer = new byte[1024]; // buffer store for the stream

      // Keep listening to the InputStream until an exception occurs
      while (!interrupted()) {
        try {
          // Read from the InputStream
          int len = mmInStream.read(buffer);
          Timber.tag(TAG).v("read %s", HexUtil.toHexString(Arrays.copyOf(buffer, len)));
          synchronized (lock) {
            byteBuffer.put(buffer, 0, len);
          }
        } catch (IOException e) {
          // A closed socket or a dropped link ends the loop here.
          Timber.tag(TAG).w(e, "Input stream was disconnected");
          break;
        }
      }

      // Reached after a disconnect or after cancel closed the socket; while still started, it
      // waits two seconds and reconnects.
      if (stateListener != null) {
        stateListener.onDisconnected();
      }
      if (isStarted) {
        SystemClock.sleep(RECONNECT_TIMEOUT_MS);
        reconnectToBluetooth();
      }
    }

    void write(byte[] bytes) throws IOException {
      mmOutStream.write(bytes);
    }

    void cancel() {
      Timber.tag(TAG).i("cancel");
      // Blocks the caller for about a second before closing the streams and socket.
      SystemClock.sleep(1000);
      try {
        mmInStream.close();
      } catch (IOException ignored) {
      }
      try {
        mmOutStream.close();
      } catch (IOException ignored) {
      }
      try {
        mmSocket.close();
      } catch (IOException ignored) {
      }
      if (stateListener != null) {
        stateListener.onDisconnected();
      }
    }
  }
}
