/*
 * Main menu item data whose image and variation fields default to null or false.
 */
package ru.altevel.mainmenu.domain.model

import java.math.BigDecimal
import java.util.UUID

data class MainMenuItemModel(
        override val itemId: UUID,
        override val name: String,
        override val color: Int,
        override val price: BigDecimal,
        override val imageUrl: String? = null,
        override var moreThanOneVariation: Boolean = false,
        override var firstVariation: VariationModel? = null
) : IMainMenuItem {
    /**
     * Any price at or below zero counts as zero, so 0 and -1 both give true.
     */
    override val isZeroPrice: Boolean
        get() = price <= BigDecimal.ZERO
}
