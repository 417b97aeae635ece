/*
 * Callback that receives a chosen loyalty client.
 */
package ru.altevel.clients.presentation.contract

import ru.altevel.loyalty.domain.model.LoyaltyClient

interface IClientSelectorHandler {
    fun selectClient(client: LoyaltyClient)
}
