/*
 * Business-type screen contract: LauncherPresenter sends the type picked by each selection, and
 * calls continueFlow only after a type has been picked.
 */
package ru.zenlalio.core.splash.presentation.contract

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.altevel.base.domain.model.BusinessType

@StateStrategyType(OneExecutionStateStrategy::class)
interface ILauncherView : MvpView {
    fun updateViewButtons(type: BusinessType)
    fun continueFlow()
}
