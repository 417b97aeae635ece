/*
 * Marks the printer payment error of one payment operation as fixed when the Completable is
 * subscribed. If there is no error, or it is already fixed (a null fixed counts as not fixed),
 * nothing is written. Otherwise fixed is set in memory and saved in a new session. An SQLException
 * from the save is logged, and the Completable still completes.
 */
package ru.altevel.payment.domain.usecase

import io.reactivex.Completable
import java.sql.SQLException
import java.util.UUID
import javax.inject.Inject
import ru.altevel.base.data.db.transaction.ITransactionSessionFactory
import ru.altevel.base.di.PerApp
import ru.altevel.payment.data.repository.IPaymentOperationRepository
import timber.log.Timber

@PerApp
class FixPrinterPaymentErrorSyncUseCase
@Inject
constructor(
        private val paymentHistoryRepository: IPaymentOperationRepository,
        private val sessionFactory: ITransactionSessionFactory
) {

    fun fixPrinterPaymentErrorIfNeeded(paymentOperationId: UUID): Completable {
        return Completable.fromAction {
            val error = paymentHistoryRepository.queryPrinterPaymentErrorByPaymentOperationId(paymentOperationId)
            if (error != null && error.fixed != true) {
                error.fixed = true

                try {
                    sessionFactory.create().use { session ->
                        session.modifyEntity(error)
                    }
                } catch (ex: SQLException) {
                    Timber.e(ex)
                }
            }
        }
    }

}
