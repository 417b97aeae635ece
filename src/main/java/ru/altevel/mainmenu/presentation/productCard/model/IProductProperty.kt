/*
 * Common shape of a product-card row: an id, a mutable selected flag, a kind and a title.
 */
package ru.altevel.mainmenu.presentation.productCard.model

import java.util.UUID

interface IProductProperty {
    val id: UUID
    var selected: Boolean
    val type: ProductPropertyType
    val title: String
}
