/*
 * Declares the client card screen commands a presenter sends through Moxy. The interface-level
 * annotation makes each command run once and then drop out of the queue. Two kinds of call differ:
 * only the latest category list is kept for replay, and scan-error show and hide calls are skipped
 * when no view is attached.
 */
package ru.altevel.clients.presentation.contract

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.altevel.clients.presentation.model.ErrorViewTypes
import ru.altevel.loyalty.data.db.model.LoyaltyCardCategory
import ru.altevel.loyalty.domain.model.LoyaltyClient

@StateStrategyType(OneExecutionStateStrategy::class)
interface IClientCardView : MvpView {
    fun saveSuccessMessage(messageRes: Int, savedClient: LoyaltyClient)
    fun showFailedMessage(messageRes: Int, type: ErrorViewTypes)
    fun hideLoyaltyCards()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateLoyaltyCardsCategories(categories: List<LoyaltyCardCategory>)

    fun updateLoyaltyCardNumber(cardNumber: String)

    @StateStrategyType(SkipStrategy::class)
    fun showErrorScanLoyaltyCard(resId: Int)

    @StateStrategyType(SkipStrategy::class)
    fun hideErrorScanLoyaltyCard()
}
