/*
 * Compares two snapshots of order items by id and produces database diff results. New-only ids
 * become creations, old-only ids become deletions, and shared ids whose compared fields differ
 * become modifications. The result lists all creations first, then deletions, then modifications.
 * Every reported item is cast to BaseDbo, so the lists must hold BaseDbo implementations or the
 * cast throws.
 */
package ru.altevel.order.domain.utils

import ru.altevel.base.data.db.model.BaseDbo
import ru.altevel.base.data.db.utils.CreationDiffResult
import ru.altevel.base.data.db.utils.DatabaseDiffResult
import ru.altevel.base.data.db.utils.DeletionDiffResult
import ru.altevel.base.data.db.utils.IDatabaseDiffUtilCallback
import ru.altevel.base.data.db.utils.ModificationDiffResult
import ru.altevel.order.data.db.model.IOrderItem

import timber.log.Timber

class OrderItemDiffUtilCallback(
    private val oldItems: List<IOrderItem>,
    private val newItems: List<IOrderItem>
) : IDatabaseDiffUtilCallback<BaseDbo> {

    override fun calculate(): List<DatabaseDiffResult<BaseDbo>> {
        Timber.tag(javaClass.simpleName).d("calculate diff")
        val result = mutableListOf<DatabaseDiffResult<BaseDbo>>()
        val oldItemsIds = oldItems.map { it.id }
        val newItemsIds = newItems.map { it.id }

        // Находим разницу для добавлений
        val creatingDiffs = newItems
            .filter { !oldItemsIds.contains(it.id) }
            .map {
                val diffItem = CreationDiffResult(it as BaseDbo)
                Timber.tag(javaClass.simpleName).d("add creation diff ${it.name}")
                diffItem
            }
        // Находим разницу для удалений
        val deletionDiffs = oldItems
            .filter { !newItemsIds.contains(it.id) }
            .map {
                val diffItem = DeletionDiffResult(it as BaseDbo)
                Timber.tag(javaClass.simpleName).d("add deletion diff ${it.name}")
                diffItem
            }
        // Находим разницу для изменений
        val modificationDiffs = oldItems
            .asSequence()
            .filter { newItemsIds.contains(it.id) }
            .map {
                // If newItems holds the same id more than once, only the first match is compared
                // and reported.
                it to newItems.first { item -> item.id == it.id }
            }
            .filter {
                val oldItem = it.first
                val newItem =  it.second
                // Only discount, manualDiscount, paymentMethod and customPaymentAmount are
                // compared, so a change to any other field, such as quantity, produces no
                // modification diff.
                isItemsEquals(oldItem, newItem).not()
            }
            .map {
                val newItem = it.second
                // The modification carries the new item's state, not the old one.
                val diffItem =  ModificationDiffResult(newItem as BaseDbo)
                Timber.tag(javaClass.simpleName).d("add modification diff ${newItem.name}")
                diffItem
            }
            .toList()
        result.addAll(creatingDiffs)
        result.addAll(deletionDiffs)
        result.addAll(modificationDiffs)
        return result
    }

    // метод для сравнения orderItem
    private fun isItemsEquals(oldItem: IOrderItem, newItem: IOrderItem): Boolean {
        return oldItem.discount == newItem.discount &&
                oldItem.manualDiscount == newItem.manualDiscount &&
                oldItem.paymentMethod == newItem.paymentMethod &&
                oldItem.customPaymentAmount == newItem.customPaymentAmount
    }
}
