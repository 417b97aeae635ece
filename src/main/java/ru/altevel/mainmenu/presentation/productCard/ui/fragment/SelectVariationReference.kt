/*
 * Function object matching the adapter's variation callback; it forwards the chosen variation id
 * to ProductCardPresenter.selectVariation.
 */
package ru.altevel.mainmenu.presentation.productCard.ui.fragment

import java.util.UUID

import ru.altevel.mainmenu.presentation.productCard.presenter.ProductCardPresenter

internal class SelectVariationReference(
    private val presenter: ProductCardPresenter
) : (UUID) -> Unit {
    override fun invoke(id: UUID) {
        presenter.selectVariation(id)
    }
}
