/*
 * Supplies Moxy with the view-state object that ResetRegistrationPresenter sends its view commands
 * through.
 */
package ru.altevel.settings.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import ru.altevel.settings.presentation.contract.`ResetRegistrationView$$State`

class `ResetRegistrationPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Each call builds a new state instance.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `ResetRegistrationView$$State`()

}
