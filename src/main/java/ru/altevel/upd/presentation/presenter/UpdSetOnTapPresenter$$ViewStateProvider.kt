/*
 * Supplies Moxy with a new IUpdSetOnTapView$$State whenever it asks for the view state of
 * UpdSetOnTapPresenter.
 */
package ru.altevel.upd.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.altevel.upd.presentation.contract.`IUpdSetOnTapView$$State`

open class `UpdSetOnTapPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `IUpdSetOnTapView$$State`()
    }
}
