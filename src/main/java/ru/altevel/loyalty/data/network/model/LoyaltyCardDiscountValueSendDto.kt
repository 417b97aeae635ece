/*
 * Data transfer object that sends a list of loyalty card discount values.
 */
package ru.altevel.loyalty.data.network.model

import ru.altevel.base.data.network.model.CCSSendDto

data class LoyaltyCardDiscountValueSendDto(val loyaltyCardDiscountValues: List<LoyaltyCardDiscountValueCCSDto>) : CCSSendDto()
