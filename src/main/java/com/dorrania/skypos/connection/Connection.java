package com.dorrania.skypos.connection;

import java.io.IOException;

/**
 * Raw byte link to the SkyPos terminal (USB or Bluetooth). readBytes blocks up to the link's own
 * timeout and throws IOException when nothing could be read.
 */
public interface Connection {
    void setStateListener(ConnectionStateListener listener);

    void open();

    void close();

    byte[] readBytes() throws IOException;

    void writeBytes(byte[] bytes) throws IOException;
}
