/*
 * Kinds of menu item, where DEFAULT is the starting value in both link models.
 */
package ru.altevel.loyalty.data.db.model

enum class MenuItemType {
    DEFAULT,
    PRODUCT,
    VARIATION,
    SERVICE
}
