/*
 * Persists a client in one transaction session when the returned Completable is subscribed, and
 * for a new client also its optional loyalty card.
 */
package ru.altevel.clients.domain.usecase

import io.reactivex.Completable
import java.sql.SQLException
import javax.inject.Inject
import ru.altevel.base.data.db.transaction.ITransactionSessionFactory
import ru.altevel.base.di.PerApp
import ru.altevel.clients.data.db.model.CashBoxClient
import ru.altevel.loyalty.data.db.model.LoyaltyCard
import timber.log.Timber

@PerApp
class SaveClientSyncUseCase @Inject
constructor(private val transactionSessionFactory: ITransactionSessionFactory) {
    fun save(cashBoxClient: CashBoxClient, loyaltyCard: LoyaltyCard?): Completable {
        return Completable.fromRunnable {
            try {
                transactionSessionFactory.create().use { session ->
                    if (cashBoxClient.isNew) {
                        session.createEntity(cashBoxClient)
                        // A null card means only the client is inserted.
                        loyaltyCard?.let(session::createEntity)
                    } else {
                        session.modifyEntity(cashBoxClient)
                    }
                }
            } catch (e: SQLException) {
                // The error is logged and rethrown, so subscribers receive it.
                Timber.e(e)
                throw e
            }
        }
    }
}
