package ru.altevel.base.data.repository

import io.reactivex.Completable
import java.sql.SQLException

/**
 * Contract for uploading local changes: a pending-check that may throw SQLException, a full send
 * and a time-range send.
 */
interface ICloudCacheServerRepository {
    @Throws(SQLException::class)
    fun needToSendEntity(): Boolean
    fun sendPeriodItems(from: Long, to: Long): Completable
    fun sendRequest(): Completable
}
