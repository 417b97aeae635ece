/*
 * Lays out non-fiscal documents as ordered lists of (text, PrintPosition) pairs, or BasePrintItem
 * lists where QR codes are mixed in, without producing any printer bytes. Each public print method
 * stacks private blocks in a fixed order: header, separator line, items, totals, comment and QR.
 * PrintTemplate later wraps, aligns and converts those lines. Labels are read from
 * resourceProvider once, when the instance is built. The belt width comes from model.printOptions
 * on every call and dates are read at call time, so apart from the labels no state is kept between
 * calls.
 */
package ru.zenlalio.print.lib.service.utils

import java.math.BigDecimal
import java.util.Locale
import java.util.UUID
import javax.inject.Inject
import ru.zenlalio.print.lib.R
import ru.zenlalio.print.lib.config.ReceiptType
import ru.zenlalio.print.lib.data.ReceiptPrintModel
import ru.zenlalio.print.lib.data.model.BaseEntity
import ru.zenlalio.print.lib.data.model.NonFiscalShiftInfo
import ru.zenlalio.print.lib.data.model.NonFiscalTextItem
import ru.zenlalio.print.lib.data.model.PaymentMethod
import ru.zenlalio.print.lib.data.model.PaymentType
import ru.zenlalio.print.lib.data.model.QrCodeItem
import ru.zenlalio.print.lib.data.model.ReceiptItem
import ru.zenlalio.print.lib.service.utils.CommonPrintUtils.formatMoney
import ru.zenlalio.print.lib.service.utils.CommonPrintUtils.formatQuantity
import ru.zenlalio.print.lib.service.utils.CommonPrintUtils.insertSpacesBetweenStrings
import ru.zenlalio.print.lib.service.utils.CommonPrintUtils.splitTextIntoLines
import ru.altevel.base.di.PerApp
import ru.altevel.base.presentation.ui.utils.QaslDateTimeUtil
import ru.altevel.base.providers.ResourceProvider

private const val EMPTY_HEADER = ""
private const val RECEIPT_MULTIPLIER = " x "
/**
 * Number of empty lines printLargeNumber puts above the large order number. SPACE_LINE_BOTTOM is
 * the count placed below it.
 */
private const val SPACE_LINE_TOP = 2
private const val SPACE_LINE_BOTTOM = 3
private const val RECEIPT_SPACE = " "

const val TRANSPORT_TROLLEY = "Троллейбус"
const val TRANSPORT_BUS = "Автобус"
const val TRANSPORT_TRAM = "Трамвай"

