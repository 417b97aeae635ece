/*
 * A payment entity for a tariff, made of a price, a discount that defaults to zero and a device
 * limit, plus tier flags and a rank read only from the id.
 */
package ru.altevel.settings.domain.model

import java.math.BigDecimal

import ru.altevel.account.domain.model.SubscriptionPaymentEntity

data class TariffModel(
        override val id: String,
        override val name: String,
        val devicesLimit: Int,
        override val price: BigDecimal,
        override val discount: BigDecimal = BigDecimal.ZERO
) : SubscriptionPaymentEntity {

    val isStart: Boolean
        get() = id == "START_11_2018"

    val isGrowth: Boolean
        get() = id == "GROWTH_11_2018"

    val isBusiness: Boolean
        get() = id == "BUSINESS_11_2018"

    val rate: Int
        get() {
            // An id that matches none of the three flags also yields 0, so an unknown tariff ranks
            // the same as the start one.
            return when {
                isStart -> 0
                isGrowth -> 1
                isBusiness -> 2
                else -> 0
            }
        }
}
