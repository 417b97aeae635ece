/*
 * Supplies the Moxy view state for OpenShiftPresenter, creating a new OpenShiftView$$State on each
 * getViewState call.
 */
package ru.zenlalio.shift.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.zenlalio.shift.presentation.conract.`OpenShiftView$$State`

open class `OpenShiftPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `OpenShiftView$$State`()
}
