/*
 * Supplies Moxy with this presenter's view-state object, creating a new
 * IPayFlowChooseScriptView$$State on every getViewState call.
 */
package ru.altevel.payment.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.altevel.payment.presentation.contract.`IPayFlowChooseScriptView$$State`

class `PayFlowChooseScriptPresenter$$ViewStateProvider` :ViewStateProvider(){
    override fun getViewState(): MvpViewState<out MvpView> {
       return `IPayFlowChooseScriptView$$State`()
    }
}
