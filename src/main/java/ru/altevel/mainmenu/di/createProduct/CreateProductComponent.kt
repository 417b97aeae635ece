/*
 * Declares the create-product subcomponent, whose builder binds a nullable rated product and a
 * nullable scanned barcode under named qualifiers before build, so the injected fragments can
 * receive them.
 */
package ru.altevel.mainmenu.di.createProduct

import dagger.BindsInstance
import dagger.Subcomponent
import javax.inject.Named
import ru.altevel.mainmenu.data.network.model.RateGoodProduct
import ru.altevel.mainmenu.presentation.createProduct.ui.fragment.CreateProductFragment
import ru.altevel.mainmenu.presentation.createProduct.ui.fragment.CreateServiceFragment
import ru.altevel.mainmenu.presentation.createProduct.ui.fragment.SelectCategoryFragment
import ru.altevel.mainmenu.presentation.createProduct.ui.fragment.SelectExpertiseFragment

@CreateProductScope
@Subcomponent(modules = [CreateProductModule::class])
interface CreateProductComponent {
    fun inject(createProductFragment: CreateProductFragment)

    fun inject(fragment: CreateServiceFragment)

    fun inject(selectCategoryFragment: SelectCategoryFragment)

    fun inject(fragment: SelectExpertiseFragment)

    @Subcomponent.Builder
    interface Builder {
        // The product is bound under RATE_GOOD_PRODUCT_NAME, so injection points must use the same
        // Named value to receive it, and it may be null.
        @BindsInstance
        fun setRateGoodProduct(@Named(RATE_GOOD_PRODUCT_NAME) product: RateGoodProduct?): Builder

        // The barcode is bound under SCAN_RESULT_NAME and may also be null.
        @BindsInstance
        fun setScanResult(@Named(SCAN_RESULT_NAME) barcode: String?): Builder

        fun build(): CreateProductComponent
    }
}
