/*
 * Turns the presenter into a (String) -> Unit callback: each barcode it receives is passed to
 * getProductInfo, the shape a scanner callback needs.
 */
package ru.altevel.mainmenu.presentation.createProduct.ui.fragment

import ru.altevel.mainmenu.presentation.createProduct.presenter.CreateProductPresenter

internal class ProductInfoRequest(
    private val presenter: CreateProductPresenter
) : (String) -> Unit {
    override fun invoke(barcode: String) {
        presenter.getProductInfo(barcode)
    }
}
