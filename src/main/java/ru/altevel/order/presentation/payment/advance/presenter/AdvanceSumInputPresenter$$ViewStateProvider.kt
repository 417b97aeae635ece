/*
 * Supplies Moxy with a new AdvanceSumInputView$$State on every call, and the presenter's commands
 * to its view go through that state.
 */
package ru.altevel.order.presentation.payment.advance.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.altevel.order.presentation.payment.advance.contract.`AdvanceSumInputView$$State`

class `AdvanceSumInputPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `AdvanceSumInputView$$State`()
    }
}
