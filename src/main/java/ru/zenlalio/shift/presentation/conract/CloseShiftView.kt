/*
 * Declares the commands the close-shift screen accepts from its presenter; Moxy state strategies
 * decide which commands are replayed to a view that attaches later.
 */
package ru.zenlalio.shift.presentation.conract

import androidx.annotation.StringRes
import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.zenlalio.shift.presentation.model.CloseShiftViewModel

/**
 * SkipStrategy by default: commands reach only the views attached at that moment and are not
 * queued; the trial dialog instead waits for a view and runs once.
 */
@StateStrategyType(value = SkipStrategy::class)
interface CloseShiftView : MvpView {

    fun showProgressDialog()
    fun closeProgressDialog()
    fun showOpenShiftView()
    fun showErrorMessage(errorMessage: String)
    fun showNoInternetConnection()
    fun fillForm(closeShiftViewModel: CloseShiftViewModel)
    fun showSnackBar(@StringRes messageId: Int, isError: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showTrialTariffInfoDialog()
}
