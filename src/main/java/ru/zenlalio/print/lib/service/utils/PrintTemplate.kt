/*
 * Turns a ReceiptPrintModel into a list of printer command byte arrays for non-fiscal documents.
 * printNoFiscalReceipt picks a layout by receipt type and asks ReceiptPrintUtils for ordered
 * (text, position) lines. Each line is wrapped to the belt width, aligned, converted through
 * printFunction and appended in order. feedAndCut then adds feed and cut commands when
 * printServiceFunction is set. beltWidth is instance state: printNoFiscalReceipt sets it from the
 * model, while printWorkshopReceipt and printCardData reuse whatever width was last set, or 42
 * before any call.
 */
package ru.zenlalio.print.lib.service.utils

import java.util.UUID

import ru.zenlalio.print.lib.config.CardData
import ru.zenlalio.print.lib.config.ReceiptType
import ru.zenlalio.print.lib.data.ReceiptPrintModel

class PrintTemplate(
    private val printFunction: PrintFunction,
    private var printServiceFunction: PrintServiceFunction? = null,
    private val utils: ReceiptPrintUtils
) {

    /**
     * Width in characters used for wrapping and alignment. It stays 42 until the first
     * printNoFiscalReceipt call overwrites it with the model's width.
     */
    private var beltWidth = 42


    companion object {
        /**
         * Shared zero-length result that getCommand returns for an empty line, or when
         * printFunction yields null or nothing.
         */
        private val EMPTY_COMMAND = ByteArray(0)
    }

    /**
     * The belt width is set first so every wrap in this call uses the model's width. Types with no
     * branch here, such as PAYMENT_COMBO, REFUND_COMBO and WORKSHOP, reach the empty else and
     * return an empty list with no feed or cut.
     */
    fun printNoFiscalReceipt(model: ReceiptPrintModel): List<ByteArray> {
        beltWidth = model.printOptions.beltWidth
        val command = arrayListOf<ByteArray>()
        when (model.receiptType) {
            ReceiptType.PAYMENT_CARD,
            ReceiptType.PAYMENT_CASH,
            ReceiptType.REFUND_CARD,
            ReceiptType.REFUND_CASH -> printPaymentReceipt(command, model)

            ReceiptType.TEST_RECEIPT -> printTestReceipt(command, model)
            ReceiptType.PRE_RECEIPT -> printPreReceipt(command, model)
            ReceiptType.RECALCULATION -> printRecalculationReceipt(command, model)
            ReceiptType.TICKET_CASH_PAYMENT,
            ReceiptType.TICKET_CASH_REFUND -> printTransportTicket(command, model)

            ReceiptType.TICKET_X_REPORT -> printTransportXReport(command, model)
            ReceiptType.TRANSPORT_OPEN_SHIFT -> printTransportOpenShift(command, model)
            ReceiptType.TRANSPORT_CLOSE_SHIFT -> printTransportCloseShift(command, model)
            else -> {}
        }
        return command
    }

    /**
     * Lines are converted in the order utils returns them, and the feed and cut are appended last
     * so the cut follows the final line.
     */
    private fun printPaymentReceipt(commands: ArrayList<ByteArray>, model: ReceiptPrintModel) {
        utils.printPaymentReceipt(model).forEach { item ->
            printText(commands, item.first, item.second)
        }
        feedAndCut(commands)
    }

    private fun printTestReceipt(commands: ArrayList<ByteArray>, model: ReceiptPrintModel) {
        utils.printTestReceipt(model).forEach { item ->
            printText(commands, item.first, item.second)
        }
        feedAndCut(commands)
    }

    /**
     * The pre-receipt list mixes text and QR entries, and only TextPrintItem entries are turned
     * into commands here.
     */
    private fun printPreReceipt(commands: ArrayList<ByteArray>, model: ReceiptPrintModel) {
        utils.printPreReceipt(model).forEach { item ->
            if (item is TextPrintItem) {
                printText(commands, item.text, item.position)
            }
        }
        feedAndCut(commands)
    }

    private fun printTransportTicket(commands: ArrayList<ByteArray>, model: ReceiptPrintModel) {
        utils.printTransportTicket(model).forEach { item ->
            printText(commands, item.first, item.second)
        }
        feedAndCut(commands)
    }

    private fun printTransportXReport(commands: ArrayList<ByteArray>, model: ReceiptPrintModel) {
        utils.printTransportXReport(model).forEach { item ->
            printText(commands, item.first, item.second)
        }
        feedAndCut(commands)
    }

    private fun printTransportCloseShift(commands: ArrayList<ByteArray>, model: ReceiptPrintModel) {
        utils.printTransportCloseShift(model).forEach { item ->
            printText(commands, item.first, item.second)
        }
        feedAndCut(commands)
    }

    private fun printTransportOpenShift(commands: ArrayList<ByteArray>, model: ReceiptPrintModel) {
        utils.printTransportOpenShift(model).forEach { item ->
            printText(commands, item.first, item.second)
        }
        feedAndCut(commands)
    }

    private fun printRecalculationReceipt(
        commands: ArrayList<ByteArray>,
        model: ReceiptPrintModel
    ) {
        utils.printRecalculationReceipt(model).forEach { item ->
            printText(commands, item.first, item.second)
        }
        feedAndCut(commands)
    }

    /**
     * Does not update beltWidth, so alignment uses the width left by the last printNoFiscalReceipt
     * call, or 42 before any. ReceiptPrintUtils has already split these lines to the model's width
     * and marked them all middle.
     */
    fun printWorkshopReceipt(workshopId: UUID, model: ReceiptPrintModel): List<ByteArray> {
        val command = arrayListOf<ByteArray>()
        utils.printWorkshopReceipt(workshopId, model).forEach { item ->
            printText(command, item.first, item.second)
        }
        feedAndCut(command)
        return command
    }

    /**
     * Adds only the card text, with no feed or cut. A card with null or empty text yields an empty
     * list.
     */
    fun printCardData(card: CardData): List<ByteArray> {
        val command = mutableListOf<ByteArray>()
        printCardData(command, card)
        return command
    }

    /**
     * With no printServiceFunction nothing is added. Otherwise feed goes before cut, and each is
     * left out when it returns null.
     */
    private fun feedAndCut(command: MutableList<ByteArray>) {
        printServiceFunction?.let {
            if (it.feed() != null) command.add(it.feed())
            if (it.cut() != null) command.add(it.cut())
        }
    }

    private fun printCardData(commands: MutableList<ByteArray>, card: CardData?) {
        card?.text?.takeIf { it.isNotEmpty() }?.let { printText(commands, it) }
    }

    /**
     * Null or empty text adds nothing, which is how empty pairs from ReceiptPrintUtils, such as a
     * missing comment, vanish from the output. A line of a single space still prints and gives a
     * blank row.
     */
    private fun printText(
        commands: MutableList<ByteArray>,
        text: String?,
        position: PrintPosition = PrintPosition.left
    ) {
        if (text.isNullOrEmpty()) return
        commands += getTextWithPosition(text, position).getCommands()
    }

    /**
     * Keeps one command per wrapped line, in line order.
     */
    private fun List<String>.getCommands(): List<ByteArray> = map(::getCommand)

    // All commands produced by the printer for a line are joined into one
    private fun getCommand(text: String): ByteArray {
        // The takeIf guard is needed because reduce throws on an empty list. Example: chunks of 2
        // and 3 bytes are joined into one 5-byte array.
        if (text.isEmpty()) return EMPTY_COMMAND
        return printFunction.print(text)?.takeIf { it.isNotEmpty() }
            ?.reduce { acc, chunk -> acc + chunk } ?: EMPTY_COMMAND
    }

    /**
     * Text is wrapped to beltWidth before any padding, so middle and right alignment are applied
     * to each wrapped row separately rather than to the whole text. Any other position falls back
     * to plain left wrapping.
     */
    private fun getTextWithPosition(text: String, position: PrintPosition): List<String> =
        when (position) {
            PrintPosition.middle -> addSpacesBeforeAndAfterEachLine(text)
            PrintPosition.right -> addSpacesBeforeEachLine(text)
            PrintPosition.left -> CommonPrintUtils.splitTextIntoLines(text, beltWidth)
            else -> CommonPrintUtils.splitTextIntoLines(text, beltWidth)
        }

    private fun addSpacesBeforeAndAfterEachLine(text: String): List<String> {
        return CommonPrintUtils.splitTextIntoLines(text, beltWidth)
            .map { CommonPrintUtils.addSpacesBeforeAndAfterText(it, beltWidth) }
    }

    private fun addSpacesBeforeEachLine(text: String): List<String> {
        return CommonPrintUtils.splitTextIntoLines(text, beltWidth)
            .map { CommonPrintUtils.addSpacesBeforeText(it, beltWidth) }
    }
}
