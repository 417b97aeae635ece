/*
 * Adapts the threaded Bluetooth driver to the Connection interface. open and close start and stop
 * the driver for the device given at construction, and reads and writes pass straight through to
 * it. Connection events reach the caller's ConnectionStateListener through a wrapping
 * BluetoothStateListener, which the connect thread reads when it runs, so a listener set before
 * open also receives the first connect result.
 */
package com.dorrania.skypos.bluetooth;

import android.bluetooth.BluetoothDevice;

import com.dorrania.skypos.connection.Connection;
import com.dorrania.skypos.connection.ConnectionStateListener;

import java.io.IOException;

public class BluetoothConnection extends BluetoothDriver implements Connection {

  private final BluetoothDevice bluetoothDevice;

  public BluetoothConnection(BluetoothDevice bluetoothDevice) {
    this.bluetoothDevice = bluetoothDevice;
  }

  @Override
  public void setStateListener(ConnectionStateListener listener) {
    // A null listener clears the driver's listener outright rather than wrapping null, so events
    // are simply dropped.
    if (listener == null) {
      super.setStateListener(null);
    } else {
      super.setStateListener(
          new BluetoothStateListener() {
            @Override
            public void onConnected() {
              listener.onConnected();
            }

            @Override
            public void onConnectionError() {
              listener.onConnectionError();
            }

            @Override
            public void onDisconnected() {
              listener.onDisconnected();
            }
          });
    }
  }

  @Override
  public byte[] readBytes() throws IOException {
    byte[] bytes = super.read();
    // The driver returns null on its 10-second read timeout, on interruption or on task failure;
    // all of these become an IOException, so callers never receive null.
    if (bytes == null) {
      throw new IOException();
    }
    return bytes;
  }

  @Override
  public void writeBytes(byte[] outBytes) throws IOException {
    super.write(outBytes);
  }

  @Override
  public void open() {
    super.start(bluetoothDevice);
  }

  @Override
  public void close() {
    super.stop();
  }
}
