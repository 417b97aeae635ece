package com.dorrania.skypos.connection;

/**
 * Link state callbacks; they may arrive on the link's own threads.
 */
public interface ConnectionStateListener {
    void onConnected();

    void onDisconnected();

    void onConnectionError();

    void onPermissionError();
}
