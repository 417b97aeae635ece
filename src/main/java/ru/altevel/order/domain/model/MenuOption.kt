/*
 * Menu entry given as resource ids; iconRes is -1 when no icon is given.
 */
package ru.altevel.order.domain.model

data class MenuOption(
        val titleRes: Int,
        val iconRes: Int = -1
)
