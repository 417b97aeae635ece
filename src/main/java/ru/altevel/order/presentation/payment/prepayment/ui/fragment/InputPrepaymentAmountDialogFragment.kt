/*
 * Shows an amount-input dialog for one order item, flagged as prepayment or not, and forwards
 * acceptance to InputPrepaymentAmountPresenter. newInstance stores both values in the arguments
 * Bundle. onAttach reads them back, builds the prepayment component from them and injects the
 * presenter, which happens before Moxy asks providePresenter for it. onDetach releases that
 * component, and the right button reads the arguments again for onAccept.
 */
package ru.altevel.order.presentation.payment.prepayment.ui.fragment

import android.content.Context
import android.os.Build
import android.os.Bundle

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import ru.altevel.base.di.IDependencyProvider
import ru.altevel.order.data.db.model.IOrderItem
import ru.altevel.order.di.prepayment.PrepaymentDependencyProvider
import ru.altevel.order.presentation.payment.base.contract.IInputCustomPaymentAmountView
import ru.altevel.order.presentation.payment.base.ui.fragment.BaseCustomPaymentInputAmountDialogFragment
import ru.altevel.order.presentation.payment.prepayment.presenter.InputPrepaymentAmountPresenter

/**
 * Bundle keys shared by newInstance, onAttach and onRightActionBtnClick, so renaming one breaks
 * every read.
 */
private const val ORDER_ITEM_BUNDLE = "order_item_bundle"
private const val IS_PREPAYMENT_BUNDLE = "is_prepayment_bundle"

class InputCustomPaymentAmountDialogFragment :
    BaseCustomPaymentInputAmountDialogFragment(), IInputCustomPaymentAmountView {

    companion object {
        @JvmStatic
        fun newInstance(orderItem: IOrderItem, isPrepayment: Boolean) =
            InputCustomPaymentAmountDialogFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ORDER_ITEM_BUNDLE, orderItem)
                    putBoolean(
                        IS_PREPAYMENT_BUNDLE,
                        isPrepayment
                    )
                }
            }
    }

    @Inject
    @InjectPresenter
    lateinit var presenter: InputPrepaymentAmountPresenter

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Above API 33 the typed getSerializable overload is used; on API 33 itself and below, the
        // untyped one with a safe cast is used. Missing arguments or a wrong type end in
        // IllegalArgumentException.
        val orderItem = requireNotNull(
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                arguments?.getSerializable(ORDER_ITEM_BUNDLE, IOrderItem::class.java)
            } else {
                arguments?.getSerializable(ORDER_ITEM_BUNDLE) as? IOrderItem
            }
        )

        // Defaults to true only when there are no arguments at all; a Bundle that lacks the key
        // yields false.
        val isPrepayment = arguments?.getBoolean(IS_PREPAYMENT_BUNDLE) ?: true

        // Throws ClassCastException unless the application context is an IDependencyProvider whose
        // provider is a PrepaymentDependencyProvider.
        PrepaymentDependencyProvider::class.java
            .cast((requireActivity().applicationContext as IDependencyProvider).getDependencyProvider())
            .getPrepaymentComponent(orderItem, isPrepayment)
            .inject(this)
        presenter.orderItem = orderItem
    }

    /**
     * Returns the injected instance, so it works only after onAttach has set the lateinit field.
     */
    @ProvidePresenter
    override fun providePresenter(): InputPrepaymentAmountPresenter = presenter

    /**
     * The component is released before super.onDetach, while requireActivity still returns the
     * activity.
     */
    override fun onDetach() {
        PrepaymentDependencyProvider::class.java
            .cast((requireActivity().applicationContext as IDependencyProvider).getDependencyProvider())
            .releasePrepaymentComponent()
        super.onDetach()
    }

    override fun onRightActionBtnClick() {
        presenter.onAccept(
            requireNotNull(
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                    arguments?.getSerializable(ORDER_ITEM_BUNDLE, IOrderItem::class.java)
                } else {
                    arguments?.getSerializable(ORDER_ITEM_BUNDLE) as? IOrderItem
                }
            ), arguments?.getBoolean(IS_PREPAYMENT_BUNDLE) ?: true
        )
    }
}
