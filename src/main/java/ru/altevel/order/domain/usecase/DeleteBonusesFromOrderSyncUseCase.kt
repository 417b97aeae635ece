/*
 * Removes all bonus items from the current order when the Completable is subscribed. It deletes
 * them from the database in one session, then drops them from the provider's list and signals the
 * change. With no current order it completes without doing anything.
 */
package ru.altevel.order.domain.usecase

import io.reactivex.Completable
import java.sql.SQLException
import javax.inject.Inject
import ru.altevel.base.data.db.model.BaseDbo
import ru.altevel.base.data.db.transaction.ITransactionSessionFactory
import ru.altevel.base.di.PerApp
import ru.altevel.base.utils.extensions.timber
import ru.altevel.order.domain.provider.CurrentOrderProvider
import timber.log.Timber

@PerApp
class DeleteBonusesFromOrderSyncUseCase @Inject constructor(
    private val transactionSessionFactory: ITransactionSessionFactory,
    private val currentOrderProvider: CurrentOrderProvider,
) {

    fun deleteAllBonusesFromOrder(): Completable {
        timber().i("deleteAllBonusesFromOrder")
        return Completable.fromAction {
            timber().i("current order: ${currentOrderProvider.order?.description}")

            if (currentOrderProvider.order != null) {
                val items = currentOrderProvider.orderItems
                    .filter { it.isBonus }

                try {
                    transactionSessionFactory.create().use { session ->
                        items.forEach {
                            timber().i("delete item from order: ${it.description}")
                            // An item that is not a BaseDbo throws a cast exception. The
                            // SQLException catch does not handle it, so the Completable ends with
                            // that error.
                            session.deleteEntity(it as BaseDbo)
                        }
                    }
                } catch (e: SQLException) {
                    Timber.e(e)
                }

                // This runs even after a logged SQLException, and it uses the same filtered list
                // that was passed to the session.
                currentOrderProvider.removeOrderItems(items)
                currentOrderProvider.onOrderChanged()
            }
        }
    }

}
