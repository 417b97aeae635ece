/*
 * A modifier option on the product card. Its type is always MODIFIER, and selected is its only
 * mutable field, so the choice can change in place while the other fields stay fixed.
 */
package ru.altevel.mainmenu.presentation.productCard.model

import java.math.BigDecimal
import java.util.UUID

/**
 * A modifier row of the product card; modifierGroupId names the group it belongs to.
 */
class ModifierPropertyItem(
        override val id: UUID,
        override val title: String,
        override val price: BigDecimal,
        override var selected: Boolean,
        val modifierGroupId: UUID,
        override val hint: String? = null
) : IProductPropertyItem {
    override val type = ProductPropertyType.MODIFIER
}
