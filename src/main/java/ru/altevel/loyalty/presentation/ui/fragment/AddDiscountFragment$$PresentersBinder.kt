/*
 * Lets Moxy create and attach the fragment's presenter. Its single PresenterField targets the
 * field named presenter, gets the instance from the fragment's providePresenter, then writes it
 * back into that field.
 */
package ru.altevel.loyalty.presentation.ui.fragment

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.altevel.loyalty.presentation.presenter.AddDiscountPresenter

class `AddDiscountFragment$$PresentersBinder` : moxy.PresenterBinder<AddDiscountFragment>() {

    inner class PresenterBinder :
        PresenterField<AddDiscountFragment>(
            "presenter",
            null,
            AddDiscountPresenter::class.java
        ) {
        override fun bind(target: AddDiscountFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy hands over a presenter of another type.
            target.presenter = presenter as AddDiscountPresenter
        }

        override fun providePresenter(delegateTag: AddDiscountFragment): MvpPresenter<*> {
            return delegateTag.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<AddDiscountFragment>> =
        mutableListOf<PresenterField<AddDiscountFragment>>().apply {
            add(PresenterBinder())
        }
}
