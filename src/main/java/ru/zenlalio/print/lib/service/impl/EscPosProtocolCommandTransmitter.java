/*
 * Sends one prebuilt command through an ITransmitter with no response check. It logs the returned
 * bytes in hex under the class name and reports a fresh, empty ResponseInfo whatever comes back.
 */
package ru.zenlalio.print.lib.service.impl;

import java.util.List;

import ru.zenlalio.print.lib.config.EscPosProtocol;
import ru.zenlalio.print.lib.dto.CommandInfo;
import ru.zenlalio.print.lib.dto.ResponseInfo;
import ru.zenlalio.print.lib.exceptions.PrintException;
import ru.zenlalio.print.lib.service.ICommandTransmitter;
import ru.zenlalio.print.lib.service.ITransmitter;
import ru.zenlalio.print.lib.service.utils.BinaryUtils;

import timber.log.Timber;

public class EscPosProtocolCommandTransmitter extends EscPosProtocol implements ICommandTransmitter {

    private final ITransmitter transmitter;

    public EscPosProtocolCommandTransmitter(ITransmitter transmitter) {
        this.transmitter = transmitter;
    }


    @Override
    public ResponseInfo sendCommand(CommandInfo commandInfo) throws PrintException {
        // The response is only logged and then dropped, so callers receive no device data in the
        // ResponseInfo.
        getSearchResponse(transmitter, commandInfo.getBytes());
        return new ResponseInfo();
    }

    private byte[] getSearchResponse(ITransmitter transmitter, byte[] request) throws PrintException {
        // A null callback means the transmitter does no validation of its own on the reply.
        byte[] response = transmitter.sendCommand(request, null);
        Timber.tag(getClass().getSimpleName()).d("Response: {%s}", BinaryUtils.encodeHexString(response));
        return response;
    }


    @Override
    public ResponseInfo sendCommands(List<CommandInfo> commands) throws PrintException {
        return null;
    }
}
