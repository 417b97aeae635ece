/*
 * Client data source that prepares CashBoxClient objects before they are written and reads single
 * clients through ClientsDao. changeItemBeforeUpdate adds client-specific preparation on top of
 * the base class's. Items of other types are left to the base handling.
 */
package ru.altevel.clients.data.db.datasource

import java.util.ArrayList
import java.util.Locale
import java.util.UUID
import javax.inject.Inject
import ru.altevel.base.data.db.QaslDatabase
import ru.altevel.base.data.db.datasource.OrmliteCloudCacheServerDataSource
import ru.altevel.base.di.PerApp
import ru.altevel.clients.data.db.dao.ClientsDao
import ru.altevel.clients.data.db.model.CashBoxClient

@PerApp
class OrmLiteCashBoxClientDataSource @Inject
constructor(qaslDatabase: QaslDatabase) :
    OrmliteCloudCacheServerDataSource(qaslDatabase) {

    // Fetched from the database on first use, so constructing the data source does not touch the
    // DAO.
    private val clientsDao: ClientsDao by lazy {
        qaslDatabase.getDao(ClientsDao::class.java)
    }

    override fun <T> changeItemBeforeUpdate(item: T): T {
        val changed = super.changeItemBeforeUpdate(item)
        val client = changed as? CashBoxClient
        if (client != null) {
            val text = ArrayList<String>()
            text.add(client.firstName)
            text.add(client.lastName)
            // Null phones and email are skipped. The other fields are added even when empty, which
            // leaves extra spaces in the search string.
            client.phones?.let { text.add(it) }
            text.add(client.comment)
            client.email?.let { text.add(it) }
            text.add(client.customerInn)
            // Lower-cased concatenation of the client's fields used for searching
            client.setSearchString(text.joinToString(separator = " ").lowercase(Locale.getDefault()))
            // Set to the current time only when the client has no creation time yet.
            if (client.createdTimeStamp == 0L) {
                client.createdTimeStamp = System.currentTimeMillis()
            }
            @Suppress("UNCHECKED_CAST")
            return client as T
        } else {
            return super.changeItemBeforeUpdate(item)
        }
    }

    // Returns an empty string when no client has this id, and also when that client's phones are
    // null or empty.
    fun queryFirstPhoneNum(clientId: UUID): String = clientsDao.queryForId(clientId)?.firstPhoneNum ?: ""
}
