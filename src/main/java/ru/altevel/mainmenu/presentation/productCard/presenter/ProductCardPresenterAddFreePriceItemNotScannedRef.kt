/*
 * Wraps one presenter as a no-argument function, so a caller can trigger its
 * processNoScannedDataMatrix without holding the presenter type.
 */
package ru.altevel.mainmenu.presentation.productCard.presenter

import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound reference to [ProductCardPresenter.processNoScannedDataMatrix]. */
internal class ProductCardPresenterAddFreePriceItemNotScannedRef(
    presenter: ProductCardPresenter
) : FunctionReferenceImpl(0, presenter, ProductCardPresenter::class.java, "processNoScannedDataMatrix", "processNoScannedDataMatrix()V", 0),
    Function0<Any?> {

    /**
     * The receiver is the presenter given to the constructor, so this cast always matches.
     */
    override fun invoke() {
        (receiver as ProductCardPresenter).processNoScannedDataMatrix()
    }
}
