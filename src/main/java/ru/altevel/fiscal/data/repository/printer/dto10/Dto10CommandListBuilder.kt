/*
 * Accumulates non-fiscal print items in nonFiscal: each public method appends text or QR items and
 * returns the builder for chaining, so items land in call order. Receipt content comes from
 * ReceiptPrintUtils, either as text lines with positions or as typed print items. Every text is
 * stripped of emojis and given an alignment before being added, and each receipt section ends with
 * FEED_LINES empty text items.
 */
package ru.altevel.fiscal.data.repository.printer.dto10

import java.util.UUID

import ru.zenlalio.print.lib.config.ReceiptType
import ru.zenlalio.print.lib.data.ReceiptPrintModel
import ru.zenlalio.print.lib.data.model.BarcodeType
import ru.zenlalio.print.lib.data.model.ItemAlignment
import ru.zenlalio.print.lib.data.model.NonFiscal
import ru.zenlalio.print.lib.data.model.NonFiscalBarcodeItem
import ru.zenlalio.print.lib.data.model.NonFiscalTextItem
import ru.zenlalio.print.lib.data.model.WrapTypes
import ru.zenlalio.print.lib.service.utils.BasePrintItem
import ru.zenlalio.print.lib.service.utils.PrintPosition
import ru.zenlalio.print.lib.service.utils.QrCodePrintItem
import ru.zenlalio.print.lib.service.utils.ReceiptPrintUtils
import ru.zenlalio.print.lib.service.utils.TextPrintItem
import ru.altevel.base.utils.extensions.removeEmojis

class Dto10CommandListBuilder(private val utils: ReceiptPrintUtils) {
    /**
     * Shared mutable output; no code here clears it, so one builder collects everything appended
     * across all calls.
     */
    val nonFiscal = NonFiscal()

    companion object {
        private const val FEED_LINES = 3
    }

    /**
     * A null model or an unlisted receiptType leaves the list unchanged; payment and refund types
     * share one layout, pre-receipts and QR tips go through printItems, and the rest go through
     * printLines.
     */
    fun printNoFiscalReceipt(model: ReceiptPrintModel?): Dto10CommandListBuilder {
        if (model == null) return this
        when (model.receiptType) {
            ReceiptType.PAYMENT_CARD,
            ReceiptType.PAYMENT_CASH,
            ReceiptType.PAYMENT_COMBO,
            ReceiptType.REFUND_CARD,
            ReceiptType.REFUND_CASH,
            ReceiptType.REFUND_COMBO -> printPaymentReceipt(model)
            ReceiptType.TEST_RECEIPT -> printTestReceipt(model)
            ReceiptType.PRE_RECEIPT -> printPreReceipt(model)
            ReceiptType.RECALCULATION -> printRecalculationReceipt(model)
            ReceiptType.TICKET_CASH_PAYMENT, ReceiptType.TICKET_CASH_REFUND -> printTransportTicket(model)
            ReceiptType.TICKET_X_REPORT -> printTransportXReport(model)
            ReceiptType.TRANSPORT_CLOSE_SHIFT -> printTransportCloseShift(model)
            ReceiptType.TRANSPORT_OPEN_SHIFT -> printTransportOpenShift(model)
            ReceiptType.QR_TIPS -> printQrTipsReceipt(model)
            else -> Unit
        }
        return this
    }

    private fun printPaymentReceipt(model: ReceiptPrintModel) {
        printLines(utils.printPaymentReceipt(model))
    }

    private fun printTransportTicket(model: ReceiptPrintModel) {
        printLines(utils.printTransportTicket(model))
    }

    private fun printTransportXReport(model: ReceiptPrintModel) {
        printLines(utils.printTransportXReport(model))
    }

    private fun printTransportCloseShift(model: ReceiptPrintModel) {
        printLines(utils.printTransportCloseShift(model))
    }

    private fun printTransportOpenShift(model: ReceiptPrintModel) {
        printLines(utils.printTransportOpenShift(model))
    }

    private fun printTestReceipt(model: ReceiptPrintModel) {
        printLines(utils.printTestReceipt(model))
    }

    private fun printQrTipsReceipt(model: ReceiptPrintModel) {
        printItems(utils.printQrTipsReceipt(model))
    }

