/*
 * Removes the offset advance item from the current order. When the Completable is subscribed, the
 * item is looked up through CurrentOrderProvider. Its database row is deleted in a session from
 * the transaction factory, and then the item is dropped from the provider's in-memory order, in
 * that order.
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

/**
 * Удаление позиции зачета с текущего заказа
 */
@PerApp
class RemoveOffsetAdvanceSyncUseCase @Inject constructor(
    private val transactionSessionFactory: ITransactionSessionFactory,
    private val currentOrderProvider: CurrentOrderProvider,
) {
    fun removeOffsetAdvance(): Completable {
        // This log runs at call time, before any subscription.
        timber().i("removeOffsetAdvance currentOrder: ${currentOrderProvider.orderItems.map { it.description }}")
        return Completable.fromAction {
            // The item is read at subscribe time, and null makes the action a no-op.
            val advanceOrderItem = currentOrderProvider.offsetAdvanceOrderItem
            timber().i("found offset advance order item: $advanceOrderItem")
            if (advanceOrderItem != null) {
                // удаляем позицию зачета с базы
                try {
                    // deleteEntity takes a BaseDbo, so an item of any other type fails the cast
                    // with a ClassCastException that this catch does not handle.
                    transactionSessionFactory.create().use { localSession ->
                        localSession.deleteEntity(advanceOrderItem as BaseDbo)
                    }
                } catch (exc: SQLException) {
                    // The SQLException is swallowed and the in-memory removal still runs, so the
                    // item can leave the order while its row remains.
                    Timber.e(exc)
                }
                // удаляем позицию зачета из текущего заказа
                currentOrderProvider.deleteItem(advanceOrderItem)
            }
        }
    }
}
