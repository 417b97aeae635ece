/*
 * Declares a test settings screen contract that adds a one-shot goToMainScreen call to IBaseView.
 */
package ru.altevel.settings.presentation.contract

import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.altevel.base.presentation.contract.IBaseView

@StateStrategyType(OneExecutionStateStrategy::class)
interface ISettingsTestView : IBaseView {

    fun goToMainScreen()

}
