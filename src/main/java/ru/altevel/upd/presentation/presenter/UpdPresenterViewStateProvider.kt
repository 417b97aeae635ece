/*
 * Supplies Moxy with the view state behind UpdPresenter by building a new IUpdView$$State on every
 * call.
 */
package ru.altevel.upd.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.altevel.upd.presentation.contract.`IUpdView$$State`

class `UpdPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `IUpdView$$State`()
}
