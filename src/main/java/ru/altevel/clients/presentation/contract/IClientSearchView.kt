/*
 * Adds client search commands to the shared search contract: opening a client or a new-client
 * form, showing a card number, and the bonus campaign flag.
 */
package ru.altevel.clients.presentation.contract

import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.altevel.base.presentation.contract.IBaseSearchView
import ru.altevel.loyalty.domain.model.LoyaltyClient

@StateStrategyType(OneExecutionStateStrategy::class)
interface IClientSearchView : IBaseSearchView<LoyaltyClient> {
    fun isBonusCampaignActive(value: Boolean)

    fun showClientView(client: LoyaltyClient)

    fun updateLoyaltyCardNumber(code: String)

    fun showNewClientView()
}
