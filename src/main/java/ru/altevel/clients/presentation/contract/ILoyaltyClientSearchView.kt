/*
 * Extends the shared search view contract for LoyaltyClient items with client-specific calls. The
 * interface-level OneExecutionStateStrategy makes each of these calls reach attached views once
 * rather than be replayed.
 */
package ru.altevel.clients.presentation.contract

import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.altevel.base.presentation.contract.IBaseSearchView
import ru.altevel.loyalty.domain.model.LoyaltyClient

@StateStrategyType(OneExecutionStateStrategy::class)
interface ILoyaltyClientSearchView : IBaseSearchView<LoyaltyClient> {

    fun updateLoyaltyCardNumber(code: String?)

    fun showClientView(client: LoyaltyClient)

    fun showNewClientView()

    fun onClientCLickAppointmentMode(client: LoyaltyClient)

    fun isBonusCampaignActive(value: Boolean)
}
