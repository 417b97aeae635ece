/*
 * Marks an item that carries the UUID of a clickable main menu item.
 */
package ru.altevel.mainmenu.domain.model

import java.util.UUID

interface IClickableItem {
    val clickableMainMenuItemId: UUID
}
