/*
 * Credit-payment amount dialog. onAttach reads the order item from the arguments and builds the
 * credit DI component from the application's dependency provider. It then injects the presenter
 * and hands it the order item; onDetach releases that component. Create it with newInstance,
 * because onAttach and the apply click both throw if the ORDER_ITEM_BUNDLE argument is missing.
 */
package ru.altevel.order.presentation.payment.credit.ui.fragment

import android.content.Context
import android.os.Build
import android.os.Bundle

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import ru.altevel.base.di.IDependencyProvider
import ru.altevel.order.data.db.model.IOrderItem
import ru.altevel.order.di.credit.CreditDependencyProvider
import ru.altevel.order.presentation.payment.base.contract.IInputCustomPaymentAmountView
import ru.altevel.order.presentation.payment.base.ui.fragment.BaseCustomPaymentInputAmountDialogFragment
import ru.altevel.order.presentation.payment.credit.presenter.CreditPaymentInputAmountPresenter

/**
 * Фрагмент для ввода суммы, кредитной оплаты
 */
class CreditPaymentInputAmountDialogFragment : BaseCustomPaymentInputAmountDialogFragment(),
    IInputCustomPaymentAmountView {

    @Inject
    @InjectPresenter
    lateinit var presenter: CreditPaymentInputAmountPresenter

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // requireNotNull throws if the arguments are missing or hold no IOrderItem. API 33 itself
        // takes the older, untyped branch because the check is strictly greater.
        val orderItem = requireNotNull(
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU)
                arguments?.getSerializable(ORDER_ITEM_BUNDLE, IOrderItem::class.java)
            else arguments?.getSerializable(ORDER_ITEM_BUNDLE) as? IOrderItem
        )

        // The application context supplies the module's dependency provider
        val component = CreditDependencyProvider::class.java.cast(
            (requireActivity().applicationContext as IDependencyProvider).dependencyProvider
        ).getCreditComponent(orderItem)

        // Injection must come before the next line, since presenter stays uninitialized until
        // inject fills it.
        component.inject(this)
        presenter.orderItem = orderItem
    }

    @ProvidePresenter
    override fun providePresenter(): CreditPaymentInputAmountPresenter = presenter

    /**
     * Pairs with getCreditComponent in onAttach, so each attach builds one component and each
     * detach releases it.
     */
    override fun onDetach() {
        CreditDependencyProvider::class.java.cast(
            (requireActivity().applicationContext as IDependencyProvider).dependencyProvider
        ).releaseCreditComponent()

        super.onDetach()
    }

    /**
     * Reads the order item from the arguments again instead of taking it from the presenter. It
     * throws the same way as onAttach when the argument is absent.
     */
    override fun onRightActionBtnClick() {
        presenter.onAccept(
            requireNotNull(
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU)
                    arguments?.getSerializable(ORDER_ITEM_BUNDLE, IOrderItem::class.java)
                else arguments?.getSerializable(ORDER_ITEM_BUNDLE) as? IOrderItem
            )
        )
    }

    companion object {

        const val TAG = "CreditPaymentInputAmountDialogFragment"

        @JvmStatic
        fun newInstance(orderItem : IOrderItem) = CreditPaymentInputAmountDialogFragment().apply {
            // Stored under the same key that onAttach and the apply click read from.
            arguments = Bundle().apply { putSerializable(ORDER_ITEM_BUNDLE, orderItem) }
        }
    }
}
