/*
 * Implements PrintManager by pairing, on each call, a cached AsyncTransmitter for the connection
 * with a freshly built command builder that produces the command bytes. Each public method
 * evaluates getTransmitter first, then getCommands, then hands the byte list and both callbacks to
 * AsyncTransmitter.sendCommand, which returns at once and reports later from a worker thread.
 * Transmitters live in a static map keyed by connection id and guarded by a static lock, so every
 * instance, including the one returned by get, sees the same connections.
 */
package ru.zenlalio.print.lib.service.impl;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import ru.zenlalio.print.lib.config.ICommands;
import ru.zenlalio.print.lib.data.ReceiptPrintModel;
import ru.zenlalio.print.lib.dto.ConnectionSettings;
import ru.zenlalio.print.lib.exceptions.ConnectionException;
import ru.zenlalio.print.lib.service.PrintErrorCallback;
import ru.zenlalio.print.lib.service.PrintManager;
import ru.zenlalio.print.lib.service.PrintResponseCallback;
import ru.zenlalio.print.lib.service.utils.ReceiptPrintUtils;

public class AsyncPrintManager implements PrintManager {

    /**
     * Static cache of transmitters by ConnectionSettings.getId, read and written only inside
     * getTransmitter under sLock because HashMap is not thread-safe; nothing in this class removes
     * entries.
     */
    private static Map<UUID, AsyncTransmitter> activeConnections = new HashMap<>();

    /**
     * Eagerly created shared instance returned by get; because the map is static, any other
     * instance shares its connections too.
     */
    private static AsyncPrintManager INSTANCE = new AsyncPrintManager();

    public static AsyncPrintManager get() {
        return INSTANCE;
    }

    /**
     * Held across lookup and insert so two threads asking for the same id cannot build two
     * transmitters.
     */
    private static final Lock sLock = new ReentrantLock();

    /**
     * Whatever value this holds at the moment of a request is passed to the new
     * EscPosPrintCommandBuilder, so reassigning it affects only later requests.
     */
    public ReceiptPrintUtils utils;

    @Override
    public void getInformation(ConnectionSettings connectionSettings,
                               PrintResponseCallback responseCallback, PrintErrorCallback errorCallback) {
        // The transmitter is fetched before the command bytes are built, so for a new id with a
        // null protocol type the transmitter is already created and cached when getCommands throws
        // ConnectionException to this caller, and no callback runs.
        getTransmitter(connectionSettings).sendCommand(getCommands(connectionSettings).getInformation(),
                responseCallback, errorCallback);
    }

    @Override
    public void cancelSale(ConnectionSettings connectionSettings,
                           PrintResponseCallback responseCallback, PrintErrorCallback errorCallback) {
        // Like every public method here, this returns once a worker thread has been started;
        // success or failure arrives later through the callbacks.
        getTransmitter(connectionSettings).sendCommand(getCommands(connectionSettings).cancelSale(),
                responseCallback, errorCallback);
    }

    @Override
    public void continuePrint(ConnectionSettings connectionSettings,
                              PrintResponseCallback responseCallback, PrintErrorCallback errorCallback) {
        getTransmitter(connectionSettings).sendCommand(getCommands(connectionSettings).continuePrint(),
                responseCallback, errorCallback);
    }

    @Override
    public void printXReport(ConnectionSettings connectionSettings,
                             PrintResponseCallback responseCallback, PrintErrorCallback errorCallback) {
        getTransmitter(connectionSettings).sendCommand(getCommands(connectionSettings).printXReport(),
                responseCallback, errorCallback);
    }

    @Override
    public void openTill(ConnectionSettings connectionSettings,
                         PrintResponseCallback responseCallback, PrintErrorCallback errorCallback) {
        getTransmitter(connectionSettings).sendCommand(getCommands(connectionSettings).openTill(),
                responseCallback, errorCallback);
    }

