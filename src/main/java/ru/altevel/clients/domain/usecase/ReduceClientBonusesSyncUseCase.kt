/*
 * Subtracts spent bonus points from a stored client's balance and writes the change through a
 * transaction session, deferred inside a Completable.
 */
package ru.altevel.clients.domain.usecase

import io.reactivex.Completable
import java.sql.SQLException
import java.util.UUID
import javax.inject.Inject
import ru.altevel.base.data.db.transaction.ITransactionSessionFactory
import ru.altevel.clients.data.CashBoxClientRepository
import timber.log.Timber

class ReduceClientBonusesSyncUseCase @Inject
constructor(private val sessionFactory: ITransactionSessionFactory,
            private val cashBoxClientRepository: CashBoxClientRepository) {

    fun reduceClientBonusBalance(clientId: UUID,
                                 appliedBonusBallsQuantity: Long): Completable {
        // Nothing runs until subscription, and each subscription repeats the read, the subtraction
        // and the write.
        return Completable.fromRunnable {
            val cashBoxClient = cashBoxClientRepository.queryCashBoxClientById(clientId)
            // Example: a balance of 500 with 120 applied leaves 380; a missing client skips both
            // steps and completes normally.
            cashBoxClient?.let { it.bonusBalance = it.bonusBalance - appliedBonusBallsQuantity }
            cashBoxClient?.let { client ->
                try {
                    // use closes the session even when modifyEntity throws.
                    sessionFactory.create().use { session ->
                        session.modifyEntity(client)
                    }
                } catch (e: SQLException) {
                    // The error is logged and rethrown, so subscribers receive onError.
                    Timber.e(e)
                    throw e
                }
            }
        }
    }
}
