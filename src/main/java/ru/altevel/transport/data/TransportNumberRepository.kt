/*
 * Exposes transport number queries and saves by passing every call unchanged to
 * TransportNumberDataSource, which is also handed to BaseRepository as its generic data source.
 * The returned Rx types come from the data source, so the database work runs only on subscription.
 */
package ru.altevel.transport.data

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

import javax.inject.Inject

import ru.altevel.base.data.repository.BaseRepository
import ru.altevel.transport.data.db.datasource.TransportNumberDataSource
import ru.altevel.transport.data.db.model.TransportNumber

class TransportNumberRepository @Inject constructor(
        private val baseDataSource: TransportNumberDataSource
) : BaseRepository<TransportNumber>(TransportNumber::class.java, baseDataSource) {

    fun getLastUsedNumbers(): Single<List<TransportNumber>> {
       return baseDataSource.getLastUsedNumbers()
    }

    fun getLastUsedNumbersByStartText(text: String): Flowable<List<TransportNumber>> {
        return baseDataSource.getLastUsedNumbersByStartText(text)
    }

    /**
     * The data source also stamps lastUsage with the current time before saving.
     */
    fun addOrUpdateNumber(number: TransportNumber): Completable {
        return baseDataSource.addOrUpdateNumber(number)
    }
}
