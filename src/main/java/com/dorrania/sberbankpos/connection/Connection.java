/*
 * Transport abstraction for a payment terminal link: lifecycle, state callbacks, and blocking byte
 * reads and writes with optional timeouts.
 */
package com.dorrania.sberbankpos.connection;

import java.io.IOException;

public interface Connection {
   void setStateListener(final ConnectionStateListener listener);
   void open();
   void close();
   byte[] readBytes() throws IOException;
   void writeBytes(byte[] data) throws IOException;
   byte[] readBytes(int timeout) throws IOException;
   void writeBytes(byte[] data, int timeout) throws IOException;
}
