/*
 * Supplies the Moxy view state for AddDiscountPresenter, creating a fresh IAddDiscountView state
 * object on each request.
 */
package ru.altevel.loyalty.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.altevel.loyalty.presentation.contract.`IAddDiscountView$$State`

class `AddDiscountPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IAddDiscountView$$State`()
    }
}
