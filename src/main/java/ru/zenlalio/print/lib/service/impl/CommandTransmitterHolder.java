/*
 * Creates both EscPos command transmitters over the same ITransmitter once, at construction, and
 * hands out the Android one for every protocol type.
 */
package ru.zenlalio.print.lib.service.impl;

import ru.zenlalio.print.lib.config.IProtocol;
import ru.zenlalio.print.lib.service.ICommandTransmitter;
import ru.zenlalio.print.lib.service.ITransmitter;
import ru.zenlalio.print.lib.service.ProtocolType;
import ru.zenlalio.print.lib.service.impl.android.EscPosProtocolAndroidCommandTransmitter;

class CommandTransmitterHolder {
    private final ITransmitter transmitter;
    private EscPosProtocolCommandTransmitter escPosTransmitter;
    private EscPosProtocolAndroidCommandTransmitter escPosAndroidTransmitter;


    CommandTransmitterHolder(ITransmitter transmitter) {
        this.transmitter = transmitter;
        // Both are built eagerly, so each interface-mode AsyncTransmitter holds one of each.
        this.escPosTransmitter = new EscPosProtocolCommandTransmitter(transmitter);
        this.escPosAndroidTransmitter = new EscPosProtocolAndroidCommandTransmitter(transmitter);
    }

    /**
     * The protocol argument is passed on but chooses nothing; the result is always the same
     * Android instance, reused across batches.
     */
    ICommandTransmitter getCommandTransmitter(ProtocolType typeProtocol) {
        return getAndroidTransmitter(typeProtocol);
    }

    private EscPosProtocolCommandTransmitter getEscPosTransmitter() {
        return escPosTransmitter;
    }

    private EscPosProtocolAndroidCommandTransmitter getEscPosAndroidTransmitter() {
        return escPosAndroidTransmitter;
    }

    private ICommandTransmitter getAndroidTransmitter(ProtocolType typeProtocol) {
        return getEscPosAndroidTransmitter();
    }

    /**
     * Returns the plain EscPos instance and ignores its IProtocol argument.
     */
    private ICommandTransmitter getPrintServerTransmitter(IProtocol protocol) {
        return getEscPosTransmitter();
    }
}