    @Override
    public void printZReport(ConnectionSettings connectionSettings,
                             PrintResponseCallback responseCallback, PrintErrorCallback errorCallback) {
        getTransmitter(connectionSettings).sendCommand(getCommands(connectionSettings).printZReport(),
                responseCallback, errorCallback);
    }

    @Override
    public void printText(ConnectionSettings connectionSettings, String text,
                          PrintResponseCallback responseCallback, PrintErrorCallback errorCallback) {
        getTransmitter(connectionSettings).sendCommand(getCommands(connectionSettings).printText(text), responseCallback,
                errorCallback);
    }

    @Override
    public void printText(ConnectionSettings connectionSettings, List fiscalPrintModel,
                          PrintResponseCallback responseCallback, PrintErrorCallback errorCallback) {
        // The raw List is passed straight to the builder's printText overload, so element types
        // are not checked here.
        getTransmitter(connectionSettings).sendCommand(getCommands(connectionSettings).printText(fiscalPrintModel), responseCallback,
                errorCallback);
    }

    @Override
    public void registerCashIncome(ConnectionSettings connectionSettings, BigDecimal amount,
                                   PrintResponseCallback responseCallback, PrintErrorCallback errorCallback) {
        // The amount goes to the builder unchanged; no check of sign or scale is made here.
        getTransmitter(connectionSettings).sendCommand(getCommands(connectionSettings).registerCashIncome(amount), responseCallback,
                errorCallback);
    }

    @Override
    public void registerCashOutcome(ConnectionSettings connectionSettings, BigDecimal amount,
                                    PrintResponseCallback responseCallback, PrintErrorCallback errorCallback) {
        getTransmitter(connectionSettings).sendCommand(getCommands(connectionSettings).registerCashOutcome(amount), responseCallback,
                errorCallback);
    }

    @Override
    public void printReceipt(ConnectionSettings connectionSettings, ReceiptPrintModel fiscalPrintModel,
                             PrintResponseCallback responseCallback, PrintErrorCallback errorCallback) {
        getTransmitter(connectionSettings).sendCommand(getCommands(connectionSettings).printReceipt(fiscalPrintModel), responseCallback,
                errorCallback);
    }

    @Override
    public void printNoFiscalReceipt(ConnectionSettings connectionSettings, ReceiptPrintModel fiscalPrintModel,
                                                        PrintResponseCallback responseCallback, PrintErrorCallback errorCallback) {
        getTransmitter(connectionSettings).sendCommand(getCommands(connectionSettings).printNoFiscalReceipt(fiscalPrintModel), responseCallback,
                errorCallback);
    }

    @Override
    public void printWorkshopReceipt(final ConnectionSettings connectionSettings, final UUID workshopId,
            final ReceiptPrintModel receipt, final PrintResponseCallback responseCallback, final PrintErrorCallback errorCallback) {
        // Both the workshop id and the receipt go to the builder, which returns the bytes for one
        // batch.
        getTransmitter(connectionSettings).sendCommand(getCommands(connectionSettings).printWorkshopReceipt(workshopId, receipt), responseCallback,
                errorCallback);
    }

    @Override public void feedAndCut(ConnectionSettings connectionSettings,
                           PrintResponseCallback responseCallback, PrintErrorCallback errorCallback) {
        getTransmitter(connectionSettings).sendCommand(getCommands(connectionSettings).feedAndCut(),
                responseCallback, errorCallback);
    }

    @Override public void getAvailableCashAmount(ConnectionSettings connectionSettings,
                                     PrintResponseCallback responseCallback, PrintErrorCallback errorCallback) {
        getTransmitter(connectionSettings).sendCommand(getCommands(connectionSettings).getAvailableCashAmount(),
                responseCallback, errorCallback);
    }

    @Override public void getShiftInfo(ConnectionSettings connectionSettings,
                                       PrintResponseCallback responseCallback, PrintErrorCallback errorCallback) {
        getTransmitter(connectionSettings).sendCommand(getCommands(connectionSettings).getShiftInfo(),
                responseCallback, errorCallback);
    }

