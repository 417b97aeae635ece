/*
 * Writes an order, and optionally its items, through transaction sessions so they reach the
 * server. Both public methods first give a zero creation timestamp the current time.
 * sendAllOrderDataToServer also stamps those items that are CloudCacheServerDatabaseObject. When
 * the IS_PRE_ORDER_SYNC toggle is off, it creates the order and all items in an ONLY_SERVER
 * session before the order is modified in a default session. It then rethrows SQLException.
 * sendForceDeletedOrderDataToServer skips item handling and the create step, and it swallows SQL
 * errors.
 */
package ru.altevel.order.domain.usecase

import io.reactivex.Completable
import java.sql.SQLException
import javax.inject.Inject
import ru.altevel.base.data.db.model.BaseDbo
import ru.altevel.base.data.db.model.CloudCacheServerDatabaseObject
import ru.altevel.base.data.db.transaction.ITransactionSessionFactory
import ru.altevel.base.data.db.transaction.TransactionSessionType
import ru.altevel.base.di.PerApp
import ru.altevel.base.domain.helpers.IFeatureHelper
import ru.altevel.base.domain.model.FeatureToggle
import ru.altevel.base.utils.extensions.timber
import ru.altevel.order.data.db.model.IOrderItem
import ru.altevel.order.data.db.model.Order
import timber.log.Timber

@PerApp
class SendAllOrderDataToServerSyncUseCase @Inject constructor(
    private val transactionSessionFactory: ITransactionSessionFactory,
    private val featureHelper: IFeatureHelper
) {

    /**
     * Отправка заказа на сервер; если отключена фича (IS_PRE_ORDER_SYNC),
     * заказ и его позиции сначала создаются в серверной транзакции.
     */
    fun sendAllOrderDataToServer(
        order: Order,
        orderItems: List<IOrderItem>
    ): Completable {
        // This log runs at call time, before any subscription.
        timber().i("sendAllOrderDataToServer order: ${order.description} orderItems: ${orderItems.map { it.description }}")
        return Completable.fromAction {
            try {
                // Zero means the order has no stamp yet. Existing stamps are kept, so sending
                // again does not move them.
                if (order.createdTimeStamp == 0L) {
                    order.createdTimeStamp = System.currentTimeMillis()
                }
                // Items that are not CloudCacheServerDatabaseObject keep whatever timestamp they
                // have.
                orderItems.filterIsInstance<CloudCacheServerDatabaseObject>().forEach {
                    if (it.createdTimeStamp == 0L) {
                        it.createdTimeStamp = System.currentTimeMillis()
                    }
                }
                if (!featureHelper.isFeatureEnable(FeatureToggle.IS_PRE_ORDER_SYNC)) {
                    // The create step runs first. If it throws SQLException, the modify below is
                    // skipped and the error reaches the catch.
                    createOrderTransaction(order, orderItems)
                }
                transactionSessionFactory.create().use { session ->
                    session.modifyEntity(order)
                }
            } catch (exc: SQLException) {
                // Errors are logged and then rethrown, so the Completable signals a failed send.
                Timber.e(exc)
                throw exc
            }
        }
    }

    /**
     * Отправка принудительно удаленного заказа на сервер
     */
    fun sendForceDeletedOrderDataToServer(
        order: Order
    ): Completable {
        // This method has no feature check and no create step. An SQLException is logged only, so
        // the Completable completes even when the write fails.
        return Completable.fromAction {
            try {
                if (order.createdTimeStamp == 0L) {
                    order.createdTimeStamp = System.currentTimeMillis()
                }
                transactionSessionFactory.create().use { session ->
                    session.modifyEntity(order)
                }
            } catch (exc: SQLException) {
                Timber.e(exc)
            }
        }
    }

    @Throws(SQLException::class)
    private fun createOrderTransaction(
        order: Order,
        orderItems: List<IOrderItem>
    ) {
        timber().i("createOrderTransaction")
        // A single ONLY_SERVER session creates the order before its items. Each item must be a
        // BaseDbo, or the cast throws ClassCastException.
        transactionSessionFactory.create(TransactionSessionType.ONLY_SERVER).use { session ->
            session.createEntity(order)
            orderItems.forEach {
                session.createEntity(it as BaseDbo)
            }
        }
    }
}
