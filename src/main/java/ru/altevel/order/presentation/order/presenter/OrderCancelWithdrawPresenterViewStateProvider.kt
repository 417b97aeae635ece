/*
 * Supplies Moxy with a new ICancelWithdrawDialogFragment view state for
 * OrderCancelWithdrawPresenter, which queues the presenter's commands according to that view's
 * strategies.
 */
package ru.altevel.order.presentation.order.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import ru.altevel.order.presentation.order.contract.`ICancelWithdrawDialogFragment$$State`

// Moxy locates this provider by its class name
open class `OrderCancelWithdrawPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ICancelWithdrawDialogFragment$$State`()
}
