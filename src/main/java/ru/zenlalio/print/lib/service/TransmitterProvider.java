/*
 * Alternative device link that takes a whole command batch and reports through the given callbacks
 * itself.
 */
package ru.zenlalio.print.lib.service;

import java.util.List;

public interface TransmitterProvider {
    void sendActiveDevice(String godeviceDevice);

    void sendCommand(List<byte[]> request, PrintResponseCallback printResponseCallback, PrintErrorCallback printErrorCallback);
}
