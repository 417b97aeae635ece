/*
 * A closeable session that creates, deletes or modifies BaseDbo entities, where each call may
 * throw SQLException.
 */
package ru.altevel.base.data.db.transaction

import java.io.Closeable
import java.sql.SQLException
import ru.altevel.base.data.db.model.BaseDbo

interface ITransactionSession : Closeable {
    @Throws(SQLException::class)
    fun createEntity(entity: BaseDbo)
    @Throws(SQLException::class)
    fun deleteEntity(entity: BaseDbo)
    @Throws(SQLException::class)
    fun modifyEntity(entity: BaseDbo)
}
