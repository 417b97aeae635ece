/*
 * Gives Moxy a new ICreateServiceView$$State on each getViewState call, which queues view commands
 * for CreateServicePresenter.
 */
package ru.altevel.mainmenu.presentation.createProduct.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.altevel.mainmenu.presentation.createProduct.contract.`ICreateServiceView$$State`

class `CreateServicePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ICreateServiceView$$State`()
    }
}
