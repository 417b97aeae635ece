/*
 * Builds and records the cash register's payment operations: sales by cash, card, combo,
 * electronic account and QR code, refunds, paying-in, encashment, balance recalculation, withdraw,
 * cancel and X-report records. Each operation starts in preparePaymentOperationWithSum and is then
 * stamped with the current user and time, plus a payment script whose fiscal flag it copies. The
 * completion methods add the operation to the shift, move the script balance and write
 * fiscalBalance/totalBalance onto it before handing it to the sync use case. Combo operations also
 * produce a cash part and a card part that copy the original's balances, so balances must be set
 * before the split list is built. Cash-in and collection operations can print through the fiscal
 * printer first; a print error ends the chain before any shift total changes.
 */
package ru.zenlalio.core.manager.impl

import androidx.core.util.Pair
import io.reactivex.Completable
import io.reactivex.Single
import java.math.BigDecimal
import java.util.Calendar
import java.util.UUID
import kotlin.math.abs
import ru.zenlalio.core.service.sntp.SntpSynchronizer
import ru.zenlalio.shift.domain.model.IPaymentScript
import ru.zenlalio.shift.domain.usecase.BalanceManager
import ru.zenlalio.shift.domain.usecase.ShiftUseCase
import ru.zenlalio.terminal.domain.ReaderType
import ru.altevel.account.domain.ICredentialsManager
import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper
import ru.altevel.base.data.prefs.PreferencesManager
import ru.altevel.base.utils.UuidUtil
import ru.altevel.base.utils.analytics.SigmaAnalytics
import ru.altevel.base.utils.extensions.timber
import ru.altevel.fiscal.domain.usecase.FiscalPrinterManager
import ru.altevel.loyalty.data.db.model.Discount
import ru.altevel.maindata.order.TradingType
import ru.altevel.maindata.payment.PaymentOperationType
import ru.altevel.maindata.payment.TransactionMethod
import ru.altevel.mainmenu.data.db.model.MarkingData
import ru.altevel.mainmenu.data.db.model.TaxationType
import ru.altevel.mainmenu.data.repository.contract.IMarkingDataRepository
import ru.altevel.order.data.db.model.Order
import ru.altevel.payment.data.db.model.DetailService
import ru.altevel.payment.data.db.model.Details
import ru.altevel.payment.data.db.model.OrderDetails
import ru.altevel.payment.data.db.model.PaymentOperation
import ru.altevel.payment.data.repository.IPaymentOperationRepository
import ru.altevel.payment.domain.usecase.IPaymentOperationManager
import ru.altevel.payment.domain.usecase.PaymentOperationCreateSyncUseCase
import ru.altevel.payment.domain.usecase.ReceiptManager
import ru.altevel.payment.domain.utils.FillOrderDetailsHelper
import ru.altevel.payment.domain.utils.FillOrderFiscalsDetailHelper
import ru.altevel.payment.domain.utils.FillOrderServiceDetailsHelper
import ru.altevel.transport.domain.model.TicketData

/**
 * Holds no mutable state of its own; everything is read from or written to the injected
 * repositories, preferences, managers and helpers, so each call works only on the PaymentOperation
 * it builds or receives.
 */
