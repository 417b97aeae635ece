/*
 * Adjusts the objects returned for cloud cache sync. Both sync queries reuse the base results and
 * map each PaymentOperation so that its orderId holds a resolved order id. Objects of other types
 * pass through unchanged. The DAO is fetched from the database for each lookup.
 */
package ru.altevel.payment.data.db.datasource

import io.reactivex.Single

import javax.inject.Inject

import ru.altevel.base.data.db.QaslDatabase
import ru.altevel.base.data.db.datasource.OrmliteCloudCacheServerDataSource
import ru.altevel.base.data.db.model.CloudCacheServerDatabaseObject
import ru.altevel.base.di.PerApp
import ru.altevel.base.utils.extensions.timber
import ru.altevel.maindata.payment.PaymentOperationType
import ru.altevel.payment.data.db.dao.PaymentOperationDao
import ru.altevel.payment.data.db.model.PaymentOperation

@PerApp
class PaymentOperationDbDataSource @Inject constructor(private val qaslDatabase: QaslDatabase) : OrmliteCloudCacheServerDataSource(qaslDatabase){
    
    override fun <T : CloudCacheServerDatabaseObject> queryObjectsToSyncInPeriod(
            klass: Class<T>,
            from: Long,
            to: Long,
            customField: String?
    ): Single<List<T>> {
        // The base Single is mapped, so the orderId rewrite runs when the query emits its list.
        return super.queryObjectsToSyncInPeriod(klass, from, to, customField).map {
            mapPaymentOperationWithTrueOrderId(it)
        }
    }
    
    override fun <T : CloudCacheServerDatabaseObject> queryObjectsToSync(klass: Class<T>): Single<List<T>> {
        return super.queryObjectsToSync(klass).map {
            mapPaymentOperationWithTrueOrderId(it)
        }
    }
    
    /**
     * Returns a new list, but each PaymentOperation in it is the same instance with its orderId
     * changed in place.
     */
    private fun <T : CloudCacheServerDatabaseObject> mapPaymentOperationWithTrueOrderId(list: List<T>) =
            list.map { obj ->
                if (obj is PaymentOperation) {
                    val existing = obj as PaymentOperation
                    val orderId = when (obj.type) {
                        // A refund takes the order id of its original operation. A null
                        // originalOperationId gives a null orderId.
                        PaymentOperationType.Refund -> {
                            obj.originalOperationId?.let {
                                paymentOperationDao().queryForOrderId(it)
                            }
                        }
                        // A combo refund resolves the original order through a query specific to
                        // combo operations.
                        PaymentOperationType.ComboRefund -> {
                            obj.originalOperationId?.let {
                                paymentOperationDao().queryOriginalOrderIdForComboOperations(it)
                            }
                        }
                        else -> {
                            // Other types use the loaded order's id when present, otherwise a DAO
                            // lookup by the operation's own id.
                            obj.order?.id?.toString() ?: paymentOperationDao().queryForOrderId(obj.id)
                        }
                    }
                    obj.timber().d("PaymentOperation: id = ${obj.id}, orderId = ${obj.orderId}, trueId = ${orderId} type = ${obj.type}, originalOperationId = ${obj.originalOperationId}")
                    // The resolved value is written even when it is null, so any previous orderId
                    // is replaced.
                    existing.orderId = orderId
                    obj
                } else {
                    obj
                }
            }
    private fun paymentOperationDao() =
            qaslDatabase.getDao(PaymentOperationDao::class.java) as PaymentOperationDao
}
