/*
 * Describes one printer connection: getId keys AsyncPrintManager's transmitter cache, isProvider
 * picks whether getProvider or getTransmitter is used, and getConnectionDetails is passed along
 * untyped.
 */
package ru.zenlalio.print.lib.dto;

import java.util.UUID;

import ru.zenlalio.print.lib.service.ITransmitter;
import ru.zenlalio.print.lib.service.ProtocolType;
import ru.zenlalio.print.lib.service.TransmitterProvider;

public interface ConnectionSettings {
    public ProtocolType getProtocolType();

    public Object getConnectionDetails();

    public ITransmitter getTransmitter();

    public TransmitterProvider getProvider();

    public boolean isProvider();

    public UUID getId();
}
