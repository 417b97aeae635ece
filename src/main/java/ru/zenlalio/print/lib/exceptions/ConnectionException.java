/*
 * A PrintException for link failures; both constructors leave the code at -1, and only the second
 * keeps a cause.
 */
package ru.zenlalio.print.lib.exceptions;

/**
 * The link to the printer (USB, Bluetooth, LAN) could not be opened, used or closed.
 */
public class ConnectionException extends PrintException {

    public ConnectionException(String message) {
        super(message);
    }

    public ConnectionException(String message, Throwable cause) {
        super(-1, message, cause);
    }
}
