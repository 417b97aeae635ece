/*
 * Expertise variant of a parent menu item, whose copy builds a new instance from the same name,
 * id, color and child count.
 */
package ru.altevel.mainmenu.domain.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

import java.util.UUID

/**
 * Определяет развлечение в меню
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class MenuExpertiseModel(
    name: String, itemId: UUID,
    parentColor: Int,
    childCount: Int
) : ParentMenuItemModel(name, itemId, parentColor, childCount) {

    override fun copy(): ParentMenuItemModel = MenuExpertiseModel(name, itemId, color, childCount)

    companion object {
        // A fixed value keeps serialized instances readable across builds.
        private const val serialVersionUID = 8959592592671041307L
    }
}
