/*
 * Reads and writes transport numbers through a lazily fetched DAO, wrapping each ORMLite call in a
 * deferred Rx source so the query runs on subscription. Reads return at most eight records, with
 * the most recent last_usage first. Saving stamps the current time, which moves that number to the
 * front of later reads.
 */
package ru.altevel.transport.data.db.datasource

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

import java.util.Date

import javax.inject.Inject

import ru.altevel.base.data.db.QaslDatabase
import ru.altevel.base.data.db.datasource.OrmliteCloudCacheServerDataSource
import ru.altevel.transport.data.db.dao.TransportNumberDao
import ru.altevel.transport.data.db.model.TransportNumber

class TransportNumberDataSource @Inject constructor(qaslDatabase: QaslDatabase) : OrmliteCloudCacheServerDataSource(qaslDatabase) {

    private val dao by lazy {
        qaslDatabase.getDao(TransportNumberDao::class.java)
    }

    fun getLastUsedNumbers(): Single<List<TransportNumber>> {
        return Single.fromCallable {
            dao.queryBuilder().orderBy("last_usage", false).limit(8.toLong()).query()
        }
    }

    fun getLastUsedNumbersByStartText(text: String): Flowable<List<TransportNumber>> {
        return Flowable.fromCallable {
            // Prefix match: the text "AB" becomes LIKE 'AB%', still capped at eight and newest
            // first.
            dao.queryBuilder().orderBy("last_usage", false).limit(8.toLong()).where().like("title", text.plus("%")).query()
        }
    }

    fun addOrUpdateNumber(number: TransportNumber): Completable {
        return Completable.fromCallable {
            number.lastUsage = Date(System.currentTimeMillis())
            dao.createOrUpdate(number)
        }
    }
}
