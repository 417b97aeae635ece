/*
 * PrintException subtype for response mask errors, carrying only a message.
 */
package ru.zenlalio.print.lib.exceptions;

public class ResponseMaskException extends PrintException {
    public ResponseMaskException(String errorMessage) {
        super(errorMessage);
    }
}
