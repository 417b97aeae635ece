/*
 * Lets the app component create a product card subcomponent from the module it is given.
 */
package ru.altevel.mainmenu.di.productCard

import ru.altevel.base.di.BaseAppComponent

interface ProductCardAppComponent : BaseAppComponent {

    fun addProductCardComponent(module: ProductCardModule): ProductCardComponent
}
