/*
 * Keeps an in-memory copy of all product variation tax values. updateTaxes starts an asynchronous
 * read from the repository, and getProductVariationTaxValues returns whatever list the last
 * successful read stored, which is an empty list until the first read finishes.
 */
package ru.altevel.mainmenu.domain.usecase

import android.annotation.SuppressLint
import io.reactivex.schedulers.Schedulers
import ru.altevel.base.di.PerApp
import ru.altevel.base.utils.extensions.subscribeIO
import ru.altevel.mainmenu.data.db.model.ProductVariationTaxValue
import ru.altevel.mainmenu.data.repository.ProductVariationTaxValueRepository
import javax.inject.Inject

@PerApp
class GetTaxesUseCase @Inject constructor(
    private val productVariationTaxValueRepository: ProductVariationTaxValueRepository
) {
    private var productVariationTaxValues: List<ProductVariationTaxValue> = listOf()

    fun getProductVariationTaxValues(): List<ProductVariationTaxValue> = productVariationTaxValues

    fun updateTaxes() {
        subscribeOnTaxValuesList()
    }

    @SuppressLint("CheckResult")
    private fun subscribeOnTaxValuesList() {
        productVariationTaxValueRepository
            .getAll()
            .subscribeIO()
            .observeOn(Schedulers.io())
            .subscribe({
                // Runs on an IO-scheduler thread because of observeOn and replaces the whole list;
                // the empty error callback leaves the previous list in place.
                productVariationTaxValues = it
            }, {})
    }
}
