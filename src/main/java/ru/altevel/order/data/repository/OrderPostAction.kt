/*
 * Deletes an order and its child rows from the local database once the order reports that it can
 * be deleted. The three DAOs are looked up once at construction. execute removes order items and
 * order item services by orderId, then the order row by UUID, and logs the elapsed time. Any
 * exception stops the remaining deletes and is only logged, so callers never see it.
 */
package ru.altevel.order.data.repository

import javax.inject.Inject
import ru.altevel.base.data.annotations.PostAction
import ru.altevel.base.data.db.QaslDatabase
import ru.altevel.base.di.PerApp
import ru.altevel.base.utils.extensions.timber
import ru.altevel.order.data.db.dao.OrderDao
import ru.altevel.order.data.db.dao.OrderItemDao
import ru.altevel.order.data.db.dao.OrderItemServiceDao
import ru.altevel.order.data.db.model.Order
import timber.log.Timber

@PerApp
class OrderPostAction @Inject constructor(qaslDatabase: QaslDatabase) : PostAction<Order>() {

    private val orderDao: OrderDao = qaslDatabase.getDao(OrderDao::class.java)
    private val orderItemDao: OrderItemDao = qaslDatabase.getDao(OrderItemDao::class.java)
    private val orderItemServiceDao: OrderItemServiceDao = qaslDatabase.getDao(OrderItemServiceDao::class.java)

    override fun execute(entity: Order?) {
        // Null orders and orders that cannot be deleted are skipped without any logging.
        if (entity != null && entity.canBeDeleted()) {
            val start = System.currentTimeMillis()
            timber().d("---> execute OrderPostAction for: ${entity.id}")
            try {
                // Children are deleted first, so if a later delete throws, the order row survives
                // instead of leaving orphaned item rows behind.
                val deleteOrderItemBuilder = orderItemDao.deleteBuilder()
                deleteOrderItemBuilder.where().eq("orderId", entity.id)
                deleteOrderItemBuilder.delete()
                val deleteOrderItemServiceBuilder = orderItemServiceDao.deleteBuilder()
                deleteOrderItemServiceBuilder.where().eq("orderId", entity.id)
                deleteOrderItemServiceBuilder.delete()
                val deleteOrderBuilder = orderDao.deleteBuilder()
                deleteOrderBuilder.where().eq("UUID", entity.id)
                deleteOrderBuilder.delete()
            } catch (e: Exception) {
                Timber.e(e)
            }
            timber().d("---> execute OrderPostAction for: ${entity.id} done in ${System.currentTimeMillis() - start} ms")
        }
    }
}
