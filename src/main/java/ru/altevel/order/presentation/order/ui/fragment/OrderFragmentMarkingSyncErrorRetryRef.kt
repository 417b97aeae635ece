package ru.altevel.order.presentation.order.ui.fragment

import kotlin.jvm.internal.FunctionReferenceImpl
import ru.altevel.order.presentation.order.presenter.NewOrderPresenter

/**
 * Turns NewOrderPresenter.markingSyncErrorRetry into a function of one Boolean, bound to a
 * presenter. Invoke casts the stored receiver back and passes the flag through unchanged.
 */
private class OrderFragmentMarkingSyncErrorRetryRef(receiver: NewOrderPresenter) : (Boolean) -> Any?, FunctionReferenceImpl(1, receiver, NewOrderPresenter::class.java, "markingSyncErrorRetry", "markingSyncErrorRetry(Z)V", 0) {
    override fun invoke(p1: Boolean) {
        (this.receiver as NewOrderPresenter).markingSyncErrorRetry(p1)
    }
}
