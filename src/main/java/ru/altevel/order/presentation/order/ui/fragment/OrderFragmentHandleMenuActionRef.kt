/*
 * Wraps OrderFragment.handleMenuAction as a function of one Int, bound to a single fragment.
 */
package ru.altevel.order.presentation.order.ui.fragment

import kotlin.jvm.internal.FunctionReferenceImpl

private class OrderFragmentHandleMenuActionRef(receiver: OrderFragment) : (Int) -> Any?, FunctionReferenceImpl(1, receiver, OrderFragment::class.java, "handleMenuAction", "handleMenuAction(I)V", 0) {
    override fun invoke(p1: Int) {
        (this.receiver as OrderFragment).handleMenuAction(p1)
    }
}
