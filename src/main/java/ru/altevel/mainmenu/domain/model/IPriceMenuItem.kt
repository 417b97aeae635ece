/*
 * Exposes an item's price and whether that price counts as zero.
 */
package ru.altevel.mainmenu.domain.model

import java.math.BigDecimal

interface IPriceMenuItem {
    val price: BigDecimal
    val isZeroPrice: Boolean
}
