/*
 * A Dagger-provided, per-app factory for transaction sessions. Each call builds a new
 * CloudCacheServerTransactionSession, and all of them share the one injected CCSSyncDispatcher.
 */
package ru.zenlalio.core.synchronization.transaction

import javax.inject.Inject
import ru.altevel.base.data.db.transaction.ITransactionSession
import ru.altevel.base.data.db.transaction.ITransactionSessionFactory
import ru.altevel.base.data.db.transaction.TransactionSessionType
import ru.altevel.base.di.PerApp
import ru.altevel.base.domain.usecase.CCSSyncDispatcher

@PerApp
class TransactionSessionFactory @Inject constructor(
    private val ccsSyncDispatcher: CCSSyncDispatcher,
) : ITransactionSessionFactory {

    /**
     * A fresh session is returned on every call, so callers own it and should close it.
     */
    override fun create(type: TransactionSessionType): ITransactionSession {
        return CloudCacheServerTransactionSession(ccsSyncDispatcher)
    }
}
