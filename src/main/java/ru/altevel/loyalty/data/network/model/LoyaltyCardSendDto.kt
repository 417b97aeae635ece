/*
 * Data transfer object that sends a list of loyalty cards.
 */
package ru.altevel.loyalty.data.network.model

import ru.altevel.base.data.network.model.CCSSendDto

data class LoyaltyCardSendDto(
    val loyaltyCards: List<LoyaltyCardCCSDto>
) : CCSSendDto()