    @Override public void getShiftTotal(ConnectionSettings connectionSettings,
                                        PrintResponseCallback responseCallback, PrintErrorCallback errorCallback) {
        getTransmitter(connectionSettings).sendCommand(getCommands(connectionSettings).getShiftTotal(),
                responseCallback, errorCallback);
    }

    @Override public void getInformation(ConnectionSettings connectionSettings,
                                         Object parameters,
                                         PrintResponseCallback responseCallback, PrintErrorCallback errorCallback) {
        // Overload of getInformation that forwards the untyped parameters object to the builder as
        // is.
        getTransmitter(connectionSettings).sendCommand(getCommands(connectionSettings).getInformation(parameters),
                responseCallback, errorCallback);
    }

    @Override
    public void getDayInfo(ConnectionSettings connectionSettings,
            PrintResponseCallback responseCallback, PrintErrorCallback errorCallback) {
        getTransmitter(connectionSettings).sendCommand(getCommands(connectionSettings).getDayInfo(),
                responseCallback, errorCallback);
    }

    @Override public void recalculation(ConnectionSettings connectionSettings,
                                         BigDecimal vat, boolean ofd, byte sno, boolean isPrint,
                                         String deviceId, Date zTime, String isAdvance,
                                         PrintResponseCallback responseCallback, PrintErrorCallback errorCallback) {
        // All seven request arguments are forwarded in declaration order, so this call must stay
        // in step with ICommands.recalculation.
        getTransmitter(connectionSettings).
                sendCommand(getCommands(connectionSettings).recalculation(vat, ofd, sno, isPrint, deviceId, zTime, isAdvance),
                        responseCallback, errorCallback);
    }

    @Override public void openShift(ConnectionSettings connectionSettings,
                                                         PrintResponseCallback responseCallback, PrintErrorCallback errorCallback) {
        // If openShift and another request are issued back to back, each gets its own thread and
        // the lock in AsyncTransmitter is not fair, so they may reach the printer in either order.
        getTransmitter(connectionSettings).
                sendCommand(getCommands(connectionSettings).openShift(),
                        responseCallback, errorCallback);
    }

    /**
     * Returns the cached AsyncTransmitter for the settings' id or builds one, holding sLock across
     * the lookup and the put so concurrent callers get the same instance. The first settings seen
     * for an id win: id A first seen with provider P and later with transmitter T keeps sending
     * through P, and a later change of protocol for A is ignored too.
     */
    private AsyncTransmitter getTransmitter(ConnectionSettings connectionDetails) {

        sLock.lock();

        try {

            AsyncTransmitter result;

            if (activeConnections.containsKey(connectionDetails.getId())) {
                result = activeConnections.get(connectionDetails.getId());
            } else {
                // isProvider alone picks the constructor; the provider constructor also calls
                // sendActiveDevice immediately, here while sLock is held.
                if (connectionDetails.isProvider()) {
                    result = new AsyncTransmitter(connectionDetails.getProvider(), connectionDetails.getProtocolType(),
                            connectionDetails.getConnectionDetails());
                } else {
                    result = new AsyncTransmitter(connectionDetails.getTransmitter(), connectionDetails.getProtocolType(),
                            connectionDetails.getConnectionDetails());
                }
                activeConnections.put(connectionDetails.getId(), result);
            }

            return result;

        } finally {
            sLock.unlock();
        }

    }

    /**
     * Rejects settings without a protocol type by throwing ConnectionException on the caller's
     * thread before anything is queued, so errorCallback is not called for this case.
     */
    private ICommands getCommands(ConnectionSettings connectionSettings) {

        if (connectionSettings.getProtocolType() == null) {
            throw new ConnectionException("Protocol not found");
        }

        return getCommandsBuilder(connectionSettings);
    }

    /**
     * Builds a new EscPosPrintCommandBuilder on each request whatever the protocol type, so the
     * protocol only has to pass the null check in getCommands.
     */
    private ICommands getCommandsBuilder(ConnectionSettings connectionDetails) {
        return new EscPosPrintCommandBuilder(utils);
    }


}
