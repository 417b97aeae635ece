/*
 * Sets the amount on the current order's offset advance item, and creates that item when the
 * provider has none. In each branch the item is first written through a transaction session, and
 * only then is the current order provider updated. The provider therefore changes only after a
 * successful write. A SQLException is logged, and the Completable still completes.
 */
package ru.altevel.order.domain.usecase

import io.reactivex.Completable

import java.math.BigDecimal
import java.sql.SQLException

import javax.inject.Inject

import kotlin.io.use

import ru.altevel.base.data.db.transaction.ITransactionSessionFactory
import ru.altevel.base.di.PerApp
import ru.altevel.base.utils.extensions.timber
import ru.altevel.order.data.db.model.OrderItem
import ru.altevel.order.domain.provider.CurrentOrderProvider
import ru.altevel.settings.data.SettingsRepository

import timber.log.Timber
import ru.altevel.base.data.db.model.BaseDbo

@PerApp
class ChangeOffsetAdvanceSyncUseCase @Inject constructor(
        private val currentOrderProvider: CurrentOrderProvider,
        private val sessionFactory: ITransactionSessionFactory,
        private val settingsRepository: SettingsRepository
) {

    fun setOffsetAdvance(amount: BigDecimal): Completable {
        timber().i("setOffsetAdvance amount: $amount")
        return Completable.fromAction {
            val item = currentOrderProvider.offsetAdvanceOrderItem
            timber().i("found offset advance item: ${item?.description}")
            if(item != null) {
                // The amount is assigned before the write, so the in-memory item keeps the new
                // amount even when the write fails.
                item.customPaymentAmount = amount
                try {
                    val session = sessionFactory.create()
                    session.use { it.modifyEntity(item as BaseDbo) }
                    timber().i("update item: ${item.description}")
                    currentOrderProvider.updateItem(item)
                } catch (e: SQLException) {
                    Timber.e(e)
                }
            } else {
                val newItem = OrderItem.createOffsetAdvance(amount)
                // The new item is linked to the provider's current order, which may be null.
                newItem.order = currentOrderProvider.order
                timber().i("create offset advance item: ${newItem.description}")
                try {
                    val session = sessionFactory.create()
                    session.use { it.createEntity(newItem) }
                    timber().i("add item: ${newItem.description}")
                    currentOrderProvider.addItem(newItem, true)
                } catch (e: SQLException) {
                    Timber.e(e)
                }
            }
        }
    }
}
