/*
 * Declares the reset-registration dialog calls. All three use OneExecutionStateStrategy, so each
 * call is delivered once rather than replayed on every reattach.
 */
package ru.altevel.settings.presentation.contract

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.altevel.settings.presentation.model.Params

@StateStrategyType(OneExecutionStateStrategy::class)
interface ResetRegistrationView : MvpView {
    fun showResetCashRegisterDialog(param: Params)

    fun showProgressDialog()

    fun hideProgressDialog()
}
