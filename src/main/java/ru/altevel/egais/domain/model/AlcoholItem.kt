/*
 * Describes a sold alcohol item: name, stamp strings, price, quantity and product variation id,
 * all of them nullable.
 */
package ru.altevel.egais.domain.model

import java.math.BigDecimal
import java.util.ArrayList
import java.util.UUID

interface AlcoholItem {
    val itemName: String?
    val alcoholStamps: ArrayList<String>?
    val priceValue: BigDecimal?
    val quantity: BigDecimal?
    val productVariationId: UUID?
}
