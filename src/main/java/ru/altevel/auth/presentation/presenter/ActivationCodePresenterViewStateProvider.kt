/*
 * Gives Moxy the view state for ActivationCodePresenter, returning a new ActivationCodeView$$State
 * on every getViewState call.
 */
package ru.altevel.auth.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import ru.altevel.auth.presentation.contract.`ActivationCodeView$$State`

/*
 * View state provider of ActivationCodePresenter
 */
class `ActivationCodePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ActivationCodeView$$State`()
    }
}
