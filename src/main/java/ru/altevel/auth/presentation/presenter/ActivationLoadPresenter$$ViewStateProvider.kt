/*
 * Supplies Moxy with a new ActivationLoadView$$State instance as the view state of
 * ActivationLoadPresenter each time getViewState is called.
 */
package ru.altevel.auth.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.altevel.auth.presentation.contract.`ActivationLoadView$$State`

open class `ActivationLoadPresenter$$ViewStateProvider` : ViewStateProvider() {

	override fun getViewState(): MvpViewState<out MvpView> = `ActivationLoadView$$State`()

}
