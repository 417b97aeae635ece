/*
 * Connects OrderCommentFragment's presenter property to Moxy. getPresenterFields reports a single
 * field. Moxy obtains a presenter through the fragment's providePresenter and then passes it to
 * bind, which stores it on the fragment.
 */
package ru.altevel.order.presentation.order.ui.fragment

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.altevel.order.presentation.order.presenter.OrderCommentPresenter

// Moxy resolves the binder by the "$$PresentersBinder" class name suffix
class `OrderCommentFragment$$PresentersBinder` : moxy.PresenterBinder<OrderCommentFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<OrderCommentFragment>> {
        return ArrayList<PresenterField<OrderCommentFragment>>(1).apply {
            add(PresenterBinder())
        }
    }

    inner class PresenterBinder :
            PresenterField<OrderCommentFragment>("presenter", null, OrderCommentPresenter::class.java) {
        override fun bind(target: OrderCommentFragment, presenter: MvpPresenter<*>) {
            // This cast throws ClassCastException if Moxy passes a presenter of any other type.
            target.presenter = presenter as OrderCommentPresenter
        }

        override fun providePresenter(delegateTarget: OrderCommentFragment): MvpPresenter<*> =
            delegateTarget.providePresenter()
    }
}
