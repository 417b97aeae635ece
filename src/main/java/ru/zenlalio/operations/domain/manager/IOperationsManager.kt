/*
 * Declares cash operations on a shift: pay-ins, encashments, recalculations and several printed
 * reports. Each operation returns a Completable, which reports only completion or an error and
 * carries no value. getDefaultScript is the one member that returns its result directly: an
 * IPaymentScript for the given isFiscal flag.
 */
package ru.zenlalio.operations.domain.manager

import io.reactivex.Completable
import ru.zenlalio.shift.domain.model.IPaymentScript
import java.math.BigDecimal
import java.util.UUID

interface IOperationsManager {

    fun getDefaultScript(isFiscal: Boolean): IPaymentScript

    fun addPayingInOperation(sum: BigDecimal, comment: String, scriptId: UUID,
                             fiscalReceipt: Boolean): Completable

    fun addEncashmentOperation(
        sum: BigDecimal, comment: String, scriptId: UUID,
        fiscalReceipt: Boolean, nonFiscalExtraEncashment: Boolean
    ): Completable

    fun printXReport( isTransport: Boolean ): Completable
    fun printCloseShift(text: String): Completable
    fun printFormattedCheck( text: String ): Completable
    fun addRecalculationOperation(sum: BigDecimal, comment: String, scriptId: UUID,
                                  fiscalReceipt: Boolean, cardPayment: Boolean,
                                  recalculationOnPrinter: Boolean): Completable

    fun printAccountingStateReport(): Completable
    fun addXReportOperation(): Completable

}
