/*
 * Lazily creates and caches the product card subcomponent through the app component, and clears
 * the cache on release.
 */
package ru.altevel.mainmenu.di.productCard

import ru.altevel.base.di.BaseDependencyProvider

interface ProductCardDependencyProvider : BaseDependencyProvider {

    /**
     * The cast in castedAppComponent throws if the app component does not implement
     * ProductCardAppComponent.
     */
    fun getProductCardComponent() = productCardComponentField ?: castedAppComponent
        .addProductCardComponent(ProductCardModule())
        .also { productCardComponentField = it }

    fun releaseProductCardComponent() {
        productCardComponentField = null
    }

    @Suppress("PropertyName")
    var productCardComponentField: ProductCardComponent?

    private val castedAppComponent get() = appComponent as ProductCardAppComponent
}
