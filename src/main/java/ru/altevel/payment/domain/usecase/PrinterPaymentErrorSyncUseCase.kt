/*
 * Records a printer error for a payment operation and keeps one record per operation. An existing
 * record is updated, otherwise a new one is created, and either way the record is marked not
 * fixed.
 */
package ru.altevel.payment.domain.usecase

import io.reactivex.Completable
import java.sql.SQLException
import java.util.UUID
import javax.inject.Inject
import ru.altevel.base.data.db.transaction.ITransactionSessionFactory
import ru.altevel.payment.data.db.model.PrinterPaymentError
import ru.altevel.payment.data.repository.PrintReceiptRepository
import timber.log.Timber

class PrinterPaymentErrorSyncUseCase @Inject constructor(
    private val printReceiptRepository: PrintReceiptRepository,
    private val transactionSessionFactory: ITransactionSessionFactory
) {

    fun createPrinterPaymentError(
        errorCode: Int,
        errorMessage: String?,
        paymentOperationId: UUID,
        sellPointId: UUID,
        printerName: String
    ): Completable = Completable.fromRunnable {
        // The lookup runs before the try, so an exception from it is not caught here.
        val printerPaymentError: PrinterPaymentError? = printReceiptRepository.queryPrinterPaymentErrorByPaymentOperationId(paymentOperationId)
        try {
            transactionSessionFactory.create().use { session ->
                val unknownErrorMessage = "Неизвестная ошибка"
                // An existing record keeps its stored sell point and printer name; only the fixed
                // flag, code and message are replaced.
                if (printerPaymentError != null) {
                    printerPaymentError.fixed = false
                    printerPaymentError.printerErrorCode = errorCode
                    // A null message is stored as the fallback text, never as null.
                    printerPaymentError.printerErrorMessage = errorMessage ?: unknownErrorMessage
                    session.modifyEntity(printerPaymentError)
                } else {
                    val newPrinterPaymentError = PrinterPaymentError()
                    newPrinterPaymentError.paymentOperationId = paymentOperationId
                    newPrinterPaymentError.sellPointId = sellPointId
                    newPrinterPaymentError.printerName = printerName
                    newPrinterPaymentError.fixed = false
                    newPrinterPaymentError.printerErrorCode = errorCode
                    newPrinterPaymentError.printerErrorMessage = errorMessage ?: unknownErrorMessage
                    session.createEntity(newPrinterPaymentError)
                }
            }

        } catch (e: SQLException) {
            // A SQLException is logged and swallowed, so the Completable still completes.
            Timber.e(e)
        }
    }

}
