/*
 * Unchecked error with a fixed message for an unrecognized printer protocol.
 */
package ru.zenlalio.print.lib.exceptions;

public class UnknownProtocolException extends RuntimeException {

    public UnknownProtocolException() {
        super("Unknown printer protocol");
    }
}