    private fun printPreReceipt(model: ReceiptPrintModel) {
        printItems(utils.printPreReceipt(model))
    }

    private fun printRecalculationReceipt(model: ReceiptPrintModel) {
        printLines(utils.printRecalculationReceipt(model))
    }

    /**
     * Unlike printNoFiscalReceipt, this ignores receiptType and always appends the large-number
     * layout.
     */
    fun printLargeNumber(model: ReceiptPrintModel): Dto10CommandListBuilder {
        printLines(utils.printLargeNumber(model))
        return this
    }

    fun printWorkshopReceipt(workshopId: UUID, model: ReceiptPrintModel): Dto10CommandListBuilder {
        printLines(utils.printWorkshopReceipt(workshopId, model))
        return this
    }

    /**
     * Adds each line with its alignment and character wrapping, then three empty lines; for
     * example, two lines produce five items.
     */
    private fun printLines(lines: List<Pair<String, PrintPosition>>) = lines.forEach {
        printText(it.first, it.second, WrapTypes.CHARS)
    }.also {
        feedLines(FEED_LINES)
    }

    /**
     * A null list adds only the trailing feed; item kinds other than text or QR are skipped
     * silently.
     */
    private fun printItems(items: List<BasePrintItem>?) {
        items?.forEach {
            when (it) {
                is TextPrintItem -> printText(it.text, it.position, WrapTypes.CHARS)
                is QrCodePrintItem -> printQr(it.qrCode, it.scale, it.feed)
            }
        }
        feedLines(FEED_LINES)
    }

    /**
     * Blank spacing is made of empty text items with default alignment.
     */
    private fun feedLines(lines: Int) {
        repeat(lines) { printText("") }
    }

    /**
     * Only feedLines calls this overload; it keeps the default alignment and wrap of
     * NonFiscalTextItem.
     */
    private fun printText(text: String) {
        nonFiscal.items.add(NonFiscalTextItem(text.removeEmojis()))
    }

    private fun printText(text: String, position: PrintPosition) {
        val align = when (position) {
            PrintPosition.middle -> ItemAlignment.center
            PrintPosition.left -> ItemAlignment.left
            PrintPosition.right -> ItemAlignment.right
        }
        nonFiscal.items.add(NonFiscalTextItem(text.removeEmojis(), align))
    }

    /**
     * Used as an expression, the when must cover every PrintPosition; middle maps to center.
     */
    private fun printText(text: String, position: PrintPosition, wraptype: WrapTypes) {
        val align = when (position) {
            PrintPosition.middle -> ItemAlignment.center
            PrintPosition.left -> ItemAlignment.left
            PrintPosition.right -> ItemAlignment.right
        }
        nonFiscal.items.add(NonFiscalTextItem(text.removeEmojis(), align, wraptype))
    }

    /**
     * With feed set, three blank lines precede the QR; scale is passed to the barcode item,
     * whereas printQrCode and the EGAIS slip use the item's default.
     */
    fun printQr(url: String, scale: Int, feed: Boolean) {
        if (feed) {
            feedLines(FEED_LINES)
        }
        nonFiscal.items.add(NonFiscalBarcodeItem(url, BarcodeType.QR, scale))
    }

    /**
     * Emits header lines, a QR for url, then tail lines; each text block is followed by three
     * blank lines.
     */
    fun printEgaisSlip(
        name: String,
        inn: String,
        kpp: String,
        kassa: String,
        shift: String,
        doc: String,
        date: Long,
        url: String,
        sign: String,
        beltWidth: Int
    ): Dto10CommandListBuilder {
        printLines(utils.generateEgaisHeader(name, inn, kpp, kassa, doc, shift))
        nonFiscal.items.add(NonFiscalBarcodeItem(url, BarcodeType.QR))
        printLines(utils.generateEgaisTail(url, sign))
        return this
    }

    /**
     * Pads the QR with three blank lines on both sides, giving seven items per call.
     */
    fun printQrCode(url: String): Dto10CommandListBuilder {
        feedLines(FEED_LINES)

        nonFiscal.items.add(NonFiscalBarcodeItem(url, BarcodeType.QR))

        feedLines(FEED_LINES)

        return this
    }
}
