/*
 * Wraps one presenter as a one-argument function that passes a scanned data-matrix string to its
 * processScannedDataMatrix.
 */
package ru.altevel.mainmenu.presentation.productCard.presenter

import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound reference to [ProductCardPresenter.processScannedDataMatrix]. */
internal class ProductCardPresenterAddFreePriceItemScannedRef(
    presenter: ProductCardPresenter
) : FunctionReferenceImpl(1, presenter, ProductCardPresenter::class.java, "processScannedDataMatrix", "processScannedDataMatrix(Ljava/lang/String;)V", 0),
    Function1<String, Any?> {

    /**
     * The string goes through unchanged, and the target returns nothing, so invoke returns Unit.
     */
    override fun invoke(dataMatrix: String) {
        (receiver as ProductCardPresenter).processScannedDataMatrix(dataMatrix)
    }
}
