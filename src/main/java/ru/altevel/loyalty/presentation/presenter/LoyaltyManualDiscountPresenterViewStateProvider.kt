/*
 * Supplies the view state for LoyaltyManualDiscountPresenter, returning a fresh
 * ILoyaltyManualDiscountView$$State on each call.
 */
package ru.altevel.loyalty.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import ru.altevel.loyalty.presentation.contract.`ILoyaltyManualDiscountView$$State`

open class `LoyaltyManualDiscountPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ILoyaltyManualDiscountView$$State`()
}