class PaymentOperationManager(
    private val paymentOperationRepository: IPaymentOperationRepository,
    private val preferencesManager: PreferencesManager,
    private val balanceManager: BalanceManager,
    private val credentialsManager: ICredentialsManager,
    private val sntpSynchronizer: SntpSynchronizer,
    private val shiftUseCase: ShiftUseCase,
    private val deviceInfoPrefs: DeviceInfoPreferencesHelper,
    private val paymentOperationCreateSyncUseCase: PaymentOperationCreateSyncUseCase,
    private val markingDataRepository: IMarkingDataRepository,
    private val fiscalPrinterManager: FiscalPrinterManager,
    private val receiptManager: ReceiptManager,
    private val paymentShiftUseCase: PaymentShiftUseCase,
    private val fillOrderDetailsHelper: FillOrderDetailsHelper,
    private val fillOrderFiscalsDetailHelper: FillOrderFiscalsDetailHelper,
    private val fillOrderServiceDetailsHelper: FillOrderServiceDetailsHelper
) : IPaymentOperationManager {

    /**
     * The split between payment kinds is stored, not computed: total becomes sum, cash becomes
     * totalPriceWithChange and card becomes cardSum. createPaymentOperationList later derives the
     * cash part as sum minus cardSum and does not read the cash argument.
     */
    override fun createComboPaymentOperation(
        order: Order?, total: BigDecimal, cash: BigDecimal,
        card: BigDecimal, paymentScriptId: UUID, receiptNumber: String?,
        transactionId: String?, readerType: ReaderType?, taxationType: TaxationType,
        emailOrPhone: String?
    ): PaymentOperation {
        return createCommonPaymentOperation(
            transactionMethod = TransactionMethod.Combo,
            order = order,
            totalSum = total,
            paymentScriptId = paymentScriptId,
            taxationType = taxationType,
            emailOrPhone = emailOrPhone
        ).apply {
            // A receipt number that is null or not numeric gives extId 0 (see getExtId).
            extId = getExtId(receiptNumber)
            // Mask and RRN are stored as empty strings rather than left null.
            cardMask = ""
            rrn = ""
            totalPriceWithChange = cash
            cardSum = card
            paymentTransactionId = transactionId
            this.readerType = readerType
        }

    }

    /**
     * The whole summa is recorded as cardSum. The extId comes from the receiptNumber argument,
     * while the other sale methods take it from the preferences' new receipt id.
     */
    override fun createCardPaymentOperation(
        order: Order?, summa: BigDecimal, paymentScriptId: UUID,
        receiptNumber: String?, transactionId: String?, readerType: ReaderType?,
        taxationType: TaxationType?, emailOrPhone: String?, ticketData: TicketData?
    ): PaymentOperation {
        return createCommonPaymentOperation(
            transactionMethod = TransactionMethod.Card,
            order = order,
            totalSum = summa,
            paymentScriptId = paymentScriptId,
            taxationType = taxationType,
            emailOrPhone = emailOrPhone
        ).apply {
            cardSum = summa
            extId = getExtId(receiptNumber)
            cardMask = ""
            rrn = ""
            paymentTransactionId = transactionId
            this.readerType = readerType
            // Transport ticket fields are copied only when ticketData is given; otherwise they
            // keep PaymentOperation's defaults.
            ticketData?.let {
                transportNumber = it.transportNumber
                transportRouteId = it.transportRouteId
                transportTicketNumber = it.transportTicketNumber
                transportTicketSerial = it.transportTicketSerial
                transportType = it.transportType
                transportSellPointName = it.transportSellPointName
            }
        }
    }

    /**
     * summa is the amount due and totalPriceWithChange is what gets stored alongside it. For
     * example, 700 due and 1000 handed over gives sum 700 and totalPriceWithChange 1000. cardSum
     * is not set here.
     */
    override fun createCashPaymentOperation(
        order: Order?, summa: BigDecimal, totalPriceWithChange: BigDecimal,
        paymentScriptId: UUID,
        taxationType: TaxationType, emailOrPhone: String?, ticketData: TicketData?
    ): PaymentOperation {
        return createCommonPaymentOperation(
            transactionMethod = TransactionMethod.Cash,
            order = order,
            totalSum = summa,
            paymentScriptId = paymentScriptId,
            taxationType = taxationType,
            emailOrPhone = emailOrPhone
        ).apply {
            extId = getExtId(preferencesManager.newReceiptId)
            this.totalPriceWithChange = totalPriceWithChange
            ticketData?.let {
                transportNumber = it.transportNumber
                transportRouteId = it.transportRouteId
                transportTicketNumber = it.transportTicketNumber
                transportTicketSerial = it.transportTicketSerial
                transportType = it.transportType
                transportSellPointName = it.transportSellPointName
            }
        }
    }

    /**
     * The operating-account payment gets only the common fields and an extId from the new receipt
     * id. It has no card, change or transaction data.
     */
    override fun createElectronicPaymentOperation(
        order: Order?, total: BigDecimal,
        paymentScriptId: UUID, taxationType: TaxationType, emailOrPhone: String?
    ): PaymentOperation {
        return createCommonPaymentOperation(
            transactionMethod = TransactionMethod.OperatingAccount,
            order = order,
            totalSum = total,
            paymentScriptId = paymentScriptId,
            taxationType = taxationType,
            emailOrPhone = emailOrPhone
        ).apply {
            extId = getExtId(preferencesManager.newReceiptId)
        }
    }

    /**
     * Same as the electronic payment, plus the transaction id returned by the QR payment.
     */
    override fun createQrCodeOperation(
        order: Order?,
        total: BigDecimal,
        paymentScriptId: UUID,
        taxationType: TaxationType,
        emailOrPhone: String?,
        transactionId: String?
    ): PaymentOperation {
        return createCommonPaymentOperation(
            transactionMethod = TransactionMethod.QrCode,
            order = order,
            totalSum = total,
            paymentScriptId = paymentScriptId,
            taxationType = taxationType,
            emailOrPhone = emailOrPhone
        ).apply {
            extId = getExtId(preferencesManager.newReceiptId)
            paymentTransactionId = transactionId
        }
    }

    /**
     * Shared by all five sale methods. The order is nullable in the signature, but
     * fillOrderDetails dereferences it with !!, so a null order throws here. Because it runs
     * inside createPaymentOperationList's fromCallable for combo splits, that exception reaches
     * subscribers as an error.
     */
    private fun createCommonPaymentOperation(
        transactionMethod: TransactionMethod,
        order: Order?,
        totalSum: BigDecimal,
        paymentScriptId: UUID,
        taxationType: TaxationType?,
        emailOrPhone: String?
    ): PaymentOperation {

        // The sum, shift id and device id must be set first; the steps below only add to that
        // object.
        val paymentOperation = preparePaymentOperationWithSum(totalSum)

        paymentOperation.transactionMethod = transactionMethod
        paymentOperation.taxationType = taxationType

        // The creator and both timestamps are taken at build time, not at completion, so the time
        // of a sale is the moment its operation object was built.
        setUserInformation(paymentOperation)

        setTimeInformation(paymentOperation)

        paymentOperation.also {
            it.tradingType = order?.tradingType
            it.comment = order?.comment
            // The currency is always the literal "Ruble" for every operation built in this class.
            it.currency = "Ruble"
            it.loyaltyCardId = order?.loyaltyCardId
            it.loyaltyCardNumber = order?.loyaltyCardNumber
            it.clientId = order?.clientId
            it.emailOrPhone = emailOrPhone
            it.bonusMinus = order?.appliedBonusBallsQuantity.toString()
            it.type = PaymentOperationType.Payment
            it.isCashRegisterRecords = true
            it.order = order
            // forBackend is true for sales and false for withdraw and cancel records; the detail
            // helpers receive that flag.
            it.orderDetails = fillOrderDetails(transactionMethod, order, true)
            it.customerNumber = order?.orderNumber
            it.orderSign = order?.type?.orderSign

            // This must run after the fields above because it sets isFiscalRecords from a
            // repository query on the script id, and the id must not be null.
            setPaymentScript(paymentScriptId, it)
        }

        return paymentOperation
    }

    /**
     * Order of steps: the shift use case stores the operation and emits a total. That total
     * becomes the balance through changePaymentBalance and setBalances. Only then are the
     * operation and any combo parts sent to sync. createPaymentOperationList is called while the
     * chain is assembled, but its body runs only after the balances are written, so the split
     * parts copy filled-in balances.
     */
    override fun onPaymentOperationCompleted(paymentOperation: PaymentOperation): Completable {
        return paymentShiftUseCase.addPaymentOperation(paymentOperation).flatMapCompletable {
            changePaymentBalance(paymentOperation, it)
        }.andThen(createPaymentOperationList(paymentOperation).flatMapCompletable {
            paymentOperationCreateSyncUseCase.create(it)
        })
    }

    /**
     * Always returns the original first. For a Combo sale it adds a cash part and then a card
     * part, both typed ComboPayment and linked by originalOperationId. Every other method yields a
     * one-element list.
     */
    private fun createPaymentOperationList(originalOperation: PaymentOperation): Single<List<PaymentOperation>> {

        return Single.fromCallable {
            val list = mutableListOf<PaymentOperation>()
            list.add(originalOperation)

            if (originalOperation.transactionMethod == TransactionMethod.Combo) {
                // The split parts use the default cash and card scripts with the same fiscal flag
                // as the original's script, so a fiscal combo splits into fiscal parts.
                val paymentScriptFiscal =
                    paymentOperationRepository.queryPaymentScriptIsFiscal(originalOperation.paymentScriptId!!)

                val defaultCashPaymentScript = paymentOperationRepository.queryDefaultCashPaymentScripts(paymentScriptFiscal)

                val defaultCardPaymentScript = paymentOperationRepository.queryDefaultCardPaymentScripts(paymentScriptFiscal)

                // The cash part is derived as sum minus cardSum. For example, sum 1000 and cardSum
                // 300 gives a cash part of 700, while totalPriceWithChange keeps the amount
                // actually handed over.
                val cashOperation = createCashPaymentOperation(
                    order = originalOperation.order!!,
                    summa = originalOperation.sum!!.subtract(originalOperation.cardSum),
                    totalPriceWithChange = originalOperation.totalPriceWithChange!!,
                    paymentScriptId = defaultCashPaymentScript.id!!,
                    taxationType = originalOperation.taxationType!!,
                    emailOrPhone = originalOperation.emailOrPhone,
                    ticketData = null
                )

                // The parts carry the original's balances instead of moving the balance again, and
                // orderDetails is cleared so the item details stay only on the original.
                cashOperation.also { it ->
                    it.fiscalBalance = originalOperation.fiscalBalance
                    it.totalBalance = originalOperation.totalBalance
                    it.orderDetails = null
                    it.type = PaymentOperationType.ComboPayment
                    it.originalOperationId = originalOperation.id
                }

                list.add(cashOperation)

                // The original's fiscalDocumentNumber is passed as the receipt number, so the card
                // part's extId is that document number parsed as a Long, or 0 if it is not
                // numeric. The !! calls require the original to have a fiscal document number and
                // a reader type.
                val cardOperation = createCardPaymentOperation(
                    order = originalOperation.order!!,
                    summa = originalOperation.cardSum!!,
                    paymentScriptId = defaultCardPaymentScript.id!!,
                    receiptNumber = originalOperation.fiscalDocumentNumber!!,
                    transactionId = originalOperation.paymentTransactionId,
                    readerType = originalOperation.readerType!!,
                    taxationType = originalOperation.taxationType!!,
                    emailOrPhone = originalOperation.emailOrPhone,
                    ticketData = null,
                )

                cardOperation.also {

                    it.fiscalBalance = originalOperation.fiscalBalance
                    it.totalBalance = originalOperation.totalBalance
                    it.type = PaymentOperationType.ComboPayment
                    it.originalOperationId = originalOperation.id
                    it.orderDetails = null
                }

                list.add(cardOperation)

            }

            return@fromCallable list
        }
    }

    /**
     * Mirrors createPaymentOperationList for refunds, with two differences. The parts are built
     * through createRefundOperation with the refund itself as the original, so their
     * originalOperationId points at this refund. A part is added only when its amount is nonzero.
     */
    private fun createRefundOperationList(originalOperation: PaymentOperation): Single<List<PaymentOperation>> {

        return Single.fromCallable {
            val list = mutableListOf<PaymentOperation>()

            list.add(originalOperation)

            if (originalOperation.transactionMethod == TransactionMethod.Combo) {
                val paymentScriptFiscal =
                    paymentOperationRepository.queryPaymentScriptIsFiscal(originalOperation.paymentScriptId!!)

                val defaultCashPaymentScript = paymentOperationRepository.queryDefaultCashPaymentScripts(paymentScriptFiscal)

                val defaultCardPaymentScript = paymentOperationRepository.queryDefaultCardPaymentScripts(paymentScriptFiscal)

                // compareTo is used rather than equals so a zero with scale, such as 0.00, still
                // counts as zero. For example, a combo refund with cash 700 and card 0 yields the
                // refund plus one cash part.
                if (originalOperation.totalPriceWithChange!!.compareTo(BigDecimal.ZERO) != 0) {
                    val cashOperation = createRefundOperation(
                        originalPaymentOperation = originalOperation,
                        orderDetails = null,
                        cashSum = originalOperation.totalPriceWithChange,
                        cardSum = BigDecimal.ZERO,
                        comment = originalOperation.comment,
                        paymentScriptId = defaultCashPaymentScript.id,
                        ticketData = null
                    )

                    cashOperation.also { it ->
                        it.fiscalBalance = originalOperation.fiscalBalance
                        it.totalBalance = originalOperation.totalBalance
                        it.type = PaymentOperationType.ComboRefund
                        // createRefundOperation copies the Combo method from its original, so each
                        // part's method is overwritten to match its money kind.
                        it.transactionMethod = TransactionMethod.Cash
                    }

                    list.add(cashOperation)
                }

                if (originalOperation.cardSum!!.compareTo(BigDecimal.ZERO) != 0) {

                    val cardOperation = createRefundOperation(
                        originalPaymentOperation = originalOperation,
                        orderDetails = null,
                        cashSum = BigDecimal.ZERO,
                        cardSum = originalOperation.cardSum,
                        comment = originalOperation.comment,
                        paymentScriptId = defaultCardPaymentScript.id,
                        ticketData = null
                    ).also { it ->
                        it.fiscalBalance = originalOperation.fiscalBalance
                        it.totalBalance = originalOperation.totalBalance
                        it.type = PaymentOperationType.ComboRefund
                        it.transactionMethod = TransactionMethod.Card
                    }

                    list.add(cardOperation)
                }
            }

            return@fromCallable list
        }

    }

    /**
     * A Buy trading type takes the sum off the script's balance, and every other trading type,
     * null included, adds it. The total emitted by the shift use case is then written as the
     * operation's balance.
     */
    private fun changePaymentBalance(
        paymentOperation: PaymentOperation,
        total: BigDecimal
    ): Completable {
        return Completable.fromAction {
            val sum = paymentOperation.sum
            if (TradingType.Buy == paymentOperation.tradingType) {
                // Only this branch passes a sum that may be null to the balance manager; the other
                // branch asserts it with !!.
                balanceManager.subtractFromBalance(paymentOperation.paymentScriptId, sum)
            } else {
                balanceManager.addToBalance(paymentOperation.paymentScriptId, sum!!)
            }
        }.andThen(
            setBalances(
                paymentOperation = paymentOperation,
                fiscalBalance = total
            )
        )
    }

    /**
     * Empty lists leave OrderDetails' own defaults in place. Non-empty lists are cast to
     * ArrayList, so callers must pass ArrayList instances or the cast throws inside the Single.
     * The refund keeps the original's payment script.
     */
    override fun createRefundOperation(
        originalPaymentOperation: PaymentOperation,
        newProductDetailsList: List<Details>,
        newServiceDetailsList: List<DetailService>,
        cashSum: BigDecimal,
        cardSum: BigDecimal,
        comment: String,
        ticketData: TicketData?
    ): Single<PaymentOperation> {
        return Single.fromCallable {

            val orderDetails = OrderDetails()

            if (newProductDetailsList.isNotEmpty()) {
                orderDetails.details = newProductDetailsList as ArrayList<Details>
            }

            if (newServiceDetailsList.isNotEmpty()) {
                orderDetails.serviceDetails = newServiceDetailsList as ArrayList<DetailService>
            }

            val paymentOperation = createRefundOperation(
                originalPaymentOperation,
                orderDetails,
                cashSum,
                cardSum,
                comment,
                originalPaymentOperation.paymentScriptId,
                ticketData
            )
            timber().i("paymentOperation - %s", paymentOperation)
            return@fromCallable paymentOperation
        }
    }

    /**
     * Every refund and combo refund part is built here. cashSum must be non-null, and cardSum must
     * be non-null too because of the later !!. The refund sum is cash plus card; for example, 700
     * plus 300 gives 1000.
     */
    private fun createRefundOperation(
        originalPaymentOperation: PaymentOperation,
        orderDetails: OrderDetails?,
        cashSum: BigDecimal?,
        cardSum: BigDecimal?,
        comment: String?,
        paymentScriptId: UUID?,
        ticketData: TicketData?
    ): PaymentOperation {

        val summ = cashSum!!.add(cardSum)

        val paymentOperation = preparePaymentOperationWithSum(summ)

        setUserInformation(paymentOperation)
        setTimeInformation(paymentOperation)

        paymentOperation.also {
            // The extId always comes from the preferences' new receipt id, whatever the original's
            // extId was.
            it.extId = getExtId(preferencesManager.newReceiptId)
            it.comment = ""
            // The refund points back to the original by id and by fiscal document number, and it
            // copies the original's sign, taxation and transaction data.
            it.originalOperationId = originalPaymentOperation.id
            it.originalDocumentNumber = originalPaymentOperation.fiscalDocumentNumber
            it.currency = "Ruble"
            it.tradingType = originalPaymentOperation.tradingType
            it.loyaltyCardId = originalPaymentOperation.loyaltyCardId
            it.loyaltyCardNumber = originalPaymentOperation.loyaltyCardNumber
            it.clientId = originalPaymentOperation.clientId
            it.transactionMethod = originalPaymentOperation.transactionMethod
            it.type = PaymentOperationType.Refund
            it.isCashRegisterRecords = true

            setPaymentScript(paymentScriptId, it)

            // Cash refunded is stored in totalPriceWithChange, the same field that holds the cash
            // share of a combo sale. createRefundOperationList reads it back from there.
            it.totalPriceWithChange = cashSum
            it.cardSum = cardSum!!
            it.order = originalPaymentOperation.order
            it.paymentTransactionId = originalPaymentOperation.paymentTransactionId
            it.readerType = originalPaymentOperation.readerType
            // This later assignment replaces the empty comment set above, so the caller's comment,
            // possibly null, is what remains.
            it.comment = comment
            it.fiscalDocumentSign = originalPaymentOperation.fiscalDocumentSign
            it.taxationType = originalPaymentOperation.taxationType
            it.orderDetails = orderDetails
            ticketData?.let { data ->
                it.transportTicketNumber = data.transportTicketNumber
                it.transportTicketSerial = data.transportTicketSerial
                it.transportRouteId = data.transportRouteId
                it.transportNumber = data.transportNumber
                it.transportType = data.transportType
                it.transportSellPointName = data.transportSellPointName
            }
        }

        return paymentOperation
    }

    /**
     * The order mirrors the sale path: store the operation in the shift and reverse the balance,
     * then mark marking codes unsold, then build any combo refund parts and sync them. If any step
     * fails, the later steps do not run.
     */
    override fun onRefundOperationCompleted(
        paymentOperation: PaymentOperation
    ): Completable {
        return paymentShiftUseCase.addPaymentOperation(paymentOperation).flatMapCompletable {
            changeRefundBalance(paymentOperation, it)
        }.andThen(refundDatamatrix(paymentOperation))
            .andThen(createRefundOperationList(paymentOperation).flatMapCompletable {
                paymentOperationCreateSyncUseCase.create(it)
            })
    }

    /**
     * Every marking item in the refund's product details gets isSold = false in memory. Only items
     * with a real product variation (not NIL_UUID) go to the repository. With no orderDetails, an
     * empty list is sent.
     */
    private fun refundDatamatrix(paymentOperation: PaymentOperation): Completable {
        return Single.fromCallable {
            val result = mutableListOf<MarkingData>()
            paymentOperation.orderDetails?.let { orderDetails ->
                for (detail in orderDetails.details) {
                    for (item in detail.markingData) {
                        item.isSold = false
                        if (item.productVariationId != UuidUtil.NIL_UUID) {
                            result.add(item)
                        }
                    }
                }
                paymentOperation.orderDetails = orderDetails
            }
            result
        }.flatMapCompletable {
            markingDataRepository.setDataMatrixesSold(it, false)
        }
    }

    /**
     * The reverse of changePaymentBalance: a Buy refund adds the sum back and any other trading
     * type subtracts it. The shift total then becomes the operation's balance.
     */
    private fun changeRefundBalance(
        paymentOperation: PaymentOperation,
        total: BigDecimal
    ): Completable {
        return Completable.fromAction {
            val sum = paymentOperation.sum
            if (TradingType.Buy == paymentOperation.tradingType) {
                balanceManager.addToBalance(paymentOperation.paymentScriptId, sum!!)
            } else {
                balanceManager.subtractFromBalance(paymentOperation.paymentScriptId, sum)
            }
        }.andThen(
            setBalances(
                paymentOperation = paymentOperation,
                fiscalBalance = total
            )
        )
    }

    /**
     * With fiscalReceipt, the operation is built, the current user is fetched, and the printer
     * prints the cash-in with that user's name and tax id; the operation is then passed on
     * unchanged. A print error stops the chain, so the shift cash-in total, the balances and sync
     * are left untouched. Without fiscalReceipt the print step is skipped.
     */
    override fun addPayingInOperation(
        sum: BigDecimal,
        comment: String,
        scriptId: UUID,
        fiscalReceipt: Boolean
    ): Completable {
        return if(fiscalReceipt) {
            createPayingInOperation(sum, comment, scriptId).flatMap {
                credentialsManager.getCurrentUserRx().map { user ->
                    return@map Pair(it, user)
                }
            }.flatMap {
                return@flatMap fiscalPrinterManager.printPayingInOperation(
                    sum,
                    it.second!!.readableName,
                    it.second!!.taxId
                ).toSingleDefault(it.first)
            }.flatMapCompletable {
                onPayingInCompleted(it)
            }
        } else {
            createPayingInOperation(sum, comment, scriptId).flatMapCompletable {
                onPayingInCompleted(it)
            }
        }
    }

    /**
     * A cash-in record is built the same way as a sale but has no order, details, loyalty or
     * taxation data. It has only a sum, a script, a comment and the CashIn type.
     */
    private fun createPayingInOperation(
        amount: BigDecimal,
        comment: String,
        paymentScriptId: UUID
    ): Single<PaymentOperation> {
        return Single.fromCallable {

            val paymentOperation = preparePaymentOperationWithSum(amount)
            setUserInformation(paymentOperation)
            setTimeInformation(paymentOperation)

            paymentOperation.also {
                it.currency = "Ruble"
                it.transactionMethod = TransactionMethod.Cash
                it.type = PaymentOperationType.CashIn

                setPaymentScript(paymentScriptId, it)

                paymentOperation.isCashRegisterRecords = true
                paymentOperation.comment = comment
            }

            return@fromCallable paymentOperation
        }
    }

    /**
     * addCashInTotal emits the shift's new total, and that total, not the operation's own sum, is
     * stored as the balance before sync.
     */
    private fun onPayingInCompleted(paymentOperation: PaymentOperation): Completable {
        return shiftUseCase.addCashInTotal(paymentOperation.sum!!)
            .flatMapCompletable {
                setBalances(paymentOperation, it)
            }.andThen(
                paymentOperationCreateSyncUseCase.create(paymentOperation)
            )
    }

    /**
     * Same flow as addPayingInOperation, using the encashment print. nonFiscalExtraEncashment is
     * passed on as isExtra, which changes the shift bookkeeping and skips the balance step.
     */
    override fun addEncashmentOperation(
        sum: BigDecimal,
        comment: String,
        scriptId: UUID,
        fiscalReceipt: Boolean,
        nonFiscalExtraEncashment: Boolean
    ): Completable {
        return if (fiscalReceipt) {
            createEncashmentOperation(sum, comment, scriptId).flatMap {
                credentialsManager.getCurrentUserRx().map { user ->
                    return@map Pair(it, user)
                }
            }.flatMap {
                return@flatMap fiscalPrinterManager.printEncashmentOperation(
                    sum,
                    it.second!!.readableName,
                    it.second!!.taxId
                )!!.toSingleDefault(it.first)
            }.flatMapCompletable {
                onEncashmentCompleted(it, nonFiscalExtraEncashment)
            }
        } else {
            createEncashmentOperation(sum, comment, scriptId).flatMapCompletable {
                onEncashmentCompleted(it, nonFiscalExtraEncashment)
            }
        }
    }

    /**
     * Built like the cash-in record but typed Collection. The amount is expected to be positive;
     * addRecalculationOperation negates a negative difference before calling it.
     */
    private fun createEncashmentOperation(
        amount: BigDecimal,
        comment: String,
        paymentScriptId: UUID
    ): Single<PaymentOperation> {
        return Single.fromCallable {
            val paymentOperation = preparePaymentOperationWithSum(amount)
            setUserInformation(paymentOperation)
            setTimeInformation(paymentOperation)

            paymentOperation.also {
                it.currency = "Ruble"
                it.comment = comment
                it.transactionMethod = TransactionMethod.Cash
                it.type = PaymentOperationType.Collection

                setPaymentScript(paymentScriptId, it)

                paymentOperation.isCashRegisterRecords = true
            }
            return@fromCallable paymentOperation
        }
    }

    /**
     * For an extra encashment, the shift total is still updated, but the operation's fiscalBalance
     * and totalBalance stay unset before it is synced.
     */
    private fun onEncashmentCompleted(paymentOperation: PaymentOperation, isExtra: Boolean): Completable {
        return shiftUseCase.addCollectionsTotal(paymentOperation.sum!!, isExtra)
            .flatMapCompletable {
                if (isExtra) {
                    Completable.complete()
                } else {
                    setBalances(paymentOperation, it)
                }
            }.andThen(
                paymentOperationCreateSyncUseCase.create(paymentOperation)
            )
    }

    /**
     * balanceManager.changeBalance runs immediately when this method is called, not when the
     * returned Completable is subscribed. It runs even for a zero difference, where no operation
     * is recorded and nothing is printed.
     */
    override fun addRecalculationOperation(
        difference: BigDecimal,
        comment: String,
        scriptId: UUID,
        fiscalReceipt: Boolean,
        cardPayment: Boolean,
        onPrinter: Boolean
    ): Completable {

        val details = balanceManager.changeBalance(scriptId, difference, onPrinter)

        details.isFiscal = fiscalReceipt
        details.isCardPayment = cardPayment

        // The local function captures the details from above. The non-fiscal recalculation receipt
        // is printed before the cash-in or encashment is completed.
        fun printRecalculationReport() : Completable {
            val recalculationReceipt = receiptManager.getRecalculationReceipt(details)
            return fiscalPrinterManager.printNoFiscalReceipt(recalculationReceipt)
        }

        // A positive difference becomes a cash-in of that amount. A negative one becomes an
        // ordinary (not extra) encashment of its absolute value; for example, a difference of -150
        // records a 150 collection.
        if (difference.signum() > 0) {
            return createPayingInOperation(difference, comment, scriptId)
                .flatMap {
                    printRecalculationReport().toSingleDefault(it)
                }
                .flatMapCompletable {
                    onPayingInCompleted(it)
                }
        } else if (difference.signum() < 0) {
            return createEncashmentOperation(difference.negate(), comment, scriptId)
                .flatMap {
                    printRecalculationReport().toSingleDefault(it)
                }
                .flatMapCompletable {
                    onEncashmentCompleted(it, false)
                }
        }
        return Completable.complete()
    }

    /**
     * A withdraw record is synced only. It does not touch the shift totals or any balance, sets no
     * payment script, and is always marked non-fiscal.
     */
    override fun addWithdrawOperation(order: Order): Completable {
        return Single.fromCallable {
            val paymentOperation = preparePaymentOperationWithSum(order.price)
            setUserInformation(paymentOperation)

            setTimeInformation(paymentOperation)

            paymentOperation.also {
                it.currency = "Ruble"
                it.transactionMethod = TransactionMethod.Cash
                it.loyaltyCardId = order.loyaltyCardId
                it.loyaltyCardNumber = order.loyaltyCardNumber
                it.clientId = order.clientId
                it.order = order
                it.comment = order.comment
                it.orderDetails = fillOrderDetails(TransactionMethod.Cash, order, false)
                it.type = PaymentOperationType.Withdraw
                it.isCashRegisterRecords = true
                // This is set directly because setPaymentScript, which would otherwise set it, is
                // never called for this record.
                it.isFiscalRecords = false
            }

            return@fromCallable paymentOperation
        }.flatMapCompletable {
            paymentOperationCreateSyncUseCase.create(it)
        }
    }

    /**
     * Same as the withdraw record but typed Cancel. The comment is set before the user and time
     * are stamped, which does not change the result.
     */
    override fun addCancelOperation(order: Order): Completable {
        return Single.fromCallable {
            val paymentOperation = preparePaymentOperationWithSum(order.price)
            paymentOperation.comment = order.comment
            setUserInformation(paymentOperation)

            setTimeInformation(paymentOperation)

            paymentOperation.also {
                it.currency = "Ruble"
                it.transactionMethod = TransactionMethod.Cash
                it.loyaltyCardId = order.loyaltyCardId
                it.loyaltyCardNumber = order.loyaltyCardNumber
                it.clientId = order.clientId
                it.order = order
                it.orderDetails = fillOrderDetails(TransactionMethod.Cash, order, false)
                it.type = PaymentOperationType.Cancel
                it.isCashRegisterRecords = true
                it.isFiscalRecords = false
            }

            return@fromCallable paymentOperation
        }.flatMapCompletable {
            paymentOperationCreateSyncUseCase.create(it)
        }
    }

    /**
     * isFiscalRecords comes from the script's stored fiscal flag. A null id throws, so every
     * caller must supply a script id.
     */
    private fun setPaymentScript(paymentScriptId: UUID?, paymentOperation: PaymentOperation) {
        paymentOperation.isFiscalRecords = paymentOperationRepository.queryPaymentScriptIsFiscal(paymentScriptId!!)
        paymentOperation.paymentScriptId = paymentScriptId
    }

    /**
     * A non-transport X report is printed by the fiscal printer with the current user's name and
     * tax id. A transport report is built as text from the shift's non-fiscal totals and printed
     * through the transport method.
     */
    override fun printXReport(isTransport: Boolean): Completable {
        return if (!isTransport) {
            credentialsManager.getCurrentUserRx().flatMapCompletable {
                fiscalPrinterManager.printXReport(
                    it.readableName,
                    it.taxId
                )
            }
        } else {
            shiftUseCase.getShiftTotalsNonFiscal()
                .map { totals -> receiptManager.getTransportXReport(totals) }
                .flatMapCompletable { xReport ->
                    fiscalPrinterManager.printXReportTransport(xReport)
                }
        }
    }

    override fun printAccountingStateReport(): Completable {
        return credentialsManager.getCurrentUserRx().flatMapCompletable {
            fiscalPrinterManager.printAccountingStateReport(
                it.readableName,
                it.taxId
            )
        }
    }

    /**
     * Records that an X report was taken as a zero-sum Cash operation. It has no payment script,
     * and isFiscalRecords and isCashRegisterRecords are left at their defaults.
     */
    override fun addXReportOperation(): Completable {
        return Single.fromCallable {
            val amount = BigDecimal.ZERO

            val paymentOperation = preparePaymentOperationWithSum(amount)
            setUserInformation(paymentOperation)
            setTimeInformation(paymentOperation)

            paymentOperation.also {
                it.type = PaymentOperationType.XReport
                it.currency = "Ruble"
                it.transactionMethod = TransactionMethod.Cash
            }

            return@fromCallable paymentOperation
        }.flatMapCompletable {
            paymentOperationCreateSyncUseCase.create(it)
        }
    }

    /**
     * createdDate keeps the device clock and operationDate the synchronized clock. A large gap
     * between them is only logged; both values are still stored as read.
     */
    private fun setTimeInformation(paymentOperation: PaymentOperation) {
        val deviceTime = Calendar.getInstance().timeInMillis
        val realTime = sntpSynchronizer.now()

        // More than 25 hours between device time and synchronized time
        if (abs(deviceTime - realTime) > 9E7f) {
            SigmaAnalytics.logError(
                "MOB-5287",
                "Suspicious real time: $realTime"
            )
        }

        paymentOperation.createdDate = deviceTime
        paymentOperation.operationDate = realTime
    }

    /**
     * The user is read synchronously, unlike the Rx lookup used for printing.
     */
    private fun setUserInformation(paymentOperation: PaymentOperation) {
        paymentOperation.creator = credentialsManager.getCurrentUser()
    }

    /**
     * Every operation built in this class starts here. The shift id is the last stored one, and
     * the device id must be a valid UUID string or UUID.fromString throws.
     */
    private fun preparePaymentOperationWithSum(amount: BigDecimal): PaymentOperation {
        val paymentOperation = PaymentOperation()

        paymentOperation.sum = amount
        paymentOperation.shiftId = preferencesManager.getLastShiftId()
        paymentOperation.deviceId = UUID.fromString(deviceInfoPrefs.getDeviceId())

        return paymentOperation
    }

    /**
     * totalBalance always gets the given amount. fiscalBalance gets it only when the active
     * printer is both fiscal and fiscalized; otherwise it is zero. For example, 5000 on a
     * non-fiscal printer gives fiscalBalance 0 and totalBalance 5000.
     */
    internal fun setBalances(
        paymentOperation: PaymentOperation,
        fiscalBalance: BigDecimal
    ) : Completable {
        return Completable.fromAction {
            if (fiscalPrinterManager.isActivePrinterFiscal() && fiscalPrinterManager.isActivePrinterFiscalized()) {
                paymentOperation.fiscalBalance = fiscalBalance
            } else {
                paymentOperation.fiscalBalance = BigDecimal.ZERO
            }
            paymentOperation.totalBalance = fiscalBalance
        }
    }

    /**
     * The order is needed only for its manual discount and must be non-null. The three helpers get
     * only the transaction method and the forBackend flag.
     */
    private fun fillOrderDetails(transactionMethod: TransactionMethod, order: Order?, forBackend : Boolean) : OrderDetails {
        val orderDetails = OrderDetails()

        // An order without a stored discount (one that came from the cloud) logs null.
        timber().i("fillOrderDetails, order.isManualDiscount = %s, discount = %s", order?.isManualDiscount, order?.loyaltyDiscount?.discountValue)

        if (order!!.isManualDiscount) {
            // The cast throws if a manual-discount order's loyaltyDiscount is not a Discount.
            orderDetails.manualDiscount = order.loyaltyDiscount as Discount
        }

        val details = fillOrderDetailsHelper.fillDetails(transactionMethod, forBackend)
        val fiscalsDetails = fillOrderFiscalsDetailHelper.fillDetails(transactionMethod, forBackend)
        val detailsService = fillOrderServiceDetailsHelper.fillDetails(transactionMethod, forBackend)

        // Fiscal details are appended to the product details list, so the helper's result must be
        // mutable, and it becomes the single details list.
        details.addAll(fiscalsDetails)

        orderDetails.details = details
        orderDetails.serviceDetails = detailsService

        return orderDetails
    }

    override fun printFormattedCheck(text: String): Completable {
        return fiscalPrinterManager.printFormattedCheck(text)
    }

    override fun printCloseShift(text: String): Completable {
        return fiscalPrinterManager.printCloseShift(text)
    }

    /**
     * Converts a receipt id into the numeric extId. Null or non-numeric input is logged and yields
     * 0, so "123" gives 123 while "A12" or null gives 0.
     */
    private fun getExtId(receiptId: String?): Long {
        return try {
            receiptId!!.toLong()
        } catch (e: Exception) {
            timber().e("getExtId, $e")
            0L
        }
    }

    /**
     * Always returns the default cash script for the requested fiscal flag, the same lookup used
     * for combo cash parts.
     */
    override fun getDefaultScript(isFiscal: Boolean): IPaymentScript {
        return paymentOperationRepository.queryDefaultCashPaymentScripts(isFiscal)
    }
}
