/*
 * Exposes NewOrderPresenter.onDismissClientDialog as a no-argument function bound to one
 * presenter. Each invoke calls that method on the stored receiver.
 */
package ru.altevel.order.presentation.order.ui.fragment

import kotlin.jvm.internal.FunctionReferenceImpl
import ru.altevel.order.presentation.order.presenter.NewOrderPresenter

private class OrderFragmentOnDismissClientDialogRef(receiver: NewOrderPresenter) : () -> Any?, FunctionReferenceImpl(0, receiver, NewOrderPresenter::class.java, "onDismissClientDialog", "onDismissClientDialog()V", 0) {
    override fun invoke() {
        (this.receiver as NewOrderPresenter).onDismissClientDialog()
    }
}
