/*
 * One settings menu entry: title and icon resource ids plus the section it opens.
 */
package ru.altevel.settings.presentation.model

data class SettingsMenuItemModel(
    val title: Int,
    val icon: Int,
    val type: SettingsMenuItemType
)
