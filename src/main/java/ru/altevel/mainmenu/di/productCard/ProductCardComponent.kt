/*
 * Declares the product card subcomponent, scoped by ProductCardScope, which injects the members of
 * ProductCardFragment.
 */
package ru.altevel.mainmenu.di.productCard

import dagger.Subcomponent
import ru.altevel.mainmenu.presentation.productCard.ui.fragment.ProductCardFragment

@ProductCardScope
@Subcomponent(modules = [ ProductCardModule::class ])
interface ProductCardComponent {

    fun inject(fragment: ProductCardFragment)
}
