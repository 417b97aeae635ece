/*
 * Supplies Moxy with the view state for RegistrationWelcomePresenter; each getViewState call
 * returns a fresh RegistrationWelcomeView$$State.
 */
package ru.altevel.auth.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import ru.altevel.auth.presentation.contract.`RegistrationWelcomeView$$State`

open class `RegistrationWelcomePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `RegistrationWelcomeView$$State`()
    }
}
