package ru.altevel.mainmenu.presentation.productCard.presenter

import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound reference to [ProductCardPresenter.processNoScannedDataMatrix]. */
internal class ProductCardPresenterAddItemToOrderNotScannedRef(
    presenter: ProductCardPresenter
) : FunctionReferenceImpl(0, presenter, ProductCardPresenter::class.java, "processNoScannedDataMatrix", "processNoScannedDataMatrix()V", 0),
    Function0<Any?> {

    /**
     * Same target as ProductCardPresenterAddFreePriceItemNotScannedRef, bound to whichever presenter this
     * instance was built with.
     */
    override fun invoke() {
        (receiver as ProductCardPresenter).processNoScannedDataMatrix()
    }
}
