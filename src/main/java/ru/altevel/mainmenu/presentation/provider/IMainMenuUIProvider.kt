/*
 * Supplies the dialog fragment that shows a product card for a given model.
 */
package ru.altevel.mainmenu.presentation.provider

import moxy.MvpAppCompatDialogFragment
import ru.altevel.mainmenu.domain.model.ProductCardModel

interface IMainMenuUIProvider {
    fun getProductCardFragment(vm: ProductCardModel): MvpAppCompatDialogFragment
}
