package ru.altevel.mainmenu.presentation.menu.ui

/**
 * Обратный вызов для процедуры выбора СНО.
 */
interface MultipleSnoConfirmListener {

    /**
     * Продолжение закрытия заказа.
     */
    fun snoContinueButtonClicked()
}
