/*
 * Supplies the view state for LoyaltyItemManualDiscountPresenter, returning a fresh
 * ILoyaltyItemManualDiscountView$$State on each call.
 */
package ru.altevel.loyalty.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import ru.altevel.loyalty.presentation.contract.`ILoyaltyItemManualDiscountView$$State`

open class `LoyaltyItemManualDiscountPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ILoyaltyItemManualDiscountView$$State`()
}
