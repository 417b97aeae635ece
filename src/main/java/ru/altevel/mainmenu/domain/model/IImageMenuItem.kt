/*
 * Exposes a nullable image URL for a menu item.
 */
package ru.altevel.mainmenu.domain.model

interface IImageMenuItem {
    val imageUrl: String?
}
