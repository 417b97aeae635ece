/*
 * Builds ReceiptPrintModel objects for the print library. These cover fiscal sale and refund
 * receipts from a stored PaymentOperation, transport tickets and shift slips, pre-bills and
 * workshop slips from the current order, and QR tips, recalculation and test receipts; a
 * plain-text terminal reconciliation report is built as well. Each builder takes fresh
 * ReceiptPrintOptions from getReceiptPrintOptions, turns order lines into print entities through a
 * fill* method backed by CreateReceiptItemUseCase, and wraps a Receipt with a ReceiptType.
 * getReceipt dispatches payment operations to getPaymentReceipt, getRefundReceipt or
 * getTransportTicket, and the first two share createReceipt for payments, totals and client data.
 */
package ru.altevel.payment.domain.usecase

import io.reactivex.Single
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale
import javax.inject.Inject
import ru.zenlalio.print.lib.config.ReceiptPaymentType
import ru.zenlalio.print.lib.config.ReceiptType
import ru.zenlalio.print.lib.data.ReceiptPrintModel
import ru.zenlalio.print.lib.data.ReceiptPrintOptions
import ru.zenlalio.print.lib.data.model.AdditionalAttribute
import ru.zenlalio.print.lib.data.model.BaseEntity
import ru.zenlalio.print.lib.data.model.ClientInfo
import ru.zenlalio.print.lib.data.model.NonFiscalShiftInfo
import ru.zenlalio.print.lib.data.model.Operator
import ru.zenlalio.print.lib.data.model.PaymentItem
import ru.zenlalio.print.lib.data.model.PaymentMethod
import ru.zenlalio.print.lib.data.model.PaymentObjectType
import ru.zenlalio.print.lib.data.model.PaymentType
import ru.zenlalio.print.lib.data.model.PrinterTaxationType
import ru.zenlalio.print.lib.data.model.QrCodeItem
import ru.zenlalio.print.lib.data.model.ReceiptItem
import ru.zenlalio.print.lib.data.model.Vat
import ru.zenlalio.print.lib.data.model.VatType
import ru.zenlalio.print.lib.domain.model.CorrectionProduct
import ru.zenlalio.print.lib.exceptions.PrintException
import ru.zenlalio.print.lib.service.utils.CommonPrintUtils
import ru.zenlalio.shift.contract.IShiftReceiptManager
import ru.zenlalio.shift.data.db.model.Shift
import ru.zenlalio.shift.domain.model.BalanceOperationDetails
import ru.zenlalio.terminal.domain.model.Report
import ru.zenlalio.terminal.domain.prefs.TerminalPreferencesHelper
import ru.altevel.account.domain.ICredentialsManager
import ru.altevel.account.domain.SubscriptionHelper
import ru.altevel.account.domain.model.Subscription
import ru.altevel.base.R
import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper
import ru.altevel.base.data.prefs.PreferencesManager
import ru.altevel.base.data.prefs.SellPointPreferencesHelper
import ru.altevel.base.di.PerApp
import ru.altevel.base.domain.helpers.IFeatureHelper
import ru.altevel.base.domain.model.FeatureToggle
import ru.altevel.base.providers.IBuildInfoProvider
import ru.altevel.base.providers.IResourceProvider
import ru.altevel.base.utils.extensions.timber
import ru.altevel.fiscal.data.prefs.PrinterPreferencesHelper
import ru.altevel.fiscal.domain.model.ShiftTotals
import ru.altevel.maindata.order.TradingType
import ru.altevel.maindata.payment.PaymentOperationType
import ru.altevel.maindata.payment.TransactionMethod
import ru.altevel.mainmenu.data.db.model.TaxationType
import ru.altevel.order.contract.IOrderReceiptManager
import ru.altevel.order.data.db.model.IOrderItem
import ru.altevel.order.data.db.model.OrderItem
import ru.altevel.order.data.db.model.OrderItemForWorkshop
import ru.altevel.order.data.db.model.OrderItemService
import ru.altevel.order.domain.provider.CurrentOrderProvider
import ru.altevel.order.domain.usecase.QrcTipsUseCase
import ru.altevel.payment.data.db.model.Details
import ru.altevel.payment.data.db.model.OrderDetails
import ru.altevel.payment.data.db.model.PaymentOperation
import ru.altevel.payment.domain.model.Receipt
import ru.altevel.settings.contract.ISettingsReceiptManager
import ru.altevel.tables.data.db.model.Room
import ru.altevel.tables.domain.model.BoardModel
import ru.altevel.transport.data.prefs.TransportPreferencesHelper

private const val NO_RECEIPT_ERROR_MESSAGE = "Чек не задан"

/**
 * Менеджер по созданию чеков на основе информации из операции по транзакции
 */
