/*
 * Saves one ElectronicReceipt synchronously by calling createEntity in a new transaction session;
 * use closes the session whether or not the call throws.
 */
package ru.altevel.payment.domain.usecase

import javax.inject.Inject
import ru.altevel.base.data.db.transaction.ITransactionSessionFactory
import ru.altevel.base.di.PerApp
import ru.altevel.payment.data.db.model.ElectronicReceipt

@PerApp
class ElectronicReceiptCreateSyncUseCase
@Inject
constructor(
        private val sessionFactory: ITransactionSessionFactory
) {

    fun createElectronicReceipt(receipt: ElectronicReceipt) {
        sessionFactory.create().use { session ->
            session.createEntity(receipt)
        }
    }
}
