/*
 * Declares a callback that turns one text line into a list of byte arrays.
 */
package ru.zenlalio.print.lib.service.utils;

import java.util.List;

public interface PrintFunction {
    List<byte[]> print(String line);
}
