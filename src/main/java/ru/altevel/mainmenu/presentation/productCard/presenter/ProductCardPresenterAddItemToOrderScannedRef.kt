/*
 * Bound reference with the same target as the free-price scanned reference: a data-matrix string
 * goes to the presenter fixed at construction.
 */
package ru.altevel.mainmenu.presentation.productCard.presenter

import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound reference to [ProductCardPresenter.processScannedDataMatrix]. */
internal class ProductCardPresenterAddItemToOrderScannedRef(
    presenter: ProductCardPresenter
) : FunctionReferenceImpl(1, presenter, ProductCardPresenter::class.java, "processScannedDataMatrix", "processScannedDataMatrix(Ljava/lang/String;)V", 0),
    Function1<String, Any?> {

    /**
     * The cast holds because the base class stores the constructor's presenter as the receiver.
     */
    override fun invoke(dataMatrix: String) {
        (receiver as ProductCardPresenter).processScannedDataMatrix(dataMatrix)
    }
}
