/*
 * Computes the differences between an old and a new list of order items and replays each one
 * against the database, so that the stored rows match the new list. All results go through a
 * single session from the factory. The use block closes that session once the loop ends or an
 * exception escapes it.
 */
package ru.altevel.order.domain.usecase

import java.sql.SQLException
import javax.inject.Inject
import ru.altevel.base.data.db.transaction.ITransactionSessionFactory
import ru.altevel.base.data.db.utils.CreationDiffResult
import ru.altevel.base.data.db.utils.DeletionDiffResult
import ru.altevel.base.data.db.utils.ModificationDiffResult
import ru.altevel.base.di.PerApp
import ru.altevel.base.utils.extensions.timber
import ru.altevel.order.data.db.model.IOrderItem
import ru.altevel.order.domain.provider.CurrentOrderProvider
import ru.altevel.order.domain.utils.OrderItemDiffUtilCallback
import timber.log.Timber

/**
 * UseCase для сравнения двух списков и выполнения
 * действий в БД для достижения их сходимости.
 */
@PerApp
class DatabaseDiffUtilSyncUseCase @Inject constructor(
    private val currentOrderProvider: CurrentOrderProvider,
    private val transactionSessionFactory: ITransactionSessionFactory,
) {
    fun applyChanges(oldItems: List<IOrderItem>, newItems: List<IOrderItem>) {

        timber().i("applyChanges")

        // Each diff result carries one item, and the result's type decides whether that item is
        // created, deleted or modified.
        val diffItems = OrderItemDiffUtilCallback(oldItems, newItems).calculate()

        timber().i("apply results $diffItems")

        transactionSessionFactory.create().use { session ->
            diffItems.forEach { diffResult ->
                try {
                    when (diffResult) {
                        is CreationDiffResult -> {
                            session.createEntity(diffResult.item)
                        }
                        is DeletionDiffResult -> {
                            session.deleteEntity(diffResult.item)
                        }
                        is ModificationDiffResult -> {
                            session.modifyEntity(diffResult.item)
                        }
                    }
                } catch (e: SQLException) {
                    Timber.e(e)
                }
            }
        }
    }

}
