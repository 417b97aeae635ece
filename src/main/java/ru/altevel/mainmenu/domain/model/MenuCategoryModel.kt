/*
 * Category variant of a parent menu item, whose copy builds a new instance from the same name, id,
 * color and child count.
 */
package ru.altevel.mainmenu.domain.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

import java.util.UUID

/**
 * Определяет категорию в меню
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class MenuCategoryModel(
    name: String,
    itemId: UUID,
    parentColor: Int,
    childCount: Int
) : ParentMenuItemModel(name, itemId, parentColor, childCount) {

    /**
     * The current color is passed back in as the parentColor argument.
     */
    override fun copy(): ParentMenuItemModel = MenuCategoryModel(name, itemId, color, childCount)

    companion object {
        private const val serialVersionUID = 8959592592671041306L
    }
}
