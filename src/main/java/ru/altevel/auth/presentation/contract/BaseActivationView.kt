/*
 * Holds two view calls inherited by AuthByDeviceCodeView, each delivered once through
 * OneExecutionStateStrategy rather than replayed.
 */
package ru.altevel.auth.presentation.contract

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface BaseActivationView: MvpView {
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showDialogAnotherCashRegisterIsOnline(nameCashRegister: String)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun startWelcomeScreen()
}
