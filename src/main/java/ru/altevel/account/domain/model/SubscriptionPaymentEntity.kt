/*
 * A read-only contract for a purchasable item, with its price and discount held as BigDecimal.
 */
package ru.altevel.account.domain.model

import java.math.BigDecimal

/**
 * Параметры покупки
 */
interface SubscriptionPaymentEntity {
    val id: String
    val name: String
    val price: BigDecimal
    val discount: BigDecimal
}
