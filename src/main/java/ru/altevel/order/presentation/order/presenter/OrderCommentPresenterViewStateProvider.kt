package ru.altevel.order.presentation.order.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import ru.altevel.order.presentation.order.contract.`ICommentDialogView$$State`

// Moxy locates this provider by its class name
open class `OrderCommentPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Returns a new ICommentDialogView state per call for OrderCommentPresenter's commands.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `ICommentDialogView$$State`()
}
