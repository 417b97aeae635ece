/*
 * Sends one prebuilt command through an ITransmitter, passing no response check, and logs the
 * returned bytes in hex. Whatever the printer returns, the caller gets a fresh, empty
 * ResponseInfo.
 */
package ru.zenlalio.print.lib.service.impl.android;

import ru.zenlalio.print.lib.dto.CommandInfo;
import ru.zenlalio.print.lib.dto.ResponseInfo;
import ru.zenlalio.print.lib.exceptions.PrintException;
import ru.zenlalio.print.lib.exceptions.ResponseMaskException;
import ru.zenlalio.print.lib.service.CheckResponseCallback;
import ru.zenlalio.print.lib.service.ITransmitter;
import ru.zenlalio.print.lib.service.impl.BaseCommandTransmitter;
import ru.zenlalio.print.lib.service.utils.BinaryUtils;

import timber.log.Timber;

public class EscPosProtocolAndroidCommandTransmitter extends BaseCommandTransmitter {

    private final ITransmitter transmitter;

    public EscPosProtocolAndroidCommandTransmitter(ITransmitter transmitter) {
        this.transmitter = transmitter;
    }


    @Override
    public ResponseInfo sendCommand(CommandInfo commandInfo) throws ResponseMaskException {
        // The response is fetched only for logging, so nothing from the device reaches the
        // ResponseInfo.
        getSearchResponse(transmitter, commandInfo.getBytes());
        return new ResponseInfo();
    }

    private byte[] getSearchResponse(ITransmitter transmitter, byte[] request) throws PrintException {
        // A null callback leaves the transmitter to return the raw reply without validating it.
        byte[] response = transmitter.sendCommand(request, null);
        Timber.tag(getClass().getSimpleName()).d("search response %s", BinaryUtils.encodeHexString(response));
        return response;
    }

    /**
     * Returns null, so this transmitter supplies no response check to anyone who asks for one.
     */
    public CheckResponseCallback checkResponse() {
        return null;
    }
}
