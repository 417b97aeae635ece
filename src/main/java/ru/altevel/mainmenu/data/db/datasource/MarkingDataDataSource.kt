/*
 * Keeps marking-data rows in the app database. Inserts always go through the update path. A
 * cleanup removes sold rows whose updatedTimeStamp falls outside a 30-day window. The DAO is
 * created on first use and shared by later calls.
 */
package ru.altevel.mainmenu.data.db.datasource

import com.j256.ormlite.stmt.DeleteBuilder

import io.reactivex.Completable

import java.sql.SQLException
import java.util.UUID
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import ru.altevel.base.data.db.QaslDatabase
import ru.altevel.base.data.db.datasource.OrmLiteBaseDataSource
import ru.altevel.base.di.PerApp
import ru.altevel.base.utils.extensions.timber
import ru.altevel.mainmenu.data.db.dao.MarkingDataDao
import ru.altevel.mainmenu.data.db.model.MarkingData

@PerApp
class MarkingDataDataSource @Inject constructor(
    private val qaslDatabase: QaslDatabase
) : OrmLiteBaseDataSource(qaslDatabase) {

    companion object {
        /**
         * 30 days in milliseconds, that is 2,592,000,000. It is subtracted from
         * System.currentTimeMillis, so the cutoff only makes sense if updatedTimeStamp holds epoch
         * milliseconds.
         */
        val CODES_STORE_PERIOD: Long = TimeUnit.DAYS.toMillis(30)
    }

    val dao by lazy {
        qaslDatabase.getDao(MarkingDataDao::class.java)
    }

    /**
     * Ignores the caller's useUpdate and always passes true to the base insertAll, whatever the
     * caller asked for.
     */
    override fun <T> insertAll(
        klass: Class<T>,
        items: List<T>,
        catchExceptions: Boolean,
        useUpdate: Boolean
    ): Completable {
        return super.insertAll(klass, items, catchExceptions, true)
    }


    fun cleanOldMarkingData() {
        try {
            // This is a cutoff, not a period: now minus 30 days. Example: now = 5,000,000,000
            // gives 2,407,200,000. Only rows with updatedTimeStamp at or below that value and
            // is_sold true are deleted.
            val storePeriod = System.currentTimeMillis() - CODES_STORE_PERIOD
            val deleteBuilder: DeleteBuilder<MarkingData, UUID> = dao.deleteBuilder()
            deleteBuilder.where().le("updatedTimeStamp", storePeriod).and().eq("is_sold",true)
            val delete = deleteBuilder.delete()
            timber().i("[CleanMarking] deleted: $delete")
        } catch (e: SQLException) {
            timber().e("[CleanMarking] $e")
        }


    }


}
