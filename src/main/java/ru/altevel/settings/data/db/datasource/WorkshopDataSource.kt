/*
 * Exposes the workshop query as an RxJava Observable, so the database read runs only on
 * subscription. Each run fetches the DAO from the shared database helper and casts it to
 * WorkshopDao, the DAO class named on the Workshop table annotation.
 */
package ru.altevel.settings.data.db.datasource

import io.reactivex.Observable

import java.util.UUID
import java.util.concurrent.Callable

import javax.inject.Inject

import ru.altevel.base.data.db.QaslDatabase
import ru.altevel.base.data.db.datasource.OrmLiteBaseDataSource
import ru.altevel.base.di.PerApp
import ru.altevel.settings.data.db.dao.WorkshopDao
import ru.altevel.settings.data.db.model.Workshop

/**
 * Data source of [Workshop] class.
 *
 * @property qaslDatabase database reference
 */
@PerApp
class WorkshopDataSource @Inject constructor(
    private val qaslDatabase: QaslDatabase
):
    OrmLiteBaseDataSource(qaslDatabase) {

    fun queryForAllActualWorkshop(sellPointMenuId: UUID): Observable<List<Workshop>> {
        val r = Callable {
            val correctionDao = qaslDatabase.databaseHelper.getDao(
                Workshop::class.java
            ) as WorkshopDao
            return@Callable correctionDao.queryForAllActualWorkshop(sellPointMenuId)
        }
        // Emits the single list and completes, on whatever scheduler the subscriber chooses.
        return Observable.fromCallable(r)
    }
}
