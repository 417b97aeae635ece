/*
 * One tariff module with its own activation period; price and discount are mutable, default to
 * zero, and implement SubscriptionPaymentEntity.
 */
package ru.altevel.account.domain.model

import java.math.BigDecimal
import org.joda.time.LocalDateTime

data class TariffModule(
    override val id: String,
    val activatedAt: LocalDateTime,
    val expiredAt: LocalDateTime,
    override val name: String = "",
    override var price: BigDecimal = BigDecimal.ZERO,
    override var discount: BigDecimal = BigDecimal.ZERO
) : SubscriptionPaymentEntity
