/*
 * Gives Moxy a new CloseShiftView$$State instance whenever it needs view state for
 * CloseShiftPresenter.
 */
package ru.zenlalio.shift.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.zenlalio.shift.presentation.conract.`CloseShiftView$$State`

class `CloseShiftPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `CloseShiftView$$State`()
    }
}
