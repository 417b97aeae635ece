/*
 * Supplies Moxy with the view state for the correction presenter: each getViewState call returns a
 * new IOperationsCorrectionView$$State instance.
 */
package ru.zenlalio.operations.presentation.presenters

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.zenlalio.operations.presentation.contracts.`IOperationsCorrectionView$$State`

class `OperationsCorrectionPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `IOperationsCorrectionView$$State`()
}
