/*
 * Moxy view contract for the offer screen; OneExecutionStateStrategy makes each command delivered
 * once, not replayed on reattach.
 */
package ru.zenlalio.core.offer.presentation.contract

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.obvonex.os.systemservice.offer.OfferItem

@StateStrategyType(value = OneExecutionStateStrategy::class)
interface IOfferView : MvpView {

    fun showOffer(offer: List<OfferItem>)

    fun continueFlow()

    fun setOfferButtonState(state: Boolean)
}
