package ru.altevel.mainmenu.presentation.menu.ui

import ru.altevel.mainmenu.domain.model.CategoryInfo

/**
 * Обратный вызов для изменения menuFragment в activity.
 */
interface ChangeMenuListener : ChangeFragmentToFirstMenuListener {

    /**
     * Обновляет toolbar иконку для перехода к списку заказа.
     */
    fun updateToolbarMenuIcon()

    /**
     * Отображает информацию о добавленых в заказ товарах.
     */
    fun showOrder()

    /**
     * Переключение фрагмента на первый таб меню и открытие родительской категории для блюда или услуги.
     *
     * @param categoryInfo родительская категория.
     * @param transportRoute флаг для переключения пункта нижнего меню.
     */
    fun onParentCategoryChange(categoryInfo: CategoryInfo, transportRoute: String?)
}
