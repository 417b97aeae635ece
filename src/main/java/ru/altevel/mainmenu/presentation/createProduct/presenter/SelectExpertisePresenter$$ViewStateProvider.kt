/*
 * Supplies Moxy with a new ISelectExpertiseView$$State, which holds the view commands
 * SelectExpertisePresenter sends and replays them to an attached view.
 */
package ru.altevel.mainmenu.presentation.createProduct.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.altevel.mainmenu.presentation.createProduct.contract.`ISelectExpertiseView$$State`

class `SelectExpertisePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `ISelectExpertiseView$$State`()

}
