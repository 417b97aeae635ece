/*
 * Declares receipt printing for a PaymentOperation: non-fiscal, fiscal, duplicate, large order
 * number, and a QR tips slip. Only fiscal printing emits a value, FiscalParams through a Single;
 * the others report just completion or error.
 */
package ru.altevel.payment.domain.usecase

import io.reactivex.Completable
import io.reactivex.Single
import java.util.UUID
import ru.zenlalio.print.lib.data.model.ClientInfo
import ru.altevel.fiscal.data.model.FiscalParams
import ru.altevel.payment.data.db.model.PaymentOperation

interface IPrintReceiptManager {
    fun printNonFiscalReceipt(
        paymentOperation: PaymentOperation,
        printPaperReceipt: Boolean,
        clientInfo: ClientInfo?,
        processNoPaperError: Boolean
    ): Completable

    /**
     * Of all the methods, only this one takes a shiftId, and it may be null.
     */
    fun printFiscalReceipt(
        paymentOperation: PaymentOperation,
        printPaperReceipt: Boolean,
        clientInfo: ClientInfo?,
        shiftId: UUID?,
        processNoPaperError: Boolean
    ): Single<FiscalParams>

    fun printQrTips(): Completable

    fun printDuplicateReceipt(selectedPaymentOperation: PaymentOperation): Completable

    fun printLargeOrderNumber(
        paymentOperation: PaymentOperation,
        printPaperReceipt: Boolean,
        clientInfo: ClientInfo?,
        processNoPaperError: Boolean
    ): Completable
}
