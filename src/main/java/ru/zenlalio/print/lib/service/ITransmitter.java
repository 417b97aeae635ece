/*
 * Raw byte link to a device; AsyncTransmitter opens it with untyped details before each batch and
 * closes it afterwards.
 */
package ru.zenlalio.print.lib.service;

import ru.zenlalio.print.lib.exceptions.ConnectionException;

public interface ITransmitter {
    void closeConnection() throws ConnectionException;

    void openConnection(Object connectionDetails) throws ConnectionException;

    Object getDetails();

    byte[] sendCommand(byte[] request, CheckResponseCallback responseCallback) throws ConnectionException;
}
