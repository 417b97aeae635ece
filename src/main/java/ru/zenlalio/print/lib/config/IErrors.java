/*
 * Maps a numeric error code to a text message.
 */
package ru.zenlalio.print.lib.config;

public interface IErrors {
    String getError(int code);
}
