package ru.altevel.payment.domain.usecase

import io.reactivex.Completable
import java.util.UUID
import javax.inject.Inject
import ru.altevel.base.di.PerApp
import ru.altevel.fiscal.data.model.FiscalParams
import ru.altevel.payment.data.db.model.PaymentOperation

@PerApp
class PaymentOperationSuccessUseCase @Inject constructor() {

    /**
     * This only copies the shift (unless null) and fiscal data onto the in-memory operation when
     * subscribed; nothing is saved here.
     */
    fun handleSuccessPaymentOperation(paymentOperation: PaymentOperation, fiscalParams: FiscalParams, currentShiftId: UUID?): Completable {
        return Completable.fromAction {
            paymentOperation.shiftId = currentShiftId ?: paymentOperation.shiftId
            paymentOperation.fiscalDocumentSign = fiscalParams.fiscalDocumentSign
            paymentOperation.fiscalDocumentNumber = fiscalParams.fiscalDocumentNumber.toString()
            paymentOperation.fiscalDocumentDateTime=fiscalParams.fiscalDocumentDateTime
        }
    }

}
