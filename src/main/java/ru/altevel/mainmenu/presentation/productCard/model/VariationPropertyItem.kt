/*
 * A selectable, priced variation option; only its kind is fixed, and all else comes from the
 * constructor.
 */
package ru.altevel.mainmenu.presentation.productCard.model

import java.math.BigDecimal
import java.util.UUID

class VariationPropertyItem(
        override val id: UUID,
        override val title: String,
        override val price: BigDecimal,
        override var selected: Boolean,
        override val hint: String?
) : IProductPropertyItem {
    /**
     * Fixed, so any instance is always treated as a VARIATION row.
     */
    override val type = ProductPropertyType.VARIATION
}
