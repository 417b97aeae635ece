/*
 * Combines the base repository and sync contracts for payment scripts, which sync as PaymentScript
 * itself.
 */
package ru.altevel.payment.data.repository

import ru.altevel.base.data.repository.IBaseRepository
import ru.altevel.base.data.repository.ISyncRepositoryV2
import ru.altevel.payment.data.db.model.PaymentScript

interface IPaymentScriptRepository : IBaseRepository<PaymentScript>,
    ISyncRepositoryV2<PaymentScript>
