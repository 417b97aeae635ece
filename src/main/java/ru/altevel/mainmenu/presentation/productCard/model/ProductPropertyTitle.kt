/*
 * Header row among product properties, with text, an optional resource id and a required flag.
 */
package ru.altevel.mainmenu.presentation.productCard.model

import java.util.UUID

import ru.altevel.base.utils.UuidUtil

class ProductPropertyTitle(
        override val title: String = "",
        val titleRes: Int? = null,
        val required: Boolean
) : IProductProperty {
    /**
     * Every title gets this same id, so titles can't be told apart by id.
     */
    override val id: UUID = UuidUtil.NIL_UUID
    override var selected: Boolean = false
    override val type: ProductPropertyType = ProductPropertyType.TITLE
}
