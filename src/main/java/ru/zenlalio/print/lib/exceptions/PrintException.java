/*
 * A RuntimeException that adds a final int code, fixed in the constructor and read through
 * getCode; the message and cause go to RuntimeException unchanged.
 */
package ru.zenlalio.print.lib.exceptions;

/**
 * A printing failure with the device's error code (-1 when there is none) and its description.
 * Unchecked, as the print services throw it without declaring it.
 */
public class PrintException extends RuntimeException {

    /**
     * Message of an operation the connected printer does not support.
     */
    public static final String UNSUPPORTED_OPERATION = "Операция не поддерживается принтером";

    private final int code;

    public PrintException(String message) {
        // Delegates to the two-argument constructor, so a message-only failure reports code -1.
        this(-1, message);
    }

    public PrintException(int code, String message) {
        super(message);
        this.code = code;
    }

    public PrintException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
