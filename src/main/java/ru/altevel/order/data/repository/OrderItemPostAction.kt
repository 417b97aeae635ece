/*
 * Post-sync hook that removes an OrderItem from the local database when the item is flagged
 * deleted, or when its parent order is missing or reports canBeDeleted. Both DAOs are fetched from
 * QaslDatabase once, at construction.
 */
package ru.altevel.order.data.repository

import javax.inject.Inject

import ru.altevel.base.data.annotations.PostAction
import ru.altevel.base.data.db.QaslDatabase
import ru.altevel.base.di.PerApp
import ru.altevel.base.utils.extensions.timber
import ru.altevel.order.data.db.dao.OrderDao
import ru.altevel.order.data.db.dao.OrderItemDao
import ru.altevel.order.data.db.model.OrderItem

import timber.log.Timber

@PerApp
class OrderItemPostAction @Inject constructor(
    qaslDatabase: QaslDatabase
) : PostAction<OrderItem>() {

    private val orderDao: OrderDao = qaslDatabase.getDao(OrderDao::class.java)
    private val orderItemDao: OrderItemDao = qaslDatabase.getDao(OrderItemDao::class.java)

    override fun execute(entity: OrderItem?) {
        entity ?: return

        try {
            val order = entity.orderId?.let { orderDao.queryForId(it) }
            // Example: a null orderId gives a null order, so the item is deleted even when
            // isDeleted is false.
            if (entity.isDeleted || (order == null || order.canBeDeleted())) {
                val timeStart = System.currentTimeMillis()
                timber().d("---> execute OrderItemPostAction for: ${entity.id}")
                orderItemDao.delete(entity)
                timber().d("---> execute OrderItemPostAction for: ${entity.id} done in ${System.currentTimeMillis() - timeStart} ms")
            }
        } catch (e: Exception) {
            // Any failure is logged and swallowed, so the caller never receives an exception from
            // this hook.
            Timber.e(e)
        }
    }
}
