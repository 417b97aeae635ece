/*
 * Runs each command batch on its own new thread and sends it either through a TransmitterProvider
 * or through an ITransmitter plus an EscPos command transmitter, depending on which constructor
 * built the instance. A static lock shared by every instance makes batches run one at a time
 * across the whole process. On the ITransmitter path each batch opens the connection, wraps the
 * bytes as CommandInfo, sends them, reports the merged ResponseInfo and closes.
 */
package ru.zenlalio.print.lib.service.impl;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import ru.zenlalio.print.lib.dto.CommandInfo;
import ru.zenlalio.print.lib.dto.ResponseInfo;
import ru.zenlalio.print.lib.service.ICommandTransmitter;
import ru.zenlalio.print.lib.service.ITransmitter;
import ru.zenlalio.print.lib.service.PrintErrorCallback;
import ru.zenlalio.print.lib.service.PrintResponseCallback;
import ru.zenlalio.print.lib.service.ProtocolType;
import ru.zenlalio.print.lib.service.TransmitterProvider;

import timber.log.Timber;

public class AsyncTransmitter {

    private final ITransmitter transmitter;
    protected TransmitterProvider provider;
    private Object connectionDetails;
    protected ProtocolType protocol;
    private CommandTransmitterHolder commandTransmitterHolder;

    /**
     * Provider mode: connectionDetails must be a String, or the cast throws ClassCastException; it
     * is announced to the provider at once and not kept, since the provider path never reads it.
     */
    public AsyncTransmitter(TransmitterProvider provider, ProtocolType protocol, Object connectionDetails) {
        this.protocol = protocol;
        this.provider = provider;
        this.transmitter = null;
        this.commandTransmitterHolder = null;
        provider.sendActiveDevice((String) connectionDetails);
    }

    /**
     * Interface mode: keeps the details for openConnection and builds the holder that supplies the
     * command transmitter.
     */
    public AsyncTransmitter(ITransmitter transmitter, ProtocolType protocol, Object connectionDetails) {
        this.protocol = protocol;
        this.connectionDetails = connectionDetails;
        this.provider = null;
        this.transmitter = transmitter;
        this.commandTransmitterHolder = new CommandTransmitterHolder(transmitter);
    }

    /**
     * Static, so it serializes sends across all connections, not just this one.
     */
    private static final Lock sLock = new ReentrantLock();

    public void sendCommand(final List<byte[]> commands,
                            final PrintResponseCallback callback, final PrintErrorCallback errorCallback) {
        // A new thread per call; threads waiting for the non-fair lock acquire it in no set order.
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    // provider-based transmitters have no command transmitter holder
                    ICommandTransmitter commandTransmitter = commandTransmitterHolder != null
                            ? commandTransmitterHolder.getCommandTransmitter(protocol) : null;
                    sendCommand(provider, transmitter, commandTransmitter,
                            connectionDetails, commands, callback, errorCallback);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag before logging.
                    Thread.currentThread().interrupt();
                    Timber.tag(this.getClass().getSimpleName()).e(e);
                }
            }
        }).start();
    }

    private static void sendCommand(TransmitterProvider provider, ITransmitter transmitter,
            ICommandTransmitter commandTransmitter, Object connectionDetails, List<byte[]> commands,
            PrintResponseCallback callback, PrintErrorCallback errorCallback) throws InterruptedException {
        sLock.lock();
        try {
            // For providers the lock covers only the provider.sendCommand call itself.
            if (provider != null) {
                provider.sendCommand(commands, callback, errorCallback);
            } else {
                sendCommandOverInterface(transmitter, commandTransmitter, connectionDetails,
                        commands, callback, errorCallback);
            }
        } finally {
            sLock.unlock();
        }
    }

    private static void sendCommandOverInterface(ITransmitter transmitter,
            ICommandTransmitter commandTransmitter, Object connectionDetails, List<byte[]> commands,
            PrintResponseCallback callback, PrintErrorCallback errorCallback) {
        try {
            // The closeConnection in finally runs even when this open fails.
            transmitter.openConnection(connectionDetails);

            List<CommandInfo> commandList = new ArrayList<>();
            for (int i = 0; i < commands.size(); i++) {
                commandList.add(new CommandInfo(commands.get(i)));
            }

            ResponseInfo info = commandTransmitter.sendCommands(commandList);

            // An exception thrown by the response callback is caught below and passed to
            // errorCallback.
            if (callback != null)
                callback.call(info);

        } catch (Exception e) {
            if (errorCallback != null)
                errorCallback.call(e);
        } finally {
            transmitter.closeConnection();
        }
    }
}
