/*
 * Declares the contract for creating payment operations of several kinds (electronic, card, cash,
 * QR code, combined cash and card) and refunds, plus hooks called once a payment or refund is
 * completed. It also extends the operations, order and shift manager interfaces, so one
 * implementation covers all of them. Every create method returns its PaymentOperation directly,
 * while refund creation and the completion hooks report through RxJava Single and Completable.
 */
package ru.altevel.payment.domain.usecase

import io.reactivex.Completable
import io.reactivex.Single
import java.math.BigDecimal
import java.util.UUID
import ru.zenlalio.operations.domain.manager.IOperationsManager
import ru.zenlalio.shift.contract.IShiftOperationsManager
import ru.zenlalio.terminal.domain.ReaderType
import ru.altevel.mainmenu.data.db.model.TaxationType
import ru.altevel.order.contract.IOrderOperationsManager
import ru.altevel.order.data.db.model.Order
import ru.altevel.payment.data.db.model.DetailService
import ru.altevel.payment.data.db.model.Details
import ru.altevel.payment.data.db.model.PaymentOperation
import ru.altevel.transport.domain.model.TicketData

interface IPaymentOperationManager : IOperationsManager,
        IOrderOperationsManager,
        IShiftOperationsManager {
    /**
     * Every create method accepts a null Order, so callers must not assume an order exists behind
     * an operation.
     */
    fun createElectronicPaymentOperation(
        order: Order?,
        total: BigDecimal,
        paymentScriptId: UUID,
        taxationType: TaxationType,
        emailOrPhone: String?
    ): PaymentOperation

    /**
     * Unlike the other create methods, taxationType is nullable here. The reader and transaction
     * fields are nullable too.
     */
    fun createCardPaymentOperation(
        order: Order?,
        summa: BigDecimal,
        paymentScriptId: UUID,
        receiptNumber: String?,
        transactionId: String?,
        readerType: ReaderType?,
        taxationType: TaxationType?,
        emailOrPhone: String?,
        ticketData: TicketData?
    ): PaymentOperation

    /**
     * Cash takes two amounts, summa and totalPriceWithChange, where other methods take a single
     * total; along with card payment it is one of two create methods that accept ticketData.
     */
    fun createCashPaymentOperation(
        order: Order?,
        summa: BigDecimal,
        totalPriceWithChange: BigDecimal,
        paymentScriptId: UUID,
        taxationType: TaxationType,
        emailOrPhone: String?,
        ticketData: TicketData?
    ): PaymentOperation

    fun createQrCodeOperation(
        order: Order?,
        total: BigDecimal,
        paymentScriptId: UUID,
        taxationType: TaxationType,
        emailOrPhone: String?,
        transactionId: String?
    ): PaymentOperation

    /**
     * The combined payment passes total, cash and card as separate amounts; nothing in this
     * signature enforces that cash plus card equals total.
     */
    fun createComboPaymentOperation(
        order: Order?,
        total: BigDecimal,
        cash: BigDecimal,
        card: BigDecimal,
        paymentScriptId: UUID,
        receiptNumber: String?,
        transactionId: String?,
        readerType: ReaderType?,
        taxationType: TaxationType,
        emailOrPhone: String?
    ): PaymentOperation

    /**
     * Refunds are built from the original operation with replacement product and service detail
     * lists and separate cash and card sums; comment is required and non-null.
     */
    fun createRefundOperation(
        originalPaymentOperation: PaymentOperation,
        newProductDetailsList: List<Details>,
        newServiceDetailsList: List<DetailService>,
        cashSum: BigDecimal,
        cardSum: BigDecimal,
        comment: String,
        ticketData: TicketData?
    ): Single<PaymentOperation>

    fun onPaymentOperationCompleted(paymentOperation: PaymentOperation): Completable

    fun onRefundOperationCompleted(paymentOperation: PaymentOperation): Completable
}
