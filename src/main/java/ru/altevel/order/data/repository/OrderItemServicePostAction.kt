/*
 * Removes a synced order item service row locally when the service is flagged deleted, when its
 * order cannot be found, or when that order reports it can be deleted. It logs how long the delete
 * takes, and it catches and logs any exception, so callers never see a failure.
 */
package ru.altevel.order.data.repository

import javax.inject.Inject

import ru.altevel.base.data.annotations.PostAction
import ru.altevel.base.data.db.QaslDatabase
import ru.altevel.base.di.PerApp
import ru.altevel.base.utils.extensions.timber
import ru.altevel.order.data.db.dao.OrderDao
import ru.altevel.order.data.db.dao.OrderItemServiceDao
import ru.altevel.order.data.db.model.OrderItemService

import timber.log.Timber

@PerApp
class OrderItemServicePostAction @Inject constructor(
    qaslDatabase: QaslDatabase
) : PostAction<OrderItemService>() {

    private val orderDao = qaslDatabase.getDao(OrderDao::class.java)
    private val orderItemDao = qaslDatabase.getDao(OrderItemServiceDao::class.java)

    override fun execute(entity: OrderItemService?) {
        if (entity == null) return
        try {
            // A null orderId leaves order null, which also leads to deletion.
            val order = entity.orderId?.let { orderDao.queryForId(it) }
            if (entity.isDeleted || order == null || order.canBeDeleted()) {
                val startTime = System.currentTimeMillis()
                timber().d("---> execute OrderItemServicePostAction for: ${entity.id}")
                orderItemDao.delete(entity)
                timber().d("---> execute OrderItemServicePostAction for: ${entity.id} done in ${System.currentTimeMillis() - startTime} ms")
            }
        } catch (exception: Exception) {
            Timber.e(exception)
        }
    }
}
