/*
 * Abstract base for priced, barcoded menu items with an optional image and a replaceable variation
 * list, from which it derives zero-price and multi-variation flags.
 */
package ru.altevel.mainmenu.domain.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

import java.math.BigDecimal
import java.util.UUID

@JsonIgnoreProperties(ignoreUnknown = true)
abstract class ChildMenuItemModel(
        override val name: String,
        override val itemId: UUID,
        override val color: Int,
        val price: BigDecimal,
        val imageUrl: String?,
        val barCode: String,
        var variations: List<VariationModel>
) : IMenuItem {
    /**
     * Negative prices count as zero too, so -5 and 0 both give true.
     */
    val isZeroPrice: Boolean
        get() = price <= BigDecimal.ZERO
    /**
     * One variation gives false; at least two are needed.
     */
    val hasVariations: Boolean
        get() = variations.size > 1
}
