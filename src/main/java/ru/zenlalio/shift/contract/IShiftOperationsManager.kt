/*
 * Contract for recording paying-in and encashment operations as Completables. Both take an amount,
 * a comment, a script id and a fiscal-receipt flag. Encashment also takes a non-fiscal extra flag.
 */
package ru.zenlalio.shift.contract

import io.reactivex.Completable
import java.math.BigDecimal
import java.util.UUID

interface IShiftOperationsManager {

    fun addPayingInOperation(
        sum: BigDecimal,
        comment: String,
        scriptId: UUID,
        fiscalReceipt: Boolean
    ): Completable

    fun addEncashmentOperation(
        sum: BigDecimal,
        comment: String,
        scriptId: UUID,
        fiscalReceipt: Boolean,
        nonFiscalExtraEncashment: Boolean
    ): Completable
}
