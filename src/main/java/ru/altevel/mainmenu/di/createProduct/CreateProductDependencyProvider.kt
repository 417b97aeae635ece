/*
 * Creates the create-product subcomponent on demand from a barcode and a product, caches it in an
 * implementor-held field, and clears it on release.
 */
package ru.altevel.mainmenu.di.createProduct

import ru.altevel.base.di.BaseDependencyProvider
import ru.altevel.mainmenu.data.network.model.RateGoodProduct

interface CreateProductDependencyProvider : BaseDependencyProvider {

    fun getCreateProductComponent(
        barcode: String? = null,
        product: RateGoodProduct? = null
    ): CreateProductComponent {
        // The arguments only take effect when nothing is cached: while a component exists, a new
        // barcode or product is ignored until releaseCreateProductComponent clears the field.
        return createProductComponentField ?: castedAppComponent
            .addCreateProductComponent()
            .setScanResult(barcode)
            .setRateGoodProduct(product)
            .build()
            .also { createProductComponentField = it }
    }

    fun releaseCreateProductComponent() {
        createProductComponentField = null
    }

    @Suppress("PropertyName")
    var createProductComponentField: CreateProductComponent?

    private val castedAppComponent get() = appComponent as CreateProductAppComponent
}
