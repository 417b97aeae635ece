/*
 * Turns receipt and text requests into ESC/POS byte commands. Receipt, workshop and card printing
 * go to a TemplateCommandBuilder, which calls back into printText for each text chunk and into
 * bold for emphasis. Every text chunk starts with a printer reset and a character-table selection
 * that uses the codePage field. That field is read at callback time, so the receipt methods store
 * the receipt's code page before delegating. Card printing keeps whichever page was stored last.
 */
package ru.zenlalio.print.lib.service.impl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import ru.zenlalio.print.lib.config.CardData;
import ru.zenlalio.print.lib.config.CharsetHelper;
import ru.zenlalio.print.lib.config.EscPosProtocol;
import ru.zenlalio.print.lib.config.ICommands;
import ru.zenlalio.print.lib.data.ReceiptPrintModel;
import ru.zenlalio.print.lib.service.utils.AlignedString;
import ru.zenlalio.print.lib.service.utils.BinaryUtils;
import ru.zenlalio.print.lib.service.utils.PrintPosition;
import ru.zenlalio.print.lib.service.utils.PrintServiceFunction;
import ru.zenlalio.print.lib.service.utils.ReceiptPrintUtils;

public class EscPosPrintCommandBuilder extends EscPosProtocol implements ICommands {

    private final TemplateCommandBuilder builder;
    /**
     * Code page byte sent after ESC t in every text chunk. It stays 0x11 until a receipt call
     * stores the page from its print options, and it is shared by all calls on this instance.
     */
    private int codePage = 0x11;


    public EscPosPrintCommandBuilder(ReceiptPrintUtils utils) {
        // The template receives printText as its text printer and an anonymous service function
        // that maps bold to ESC E. Its feed and cut give empty arrays, so neither adds any bytes
        // to the template's output.
        builder = new TemplateCommandBuilder((text) -> printText(text), new PrintServiceFunction() {
            @Override
            public byte[] printBold(boolean value) {
                return bold(value);
            }

            @Override
            public byte[] feed() {
                return new byte[]{};
            }

            @Override
            public byte[] cut() {
                return new byte[]{};
            }
        }, utils);
    }


    @Override
    public List<byte[]> printReceipt(ReceiptPrintModel receipt) {
        // This must run before delegation, because printInit reads codePage while the template is
        // producing lines.
        codePage = receipt.getPrintOptions().getCodePage();
        // Routed to the template's non-fiscal path, since TemplateCommandBuilder.printReceipt
        // itself returns null.
        return builder.printNoFiscalReceipt(receipt);
    }

    @Override
    public List<byte[]> openTill() {
        return Arrays.asList();
    }

    @Override
    public List<byte[]> printNoFiscalReceipt(ReceiptPrintModel receiptPrint) {
        codePage = receiptPrint.getPrintOptions().getCodePage();
        // Goes through printReceipt, so the result is the template's non-fiscal receipt built with
        // this receipt's code page.
        return printReceipt(receiptPrint);
    }

    @Override
    public List<byte[]> printWorkshopReceipt(UUID uuid, ReceiptPrintModel receiptPrintModel) {
        codePage = receiptPrintModel.getPrintOptions().getCodePage();
        return builder.printWorkshopReceipt(uuid, receiptPrintModel);
    }

    @Override
    public List<byte[]> printCardData(CardData cardData) {
        // The code page is not updated here. Card output uses the page stored by the last receipt
        // call, or 0x11 if there was none.
        return builder.printCardData(cardData);
    }

    @Override
    public List<byte[]> printText(String text) {
        return printText(text, PrintPosition.left);
    }

    @Override
    public List<byte[]> printText(AlignedString string) {
        return printText(string.string, string.position);
    }

    /**
     * Builds one self-contained chunk: ESC @ reset, ESC t with codePage, the text bytes, then line
     * feed 0x0A. With the default page, "AB" gives 1B 40 1B 74 11, then the helper's bytes for
     * "AB", then 0A. These are packed into a single array inside a one-element list.
     */
    private List<byte[]> printText(String text, PrintPosition position) {
        List<Byte> list = new ArrayList<>();
        printInit(list);
        printAscii(list, text);
        list.add((byte) 0x0a);
        return Arrays.asList(BinaryUtils.listToArray(list));
    }

    @Override
    public List<byte[]> printText(List lines) {
        // Raw list. Each String element becomes a left-aligned chunk, and any other element is
        // cast to AlignedString, so other types fail with ClassCastException. Each chunk is the
        // only array in printText's one-element result.
        List result = new ArrayList();
        for (Object o : lines) {
            if (o instanceof String)
                result.add(printText((String) o).get(0));
            else
                result.add(printText((AlignedString) o).get(0));
        }
        // Appends the two empty arrays from feedAndCut after all the text chunks.
        result.addAll(feedAndCut());
        return result;
    }

    /**
     * ESC @ resets printer settings, so the character table has to be selected again with ESC t
     * right after it in every chunk.
     */
    private void printInit(List<Byte> list) {
        //Инит
        list.add((byte) 0x1B);
        list.add((byte) 0x40);

        //Язык
        list.add((byte) 0x1B);
        list.add((byte) 0x74);
        list.add((byte) codePage);

    }

    private void printAscii(List<Byte> list, String text) {
        list.addAll(CharsetHelper.getCP866Bytes(text));
    }

    private byte[] bold(Boolean value) {
        // ESC E n: n = 1 turns emphasis on and 0 turns it off.
        return new byte[]{0x1b, 0x45, (byte) (value ? 0x01 : 0x00)};
    }

    public List<byte[]> cut() {
        List<byte[]> list = new ArrayList<>();
        list.add(new byte[]{});
        return list;
    }

    @Override
    public List<byte[]> feedAndCut() {
        List<byte[]> list = new ArrayList<>();
        // Two empty arrays, one for the feed and one for the cut, so printText(List) ends with two
        // entries that carry no bytes.
        list.add(new byte[]{});
        list.add(new byte[]{});
        return list;
    }

    public List<byte[]> feed() {
        List<byte[]> list = new ArrayList<>();
        list.add(new byte[]{});
        return list;
    }

    @Override
    public List<byte[]> printZReport() {
        return null;
    }

    @Override
    public List<byte[]> getDayInfo() {
        return new ArrayList<>();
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
    public String getError(int protocolError) {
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
    public List<byte[]> cancelSale() {
        return null;
    }

    @Override
    public List<byte[]> registerCashIncome(BigDecimal sum) {
        return null;
    }

    @Override
    public List<byte[]> openShift() {
        return null;
    }

    @Override
    public List<byte[]> recalculation(BigDecimal sum, boolean sell, byte amount, boolean discount, String discountName, Date time, String password) {
        return null;
    }
}
