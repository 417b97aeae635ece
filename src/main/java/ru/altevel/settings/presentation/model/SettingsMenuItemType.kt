/*
 * Settings menu sections that a menu item model points to through its type.
 */
package ru.altevel.settings.presentation.model

enum class SettingsMenuItemType {
    GENERAL,
    MARKING,
    TERMINALS,
    FR,
    WORKSHOPS,
    SCANNERS,
    EGAIS,
    SCALES,
    INFO,
    DEBUG,
    TEST,
    SUBSCRIPTION
}
