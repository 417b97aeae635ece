/*
 * Declares shift queries as Rx sources: whether the current shift is fiscal, the current shift,
 * fiscal and non-fiscal totals, and shift updates; isShiftOpen checks a given shift synchronously.
 */
package ru.zenlalio.shift.domain.usecase

import io.reactivex.Observable
import io.reactivex.Single

import ru.zenlalio.shift.data.db.model.Shift
import ru.altevel.base.utils.Optional
import ru.altevel.fiscal.domain.model.ShiftTotals

interface IModuleShiftUseCase {

    fun isCurrentShiftFiscal(): Single<Boolean>
    fun isShiftOpen(currentShift: Shift?): Boolean
    fun getCurrentShift(): Single<Optional<Shift>>
    fun getShiftTotals(): Single<ShiftTotals>
    fun getShiftTotalsNonFiscal(): Single<ShiftTotals>
    fun getUpdateShiftUpdates(): Observable<Shift>
}
