/*
 * Looks up orders in the local ORM database and, as a cloud cache server data source, supplies the
 * objects to sync. Both sync queries map their results through one filter that drops active pickup
 * orders.
 */
package ru.altevel.order.data.db.datasource

import io.reactivex.Single

import java.util.UUID

import javax.inject.Inject

import ru.altevel.base.data.db.QaslDatabase
import ru.altevel.base.data.db.datasource.OrmliteCloudCacheServerDataSource
import ru.altevel.base.data.db.model.CloudCacheServerDatabaseObject
import ru.altevel.order.data.db.dao.OrderDao
import ru.altevel.order.data.db.model.Order
import ru.altevel.order.data.db.model.OrderSign
import ru.altevel.order.data.db.model.OrderStatus

class OrmLiteOrderDataSource @Inject constructor(
        private val qaslDatabase: QaslDatabase
) : OrmliteCloudCacheServerDataSource(qaslDatabase),
        IOrderDataSource {

    /**
     * Fetches the Order DAO on each call and queries by primary key; a missing id yields null.
     */
    override fun getOrderById(orderId: UUID): Order? =
            qaslDatabase.getDao(OrderDao::class.java)
                    .queryForId(orderId)

    /**
     * Filtering runs after the superclass query inside the Single, so the period bounds and
     * customField are applied first.
     */
    override fun <T : CloudCacheServerDatabaseObject> queryObjectsToSyncInPeriod(klass: Class<T>, from: Long, to: Long, customField: String?): Single<List<T>> {
        return super.queryObjectsToSyncInPeriod(klass, from, to, customField)
                .map(::filterPvzActiveOrdersFromSync)
    }

    override fun <T : CloudCacheServerDatabaseObject> queryObjectsToSync(klass: Class<T>): Single<List<T>> {
        return super.queryObjectsToSync(klass)
                .map(::filterPvzActiveOrdersFromSync)
    }

    // Active pickup orders are kept out of the sync
    internal fun <T> filterPvzActiveOrdersFromSync(syncList: List<T>): List<T> {
        // Non-Order elements always pass. For example, [pickup Active order, pickup Done order,
        // other object] becomes [pickup Done order, other object].
        return syncList.filterTo(mutableListOf()) { !(it is Order && it.isPvzActiveOrder) }
    }

    private val Order.isPvzActiveOrder: Boolean
        get() {
            // A null type gives a null orderSign, so such an order is never excluded.
            return type?.orderSign == OrderSign.PICKUP && status == OrderStatus.Active
        }
}
