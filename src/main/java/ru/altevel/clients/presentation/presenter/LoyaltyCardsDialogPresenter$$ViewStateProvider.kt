/*
 * Supplies Moxy with a new ILoyaltyClientSearchView$$State instance each time it asks for the view
 * state behind LoyaltyCardsDialogPresenter.
 */
package ru.altevel.clients.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import ru.altevel.clients.presentation.contract.`ILoyaltyClientSearchView$$State`

class `LoyaltyCardsDialogPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ILoyaltyClientSearchView$$State`()
    }
}
