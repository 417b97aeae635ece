package ru.altevel.mainmenu.data.repository

/**
 * Entity name string for menu records, like the other repositories' constants.
 */
private const val MENU = "menu"
