/*
 * Publishes client changes: after each interactor create, update or delete hook has run its base
 * handling, it sends the client to ClientsInteractor.getClientSubject. The client is paired with
 * the ClientState for that change: INSERTED, CHANGED or REMOVED.
 */
package ru.altevel.clients.data.db.dao

import android.util.Pair
import com.j256.ormlite.support.ConnectionSource
import java.sql.SQLException
import java.util.UUID
import ru.altevel.base.data.db.dao.QaslDao
import ru.altevel.clients.data.db.model.CashBoxClient
import ru.altevel.clients.data.db.model.ClientState
import ru.altevel.clients.domain.ClientsInteractor

class ClientsDao @Throws(SQLException::class) constructor(connectionSource: ConnectionSource) : QaslDao<CashBoxClient, UUID>(connectionSource, CashBoxClient::class.java) {

    override fun onInteractorCreate(data: CashBoxClient) {
        // The base hook runs first, so if it throws, no event is emitted for this client.
        super.onInteractorCreate(data)
        ClientsInteractor.getClientSubject.onNext(Pair.create(data, ClientState.INSERTED))
    }

    override fun onInteractorUpdate(data: CashBoxClient) {
        super.onInteractorUpdate(data)
        ClientsInteractor.getClientSubject.onNext(Pair.create(data, ClientState.CHANGED))
    }

    override fun onInteractorDelete(data: CashBoxClient) {
        super.onInteractorDelete(data)
        ClientsInteractor.getClientSubject.onNext(Pair.create(data, ClientState.REMOVED))
    }
}