@PerApp
class ReceiptManager @Inject constructor(
        private val sellPointPrefs: SellPointPreferencesHelper,
        private val transportPrefs: TransportPreferencesHelper,
        private val printerPreferencesHelper: PrinterPreferencesHelper,
        private val credentialsManager: ICredentialsManager,
        private val deviceInfoPrefs: DeviceInfoPreferencesHelper,
        private val preferencesManager: PreferencesManager,
        private val receiptItemUseCase: CreateReceiptItemUseCase,
        private val resourceProvider: IResourceProvider,
        private val buildInfoProvider: IBuildInfoProvider,
        private val terminalPreferencesHelper: TerminalPreferencesHelper,
        private val currentOrderProvider: CurrentOrderProvider,
        private val subscriptionHelper: SubscriptionHelper,
        private val featureHelper: IFeatureHelper,
        private val qrcTipsUseCase: QrcTipsUseCase
) : ISettingsReceiptManager, IOrderReceiptManager, IShiftReceiptManager {

    /**
     * All work runs inside fromCallable, so nothing is read until subscription, and any exception
     * thrown by a builder (missing orderDetails, an unparsable document number) becomes the
     * Single's error. The operation type picks sale or refund and the transaction method picks the
     * ReceiptType: QrCode, Card and OperatingAccount share the card types, Combo gets the combo
     * types, and Cash becomes a transport ticket on transport builds. Any other type or method
     * leaves the receipt null.
     */
    fun getReceipt(paymentOperation: PaymentOperation, printPaperReceipt: Boolean, clientInfo: ClientInfo?, duplicate: Boolean): Single<ReceiptPrintModel> {
        return Single.fromCallable {
            var receipt: ReceiptPrintModel? = null
            if (paymentOperation.type == PaymentOperationType.Payment) {
                timber().i("payment paymentOperation.getTransactionMethod = %s", paymentOperation.transactionMethod)
                when (paymentOperation.transactionMethod) {
                    TransactionMethod.QrCode,
                    TransactionMethod.Card,
                    TransactionMethod.OperatingAccount -> {
                        receipt = getPaymentReceipt(ReceiptType.PAYMENT_CARD, paymentOperation, printPaperReceipt, clientInfo)
                    }
                    TransactionMethod.Combo -> {
                        receipt = getPaymentReceipt(ReceiptType.PAYMENT_COMBO, paymentOperation, printPaperReceipt, clientInfo)
                    }
                    TransactionMethod.Cash -> {
                        // duplicate is consulted only on this path, where it decides whether the
                        // original time and sell point are printed on a transport sale ticket.
                        if (buildInfoProvider.isTransport) {
                            receipt = getTransportTicket(paymentOperation, false, duplicate)
                        } else {
                            receipt = getPaymentReceipt(ReceiptType.PAYMENT_CASH, paymentOperation, printPaperReceipt, clientInfo)
                        }
                    }
                    else -> {}
                }
            } else if (paymentOperation.type == PaymentOperationType.Refund) {
                timber().i("refund paymentOperation.getTransactionMethod = %s", paymentOperation.transactionMethod)
                when (paymentOperation.transactionMethod) {
                    TransactionMethod.Card,
                    TransactionMethod.QrCode,
                    TransactionMethod.OperatingAccount -> {
                        receipt = getRefundReceipt(ReceiptType.REFUND_CARD, paymentOperation, printPaperReceipt, clientInfo)
                    }
                    TransactionMethod.Combo -> {
                        receipt = getRefundReceipt(ReceiptType.REFUND_COMBO, paymentOperation, printPaperReceipt, clientInfo)
                    }
                    TransactionMethod.Cash -> {
                        if (buildInfoProvider.isTransport) {
                            // Transport refund tickets always pass duplicate = true, so they carry
                            // the original operation time and, when one was stored, its sell point
                            // name.
                            receipt = getTransportTicket(paymentOperation, true, true)
                        } else {
                            receipt = getRefundReceipt(ReceiptType.REFUND_CASH, paymentOperation, printPaperReceipt, clientInfo)
                        }
                    }
                    else -> {}
                }
            }
            // Throwing is required here because RxJava does not let fromCallable emit null. The
            // PrintException reaches subscribers as onError.
            if (receipt == null) throw PrintException("Чек не задан")
            else {
                timber().i("receipt for print: %s", receipt)
            }
            return@fromCallable receipt
        }
    }

    /**
     * receiptId comes from the operation's extId, and the order number goes through
     * formatOrderNumber. Only PAYMENT_CASH sets createReceipt's cashPayment flag, which matters
     * solely for OperatingAccount operations, where it picks a cash line instead of an electronic
     * one. printPaperReceipt goes into both the options and createReceipt, where false can make
     * the receipt electronic-only.
     */
    fun getPaymentReceipt(receiptType: ReceiptType, paymentOperation: PaymentOperation, printPaperReceipt: Boolean, clientInfo: ClientInfo?): ReceiptPrintModel {
        val receiptPrintOptions = getReceiptPrintOptions()
        receiptPrintOptions.receiptId = paymentOperation.extId.toString()
        receiptPrintOptions.orderNumber = formatOrderNumber(paymentOperation.order?.orderNumber)
        receiptPrintOptions.printPaperReceipt = printPaperReceipt
        val receipt = createReceipt(paymentOperation, false, receiptType == ReceiptType.PAYMENT_CASH, clientInfo,
                printPaperReceipt = printPaperReceipt)
        return ReceiptPrintModel(receiptType, receipt, receiptPrintOptions)
    }

    /**
     * createReceipt with refund = true reverses the item direction, switches to a return payment
     * type and attaches the original fiscal document sign. Only Kirgizia builds fill the base
     * fiscal storage and receipt numbers; elsewhere both stay null.
     */
    fun getRefundReceipt(receiptType: ReceiptType, paymentOperation: PaymentOperation, printPaperReceipt: Boolean, clientInfo: ClientInfo?): ReceiptPrintModel {
        val receiptPrintOptions = getReceiptPrintOptions()
        receiptPrintOptions.receiptId = paymentOperation.extId.toString()
        receiptPrintOptions.orderNumber = formatOrderNumber(paymentOperation.order?.orderNumber)
        //Для Кыргыстана тянем из принтера номер ФН и номер фискального документа из операции
        var baseFiscalNumber: String? = null
        var baseReceiptNumber: Int? = null
        if (buildInfoProvider.isKirgizia) {
            // parseInt throws NumberFormatException for a non-numeric originalDocumentNumber,
            // while a null number simply leaves baseReceiptNumber null.
            baseReceiptNumber = paymentOperation.originalDocumentNumber?.let { Integer.parseInt(it) }
            baseFiscalNumber = printerPreferencesHelper.fnSerialNumber
        }
        val receipt = createReceipt(paymentOperation, true, receiptType == ReceiptType.REFUND_CASH, clientInfo, baseFiscalNumber, baseReceiptNumber, printPaperReceipt)
        return ReceiptPrintModel(receiptType, receipt, receiptPrintOptions)
    }

    /**
     * Builds a non-fiscal pre-bill from the order currently held by CurrentOrderProvider, with an
     * empty receiptId and no payments. The total is the order's total price, or zero when no order
     * is set.
     */
    override fun getPreReceipt(room: Room?, board: BoardModel?, number: Int?): ReceiptPrintModel {
        val receiptPrintOptions = getReceiptPrintOptions()
        receiptPrintOptions.receiptId = ""
        receiptPrintOptions.orderNumber = formatOrderNumber(number)
        receiptPrintOptions.room = room?.name
        receiptPrintOptions.board = board?.boardNumber
        // Excise sums are never requested for pre-bills, so needExciseSum is always false here.
        val items = fillItems(currentOrderProvider.orderItems, false)
        val entity = currentOrderProvider.order?.orderTotalPrice ?: BigDecimal.ZERO

        // добавляем qr если задан
        if (subscriptionHelper.isEnabled(Subscription.QR_TIPS) && featureHelper.isFeatureEnable(FeatureToggle.PRINT_QR) && featureHelper.isFeatureEnable(FeatureToggle.PRINT_QR_ON_PRE_BILL)) {
            // The tips QR is added only when the QR_TIPS subscription and both PRINT_QR and
            // PRINT_QR_ON_PRE_BILL toggles are on and the current user has tips settings.
            // Otherwise the pre-bill carries order lines only.
            val qrcTipsSettings = qrcTipsUseCase.getQrcTips(credentialsManager.getCurrentUser().id)
            if (qrcTipsSettings != null) {
                // The link is built from the table number and the same total printed on the
                // pre-bill, and the code prints at scale 9 between the header and tail strings.
                val qrLink = qrcTipsUseCase.createQrLink(qrcTipsSettings, board?.boardNumber, entity, true)
                items.add(QrCodeItem(qrLink, scale = 9, head = R.string.QRC_HEADER, tail = R.string.QRC_TAIL))
            }
        }

        val receipt = Receipt(
                false,
                ReceiptPaymentType.buy,
                printerPreferencesHelper.defaultTaxation,
                Operator(credentialsManager.getCurrentUser().fullReadableName, credentialsManager.getCurrentUser().inn),
                ClientInfo(),
                items,
                mutableListOf(),
                entity,
                mutableListOf()
        )
        return ReceiptPrintModel(ReceiptType.PRE_RECEIPT, receipt, receiptPrintOptions)
    }

    /**
     * Builds the same pre-bill as getPreReceipt, but the QR code comes from the caller and is
     * appended with a feed and without header or tail text. No subscription or feature check is
     * made.
     */
    override fun getQrPreReceipt(qrCode: String, room: Room?, board: BoardModel?, number: Int?): ReceiptPrintModel {
        val receiptPrintOptions = getReceiptPrintOptions()
        receiptPrintOptions.receiptId = ""
        receiptPrintOptions.orderNumber = formatOrderNumber(number)
        receiptPrintOptions.room = room?.name
        receiptPrintOptions.board = board?.boardNumber
        //Преобразовываем в чек
        val items = fillItems(currentOrderProvider.orderItems, false)
        items.add(QrCodeItem(qrCode, feed = true))

        val receipt = Receipt(
                false,
                ReceiptPaymentType.buy,
                printerPreferencesHelper.defaultTaxation,
                Operator(credentialsManager.getCurrentUser().fullReadableName, credentialsManager.getCurrentUser().inn),
                ClientInfo(),
                items,
                mutableListOf(),
                currentOrderProvider.order?.orderTotalPrice ?: BigDecimal.ZERO,
                mutableListOf()
        )
        return ReceiptPrintModel(ReceiptType.PRE_RECEIPT, receipt, receiptPrintOptions)
    }

    /**
     * Builds a kitchen slip for the given workshop items. The comment and cancellation flag travel
     * in the print options, and the Receipt total is zero because no money changes hands.
     */
    override fun getWorkshopReceipt(orderItems: MutableList<OrderItemForWorkshop>, orderNumber: Int?, room: Room?, board: BoardModel?, comment: String, isCancelled: Boolean): ReceiptPrintModel {
        val receiptPrintOptions = getReceiptPrintOptions()
        receiptPrintOptions.receiptId = ""
        receiptPrintOptions.orderNumber = formatOrderNumber(orderNumber)
        receiptPrintOptions.room = room?.name
        receiptPrintOptions.board = board?.boardNumber
        receiptPrintOptions.comment = comment
        receiptPrintOptions.cancelled = isCancelled
        val items = fillWorkshopItems(orderItems)
        val receipt = Receipt(
            false,
            ReceiptPaymentType.buy,
            printerPreferencesHelper.defaultTaxation,
            Operator(credentialsManager.getCurrentUser().fullReadableName, credentialsManager.getCurrentUser().inn),
            ClientInfo(),
            items,
            mutableListOf(),
            BigDecimal.ZERO,
            mutableListOf()
        )
        return ReceiptPrintModel(ReceiptType.WORKSHOP, receipt, receiptPrintOptions)
    }

    /**
     * Builds a slip holding only a tips QR at scale 5, or no items at all when the current user
     * has no tips settings. The link encodes the current order total while the Receipt total stays
     * zero, and paymentType is left to Receipt's own default.
     */
    fun getQrTipsReceipt(board: BoardModel?): ReceiptPrintModel {
        val receiptPrintOptions = getReceiptPrintOptions()
        receiptPrintOptions.receiptId = ""
        val items = mutableListOf<BaseEntity>()
        val qrcTipsSettings = qrcTipsUseCase.getQrcTips(credentialsManager.getCurrentUser().id)
        val total = currentOrderProvider.order?.orderTotalPrice ?: BigDecimal.ZERO

        // добавляем qr если задан
        if (qrcTipsSettings != null) {
            val qrLink = qrcTipsUseCase.createQrLink(qrcTipsSettings, board?.boardNumber, total, false)
            items.add(QrCodeItem(qrLink, scale = 5, head = R.string.QRC_HEADER, tail = R.string.QRC_TAIL))
        }

        val receipt = Receipt(
                electronically = false,
                taxationType = printerPreferencesHelper.defaultTaxation,
                operator = Operator(credentialsManager.getCurrentUser().fullReadableName, credentialsManager.getCurrentUser().inn),
                clientInfo = ClientInfo(),
                items = items,
                payments = mutableListOf(),
                total = BigDecimal.ZERO,
                postItems = mutableListOf()
        )
        return ReceiptPrintModel(ReceiptType.QR_TIPS, receipt, receiptPrintOptions)
    }

    /**
     * Builds a non-fiscal slip with one correction item. The before, difference and after figures
     * are written into the options' comment by createTextForNonFiscalRecalculationPrint.
     */
    fun getRecalculationReceipt(details: BalanceOperationDetails): ReceiptPrintModel {
        val receiptPrintOptions = getReceiptPrintOptions()
        receiptPrintOptions.receiptId = ""
        receiptPrintOptions.comment = createTextForNonFiscalRecalculationPrint(details)
        val items = fillRecalculationItems(details)
        val receipt = Receipt(
                false,
                ReceiptPaymentType.buy,
                printerPreferencesHelper.defaultTaxation,
                Operator(credentialsManager.getCurrentUser().fullReadableName, credentialsManager.getCurrentUser().inn),
                ClientInfo(),
                items,
                mutableListOf(),
                BigDecimal.ZERO,
                mutableListOf()
        )
        return ReceiptPrintModel(ReceiptType.RECALCULATION, receipt, receiptPrintOptions)
    }

    /**
     * Returns only the print entities for correction products, leaving the Receipt and options to
     * the caller.
     */
    fun getCorrectionReceiptEntities(details: List<CorrectionProduct>): List<BaseEntity> {
        return fillCorrectionItems(details)
    }

    /**
     * Three made-up goods priced 100, 200 and 300 at quantity one; the hard-coded total of 600
     * equals their sum and must change together with the loop.
     */
    override fun getTestReceipt(): ReceiptPrintModel {
        val receiptPrintOptions = getReceiptPrintOptions()
        receiptPrintOptions.receiptId = ""
        val orderItems = mutableListOf<IOrderItem>()
        for (i in 1..3) {
            val orderItem = OrderItem()
            orderItem.itemName = "Товар $i"
            orderItem.price = BigDecimal(i * 100)
            orderItem.quantity = BigDecimal.ONE
            orderItems.add(orderItem)
        }
        val items = fillItems(orderItems, false)
        val receipt = Receipt(
                false,
                ReceiptPaymentType.buy,
                printerPreferencesHelper.defaultTaxation,
                Operator(credentialsManager.getCurrentUser().fullReadableName, credentialsManager.getCurrentUser().inn),
                ClientInfo(),
                items,
                mutableListOf(),
                BigDecimal(600),
                mutableListOf()
        )
        return ReceiptPrintModel(ReceiptType.TEST_RECEIPT, receipt, receiptPrintOptions)
    }

    /**
     * Builds a cash transport ticket with paper printing forced on and the ticket serial, number,
     * vehicle number and type copied from the operation. There is one cash line of
     * totalPriceWithChange, or the sum when that is null, and the receipt total is the sum (zero
     * when null). A refund uses buyReturn and adds the original fiscal document sign.
     */
    fun getTransportTicket(paymentOperation: PaymentOperation, isRefund: Boolean, duplicate: Boolean): ReceiptPrintModel {
        val receiptPrintOptions = getReceiptPrintOptions()
        receiptPrintOptions.receiptId = paymentOperation.extId.toString()
        receiptPrintOptions.orderNumber = formatOrderNumber(paymentOperation.order?.orderNumber)
        receiptPrintOptions.printPaperReceipt = true
        receiptPrintOptions.ticketNumber = paymentOperation.transportTicketNumber
        receiptPrintOptions.ticketSerial = paymentOperation.transportTicketSerial
        receiptPrintOptions.transportNumber = paymentOperation.transportNumber
        // A null transport type leaves the field null instead of asking preferences for a string.
        receiptPrintOptions.transportType = paymentOperation.transportType?.run { transportPrefs.getTransportTypeString(this) }
        // The original operation time replaces the build timestamp from getReceiptPrintOptions.
        // The sell point name is overridden only when the operation stored one.
        if (duplicate) {
            receiptPrintOptions.operationTime = paymentOperation.operationDate
            paymentOperation.transportSellPointName?.run {
                receiptPrintOptions.sellPointName = this
            }
        }
        // orderDetails must be present; a null value throws here, which inside getReceipt surfaces
        // as the Single's error. Excise sums are never requested for tickets.
        val orderDetails = paymentOperation.orderDetails!!
        val items = fillItems(orderDetails, !isRefund, false)
        val sum = paymentOperation.sum ?: BigDecimal.ZERO
        val payments = mutableListOf<PaymentItem>()
        payments.add(PaymentItem(PaymentType.cash, paymentOperation.totalPriceWithChange ?: sum))
        if (isRefund) {
            items.add(AdditionalAttribute(paymentOperation.fiscalDocumentSign ?: "", false))
        }
        val receiptType = if (isRefund) ReceiptType.TICKET_CASH_REFUND else ReceiptType.TICKET_CASH_PAYMENT
        val receipt = Receipt(
                false,
                if (isRefund) ReceiptPaymentType.buyReturn else ReceiptPaymentType.buy,
                transformFromTaxationType(paymentOperation.taxationType),
                Operator(credentialsManager.getCurrentUser().fullReadableName, credentialsManager.getCurrentUser().inn),
                ClientInfo(),
                items,
                payments,
                sum,
                mutableListOf())
        return ReceiptPrintModel(receiptType, receipt, receiptPrintOptions)
    }

    /**
     * The shift totals become a single NonFiscalShiftInfo item holding sale and return totals,
     * cash in, cash out and drawer cash, with each missing movement counted as zero. There are no
     * payments and the total is zero.
     */
    fun getTransportXReport(shiftTotals: ShiftTotals): ReceiptPrintModel {
        val receiptPrintOptions = getReceiptPrintOptions()
        receiptPrintOptions.printPaperReceipt = true
        receiptPrintOptions.transportNumber = transportPrefs.getTransportNumber()
        receiptPrintOptions.transportType = transportPrefs.getTransportTypeString()
        val transportReportInfo = with(shiftTotals) {
            NonFiscalShiftInfo(
                    receipts.buy.total,
                    receipts.buyReturn.total,
                    income?.sum ?: BigDecimal.ZERO,
                    outcome?.sum ?: BigDecimal.ZERO,
                    cashDrawer?.sum ?: BigDecimal.ZERO
            )
        }
        val receipt = Receipt(
                false,
                ReceiptPaymentType.buy,
                printerPreferencesHelper.defaultTaxation,
                Operator(credentialsManager.getCurrentUser().fullReadableName, credentialsManager.getCurrentUser().inn),
                ClientInfo(),
                listOf(transportReportInfo),
                emptyList(),
                BigDecimal.ZERO,
                mutableListOf())
        return ReceiptPrintModel(ReceiptType.TICKET_X_REPORT, receipt, receiptPrintOptions)
    }

    /**
     * The slip has no items or payments; only the print options carry information, namely the
     * vehicle number and type from transport preferences.
     */
    override fun getOpenShiftTransport(): ReceiptPrintModel {
        val receiptPrintOptions = getReceiptPrintOptions()
        receiptPrintOptions.printPaperReceipt = true
        receiptPrintOptions.transportNumber = transportPrefs.getTransportNumber()
        receiptPrintOptions.transportType = transportPrefs.getTransportTypeString()
        val receipt = Receipt(
                false,
                ReceiptPaymentType.buy,
                printerPreferencesHelper.defaultTaxation,
                Operator(credentialsManager.getCurrentUser().fullReadableName, credentialsManager.getCurrentUser().inn),
                ClientInfo(),
                emptyList(),
                emptyList(),
                BigDecimal.ZERO,
                mutableListOf())
        return ReceiptPrintModel(ReceiptType.TRANSPORT_OPEN_SHIFT, receipt, receiptPrintOptions)
    }

    /**
     * Takes the same five figures as getTransportXReport, but directly from the stored Shift
     * instead of from printer totals.
     */
    override fun getCloseShiftTransport(shift: Shift): ReceiptPrintModel {
        val receiptPrintOptions = getReceiptPrintOptions()
        receiptPrintOptions.printPaperReceipt = true
        receiptPrintOptions.transportNumber = transportPrefs.getTransportNumber()
        receiptPrintOptions.transportType = transportPrefs.getTransportTypeString()
        val transportReportInfo = with(shift) {
            NonFiscalShiftInfo(
                    cashReceiptsTotal,
                    cashRefundsTotal,
                    cashInTotal,
                    collectionsTotal,
                    registerCash
            )
        }
        val receipt = Receipt(
                false,
                ReceiptPaymentType.buy,
                printerPreferencesHelper.defaultTaxation,
                Operator(credentialsManager.getCurrentUser().fullReadableName, credentialsManager.getCurrentUser().inn),
                ClientInfo(),
                listOf(transportReportInfo),
                emptyList(),
                BigDecimal.ZERO,
                mutableListOf())
        return ReceiptPrintModel(ReceiptType.TRANSPORT_CLOSE_SHIFT, receipt, receiptPrintOptions)
    }

    /**
     * Starts from the operation sum (zero when null) and builds items from orderDetails with
     * isSell = !refund. It then adds payment lines by transaction method, appends prepaid and
     * credit lines, and adds both amounts to the total. For example, sum 1000 with 200 prepaid and
     * 300 credit gives total 1500 and payments [method line, prepaid 200, credit 300].
     * baseFmNumber and baseReceiptNumber are only passed through to Receipt.
     */
    private fun createReceipt(paymentOperation: PaymentOperation, refund: Boolean, cashPayment: Boolean, clientInfo: ClientInfo?, baseFmNumber: String? = null, baseReceiptNumber: Int? = null, printPaperReceipt: Boolean): Receipt {
        var sum = paymentOperation.sum ?: BigDecimal.ZERO
        var needExciseSum = false
        // Excise sums are requested only when the client has a non-empty vatin and the printer
        // works under FFD 1.2.
        if (clientInfo != null) {
            needExciseSum = clientInfo.vatin?.isNotEmpty() == true && printerPreferencesHelper.isFFD12()
        }
        val orderDetails = paymentOperation.orderDetails!!
        val items = fillItems(orderDetails, !refund, needExciseSum)
        val payments = mutableListOf<PaymentItem>()
        // Cash falls back to the sum when totalPriceWithChange is null, and Card and QrCode fall
        // back to the sum when cardSum is null. OperatingAccount takes either form depending on
        // cashPayment, and any other method adds no line here.
        when (paymentOperation.transactionMethod) {
            TransactionMethod.Cash -> {
                payments.add(PaymentItem(PaymentType.cash, paymentOperation.totalPriceWithChange ?: sum))
            }
            TransactionMethod.Card -> {
                payments.add(PaymentItem(PaymentType.electronically, paymentOperation.cardSum ?: sum))
            }
            TransactionMethod.QrCode -> {
                payments.add(PaymentItem(PaymentType.electronically, paymentOperation.cardSum ?: sum))
            }
            TransactionMethod.OperatingAccount -> {
                if (cashPayment) {
                    payments.add(PaymentItem(PaymentType.cash, paymentOperation.totalPriceWithChange ?: sum))
                } else {
                    payments.add(PaymentItem(PaymentType.electronically, paymentOperation.cardSum ?: sum))
                }
            }
            // Combo adds a cash and an electronic line only for parts that are present and above
            // zero, so 0 cash plus 500 card gives a single electronic line of 500.
            TransactionMethod.Combo -> {
                paymentOperation.totalPriceWithChange?.run {
                    if (this > BigDecimal.ZERO) payments.add(PaymentItem(PaymentType.cash, this))
                }
                paymentOperation.cardSum?.run {
                    if (this > BigDecimal.ZERO) payments.add(PaymentItem(PaymentType.electronically, this))
                }
            }
            else -> {}
        }

        // предоплата/аванс и кредит идут отдельными платежами и добавляются к итоговой сумме
        val prepaid = getPrepaidAndAdvanceAmount(paymentOperation)
        val credit = getCreditAmount(paymentOperation)
        // The prepaid line is added before the credit line, and both amounts raise the printed
        // total.
        if (prepaid > BigDecimal.ZERO) {
            payments.add(PaymentItem(PaymentType.prepaid, prepaid))
            sum = sum.add(prepaid)
        }
        if (credit > BigDecimal.ZERO) {
            sum = sum.add(credit)
            payments.add(PaymentItem(PaymentType.credit, credit))
        }
        // Any trading type other than Buy counts as sale, giving sell or sellReturn.
        val receiptType = if (paymentOperation.tradingType == TradingType.Buy) {
            if (refund) ReceiptPaymentType.buyReturn else ReceiptPaymentType.buy
        } else {
            if (refund) ReceiptPaymentType.sellReturn else ReceiptPaymentType.sell
        }

        // Refunds carry the original receipt's fiscal document sign, sent as an empty string when
        // absent.
        if (refund) {
            items.add(AdditionalAttribute(paymentOperation.fiscalDocumentSign
                    ?: "", false))
        }

        // Under FFD 1.2, a client without a vatin is reduced to the email or phone alone. With a
        // vatin, or on older formats, the client info passes whole, and a missing client becomes a
        // ClientInfo with empty contact.
        val info = if (clientInfo != null) {
            if (printerPreferencesHelper.isFFD12()) {
                if (clientInfo.vatin?.isNotEmpty() == true) {
                    clientInfo
                } else {
                    ClientInfo(clientInfo.emailOrPhone ?: "", null, null)
                }
            } else {
                clientInfo
            }
        } else {
            ClientInfo("", null, null)
        }
        // The receipt is send-only just when paper printing was not requested and a non-empty
        // email or phone exists. In that case a sale is send-only when printPaperCheck is off, and
        // a refund when printRefundCheck is off. With printPaperReceipt true the flag stays false.
        var sendReceiptOnly = false
        //Если указан адрес отправки чека на почту override печать чека на ккт
        if (!printPaperReceipt) {
            sendReceiptOnly = if (clientInfo != null && clientInfo.emailOrPhone?.isNotEmpty() == true) {
                if (refund) {
                    !(printerPreferencesHelper.printRefundCheck || clientInfo.emailOrPhone.isNullOrEmpty())
                } else if (!refund) {
                    !printerPreferencesHelper.printPaperCheck
                } else false
            } else {
                false
            }
        }

        val taxationType = transformFromTaxationType(paymentOperation.taxationType)

        return Receipt(
                sendReceiptOnly,
                receiptType,
                taxationType,
                Operator(credentialsManager.getCurrentUser().fullReadableName, credentialsManager.getCurrentUser().inn),
                info,
                items,
                payments,
                sum,
                mutableListOf(),
                baseFmNumber,
                baseReceiptNumber
        )
    }

    /**
     * Returns one ANOTHER-type item named by the correction header and priced at the absolute
     * difference, without VAT and as full payment. A difference of -150 prints 150 at quantity
     * one. difference must be non-null.
     */
    private fun fillRecalculationItems(details: BalanceOperationDetails): List<BaseEntity> {
        return listOf(ReceiptItem(
                paymentObject = PaymentObjectType.ANOTHER,
                name = resourceProvider.getString(R.string.correction_header),
                price = details.difference!!.abs(),
                quantity = BigDecimal.ONE,
                amount = BigDecimal.ZERO,
                infoDiscountAmount = BigDecimal.ZERO,
                tax = VatType(Vat.NONE),
                nomenclatureCode = null,
                paymentMethod = PaymentMethod.FULL_PAYMENT,
                exciseSum = null,
                measurementUnit = null,
                additionalAttribute = null
        ))
    }

    /**
     * Returns four newline-joined rows: a title with the fiscal or non-fiscal suffix, then the
     * before, difference and after amounts formatted as money. Each of the three values must be
     * non-null and is converted to Double for formatting.
     */
    private fun createTextForNonFiscalRecalculationPrint(details: BalanceOperationDetails): String {
        val firstRow = (resourceProvider.getString(R.string.recalculation_report_title)
                + resourceProvider.getString(if (details.isFiscal) R.string.recalculation_report_fiscal else R.string.recalculation_report_non_fiscal))
        val secondRow = (resourceProvider.getString(R.string.recalculation_report_before)
                + CommonPrintUtils.formatMoney(details.before!!.toDouble()))
        val thirdRow = (resourceProvider.getString(R.string.recalculation_report_difference)
                + CommonPrintUtils.formatMoney(details.difference!!.toDouble()))
        val fourthRow = (resourceProvider.getString(R.string.recalculation_report_after)
                + CommonPrintUtils.formatMoney(details.after!!.toDouble()))
        return firstRow +
                "\n" +
                secondRow +
                "\n" +
                thirdRow +
                "\n" +
                fourthRow
    }

    /**
     * Builds plain text with a status banner chosen by isEqual between dividers, a currency line,
     * sub-reports for payments, reversals and refunds, and the terminal serial number. The width
     * is the printer belt width, or 42 characters when no printer is set.
     */
    override fun createTerminalReport(isEqual: Boolean, report: Report): String {
        val lines = mutableListOf<String>()
        val statusTextId = if (isEqual) R.string.terminal_report_ok else R.string.terminal_report_fail
        val beltWidth = printerPreferencesHelper.printer?.beltWidth ?: 42
        val divider = CommonPrintUtils.getHorizontalLine(beltWidth)
        lines.add(divider)
        lines.add(CommonPrintUtils.addSpacesBeforeAndAfterText(resourceProvider.getString(statusTextId), beltWidth))
        lines.add(divider)
        lines.add("")
        lines.add(CommonPrintUtils.insertSpacesBetweenStrings(resourceProvider.getString(R.string.terminal_report_currency_title),
                resourceProvider.getString(R.string.terminal_report_currency_rub),
                beltWidth))
        lines.add("")
        lines.add(createTerminalSubReport(
                R.string.terminal_report_pay,
                report.payCount,
                report.payAmount,
                beltWidth))
        lines.add(createTerminalSubReport(
                R.string.terminal_report_cancel,
                report.reversalCount,
                report.reversalAmount,
                beltWidth))
        lines.add(createTerminalSubReport(
                R.string.terminal_report_refund,
                report.refundCount,
                report.refundAmount,
                beltWidth))
        lines.add(CommonPrintUtils.insertSpacesBetweenStrings(resourceProvider.getString(R.string.terminal_report_sn_title),
                terminalPreferencesHelper.getTerminalSn(),
                beltWidth))
        return lines.joinToString(separator = "\n")
    }

    /**
     * Produces a title, a blank line, indented count and amount lines, and a trailing blank line.
     * The pairs are laid out in width - 2 to leave room for the two-space indent, so with width 42
     * each pair gets 40 characters plus the indent.
     */
    private fun createTerminalSubReport(titleId: Int, count: Int, amount: BigDecimal, width: Int): String {
        val lines = mutableListOf<String>()
        lines.add(resourceProvider.getString(titleId))
        lines.add("")
        lines.add("  " + CommonPrintUtils.insertSpacesBetweenStrings(
                resourceProvider.getString(R.string.terminal_report_count),
                count.toString(),
                width - 2))
        lines.add("  " + CommonPrintUtils.insertSpacesBetweenStrings(
                resourceProvider.getString(R.string.terminal_report_amount),
                CommonPrintUtils.formatMoney(amount),
                width - 2))
        lines.add("")
        return lines.joinToString(separator = "\n")
    }

    /**
     * Goods lines come first, each expanded by CreateReceiptItemUseCase with the sale direction
     * and excise flag, followed by service lines, which take neither.
     */
    private fun fillItems(orderDetails: OrderDetails, isSell: Boolean, needExciseSum: Boolean): MutableList<BaseEntity> {
        val items = mutableListOf<BaseEntity>()
        orderDetails.details.forEach { item ->
            val receiptItems = receiptItemUseCase.create(item, isSell, needExciseSum)
            items.addAll(receiptItems)
        }
        orderDetails.serviceDetails.forEach { item ->
            val receiptItems = receiptItemUseCase.create(item)
            items.addAll(receiptItems)
        }

        return items
    }

    /**
     * Only OrderItem and OrderItemService produce print entities; any other IOrderItem
     * implementation is skipped without notice. Each resulting entity is logged.
     */
    private fun fillItems(orderItems: List<IOrderItem>, needExciseSum: Boolean): MutableList<BaseEntity> {
        val items = mutableListOf<BaseEntity>()
        orderItems.forEach { item ->
            when (item) {
                is OrderItem -> {
                    val receiptItems = receiptItemUseCase.create(item, needExciseSum)
                    items.addAll(receiptItems)
                }
                is OrderItemService -> {
                    val receiptItems = receiptItemUseCase.create(item)
                    items.addAll(receiptItems)
                }
            }
        }
        items.forEach {
            r -> timber().i("fillItems summary: $r")
        }
        return items
    }

    /**
     * Each workshop item may expand into several entities, and their order follows the input list.
     */
    private fun fillWorkshopItems(workshopItems: List<OrderItemForWorkshop>): MutableList<BaseEntity> {
        val items = mutableListOf<BaseEntity>()
        workshopItems.forEach{ item ->
            items.addAll(receiptItemUseCase.create(item))
        }
        return items
    }

    private fun fillCorrectionItems(products: List<CorrectionProduct>): MutableList<BaseEntity> {
        val items = mutableListOf<BaseEntity>()
        products.forEach { product ->
            items.addAll(receiptItemUseCase.create(product))
        }
        return items
    }

    /**
     * Creates fresh options for every receipt. Belt width and bottom feed default to 42 and 4 when
     * no printer is configured, sell point, device, cashier and VAT comment come from preferences,
     * and the timestamp is taken at build time. Callers then set the receipt-specific fields.
     */
    private fun getReceiptPrintOptions(): ReceiptPrintOptions {
        return ReceiptPrintOptions(
                printerPreferencesHelper.printer?.beltWidth ?: 42,
                printerPreferencesHelper.printer?.bottomFeedInLines ?: 4,
                sellPointPrefs.getSellPointName(),
                sellPointPrefs.getSellPointInn(),
                sellPointPrefs.getSellPointLoyalName(),
                deviceInfoPrefs.getDeviceName(),
                credentialsManager.getCurrentUser().fullReadableName,
                preferencesManager.getVatComment(),
                System.currentTimeMillis())
    }

    /**
     * Maps one-to-one onto the printer enum. A null or unlisted type falls back to the printer's
     * default taxation.
     */
    private fun transformFromTaxationType(taxationType: TaxationType?): PrinterTaxationType {
        return when (taxationType) {
            TaxationType.OSN -> PrinterTaxationType.OSN
            TaxationType.USN_INCOME -> PrinterTaxationType.USN_INCOME
            TaxationType.USN_INCOME_OUTCOME -> PrinterTaxationType.USN_INCOME_OUTCOME
            TaxationType.ENVD -> PrinterTaxationType.ENVD
            TaxationType.ESN -> PrinterTaxationType.ESN
            TaxationType.PATENT -> PrinterTaxationType.PATENT
            TaxationType.MANDATORY_PATENT -> PrinterTaxationType.MANDATORY_PATENT
            TaxationType.VOLUNTARY_PATENT -> PrinterTaxationType.VOLUNTARY_PATENT
            TaxationType.USN_SINGLE -> PrinterTaxationType.USN_SINGLE
            TaxationType.CONTRACT -> PrinterTaxationType.CONTRACT
            TaxationType.FREE_ZONE -> PrinterTaxationType.FREE_ZONE
            TaxationType.HIGH_TECH -> PrinterTaxationType.HIGH_TECH
            TaxationType.USN_RETAIL -> PrinterTaxationType.USN_RETAIL
            TaxationType.MINING -> PrinterTaxationType.MINING
            else -> printerPreferencesHelper.defaultTaxation
        }
    }

    /**
     * Sums customPaymentAmount over all order details paid as FULL_PAYMENT or ADVANCE. A missing
     * amount counts as zero, and missing orderDetails yields zero.
     */
    private fun getPrepaidAndAdvanceAmount(operation: PaymentOperation): BigDecimal {
        var prepaidAmount: BigDecimal = BigDecimal.ZERO

        operation.orderDetails?.allDetails?.forEach { details ->
            if (details.paymentMethod == PaymentMethod.FULL_PAYMENT || details.paymentMethod == PaymentMethod.ADVANCE) {
                prepaidAmount = prepaidAmount.add(details.customPaymentAmount ?: BigDecimal.ZERO)
            }
        }
        return prepaidAmount
    }

    /**
     * Details use unitPrice and fall back to salePrice, while other detail types use salePrice.
     * Price × quantity is rounded to two places half up before subtracting. For example, price
     * 150, quantity 3, paid 100 and discount 50 give 450.00 - 100 - 50 = 300. A null price, or a
     * remainder of zero or less, adds nothing.
     */
    private fun getCreditAmount(operation: PaymentOperation): BigDecimal {
        val creditMethods = listOf(PaymentMethod.PARTIAL_PAYMENT, PaymentMethod.CREDIT)
        var creditterAmount: BigDecimal = BigDecimal.ZERO
        operation.orderDetails?.allDetails?.forEach { details ->
            if (details.paymentMethod in creditMethods && details.customPaymentAmount != null) {
                // остаток к оплате в кредит: стоимость позиции минус оплаченное и скидка, только если больше нуля
                val amount = ((if (details is Details) (details.unitPrice
                        ?: details.salePrice) else details.salePrice))?.let {
                    ((it * (details.quantity ?: BigDecimal.ZERO)).setScale(2, RoundingMode.HALF_UP) - details.customPaymentAmount!!)
                            .subtract(details.discount?.discountValue ?: BigDecimal.ZERO)
                            .takeIf { value -> value > BigDecimal.ZERO }
                } ?: BigDecimal.ZERO
                creditterAmount = creditterAmount.add(amount)
            }
        }
        return creditterAmount
    }

    /**
     * Returns an empty string for a null or zero number. Otherwise it adds the device prefix and a
     * dash when a non-empty prefix is set, then the number padded to at least three digits: 7 with
     * prefix K gives "K-007", and 1234 without a prefix gives "1234".
     */
    private fun formatOrderNumber(orderNumber: Int?): String {
        timber().i("input order number: %s", orderNumber)
        val orderNumberResult = StringBuilder()
        orderNumber?.run {
            if (this != 0) {
                val number = this
                deviceInfoPrefs.getDeviceOrderNumberPrefix()?.also {
                    if (it.isNotEmpty()) orderNumberResult.append(it).append("-")
                }
                orderNumberResult.append(String.format(Locale.getDefault(), "%03d", number))
            }
        }
        timber().i("formatted order number: %s", orderNumberResult.toString())
        return orderNumberResult.toString()
    }
}
