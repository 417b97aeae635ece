/*
 * Connects AuthByDeviceCodePresenter to its view state class; getViewState returns a new instance
 * on each call and never a shared one.
 */
package ru.altevel.auth.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import ru.altevel.auth.presentation.contract.`AuthByDeviceCodeView$$State`

/**
 * Moxy calls this to create a fresh AuthByDeviceCodeView$$State for the presenter.
 */
class `AuthByDeviceCodePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `AuthByDeviceCodeView$$State`()
    }
}
