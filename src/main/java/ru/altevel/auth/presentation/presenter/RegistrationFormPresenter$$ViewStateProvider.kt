/*
 * Supplies the Moxy view state for the registration form presenter, returning a new
 * RegistrationFormView$$State on each request.
 */
package ru.altevel.auth.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.altevel.auth.presentation.contract.`RegistrationFormView$$State`

class `RegistrationFormPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `RegistrationFormView$$State`()
    }
}
