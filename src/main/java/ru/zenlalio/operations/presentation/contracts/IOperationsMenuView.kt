/*
 * Declares the calls the presenter makes on the operations menu view; the class-level
 * OneExecutionStateStrategy applies to every method except showReport, which overrides it, and the
 * view state class must use the same strategy per method.
 */
package ru.zenlalio.operations.presentation.contracts

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.zenlalio.shift.data.db.model.Shift
import ru.altevel.base.providers.IBaseUIProvider
import ru.altevel.fiscal.domain.model.ShiftTotals

@StateStrategyType(OneExecutionStateStrategy::class)
interface IOperationsMenuView : MvpView {
    /**
     * Only this method keeps its last call for replay to reattached views.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showReport(currentShift: Shift, isTransport: Boolean)

    fun updateFrReport(shiftTotals: ShiftTotals, isTransport: Boolean)

    fun close()

    fun setFiscalState()

    fun setNotFiscalState()

    fun setShiftState(enabled: Boolean)

    fun showCloseShift(fragmentProvider: IBaseUIProvider, isTransport: Boolean)

    fun showAddCash()

    fun showRemoveCash()

    fun showCorrection()

    fun setXreportButtonEnabled(enabled: Boolean)

    fun showLoadingDialog(header: Int, text: Int)

    fun hideLoadingDialog()

    fun showFrError()

    fun showErrorValidationFr()
}
