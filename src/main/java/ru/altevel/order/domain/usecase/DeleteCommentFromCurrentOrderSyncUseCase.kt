/*
 * Clears the current order's comment, updates its time and writes the order back through a new
 * session, all deferred until subscription. With no current order it completes without doing
 * anything.
 */
package ru.altevel.order.domain.usecase

import io.reactivex.Completable
import java.sql.SQLException
import javax.inject.Inject
import ru.altevel.base.data.db.transaction.ITransactionSessionFactory
import ru.altevel.base.di.PerApp
import ru.altevel.base.utils.extensions.timber
import ru.altevel.order.domain.provider.CurrentOrderProvider
import timber.log.Timber

@PerApp
class DeleteCommentFromCurrentOrderSyncUseCase @Inject constructor(
    private val sessionFactory: ITransactionSessionFactory,
    private val currentOrderProvider: CurrentOrderProvider,
) {

    fun deleteCommentFromCurrentOrder(): Completable {
        timber().i("deleteCommentFromCurrentOrder")
        return Completable.fromRunnable {
            timber().i("current order: ${currentOrderProvider.order?.description}")

            // The provider's order object is changed in place. The cleared comment therefore stays
            // in memory even if the write below throws an SQLException, which is only logged.
            currentOrderProvider.order?.apply {
                time = System.currentTimeMillis()
                comment = null

                try {
                    // The this is qualified so that timber() binds to the use case rather than to
                    // the order.
                    this@DeleteCommentFromCurrentOrderSyncUseCase.timber().i("update order comment: $this")

                    sessionFactory.create().use { session ->
                        session.modifyEntity(this)
                    }
                } catch (e: SQLException) {
                    Timber.e(e)
                }
            }
        }
    }

}
