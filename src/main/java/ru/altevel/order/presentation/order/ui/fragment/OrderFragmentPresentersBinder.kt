/*
 * Connects OrderFragment's presenter property to Moxy. The single reported field obtains a
 * NewOrderPresenter through the fragment's own providePresenter, and bind later writes the
 * presenter Moxy keeps back onto the fragment.
 */
package ru.altevel.order.presentation.order.ui.fragment

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.altevel.order.presentation.order.presenter.NewOrderPresenter

// Moxy resolves the binder by the "$$PresentersBinder" class name suffix
class `OrderFragment$$PresentersBinder` : moxy.PresenterBinder<OrderFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<OrderFragment>> {
        return ArrayList<PresenterField<OrderFragment>>(1).apply {
            add(PresenterBinder())
        }
    }

    inner class PresenterBinder :
            PresenterField<OrderFragment>("presenter", null, NewOrderPresenter::class.java) {
        override fun bind(target: OrderFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as NewOrderPresenter
        }

        /**
         * The presenter is created by the fragment, so the setup inside providePresenter runs
         * before Moxy stores the presenter.
         */
        override fun providePresenter(delegateTarget: OrderFragment): MvpPresenter<*> =
            delegateTarget.providePresenter()
    }
}
