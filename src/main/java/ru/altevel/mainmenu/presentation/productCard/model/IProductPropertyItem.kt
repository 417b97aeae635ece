/*
 * Adds a price and an optional hint to a property; formattedPrice builds Money from the price and
 * formats it with the flag set to true.
 */
package ru.altevel.mainmenu.presentation.productCard.model

import java.math.BigDecimal

import ru.altevel.base.presentation.ui.utils.Money

interface IProductPropertyItem : IProductProperty {
    val price: BigDecimal
    val hint: String?
    fun formattedPrice(): String = Money.createOrZero(price).format(true)
}
