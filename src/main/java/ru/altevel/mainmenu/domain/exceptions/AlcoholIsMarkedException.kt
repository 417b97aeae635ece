/*
 * Checked, messageless exception that carries the product menu item and a code string.
 */
package ru.altevel.mainmenu.domain.exceptions

import ru.altevel.mainmenu.domain.model.ProductMainMenuItemModel

class AlcoholIsMarkedException(
    val item: ProductMainMenuItemModel,
    val code: String
) : Exception()
