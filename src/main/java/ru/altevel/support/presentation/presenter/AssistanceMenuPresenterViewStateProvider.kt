/*
 * Gives Moxy a new ISupportView state object for the presenter, which records the commands sent to
 * the view.
 */
package ru.altevel.support.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.altevel.support.presentation.contract.`ISupportView$$State`

open class `AssistanceMenuPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState() = `ISupportView$$State`() as MvpViewState<out MvpView>
}
