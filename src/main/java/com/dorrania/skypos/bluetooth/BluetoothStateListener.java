package com.dorrania.skypos.bluetooth;

/**
 * State callbacks of BluetoothDriver, called from its connect and communication threads.
 */
public interface BluetoothStateListener {
    void onConnected();

    void onDisconnected();

    void onConnectionError();
}
