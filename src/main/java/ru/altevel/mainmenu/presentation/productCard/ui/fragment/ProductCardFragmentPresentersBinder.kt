/*
 * Moxy presenter binder for ProductCardFragment. It reports one presenter field of type
 * ProductCardPresenter, named presenter, with a null tag. Moxy obtains the instance through the
 * fragment's providePresenter, which runs the Dagger injection, and then bind stores it in the
 * fragment's presenter property.
 */
package ru.altevel.mainmenu.presentation.productCard.ui.fragment

import java.util.ArrayList

import moxy.MvpPresenter
import moxy.presenter.PresenterField

import ru.altevel.mainmenu.presentation.productCard.presenter.ProductCardPresenter

/**
 * PresenterBinder for ProductCardFragment.
 */

open class `ProductCardFragment$$PresentersBinder` : moxy.PresenterBinder<ProductCardFragment>() {

    override fun getPresenterFields(): List<PresenterField<ProductCardFragment>> {
        val presenterFields = ArrayList<PresenterField<ProductCardFragment>>(1)

        val presenterBinder = PresenterBinder()
        presenterFields.add(presenterBinder)

        return presenterFields
    }

    inner class PresenterBinder : PresenterField<ProductCardFragment>(
        "presenter",
        null,
        ProductCardPresenter::class.java
    ) {
        override fun bind(target: ProductCardFragment, presenter: MvpPresenter<*>) {
            // The cast assumes Moxy passes the presenter that was built for this field.
            target.presenter = presenter as ProductCardPresenter
        }

        override fun providePresenter(delegateTag: ProductCardFragment): MvpPresenter<*> {
            return delegateTag.providePresenter()
        }
    }
}
