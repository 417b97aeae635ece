/*
 * Dialog fragment where the user enters an installment amount for one order item. The item is
 * stored in the arguments bundle under ORDER_ITEM_BUNDLE. onAttach reads it, builds the
 * installment DI component for it, injects the presenter and hands the item to that presenter.
 * Moxy then gets the injected instance through providePresenter. The confirm button passes the
 * item to onAccept, and onDetach releases the component.
 */
package ru.altevel.order.presentation.payment.installment.ui.fragment

import android.content.Context
import android.os.Build
import android.os.Bundle

import javax.inject.Inject

import kotlin.jvm.JvmStatic

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import ru.altevel.base.di.IDependencyProvider
import ru.altevel.order.data.db.model.IOrderItem
import ru.altevel.order.di.installment.InstallmentDependencyProvider
import ru.altevel.order.presentation.payment.base.contract.IInputCustomPaymentAmountView
import ru.altevel.order.presentation.payment.base.ui.fragment.BaseCustomPaymentInputAmountDialogFragment
import ru.altevel.order.presentation.payment.installment.presenter.InstallmentPaymentInputAmountPresenter

class InstallmentAmountDialogFragment : BaseCustomPaymentInputAmountDialogFragment(), IInputCustomPaymentAmountView {
    companion object {
        const val TAG = "InstallmentAmountDialogFragment"

        @JvmStatic
        fun newInstance(orderItem: IOrderItem) = InstallmentAmountDialogFragment().apply {
            arguments = Bundle().apply {
                putSerializable(ORDER_ITEM_BUNDLE, orderItem)
            }
        }
    }

    @Inject
    @InjectPresenter
    lateinit var presenterPaymentInput: InstallmentPaymentInputAmountPresenter

    override fun onAttach(context: Context) {
        // The item has to be read before injection because the installment component is built per
        // order item; if the argument is missing or of the wrong type, attach fails with
        // IllegalArgumentException.
        super.onAttach(context)
        // The typed getSerializable overload is only used above API 33
        val orderItem = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable(
                ORDER_ITEM_BUNDLE,
                IOrderItem::class.java
            )
        } else {
            arguments?.getSerializable(ORDER_ITEM_BUNDLE) as? IOrderItem
        } ?: throw IllegalArgumentException("Required value was null.")

        // The application context must implement IDependencyProvider, and its provider must be an
        // InstallmentDependencyProvider, or these casts throw ClassCastException; the presenter
        // field can only be used after inject.
        InstallmentDependencyProvider::class.java
                .cast((requireActivity().applicationContext as IDependencyProvider).dependencyProvider)
                .getInstallmentComponent(orderItem)
                .inject(this)

        // Gives the presenter the same item that its component was built with.
        presenterPaymentInput.orderItem = orderItem
    }

    @ProvidePresenter
    override fun providePresenter(): InstallmentPaymentInputAmountPresenter = presenterPaymentInput

    override fun onRightActionBtnClick() {
        // Reads the item from the arguments again, with the same API-level split and the same
        // exception if it is missing.
        val orderItem = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable(
                ORDER_ITEM_BUNDLE,
                IOrderItem::class.java
            )
        } else {
            arguments?.getSerializable(ORDER_ITEM_BUNDLE) as? IOrderItem
        } ?: throw IllegalArgumentException("Required value was null.")

        presenterPaymentInput.onAccept(
            orderItem
        )
    }

    override fun onDetach() {
        // Matches getInstallmentComponent in onAttach, so each attach and detach cycle builds one
        // component and releases it.
        InstallmentDependencyProvider::class.java
                .cast((requireActivity().applicationContext as IDependencyProvider).dependencyProvider)
                .releaseInstallmentComponent()

        super.onDetach()
    }
}
