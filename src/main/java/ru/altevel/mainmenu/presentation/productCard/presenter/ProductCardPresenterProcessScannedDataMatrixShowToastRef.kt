/*
 * Binds one view as a two-int function, so calling it shows a toast on that view with both values
 * passed through unchanged.
 */
package ru.altevel.mainmenu.presentation.productCard.presenter

import kotlin.jvm.internal.FunctionReferenceImpl

import ru.altevel.mainmenu.presentation.productCard.contract.IProductCardView

/** Bound reference to [IProductCardView.showToast]. */
internal class ProductCardPresenterProcessScannedDataMatrixShowToastRef(
    view: IProductCardView
) : FunctionReferenceImpl(2, view, IProductCardView::class.java, "showToast", "showToast(II)V", 0),
    Function2<Int, Int, Any?> {

    /**
     * The receiver is the view given at construction, and the arguments keep their order.
     */
    override fun invoke(first: Int, second: Int) {
        (receiver as IProductCardView).showToast(first, second)
    }
}
