package ru.altevel.mainmenu.presentation.menu.ui.activity

/**
 * Имя фрагмента заказа.
 */
private const val ORDER_FRAGMENT_NAME = "OrderFragment"
