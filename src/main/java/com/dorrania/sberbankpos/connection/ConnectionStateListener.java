/*
 * Callbacks reporting a connection's link state changes and permission or connection errors.
 */
package com.dorrania.sberbankpos.connection;

public interface ConnectionStateListener {
    void onConnected();

    void onPermissionError();

    void onConnectionError();

    void onDisconnected();
}
