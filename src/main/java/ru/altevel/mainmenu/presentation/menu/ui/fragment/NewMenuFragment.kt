package ru.altevel.mainmenu.presentation.menu.ui.fragment

/**
 * Argument key for the menu type. The writer and the reader must use this same string.
 */
private const val MENU_TYPE = "MENU_TYPE"
