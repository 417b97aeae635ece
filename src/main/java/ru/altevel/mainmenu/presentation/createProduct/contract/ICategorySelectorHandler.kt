/*
 * Lets a category picker report the chosen category and close its dialog container.
 */
package ru.altevel.mainmenu.presentation.createProduct.contract

import ru.altevel.mainmenu.domain.model.SimplifiedCategoryVM

interface ICategorySelectorHandler {

    fun hideDialogContainer()

    fun selectCategory(category: SimplifiedCategoryVM)
}
