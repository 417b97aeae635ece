/*
 * Abstract base for menu items that hold children. Jackson ignores unknown JSON fields, childCount
 * stays mutable, and each subclass must provide its own copy().
 */
package ru.altevel.mainmenu.domain.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

import java.util.UUID

@JsonIgnoreProperties(ignoreUnknown = true)
abstract class ParentMenuItemModel(
        override val name: String,
        override val itemId: UUID,
        override val color: Int,
        var childCount: Int
)
    : IMenuItem {

    abstract fun copy(): ParentMenuItemModel
}
