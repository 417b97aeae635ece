package ru.altevel.order.presentation.order.ui.fragment

import kotlin.jvm.internal.FunctionReferenceImpl
import ru.altevel.order.presentation.order.presenter.NewOrderPresenter

/**
 * Exposes NewOrderPresenter.markingSyncErrorSellAnyway as a no-argument function bound to one
 * presenter, declared with arity 0 to match. Each invoke runs the method on that presenter.
 */
private class OrderFragmentMarkingSyncErrorSellAnywayRef(receiver: NewOrderPresenter) : () -> Any?, FunctionReferenceImpl(0, receiver, NewOrderPresenter::class.java, "markingSyncErrorSellAnyway", "markingSyncErrorSellAnyway()V", 0) {
    override fun invoke() {
        (this.receiver as NewOrderPresenter).markingSyncErrorSellAnyway()
    }
}
