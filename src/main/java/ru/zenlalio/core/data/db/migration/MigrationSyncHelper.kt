/*
 * Marks every shift and its payment operations for sending again. One bulk UPDATE flags all
 * t_shift rows as MODIFIED. Each shift then loaded through ShiftDao drives an UPDATE that flags
 * its t_payment_operation rows as NOT_SYNC, and both updates reset the created and updated
 * timestamps.
 */
package ru.zenlalio.core.data.db.migration

import com.j256.ormlite.support.DatabaseConnection

import ru.zenlalio.core.data.db.BaseDatabaseHelper
import ru.zenlalio.core.db.safeExecuteStatement
import ru.zenlalio.shift.data.db.dao.ShiftDao
import ru.zenlalio.shift.data.db.model.Shift
import ru.altevel.base.utils.extensions.timber
import ru.altevel.payment.data.db.dao.PaymentOperationDao
import ru.altevel.payment.data.db.model.PaymentOperation

object MigrationSyncHelper {

    /**
     * This is a val in an object, so both timestamps are taken once, when the object is first
     * initialised, not on each run. With no WHERE clause, the statement touches every shift.
     */
    val SHIFT_FORCE_SEND = "UPDATE t_shift SET" +
            " syncStatusObject = 'MODIFIED'," +
            " createdTimeStamp = ${System.currentTimeMillis()}," +
            " updatedTimeStamp = ${System.currentTimeMillis()} "

    fun setForceSync(databaseHelper: BaseDatabaseHelper, connection: DatabaseConnection) {
        timber().w("[MIGRATION] Will do shifts migration")

        val shiftDao = databaseHelper.getDao(Shift::class.java) as ShiftDao
        val operationDao = databaseHelper.getDao(PaymentOperation::class.java) as PaymentOperationDao

        connection.safeExecuteStatement(SHIFT_FORCE_SEND)

        val shiftsToSend = shiftDao.queryForAll()
        timber().w("[MIGRATION] Done for shifts: ${shiftsToSend.size}")

        // Here the timestamps are read again for each shift, and shift.id is spliced into the SQL
        // as a quoted literal.
        shiftsToSend.forEach { shift ->
            connection.safeExecuteStatement("UPDATE t_payment_operation SET" +
                    " syncStatusObject = 'NOT_SYNC'," +
                    " createdTimeStamp = ${System.currentTimeMillis()}," +
                    " updatedTimeStamp = ${System.currentTimeMillis()} " +
                    "WHERE shiftId = '${shift.id}'")

            // Loaded only to log how many operations belong to the shift.
            val relatedOperations = operationDao.queryForEq("shiftId", shift.id)
            timber().w("[MIGRATION] Done for operations: ${relatedOperations.size}")
        }
    }
}
