/*
 * Tells Moxy about the single presenter field of OrderCancelWithdrawFragment: it is named
 * "presenter", has a null tag and is of type OrderCancelWithdrawPresenter. Moxy gets the instance
 * through the fragment's providePresenter and writes it back with bind.
 */
package ru.altevel.order.presentation.order.ui.fragment

import java.util.ArrayList

import moxy.MvpPresenter
import moxy.presenter.PresenterField

import ru.altevel.order.presentation.order.presenter.OrderCancelWithdrawPresenter

open class `OrderCancelWithdrawFragment$$PresentersBinder` : moxy.PresenterBinder<OrderCancelWithdrawFragment>() {

    override fun getPresenterFields(): List<PresenterField<OrderCancelWithdrawFragment>> {
        // A capacity of 1 matches the one field declared below.
        val presenters = ArrayList<PresenterField<OrderCancelWithdrawFragment>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }

    inner class PresenterBinder : PresenterField<OrderCancelWithdrawFragment>("presenter", null, OrderCancelWithdrawPresenter::class.java) {

        override fun bind(target: OrderCancelWithdrawFragment, presenter: MvpPresenter<*>) {
            // The cast assumes Moxy passes the presenter made by providePresenter. Any other type
            // throws ClassCastException.
            target.presenter = presenter as OrderCancelWithdrawPresenter
        }

        override fun providePresenter(delegateTarget: OrderCancelWithdrawFragment): MvpPresenter<*> =
                delegateTarget.providePresenter()
    }
}
