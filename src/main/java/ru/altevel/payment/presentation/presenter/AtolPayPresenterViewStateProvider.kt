/*
 * Gives Moxy a new IAtolPayView$$State each time a view state is requested for AtolPayPresenter.
 */
package ru.altevel.payment.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.altevel.payment.presentation.contract.`IAtolPayView$$State`

class `AtolPayPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView?> {
        return `IAtolPayView$$State`()
    }

}