@PerApp
class ReceiptPrintUtils @Inject constructor(
    val resourceProvider: ResourceProvider,
) {

    /**
     * Label strings are resolved once at construction and reused by every call. None of them
     * depends on another, so their order is free.
     */
    private val RECEIPT_TECHNICAL_HEADER =
        resourceProvider.getString(R.string.RECEIPT_TECHNICAL_HEADER)
    private val RECEIPT_PRECHECK_HEADER =
        resourceProvider.getString(R.string.RECEIPT_PRECHECK_HEADER)
    private val RECEIPT_WORKSHOP_HEADER =
        resourceProvider.getString(R.string.RECEIPT_WORKSHOP_HEADER)
    private val RECEIPT_RECEIPT_HEADER =
        resourceProvider.getString(R.string.RECEIPT_RECEIPT_HEADER)
    private val RECEIPT_TICKET_HEADER =
        resourceProvider.getString(R.string.RECEIPT_TICKET_HEADER)
    private val RECEIPT_TICKET_REFUND_HEADER =
        resourceProvider.getString(R.string.RECEIPT_TICKET_REFUND_HEADER)
    private val RECEIPT_TICKET_XREPORT =
        resourceProvider.getString(R.string.RECEIPT_TICKET_XREPORT)
    private val RECEIPT_RECEIPT_REFUND_HEADER =
        resourceProvider.getString(R.string.RECEIPT_RECEIPT_REFUND_HEADER)
    private val RECEIPT_RECALCULATION_HEADER =
        resourceProvider.getString(R.string.RECEIPT_RECALCULATION_HEADER)
    private val RECEIPT_TRANSPORT_OPEN_SHIFT =
        resourceProvider.getString(R.string.RECEIPT_TRANSPORT_OPEN_SHIFT)
    private val RECEIPT_TRANSPORT_CLOSE_SHIFT =
        resourceProvider.getString(R.string.RECEIPT_TRANSPORT_CLOSE_SHIFT)
    private val RECEIPT_TRANSPORT_URL =
        resourceProvider.getString(R.string.RECEIPT_TRANSPORT_URL)

    private val RECEIPT_CASHREGISTER_HEADER =
        resourceProvider.getString(R.string.RECEIPT_CASHREGISTER_HEADER)
    private val RECEIPT_CASHREGISTER_SHIFT =
        resourceProvider.getString(R.string.RECEIPT_CASHREGISTER_SHIFT)
    private val RECEIPT_CASHREGISTER_INN =
        resourceProvider.getString(R.string.RECEIPT_CASHREGISTER_INN)
    private val RECEIPT_CASHREGISTER_KPP =
        resourceProvider.getString(R.string.RECEIPT_CASHREGISTER_KPP)
    private val RECEIPT_CASHIER_HEADER =
        resourceProvider.getString(R.string.RECEIPT_CASHIER_HEADER)
    private val RECEIPT_TICKET_CASHIER_HEADER =
        resourceProvider.getString(R.string.RECEIPT_TICKET_CASHIER_HEADER)

    private val RECEIPT_NUMBER = resourceProvider.getString(R.string.RECEIPT_NUMBER)
    private val RECEIPT_ROOM_HEADER = resourceProvider.getString(R.string.RECEIPT_ROOM_HEADER)
    private val RECEIPT_BOARD_HEADER = resourceProvider.getString(R.string.RECEIPT_BOARD_HEADER)
    private val RECEIPT_ORDER_NUMBER = resourceProvider.getString(R.string.RECEIPT_ORDER_NUMBER)

    private val WORKSHOP_CANCELLED_FIRST_PART =
        resourceProvider.getString(R.string.WORKSHOP_CANCELLED_FIRST_PART)
    private val WORKSHOP_CANCELLED_SECOND_PART =
        resourceProvider.getString(R.string.WORKSHOP_CANCELLED_SECOND_PART)
    private val WORKSHOP_ADDED_HEADER = resourceProvider.getString(R.string.WORKSHOP_ADDED_HEADER)
    private val WORKSHOP_REMOVED_HEADER =
        resourceProvider.getString(R.string.WORKSHOP_REMOVED_HEADER)

    private val ITEM_DISCOUNT = resourceProvider.getString(R.string.ITEM_DISCOUNT)
    private val ITEM_PREPAYMENT = resourceProvider.getString(R.string.ITEM_PREPAYMENT)
    private val ITEM_CREDIT = resourceProvider.getString(R.string.ITEM_CREDIT)
    private val ITEM_ADVANCE = resourceProvider.getString(R.string.ITEM_ADVANCE)

    private val RECEIPT_TOTAL = resourceProvider.getString(R.string.RECEIPT_TOTAL)
    private val RECEIPT_CASH = resourceProvider.getString(R.string.RECEIPT_CASH)
    private val RECEIPT_CARD = resourceProvider.getString(R.string.RECEIPT_CARD)
    private val RECEIPT_PREPAYMENT = resourceProvider.getString(R.string.RECEIPT_PREPAYMENT)
    private val RECEIPT_CREDIT = resourceProvider.getString(R.string.RECEIPT_CREDIT)
    private val RECEIPT_GET_CASH = resourceProvider.getString(R.string.RECEIPT_GET_CASH)
    private val RECEIPT_CHANGE = resourceProvider.getString(R.string.RECEIPT_CHANGE)

    private val XREPORT_BUY = resourceProvider.getString(R.string.XREPORT_BUY)
    private val XREPORT_BUY_REFUND = resourceProvider.getString(R.string.XREPORT_BUY_REFUND)
    private val XREPORT_INCOME = resourceProvider.getString(R.string.XREPORT_INCOME)
    private val XREPORT_OUTCOME = resourceProvider.getString(R.string.XREPORT_OUTCOME)
    private val XREPORT_CASH = resourceProvider.getString(R.string.XREPORT_CASH)
    private val XREPORT_SUMMARY = resourceProvider.getString(R.string.XREPORT_SUMMARY)

    private val QR_CODE_TEXT = resourceProvider.getString(R.string.pay_flow_qr_show)

    /**
     * The block order is header, separator, priced items, separator, totals. The item header is
     * null, so no title line comes before the items.
     */
    fun printPaymentReceipt(model: ReceiptPrintModel): List<Pair<String, PrintPosition>> {
        return mutableListOf<Pair<String, PrintPosition>>().apply {
            addAll(generateHeaderBlock(model))
            add(generateLine(model))
            addAll(generateItemsBlock(null, model, true))
            add(generateLine(model))
            addAll(generateTotalBlock(model))
        }
    }

    /**
     * Uses the same layout as printPaymentReceipt. The printout differs only in the title that
     * getReceiptTypeName picks for TEST_RECEIPT inside the header.
     */
    fun printTestReceipt(model: ReceiptPrintModel): List<Pair<String, PrintPosition>> {
        return mutableListOf<Pair<String, PrintPosition>>().apply {
            addAll(generateHeaderBlock(model))
            add(generateLine(model))
            addAll(generateItemsBlock(null, model, true))
            add(generateLine(model))
            addAll(generateTotalBlock(model))
        }
    }

    /**
     * Header lines are wrapped as TextPrintItem so they can share one list with the QR items. No
     * items or totals are printed.
     */
    fun printQrTipsReceipt(model: ReceiptPrintModel): List<BasePrintItem> {
        return mutableListOf<BasePrintItem>().apply {
            addAll(toPrintItem(generateHeaderBlock(model)))
            addAll(generateQrCode(model))
        }
    }

    /**
     * The comment block is always added. With no comment it is an empty text item, which
     * PrintTemplate.printText drops. QR blocks come last, after the totals.
     */
    fun printPreReceipt(model: ReceiptPrintModel): List<BasePrintItem> {
        return mutableListOf<BasePrintItem>().apply {
            addAll(toPrintItem(generateHeaderBlock(model)))
            add(toPrintItem(generateLine(model)))
            addAll(toPrintItem(generateItemsBlock(null, model, true)))
            add(toPrintItem(generateCommentBlock(model)))
            add(toPrintItem(generateLine(model)))
            addAll(toPrintItem(generateTotalBlock(model)))
            addAll(generateQrCode(model))
        }
    }

    /**
     * Each QrCodeItem becomes a blank line, then a centered caption (the head resource when set,
     * otherwise QR_CODE_TEXT), then the QR item itself. Only when tail is set do another blank
     * line and the centered tail text follow. A receipt without QrCodeItem entries gives an empty
     * list.
     */
    private fun generateQrCode(receipt: ReceiptPrintModel): List<BasePrintItem> {
        val result = mutableListOf<BasePrintItem>()
        receipt.receipt.items.filterIsInstance<QrCodeItem>().forEach { qrCode ->
            result.add(TextPrintItem(" ", PrintPosition.left))
            result.add(TextPrintItem(qrCode.head?.let { resourceProvider.getString(it) } ?: QR_CODE_TEXT, PrintPosition.middle))
            result.add(QrCodePrintItem(qrCode.barcode, qrCode.scale, qrCode.feed))
            qrCode.tail?.also {
                result.add(TextPrintItem(" ", PrintPosition.left))
                result.add(TextPrintItem(resourceProvider.getString(it), PrintPosition.middle))
            }
        }
        return result
    }

    /**
     * Converts each pair to a TextPrintItem in the same order. An empty list gives an empty list.
     */
    private fun toPrintItem(list: List<Pair<String, PrintPosition>>): List<BasePrintItem> {
        val result = mutableListOf<BasePrintItem>()
        list.forEach { line ->
            result.add(toPrintItem(line))
        }
        return result
    }

    private fun toPrintItem(item: Pair<String, PrintPosition>): BasePrintItem {
        return TextPrintItem(item.first, item.second)
    }

    /**
     * Lines run as header, centered serial and number, a blank, then for each ReceiptItem a
     * name/amount line followed by a blank, and finally the URL label and a timestamp. Entries
     * that are not ReceiptItem are skipped, so a ticket with no items still prints header, URL and
     * time.
     */
    fun printTransportTicket(model: ReceiptPrintModel): List<Pair<String, PrintPosition>> {
        return mutableListOf<Pair<String, PrintPosition>>().apply {
            addAll(generateTransportHeaderBlock(model))
            add(Pair("${model.printOptions.ticketSerial} ${model.printOptions.ticketNumber}", PrintPosition.middle))
            add(Pair(" ", PrintPosition.left))
            model.receipt.items.filterIsInstance<ReceiptItem>().forEach { item ->
                add(Pair(CommonPrintUtils.insertSpacesBetweenStrings(item.name, CommonPrintUtils.formatMoney(item.amount), model.printOptions.beltWidth), PrintPosition.left))
                add(Pair(" ", PrintPosition.left))
            }
            add(Pair(RECEIPT_TRANSPORT_URL, PrintPosition.left))
            add(Pair(QaslDateTimeUtil().getTimeInFormat(QaslDateTimeUtil.QFormat.DDMMYYYY_HHMMSS_WITH_DOTS), PrintPosition.left))
        }
    }

    /**
     * Requires the first item to be a NonFiscalShiftInfo. An empty item list makes first() throw
     * NoSuchElementException, and any other type makes the cast throw ClassCastException. The
     * summary section repeats the same cashPayments and cashRefunds values printed above it.
     */
    fun printTransportXReport(model: ReceiptPrintModel): List<Pair<String, PrintPosition>> {
        return mutableListOf<Pair<String, PrintPosition>>().apply {
            addAll(generateTransportHeaderBlock(model))
            add(Pair(" ", PrintPosition.left))

            val report = model.receipt.items.first() as NonFiscalShiftInfo
            add(generateLine(model))
            // Each figure line puts its label on the left and the formatted amount on the right,
            // filled to the model's belt width.
            add(Pair(CommonPrintUtils.insertSpacesBetweenStrings(XREPORT_BUY, CommonPrintUtils.formatMoney(report.cashPayments), model.printOptions.beltWidth), PrintPosition.left))
            add(generateLine(model))
            add(Pair(CommonPrintUtils.insertSpacesBetweenStrings(XREPORT_BUY_REFUND, CommonPrintUtils.formatMoney(report.cashRefunds), model.printOptions.beltWidth), PrintPosition.left))
            add(generateLine(model))
            add(Pair(CommonPrintUtils.insertSpacesBetweenStrings(XREPORT_INCOME, CommonPrintUtils.formatMoney(report.cashIn), model.printOptions.beltWidth), PrintPosition.left))
            add(Pair(CommonPrintUtils.insertSpacesBetweenStrings(XREPORT_OUTCOME, CommonPrintUtils.formatMoney(report.cashOut), model.printOptions.beltWidth), PrintPosition.left))
            add(Pair(CommonPrintUtils.insertSpacesBetweenStrings(XREPORT_CASH, CommonPrintUtils.formatMoney(report.totalCash), model.printOptions.beltWidth), PrintPosition.left))
            add(generateLine(model))
            add(Pair(XREPORT_SUMMARY, PrintPosition.left))
            add(Pair(CommonPrintUtils.insertSpacesBetweenStrings(XREPORT_BUY, CommonPrintUtils.formatMoney(report.cashPayments), model.printOptions.beltWidth), PrintPosition.left))
            add(Pair(CommonPrintUtils.insertSpacesBetweenStrings(XREPORT_BUY_REFUND, CommonPrintUtils.formatMoney(report.cashRefunds), model.printOptions.beltWidth), PrintPosition.left))
            add(generateLine(model))

            add(Pair(QaslDateTimeUtil().getTimeInFormat(QaslDateTimeUtil.QFormat.DDMMYYYY_HHMMSS_WITH_DOTS), PrintPosition.left))
        }
    }

    /**
     * Produces the same lines as printTransportXReport, with the same first-item requirement. Only
     * the title that getReceiptTypeName returns for TRANSPORT_CLOSE_SHIFT differs.
     */
    fun printTransportCloseShift(model: ReceiptPrintModel): List<Pair<String, PrintPosition>> {
        return mutableListOf<Pair<String, PrintPosition>>().apply {
            addAll(generateTransportHeaderBlock(model))
            add(Pair(" ", PrintPosition.left))

            val report = model.receipt.items.first() as NonFiscalShiftInfo
            add(generateLine(model))
            add(Pair(CommonPrintUtils.insertSpacesBetweenStrings(XREPORT_BUY, CommonPrintUtils.formatMoney(report.cashPayments), model.printOptions.beltWidth), PrintPosition.left))
            add(generateLine(model))
            add(Pair(CommonPrintUtils.insertSpacesBetweenStrings(XREPORT_BUY_REFUND, CommonPrintUtils.formatMoney(report.cashRefunds), model.printOptions.beltWidth), PrintPosition.left))
            add(generateLine(model))
            add(Pair(CommonPrintUtils.insertSpacesBetweenStrings(XREPORT_INCOME, CommonPrintUtils.formatMoney(report.cashIn), model.printOptions.beltWidth), PrintPosition.left))
            add(Pair(CommonPrintUtils.insertSpacesBetweenStrings(XREPORT_OUTCOME, CommonPrintUtils.formatMoney(report.cashOut), model.printOptions.beltWidth), PrintPosition.left))
            add(Pair(CommonPrintUtils.insertSpacesBetweenStrings(XREPORT_CASH, CommonPrintUtils.formatMoney(report.totalCash), model.printOptions.beltWidth), PrintPosition.left))
            add(generateLine(model))
            add(Pair(XREPORT_SUMMARY, PrintPosition.left))
            add(Pair(CommonPrintUtils.insertSpacesBetweenStrings(XREPORT_BUY, CommonPrintUtils.formatMoney(report.cashPayments), model.printOptions.beltWidth), PrintPosition.left))
            add(Pair(CommonPrintUtils.insertSpacesBetweenStrings(XREPORT_BUY_REFUND, CommonPrintUtils.formatMoney(report.cashRefunds), model.printOptions.beltWidth), PrintPosition.left))
            add(generateLine(model))

            add(Pair(QaslDateTimeUtil().getTimeInFormat(QaslDateTimeUtil.QFormat.DDMMYYYY_HHMMSS_WITH_DOTS), PrintPosition.left))
        }
    }

    /**
     * Only the transport header and a centered timestamp are printed. No report figures are read,
     * so an empty item list works here.
     */
    fun printTransportOpenShift(model: ReceiptPrintModel): List<Pair<String, PrintPosition>> {
        return mutableListOf<Pair<String, PrintPosition>>().apply {
            addAll(generateTransportHeaderBlock(model))
            add(Pair(QaslDateTimeUtil().getTimeInFormat(QaslDateTimeUtil.QFormat.DDMMYYYY_HHMMSS_WITH_DOTS), PrintPosition.middle))
        }
    }


    /**
     * Prints the header, then the comment (an empty item when no comment is set), then a closing
     * separator. Items and totals are not printed.
     */
    fun printRecalculationReceipt(model: ReceiptPrintModel): List<Pair<String, PrintPosition>> {
        return mutableListOf<Pair<String, PrintPosition>>().apply {
            addAll(generateHeaderBlock(model))
            add(generateCommentBlock(model))
            add(generateLine(model))
        }
    }

    fun printWorkshopReceipt(
        workshopId: UUID,
        model: ReceiptPrintModel,
    ): List<Pair<String, PrintPosition>> {
        // Генерация всех строк без учета ширины
        val allLines = generateWorkshopReceiptBlock(workshopId, model)

        // Разбиение каждой строки на несколько, если она превышает ширину ленты
        val newList = mutableListOf<Pair<String, PrintPosition>>()
        // The position each block line carried is discarded, so blank lines and lines marked left
        // also come out as middle.
        allLines.forEach { pair ->
            splitTextIntoLines(pair.first, model.printOptions.beltWidth).forEach {
                newList.add(Pair(it, PrintPosition.middle))
            }
        }

        return newList
    }

    /**
     * A null orderNumber is passed on as an empty string. The large-character rows keep the
     * positions LargeNumberPrintUtils assigns. The feed lines around them are empty strings, not
     * spaces.
     */
    fun printLargeNumber(model: ReceiptPrintModel): List<Pair<String, PrintPosition>> {
        val result = mutableListOf<Pair<String, PrintPosition>>()

        // Добавляем пустые строки перед большим числом
        result.addAll(feedLines(SPACE_LINE_TOP))

        // Создаем большие ASCII символы для номера заказа
        val largeNumberLines = LargeNumberPrintUtils.createLargeAsciiTextLines(
            model.printOptions.orderNumber ?: "",
            model.printOptions.beltWidth
        )

        // Добавляем линии с большими символами
        largeNumberLines.forEach { result.add(Pair(it.first, it.second)) }

        // Добавляем дополнительные пустые строки после большого числа
        result.addAll(feedLines(SPACE_LINE_BOTTOM))

        return result
    }

    /**
     * The title is the receipt type name in upper case using the default locale, and the INN line
     * is left out when the INN is empty. A null transportNumber leaves only a space and the
     * parenthesized transportType, for example " (X)" for type X.
     */
    private fun generateTransportHeaderBlock(receipt: ReceiptPrintModel): List<Pair<String, PrintPosition>> {
        return mutableListOf<Pair<String, PrintPosition>>().apply {
            add(Pair(getReceiptTypeName(receipt).uppercase(Locale.getDefault()), PrintPosition.middle))
            add(Pair(receipt.printOptions.loyaltyEntityName, PrintPosition.middle))
            if (receipt.printOptions.sellPointInn.isNotEmpty()) {
                add(Pair(RECEIPT_CASHREGISTER_INN+" "+receipt.printOptions.sellPointInn, PrintPosition.middle))
            }
            add(Pair(receipt.printOptions.sellPointName, PrintPosition.middle))

            add(Pair("${receipt.printOptions.transportNumber ?: ""} (${receipt.printOptions.transportType})", PrintPosition.middle))
            add(Pair("$RECEIPT_TICKET_CASHIER_HEADER ${receipt.printOptions.userName}", PrintPosition.middle))
        }
    }


    /**
     * Shared by the payment, test, pre-receipt, recalculation, QR tips and workshop layouts. The
     * type-name line is added even when getReceiptTypeName returns an empty title, in which case
     * PrintTemplate drops it.
     */
    private fun generateHeaderBlock(receipt: ReceiptPrintModel): List<Pair<String, PrintPosition>> {
        val header = mutableListOf<Pair<String, PrintPosition>>()

        // Название точки продажи
        header.add(Pair(receipt.printOptions.sellPointName, PrintPosition.middle))

        // ИНН точки продажи
        if (receipt.printOptions.sellPointInn.isNotEmpty()) {
            header.add(Pair("$RECEIPT_CASHREGISTER_INN ${receipt.printOptions.sellPointInn}", PrintPosition.middle))
        }

        // Текущая дата и время
        val currentDateTime = CommonPrintUtils.formatCurrentDateTime() // Функция для получения текущей даты и времени
        header.add(Pair(currentDateTime, PrintPosition.middle))

        // Тип Документа
        header.add(Pair(getReceiptTypeName(receipt), PrintPosition.middle))

        // Номер документа
        if (receipt.printOptions.receiptId.isNotEmpty())
            header.add(Pair(RECEIPT_NUMBER + " " + receipt.printOptions.receiptId, PrintPosition.middle))

        // Пустая строка
        header.add(Pair(" ", PrintPosition.left))

        // Название кассы
        header.add(Pair("$RECEIPT_CASHREGISTER_HEADER ${receipt.printOptions.kassaName}", PrintPosition.middle))

        // Имя кассира
        header.add(Pair("$RECEIPT_CASHIER_HEADER ${receipt.printOptions.userName}", PrintPosition.middle))

        // Пустая строка
        header.add(Pair(" ", PrintPosition.left))

        // Дополнительная информация
        receipt.printOptions.orderNumber?.takeIf { it.isNotEmpty() }?.let {
            // The order number is appended to its label with no separator, unlike the receipt
            // number, and is skipped when null or empty. Room and board are added whenever they
            // are non-null, even when empty.
            header.add(Pair(RECEIPT_ORDER_NUMBER + receipt.printOptions.orderNumber, PrintPosition.middle))
        }
        receipt.printOptions.room?.let {
            header.add(Pair(RECEIPT_ROOM_HEADER + it, PrintPosition.middle))
        }
        receipt.printOptions.board?.let {
            header.add(Pair(RECEIPT_BOARD_HEADER + it, PrintPosition.middle))
        }

        return header
    }

    /**
     * Lines come in this order: the total, the discount when above zero, one line per payment in
     * list order, then received and change. Payment types outside the four handled ones print
     * nothing and count toward neither sum. With several cash payments, each prints its own cash
     * line, but received and change use only the last one's sum.
     */
    private fun generateTotalBlock(receipt: ReceiptPrintModel): List<Pair<String, PrintPosition>> {
        // Временные переменные для хранения данных о платежах
        var cashPaymentSum: BigDecimal = BigDecimal.ZERO
        var getCashPaymentSum: BigDecimal = BigDecimal.ZERO
        var cardPaymentSum = BigDecimal.ZERO

        val totalBlock = mutableListOf<Pair<String, PrintPosition>>()

        totalBlock.add(
            Pair(
                insertSpacesBetweenStrings(
                    RECEIPT_TOTAL,
                    formatMoney(receipt.receipt.total),
                    receipt.printOptions.beltWidth
                ), PrintPosition.left
            )
        )

        // Общая скидка
        if (receipt.receipt.totalDiscount > BigDecimal.ZERO) {
            totalBlock.add(
                Pair(
                    insertSpacesBetweenStrings(
                        ITEM_DISCOUNT,
                        formatMoney(receipt.receipt.totalDiscount),
                        receipt.printOptions.beltWidth
                    ), PrintPosition.left
                )
            )
        }

        val payments = receipt.receipt.payments
        // Non-cash means electronically, prepaid and credit. Example: a card payment of 30 and a
        // prepaid payment of 20 give 50, so with a total of 100 only 50 is left for cash to cover.
        val nonCashPaymentSum: BigDecimal = payments.filter {
            it.type == PaymentType.electronically || it.type == PaymentType.prepaid || it.type == PaymentType.credit
        }.sumOf { it.sum }

        // Обработка всех платежей
        payments.forEach { payment ->
            when (payment.type) {
                PaymentType.cash -> {
                    cashPaymentSum = payment.sum
                    // The cash line is capped at the part of the receipt total left after non-cash
                    // payments, while the "received" line
                    // below prints the full cash sum. For example, with a total of 100 and a cash
                    // payment of 150, the cash line shows 100, received shows 150 and change shows
                    // 50.
                    getCashPaymentSum =
                        if (payment.sum > receipt.receipt.total - nonCashPaymentSum) {
                            receipt.receipt.total - nonCashPaymentSum
                        } else {
                            payment.sum
                        }
                    totalBlock.add(
                        Pair(
                            insertSpacesBetweenStrings(
                                RECEIPT_CASH,
                                formatMoney(getCashPaymentSum),
                                receipt.printOptions.beltWidth
                            ), PrintPosition.left
                        )
                    )
                }

                PaymentType.electronically -> {
                    // cardPaymentSum holds only the latest card sum for this line and is not read
                    // after the loop.
                    cardPaymentSum = payment.sum
                    totalBlock.add(
                        Pair(
                            insertSpacesBetweenStrings(
                                RECEIPT_CARD,
                                formatMoney(cardPaymentSum),
                                receipt.printOptions.beltWidth
                            ), PrintPosition.left
                        )
                    )
                }

                PaymentType.prepaid -> {
                    totalBlock.add(
                        Pair(
                            insertSpacesBetweenStrings(
                                RECEIPT_PREPAYMENT,
                                formatMoney(payment.sum),
                                receipt.printOptions.beltWidth
                            ), PrintPosition.left
                        )
                    )
                }

                PaymentType.credit -> {
                    totalBlock.add(
                        Pair(
                            insertSpacesBetweenStrings(
                                RECEIPT_CREDIT,
                                formatMoney(payment.sum),
                                receipt.printOptions.beltWidth
                            ), PrintPosition.left
                        )
                    )
                }

                else -> {
                    // Обработка других типов платежей, если это необходимо
                }
            }
        }

        // Получено наличными и сдача
        if (getCashPaymentSum != BigDecimal.ZERO) {
            // Received and change are printed only when some cash payment was seen. Change is the
            // cash sum minus what the non-cash parts left unpaid: cash 150, card 30, total 100 gives
            // 150 - (100 - 30) = 80.
            totalBlock.add(
                Pair(
                    insertSpacesBetweenStrings(
                        RECEIPT_GET_CASH,
                        formatMoney(cashPaymentSum),
                        receipt.printOptions.beltWidth
                    ), PrintPosition.left
                )
            )
            totalBlock.add(
                Pair(
                    insertSpacesBetweenStrings(
                        RECEIPT_CHANGE,
                        formatMoney(cashPaymentSum - (receipt.receipt.total - nonCashPaymentSum)),
                        receipt.printOptions.beltWidth
                    ), PrintPosition.left
                )
            )
        }

        return totalBlock
    }

    /**
     * Keeps only ReceiptItem and NonFiscalTextItem entries, so QrCodeItem, NonFiscalShiftInfo and
     * other entities never reach the item list. The belt width comes from printOptions.
     */
    private fun generateItemsBlock(
        header: String?, receipt: ReceiptPrintModel,
        needToPrintPrice: Boolean,
    ): List<Pair<String, PrintPosition>> {
        val items = receipt.receipt.items.filter { it is ReceiptItem || it is NonFiscalTextItem }
        return generateItemsBlock(
            header = header,
            items = items,
            beltWidth = receipt.printOptions.beltWidth,
            needToPrintPrice = needToPrintPrice
        )
    }

    /**
     * An empty list returns at once, so the header is not printed either; the workshop layout
     * relies on this to hide empty sections. A null or empty header adds no title line. Example:
     * with prices, two items A and B give A, its price lines, a blank, B and its price lines.
     */
    private fun generateItemsBlock(
        header: String?, items: List<BaseEntity>, beltWidth: Int,
        needToPrintPrice: Boolean,
    ): List<Pair<String, PrintPosition>> {
        // Заголовок блока с позициями
        val itemsBlock = mutableListOf<Pair<String, PrintPosition>>()
        // Records whether a priced item has been printed, so a blank line goes between priced
        // items but never before the first one.
        var startItem = false
        if (items.isEmpty()) return itemsBlock

        if (header != null && header != "") {
            itemsBlock.add(Pair(header, PrintPosition.middle))
        }

        // Цикл по каждой позиции в блоке
        items.forEach { item ->

            if (item is ReceiptItem) {
                // Without prices each item is one line of quantity, "  x  " and name. This branch
                // returns before the startItem logic, so no blank separators are added.
                if (!needToPrintPrice) {
                    itemsBlock.add(
                        Pair(
                            formatQuantity(item.quantity) + "  x  " + item.name,
                            PrintPosition.left
                        )
                    )
                    return@forEach
                }
                if (startItem) {
                    itemsBlock.add(Pair(" ", PrintPosition.left))
                } else {
                    startItem = true
                }
                itemsBlock.add(Pair(item.name, PrintPosition.left))
                itemsBlock.addAll(generateItemPriceLines(item, beltWidth))
            } else if (item is NonFiscalTextItem) {
                // Text items print as one left line and do not change startItem, so they neither
                // get a blank before them nor count as the first priced item.
                itemsBlock.add(Pair(item.text, PrintPosition.left))
            }
        }
        return itemsBlock
    }

    /**
     * Trimming removes spaces and control characters, anything with a code up to ' ', from both
     * ends. A null or empty comment gives an empty middle item, and a comment of only spaces
     * becomes an empty left item; PrintTemplate drops both.
     */
    private fun generateCommentBlock(receipt: ReceiptPrintModel): Pair<String, PrintPosition> {
        val comment = receipt.printOptions.comment
        if (!comment.isNullOrEmpty()) {
            return Pair(comment.trim { it <= ' ' }, PrintPosition.left)
        }
        return Pair("", PrintPosition.middle)
    }

    /**
     * The separator is sized to the model's belt width and always centered.
     */
    fun generateLine(model: ReceiptPrintModel): Pair<String, PrintPosition> {
        return Pair(CommonPrintUtils.getHorizontalLine(model.printOptions.beltWidth), PrintPosition.middle)
    }

    fun generateSpaces(model: ReceiptPrintModel): Pair<String, PrintPosition> {
        return Pair(CommonPrintUtils.getSpaces(model.printOptions.beltWidth), PrintPosition.middle)
    }

    /**
     * Returns the given number of empty pairs. Zero or a negative count gives an empty list.
     */
    private fun feedLines(lines: Int): List<Pair<String, PrintPosition>> {
        val result = mutableListOf<Pair<String, PrintPosition>>()
        for (i in 0 until lines) {
            result.add(Pair("", PrintPosition.left))
        }
        return result
    }

    /**
     * Starts from the standard header plus a blank line, then sorts this workshop's ReceiptItems
     * by workshopPrintStatusOrZero: 1 means added, 2 means removed, anything else means existing.
     * A cancelled print shows only existing items between the two cancel titles. Otherwise
     * existing items appear only when nothing was added or removed, followed by the added and
     * removed sections and then the comment.
     */
    private fun generateWorkshopReceiptBlock(
        workshopId: UUID,
        receipt: ReceiptPrintModel,
    ): List<Pair<String, PrintPosition>> {
        val header: MutableList<Pair<String, PrintPosition>> =
            mutableListOf<Pair<String, PrintPosition>>().apply {
                addAll(generateHeaderBlock(receipt))
                add(Pair(" ", PrintPosition.left))
            }
        // Коллекция для новых добавленных позиций
        val addedItems: MutableList<BaseEntity> = ArrayList()
        // Коллекция для новых удаленный позиций
        val removedItems: MutableList<BaseEntity> = ArrayList()
        // Коллекция для существующих позиций
        val restItems: MutableList<BaseEntity> = ArrayList()
        // Сортируем все позиции и передаем в 3 коллекции
        receipt.receipt.items.filterIsInstance<ReceiptItem>().forEach { item ->
            val workshopIds = item.workshopIds
            // Items with null workshopIds belong to no workshop and are left out. An item is added
            // once per matching id, so a repeated id lists it twice.
            if (workshopIds != null) {
                for (workshopIdInternal in workshopIds) {
                    // Позиция принадлежит печатаемому цеху, сортируем ее по поулатусу
                    if (workshopIdInternal == workshopId) {
                        when (item.workshopPrintStatusOrZero) {
                            1 -> addedItems.add(item)
                            2 -> removedItems.add(item)
                            else -> restItems.add(item)
                        }
                    }
                }
            }
        }

        // Если нужно напечатать чек отмены, то обнуляем "Новые" и "Удаленные", а "Старые" печатаем между заголовком отмены
        if (receipt.printOptions.cancelled) {
            header.apply {
                add(generateLine(receipt))
                add(Pair(WORKSHOP_CANCELLED_FIRST_PART, PrintPosition.middle))
                add(Pair(WORKSHOP_CANCELLED_SECOND_PART, PrintPosition.middle))
                add(generateLine(receipt))
                addAll(
                    generateItemsBlock(
                        "",
                        restItems,
                        receipt.printOptions.beltWidth,
                        needToPrintPrice = false
                    )
                )
            }
        } else {
            // Если "новые позиции" и "удаленные позиции" пустые, значит
            // напечатан изначальный цеховой чек
            if (addedItems.isEmpty() && removedItems.isEmpty()) {
                // Example: a first print with three items of status 0 lists all three below a
                // separator with no title, and the added and removed sections after it add nothing
                // because their lists are empty.
                header.add(generateLine(receipt))
                header.addAll(
                    generateItemsBlock(
                        "",
                        restItems,
                        receipt.printOptions.beltWidth,
                        needToPrintPrice = false
                    )
                )
            }
            // Заголовок добавленных позиций печатаем, если есть существующие позиции или нет новых, иначе пустой
            val headerName =
                if (restItems.isNotEmpty() || addedItems.isEmpty()) WORKSHOP_ADDED_HEADER else ""
            // Если добавили позиции, то печатаем разделитель
            if (addedItems.isNotEmpty()) {
                // Example: with existing items and one added item, this prints a separator, the
                // added title and the item. With no existing items, the added items follow the
                // separator without a title because headerName is empty.
                header.add(generateLine(receipt))
            }
            // Печатаем новые добавленные позиции
            header.addAll(
                generateItemsBlock(
                    headerName,
                    addedItems,
                    receipt.printOptions.beltWidth,
                    needToPrintPrice = false
                )
            )
            // Если удалили позиции, то печатаем разделитель
            if (removedItems.isNotEmpty()) {
                // The removed section always carries its title when non-empty; an empty list
                // prints neither separator nor title.
                header.add(generateLine(receipt))
            }
            // Печатаем новые удаленные позиции
            header.addAll(
                generateItemsBlock(
                    WORKSHOP_REMOVED_HEADER,
                    removedItems,
                    receipt.printOptions.beltWidth,
                    needToPrintPrice = false
                )
            )
            // Печатаем коментарий для цеха, если он есть
            if (!receipt.printOptions.comment.isNullOrEmpty()) {
                // The blank line and separator come before the comment, and only on the
                // non-cancelled path, so a cancelled receipt never shows the comment.
                header.apply {
                    add(Pair(" ", PrintPosition.left))
                    add(generateLine(receipt))
                    add(generateCommentBlock(receipt))
                }
            }
        }
        return header
    }

    /**
     * The COMBO types share titles with their card and cash counterparts. Any type not listed
     * returns an empty title, which generateHeaderBlock still adds as a line.
     */
    private fun getReceiptTypeName(receipt: ReceiptPrintModel): String {
        return when (receipt.receiptType) {
            ReceiptType.PAYMENT_CARD,
            ReceiptType.PAYMENT_CASH,
            ReceiptType.PAYMENT_COMBO,
            -> RECEIPT_RECEIPT_HEADER
            ReceiptType.REFUND_CARD,
            ReceiptType.REFUND_CASH,
            ReceiptType.REFUND_COMBO,
            -> RECEIPT_RECEIPT_REFUND_HEADER
            ReceiptType.PRE_RECEIPT -> RECEIPT_PRECHECK_HEADER
            ReceiptType.RECALCULATION -> RECEIPT_RECALCULATION_HEADER
            ReceiptType.TEST_RECEIPT -> RECEIPT_TECHNICAL_HEADER
            ReceiptType.WORKSHOP -> RECEIPT_WORKSHOP_HEADER
            ReceiptType.TICKET_CASH_PAYMENT -> RECEIPT_TICKET_HEADER
            ReceiptType.TICKET_CASH_REFUND -> RECEIPT_TICKET_REFUND_HEADER
            ReceiptType.TICKET_X_REPORT -> RECEIPT_TICKET_XREPORT
            ReceiptType.TRANSPORT_OPEN_SHIFT -> RECEIPT_TRANSPORT_OPEN_SHIFT
            ReceiptType.TRANSPORT_CLOSE_SHIFT -> RECEIPT_TRANSPORT_CLOSE_SHIFT
            else -> ""
        }
    }

    /**
     * The first line holds quantity and unit price on the left and the item amount on the right. A
     * discount line follows only when infoDiscountAmount is above zero. PREPAYMENT and
     * FULL_PREPAYMENT both add the ITEM_PREPAYMENT label, ADVANCE adds ITEM_ADVANCE, and any other
     * method adds nothing.
     */
    private fun generateItemPriceLines(
        item: ReceiptItem,
        beltWidth: Int,
    ): List<Pair<String, PrintPosition>> {
        val lines = mutableListOf<Pair<String, PrintPosition>>()
        lines.add(
            Pair(
                insertSpacesBetweenStrings(
                    formatQuantity(item.quantity) + "  x  " + formatMoney(item.price),
                    formatMoney(item.amount),
                    beltWidth
                ), PrintPosition.left
            )
        )

        if (item.infoDiscountAmount > BigDecimal.ZERO) {
            lines.add(
                Pair(
                    insertSpacesBetweenStrings(
                        ITEM_DISCOUNT,
                        formatMoney(item.infoDiscountAmount),
                        beltWidth
                    ), PrintPosition.left
                )
            )
        }

        when (item.paymentMethod) {
            PaymentMethod.PREPAYMENT -> {
                lines.add(Pair(ITEM_PREPAYMENT, PrintPosition.left))
            }

            PaymentMethod.FULL_PREPAYMENT -> {
                lines.add(Pair(ITEM_PREPAYMENT, PrintPosition.left))
            }

            PaymentMethod.ADVANCE -> {
                lines.add(Pair(ITEM_ADVANCE, PrintPosition.left))
            }

            else -> {
                // Не обрабатываем другие типы
            }
        }
        return lines
    }

    /**
     * Built from plain arguments rather than a model. Unlike generateHeaderBlock, it adds a KPP
     * line when kpp is non-empty and always prints the shift line, even when shift is empty. It
     * has no type-name or cashier line, and the document number appears only when doc is
     * non-empty.
     */
    fun generateEgaisHeader(
        sellPointName: String,
        inn: String,
        kpp: String,
        kassa: String,
        doc: String,
        shift: String,
    ): List<Pair<String, PrintPosition>> {
        val header = mutableListOf<Pair<String, PrintPosition>>()

        // Название точки продажи
        header.add(Pair(sellPointName, PrintPosition.middle))

        // ИНН точки продажи
        if (inn.isNotEmpty()) {
            header.add(Pair("$RECEIPT_CASHREGISTER_INN $inn", PrintPosition.middle))
        }

        // КПП точки продажи
        if (kpp.isNotEmpty()) {
            header.add(Pair("$RECEIPT_CASHREGISTER_KPP $kpp", PrintPosition.middle))
        }

        // Текущая дата и время
        val currentDateTime =
            CommonPrintUtils.formatCurrentDateTime() // Функция для получения текущей даты и времени
        header.add(Pair(currentDateTime, PrintPosition.middle))

        // Номер документа
        if (doc.isNotEmpty())
            header.add(Pair(RECEIPT_NUMBER + " " + doc, PrintPosition.middle))

        // Номер смены
        header.add(Pair("$RECEIPT_CASHREGISTER_SHIFT $shift", PrintPosition.middle))

        // Название кассы
        header.add(Pair("$RECEIPT_CASHREGISTER_HEADER $kassa", PrintPosition.middle))

        // Пустая строка
        header.add(Pair(" ", PrintPosition.left))
        return header
    }

    /**
     * The URL and signature each sit between blank lines, giving five lines in all. An empty url
     * or sign still yields its own pair.
     */
    fun generateEgaisTail(
        url: String,
        sign: String,
    ): List<Pair<String, PrintPosition>> {
        val tail = mutableListOf<Pair<String, PrintPosition>>()
        // Пустая строка
        tail.add(Pair(" ", PrintPosition.left))
        // Ссылка
        tail.add(Pair(url, PrintPosition.left))
        // Пустая строка
        tail.add(Pair(" ", PrintPosition.left))
        // Подпись
        tail.add(Pair(sign, PrintPosition.left))
        // Пустая строка
        tail.add(Pair(" ", PrintPosition.left))
        return tail
    }

}
