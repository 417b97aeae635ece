/*
 * Supplies Moxy with a new view-state object for the operations menu presenter, which queues
 * commands sent to the operations menu view.
 */
package ru.zenlalio.operations.presentation.presenters

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import ru.zenlalio.operations.presentation.contracts.`IOperationsMenuView$$State`

// Moxy locates this provider by its class name
open class `OperationsMenuPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `IOperationsMenuView$$State`()
    }
}
