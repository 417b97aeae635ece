/*
 * Payment script contract with a mutable id, a nullable fiscal-records flag and four payment-kind
 * queries.
 */
package ru.zenlalio.shift.domain.model

import java.util.UUID

interface IPaymentScript {
    var id: UUID
    fun isNonFiscalCash(): Boolean
    fun isFiscalCard(): Boolean
    fun isFiscalCash(): Boolean
    fun isSbp(): Boolean
    var fiscalRecords: Boolean?
}
