/*
 * Serializable category view holding an id, name, color and parent id.
 */
package ru.altevel.mainmenu.domain.model

import java.io.Serializable
import java.util.UUID

import ru.altevel.mainmenu.data.db.model.MenuCategory

data class SimplifiedCategoryVM(
        var id: UUID?,
        var name: String,
        var color: String?,
        var parentCategory: UUID?) : Serializable {

    /**
     * Builds the view from a stored category, always leaving the parent id null.
     */
    constructor(menuCategory: MenuCategory) : this(
            menuCategory.id,
            menuCategory.name,
            menuCategory.color,
            null
    )
}
