/*
 * Adapts a PrintTemplate to the ICommands interface. The constructor builds the template from a
 * text print function, a service function for bold, feed and cut, and receipt utilities. Only
 * printNoFiscalReceipt, printWorkshopReceipt and printCardData hand work to that template and
 * return its command arrays. Every other operation, including printReceipt, the text methods, feed
 * and cut, returns null. Callers such as EscPosPrintCommandBuilder therefore use it only for the
 * three template-backed outputs, and produce their own bytes for the rest.
 */
package ru.zenlalio.print.lib.service.impl;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import ru.zenlalio.print.lib.config.CardData;
import ru.zenlalio.print.lib.config.ICommands;
import ru.zenlalio.print.lib.data.ReceiptPrintModel;
import ru.zenlalio.print.lib.service.utils.AlignedString;
import ru.zenlalio.print.lib.service.utils.PrintFunction;
import ru.zenlalio.print.lib.service.utils.PrintServiceFunction;
import ru.zenlalio.print.lib.service.utils.PrintTemplate;
import ru.zenlalio.print.lib.service.utils.ReceiptPrintUtils;

public class TemplateCommandBuilder implements ICommands {

    /**
     * Built once in the constructor and used by the three delegating methods; the callbacks it
     * holds decide the actual bytes.
     */
    private PrintTemplate printTemplate;


    public TemplateCommandBuilder(PrintFunction printFunction, PrintServiceFunction serviceFunction, ReceiptPrintUtils utils) {
        this.printTemplate = new PrintTemplate(printFunction, serviceFunction, utils);
    }


    @Override
    public List<byte[]> printReceipt(ReceiptPrintModel receiptPrint) {
        return null;
    }

    @Override
    public List<byte[]> printNoFiscalReceipt(ReceiptPrintModel receiptPrint) {
        // Hands the whole model to the template. EscPosPrintCommandBuilder stores the receipt's
        // code page before calling this, because the template's text callback reads that value
        // while building lines.
        return printTemplate.printNoFiscalReceipt(receiptPrint);
    }

    @Override
    public List<byte[]> printWorkshopReceipt(UUID menuUuid, ReceiptPrintModel receiptPrintModel) {
        // The menu UUID is passed through unchanged, together with the model, to the template's
        // workshop layout.
        return printTemplate.printWorkshopReceipt(menuUuid, receiptPrintModel);
    }

    @Override
    public List<byte[]> printCardData(CardData cardData) {
        // Card data goes straight to the template, and no receipt options are involved.
        return printTemplate.printCardData(cardData);
    }

    @Override
    public List<byte[]> feedAndCut() {
        return null;
    }

    @Override
    public List<byte[]> printZReport() {
        return null;
    }

    @Override
    public List<byte[]> getDayInfo() {
        return null;
    }

    @Override
    public List<byte[]> printXReport() {
        return null;
    }

    @Override
    public List<byte[]> getShiftInfo() {
        return null;
    }

    @Override
    public List<byte[]> getShiftTotal() {
        return null;
    }

    @Override
    public List<byte[]> getAvailableCashAmount() {
        return null;
    }

    @Override
    public List<byte[]> getInformation() {
        return null;
    }

    @Override
    public List<byte[]> getInformation(Object param) {
        return null;
    }

    @Override
    public List<byte[]> registerCashOutcome(BigDecimal sum) {
        return null;
    }

    @Override
    public List<byte[]> continuePrint() {
        return null;
    }

    @Override
    public List<byte[]> registerCashIncome(BigDecimal sum) {
        return null;
    }

    @Override
    public List<byte[]> recalculation(BigDecimal sum, boolean sell, byte amount, boolean isSum, String turnoverName, Date time, String password) {
        return null;
    }

    @Override
    public List<byte[]> openTill() {
        return null;
    }

    @Override
    public List<byte[]> openShift() {
        return null;
    }

    @Override
    public List<byte[]> printText(String text) {
        return null;
    }

    @Override
    public List<byte[]> printText(List lines) {
        return null;
    }

    @Override
    public List<byte[]> printText(AlignedString aligned) {
        return null;
    }

    @Override
    public List<byte[]> cancelSale() {
        return null;
    }


    @Override
    public String getError(int protocolError) {
        return null;
    }

    public List<byte[]> feed() {
        return null;
    }

    public List<byte[]> cut() {
        return null;
    }
}
