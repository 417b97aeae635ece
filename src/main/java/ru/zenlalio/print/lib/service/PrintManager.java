/*
 * Declares each printer operation as a call that reports instead of returning: every method takes
 * the ConnectionSettings that pick the device, a response callback for the ResponseInfo result and
 * an error callback for failures, and returns nothing. AsyncPrintManager implements each one by
 * building the command bytes and handing them to a background thread, so results arrive only after
 * the method has returned.
 */
package ru.zenlalio.print.lib.service;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import ru.zenlalio.print.lib.data.ReceiptPrintModel;
import ru.zenlalio.print.lib.dto.ConnectionSettings;

/**
 * Сервис печати
 *
 */

public interface PrintManager {

    void getInformation(ConnectionSettings connectionSettings, PrintResponseCallback responseCallback,
                        PrintErrorCallback errorCallback);

    /**
     * The parameters object goes untyped to the command builder's getInformation overload, so its
     * expected type is set by that builder.
     */
    void getInformation(ConnectionSettings connectionSettings, Object parameters, PrintResponseCallback responseCallback,
                        PrintErrorCallback errorCallback);

    void cancelSale(ConnectionSettings connectionSettings, PrintResponseCallback responseCallback,
                    PrintErrorCallback errorCallback);

    void continuePrint(ConnectionSettings connectionSettings, PrintResponseCallback responseCallback,
                       PrintErrorCallback errorCallback);

    void printXReport(ConnectionSettings connectionSettings, PrintResponseCallback responseCallback,
                      PrintErrorCallback errorCallback);

    void openTill(ConnectionSettings connectionSettings, PrintResponseCallback responseCallback,
                  PrintErrorCallback errorCallback);

    void printZReport(ConnectionSettings connectionSettings, PrintResponseCallback responseCallback,
                      PrintErrorCallback errorCallback);

    /**
     * Prints a single string; the overload below takes a list of strings instead.
     */
    void printText(ConnectionSettings connectionSettings, String text, PrintResponseCallback responseCallback,
                   PrintErrorCallback errorCallback);

    void printText(ConnectionSettings connectionSettings, List<String> fiscalPrintModel,
                   PrintResponseCallback responseCallback, PrintErrorCallback errorCallback);

    /**
     * AsyncPrintManager passes the amount to the command builder unchanged, with no check of sign
     * or scale at this level.
     */
    void registerCashIncome(ConnectionSettings connectionSettings, BigDecimal amount,
                            PrintResponseCallback responseCallback, PrintErrorCallback errorCallback);

    void registerCashOutcome(ConnectionSettings connectionSettings, BigDecimal amount,
                             PrintResponseCallback responseCallback, PrintErrorCallback errorCallback);

    void printReceipt(ConnectionSettings connectionSettings, ReceiptPrintModel fiscalPrintModel,
                      PrintResponseCallback responseCallback, PrintErrorCallback errorCallback);

    void printNoFiscalReceipt(ConnectionSettings connectionSettings, ReceiptPrintModel fiscalPrintModel,
                              PrintResponseCallback responseCallback, PrintErrorCallback errorCallback);

    /**
     * The workshopId is handed together with the receipt to the command builder's
     * printWorkshopReceipt.
     */
    void printWorkshopReceipt(ConnectionSettings connectionSettings, UUID workshopId, ReceiptPrintModel receipt,
            PrintResponseCallback responseCallback, PrintErrorCallback errorCallback);

    /**
     * Takes nothing besides the connection and callbacks; the command builder alone decides which
     * bytes are sent.
     */
    void feedAndCut(ConnectionSettings connectionSettings, PrintResponseCallback responseCallback,
                    PrintErrorCallback errorCallback);

    void getAvailableCashAmount(ConnectionSettings connectionSettings,
                                PrintResponseCallback responseCallback, PrintErrorCallback errorCallback);

    /**
     * getShiftInfo and getShiftTotal are separate requests, each sent as its own batch and
     * reported through its own callbacks.
     */
    void getShiftInfo(ConnectionSettings connectionSettings,
                      PrintResponseCallback responseCallback, PrintErrorCallback errorCallback);

    void getShiftTotal(ConnectionSettings connectionSettings,
                       PrintResponseCallback responseCallback, PrintErrorCallback errorCallback);

    void getDayInfo(ConnectionSettings connectionSettings,
                    PrintResponseCallback responseCallback, PrintErrorCallback errorCallback);

    /**
     * Every argument before the callbacks is forwarded in the same order to the command builder's
     * recalculation, so changing this signature means changing that builder too.
     */
    void recalculation(ConnectionSettings connectionSettings,
                       BigDecimal vat, boolean ofd, byte sno, boolean isPrint,
                       String deviceId, Date zTime, String isAdvance, PrintResponseCallback responseCallback,
                       PrintErrorCallback errorCallback);

    void openShift(ConnectionSettings connectionSettings, PrintResponseCallback responseCallback,
                   PrintErrorCallback errorCallback);
}
