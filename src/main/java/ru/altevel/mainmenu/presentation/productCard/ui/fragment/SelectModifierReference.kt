/*
 * Function object with the adapter's modifier-callback signature. It forwards the product id,
 * modifier group id and requested selection state unchanged to
 * ProductCardPresenter.selectModifier.
 */
package ru.altevel.mainmenu.presentation.productCard.ui.fragment

import java.util.UUID

import ru.altevel.mainmenu.presentation.productCard.presenter.ProductCardPresenter

internal class SelectModifierReference(
    private val presenter: ProductCardPresenter
) : (UUID, UUID, Boolean) -> Unit {
    override fun invoke(productId: UUID, modifierGroupId: UUID, isSelected: Boolean) {
        presenter.selectModifier(productId, modifierGroupId, isSelected)
    }
}
