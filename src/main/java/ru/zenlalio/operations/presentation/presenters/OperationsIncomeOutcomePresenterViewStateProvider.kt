/*
 * Supplies Moxy with the presenter's view state, returning a new
 * IOperationsIncomeOutcomeView$$State on each getViewState call.
 */
package ru.zenlalio.operations.presentation.presenters

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.zenlalio.operations.presentation.contracts.`IOperationsIncomeOutcomeView$$State`

class `OperationsIncomeOutcomePresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `IOperationsIncomeOutcomeView$$State`()
}
