/*
 * Gives the app one entry point for reading and writing payment operations and historical
 * timestamps. Every method forwards to a DAO fetched from the shared QaslDatabase, and none of
 * them adds logic. Day queries take a LongArray of timestamps, and the log query also filters by
 * device id.
 */
package ru.altevel.payment.data.db.datasource

import java.util.UUID

import javax.inject.Inject

import ru.altevel.base.data.db.QaslDatabase
import ru.altevel.base.data.db.utils.BaseQuery
import ru.altevel.base.di.PerApp
import ru.altevel.payment.data.db.dao.HistoricalTimeStampDao
import ru.altevel.payment.data.db.dao.PaymentOperationDao
import ru.altevel.payment.data.db.model.HistoricalTimeStamp
import ru.altevel.payment.data.db.model.PaymentOperation

@PerApp
class PaymentOperationDataSource @Inject constructor(qaslDatabase: QaslDatabase) :
        BaseQuery(qaslDatabase) {

    fun queryPaymentOperationById(paymentOperationId: UUID) =
            paymentOperationDao().queryForId(paymentOperationId)

    /**
     * createIfNotExists is used here, while historical timestamps go through plain create, so
     * those two paths treat an existing row differently.
     */
    fun queryPaymentOperationCreate(paymentOperation: PaymentOperation) {
        paymentOperationDao().createIfNotExists(paymentOperation)
    }

    fun queryGetHistoricalPaymentOperationForOneDay(timeStamp: LongArray) =
            paymentOperationDao().getHistoricalPaymentOperationForOneDay(timeStamp)

    fun queryGetLogPaymentOperationForOneDay(timeStamp: LongArray, deviceId: UUID) =
            paymentOperationDao().getLogOperationsForOneDay(timeStamp, deviceId)

    fun queryPaymentOperationByExtId(extId: String) =
            paymentOperationDao().queryForExtId(extId)

    fun queryPaymentOperationByExtIdTransport(extId: String) =
            paymentOperationDao().queryForExtIdTransport(extId)

    fun queryPaymentOperationsByOriginalOperationId(paymentOperationId: UUID) =
        paymentOperationDao().getOperationsByOriginalOperationId(paymentOperationId)


    fun queryHistoricalTimeStampCreate(historicalTimeStamp: HistoricalTimeStamp) {
        // Plain create, so nothing checks whether the row already exists before the insert.
        historicalTimeStampDao().create(historicalTimeStamp)
    }

    fun queryHistoricalTimeStampByTime(timeStamp: Long) =
            historicalTimeStampDao().queryByTime(timeStamp)


    /**
     * The DAO is looked up from the base class's database on every call instead of being cached.
     * The cast expects the registered DAO to be a PaymentOperationDao.
     */
    private fun paymentOperationDao() =
            qaslDatabase.getDao(PaymentOperationDao::class.java) as PaymentOperationDao

    private fun historicalTimeStampDao() =
            qaslDatabase.getDao(HistoricalTimeStampDao::class.java) as HistoricalTimeStampDao
}
