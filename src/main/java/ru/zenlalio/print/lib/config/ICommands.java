/*
 * Declares the operations a device command set must provide, covering receipts, reports, cash
 * movements, shift and day queries, and plain text output. Each method returns a List of byte
 * arrays rather than acting on a device. Because the interface extends IErrors, an implementation
 * must also map numeric error codes to text.
 */
package ru.zenlalio.print.lib.config;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import ru.zenlalio.print.lib.data.ReceiptPrintModel;
import ru.zenlalio.print.lib.service.utils.AlignedString;

public interface ICommands extends IErrors {

    List<byte[]> getInformation();

    List<byte[]> getInformation(Object data);

    List<byte[]> cancelSale();

    List<byte[]> printReceipt(ReceiptPrintModel printModel);

    List<byte[]> printWorkshopReceipt(UUID taskDeviceUuid, ReceiptPrintModel printModel);

    List<byte[]> printZReport();

    List<byte[]> openTill();

    List<byte[]> printXReport();

    List<byte[]> registerCashIncome(BigDecimal sum);

    List<byte[]> registerCashOutcome(BigDecimal sum);

    List<byte[]> printNoFiscalReceipt(ReceiptPrintModel printModel);

    List<byte[]> getAvailableCashAmount();

    List<byte[]> getShiftInfo();

    List<byte[]> getDayInfo();

    List<byte[]> openShift();

    List<byte[]> getShiftTotal();

    List<byte[]> printCardData(CardData cardData);

    List<byte[]> recalculation(BigDecimal sum, boolean isRefund, byte tax, boolean isCashOperation, String receiptNumber, Date date, String cashier);

    List<byte[]> feedAndCut();

    /**
     * Takes a raw List, so the compiler does not check its element type; the AlignedString and
     * String overloads take typed input.
     */
    List<byte[]> printText(List str);

    List<byte[]> printText(AlignedString str);

    List<byte[]> printText(String str);

    List<byte[]> continuePrint();

}
