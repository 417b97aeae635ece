package ru.altevel.mainmenu.presentation.menu.ui

/**
 * Обратный вызов для переключения на первый таб меню.
 */
interface ChangeFragmentToFirstMenuListener {

    /**
     * Переключение на первый таб меню.
     */
    fun changeFragmentToFirst()

}
