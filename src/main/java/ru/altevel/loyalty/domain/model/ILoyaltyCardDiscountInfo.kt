package ru.altevel.loyalty.domain.model

import java.math.BigDecimal
import java.util.UUID

/**
 * интерфейс информации о лояльности и скидках на карте
 */
interface ILoyaltyCardDiscountInfo {
    /**
     * Id категории на карте лояльности
     */
    val loyaltyCardCategoryId: UUID?

    /**
     * Значение скидки
     */
    val discountPercent: BigDecimal

    /**
     * Номер карты
     */
    val cardNumber: String?
}
