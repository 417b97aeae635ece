/*
 * Lets callers ask any protocol for its type and the charset name used to encode text.
 */
package ru.zenlalio.print.lib.config;

import ru.zenlalio.print.lib.service.ProtocolType;

public interface IProtocol {
    ProtocolType getType();

    String getCharset();
}
