/*
 * A dialog-styled fragment where the user picks a reason to cancel or write off an order.
 * newInstance stores the mode in arguments. onViewCreated reads it, hands it to the presenter, and
 * sets the title and action text. The presenter fills the list through setReasons. A selection
 * enables the action button, and the click sends the reason id to cancelOrder or withdrawOrder.
 * dismiss() returns the activity to its first menu, and finishes the activity when
 * presenter.isBoard is true.
 */
package ru.altevel.order.presentation.order.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes

import java.util.ArrayList

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import ru.altevel.base.di.IDependencyProvider
import ru.altevel.base.presentation.ui.fragments.BaseFragment
import ru.altevel.mainmenu.presentation.menu.ui.ChangeFragmentToFirstMenuListener
import ru.altevel.order.R
import ru.altevel.order.databinding.FragmentCancelWithdrawBinding
import ru.altevel.order.di.order.OrderDependencyProvider
import ru.altevel.order.domain.model.ReasonVM
import ru.altevel.order.presentation.order.contract.ICancelWithdrawDialogFragment
import ru.altevel.order.presentation.order.presenter.OrderCancelWithdrawPresenter
import ru.altevel.order.presentation.order.ui.adapter.ReasonsAdapter

/**
 * The argument key stays private. TYPE_CANCEL and TYPE_WITHDRAW are public so callers can pass
 * them to newInstance.
 */
private const val TYPE = "TYPE"
const val TYPE_CANCEL = 0
const val TYPE_WITHDRAW = 1

/**
 * Диалоговое окно списания и отмены заказа.
 */
class OrderCancelWithdrawFragment : BaseFragment(), ICancelWithdrawDialogFragment {

    companion object {
        @JvmStatic
        fun newInstance(type: Int) = OrderCancelWithdrawFragment().apply {
            arguments = Bundle().apply {
                putInt(TYPE, type)
            }
        }
    }

    /**
     * Moxy manages this field through the binder, and Dagger fills it during providePresenter.
     */
    @InjectPresenter
    @Inject
    lateinit var presenter: OrderCancelWithdrawPresenter

    @LayoutRes
    override val contentLayout = R.layout.fragment_cancel_withdraw
    private lateinit var binding: FragmentCancelWithdrawBinding

    private var adapter: ReasonsAdapter? = null

    @ProvidePresenter
    fun providePresenter(): OrderCancelWithdrawPresenter {
        // The application must implement IDependencyProvider and return an
        // OrderDependencyProvider, otherwise the cast throws. inject() fills presenter before it
        // is returned to Moxy.
        OrderDependencyProvider::class.java
                .cast((requireActivity().applicationContext as IDependencyProvider).getDependencyProvider())
                .orderComponent.inject(this)

        return presenter
    }

    override fun inflateView(view: View): View {
        val view = super.inflateView(view)
        binding = FragmentCancelWithdrawBinding.bind(view)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no arguments the mode falls back to TYPE_CANCEL. A missing key in getInt also
        // yields 0, which is TYPE_CANCEL.
        type = arguments?.getInt(TYPE) ?: TYPE_CANCEL
        presenter.setType(type)

        setCorrectTitle()
        // The text is repeated here because the type is known only now. If setupRightButton ran
        // earlier, it used the default TYPE_CANCEL text.
        setActionBtnText()
    }

    private fun setCorrectTitle() {
        if (type == TYPE_WITHDRAW) {
            setTitle(R.string.order_withdraw_reason_title)
        } else {
            setTitle(R.string.order_cancel_reason_title)
        }
    }

    override fun getStyle(): Style = Style.DIALOG

    override fun setReasons(reasons: ArrayList<ReasonVM>) {

        // Each call replaces the adapter. Its callback enables the right button, which
        // setupRightButton left disabled.
        adapter = ReasonsAdapter(reasons, {
            this.rightButton?.isEnabled = true
        })
        binding.recyclerView.adapter = adapter!!
    }

    override fun setupLeftButton() =
            hideBackButtonHorizontal()

    override fun setupRightButton() {
        showActionButton()
        setActionBtnText()

        this.rightButton?.isEnabled = false
    }

    /**
     * Stays TYPE_CANCEL until onViewCreated reads the arguments.
     */
    private var type = TYPE_CANCEL

    private fun setActionBtnText() {

        if (type == TYPE_WITHDRAW) {
            setForwardButtonText(R.string.action_btn_withdraw)
        } else {
            setForwardButtonText(R.string.action_btn_cancel)
        }
    }

    override fun onLeftActionBtnClick() {
        super.dismiss()
    }

    override fun onRightActionBtnClick() {
        // Without a selected reason the click does nothing. A type other than the two constants
        // also does nothing.
        if (adapter?.selectedReason != null) {
            if (type == TYPE_CANCEL) {
                presenter.cancelOrder(adapter?.selectedReason!!.id)
            } else if (type == TYPE_WITHDRAW) {
                presenter.withdrawOrder(adapter?.selectedReason!!.id)
            }
        }
    }

    override fun dismiss() {
        super.dismiss()

        (requireActivity() as? ChangeFragmentToFirstMenuListener)?.changeFragmentToFirst()
        // On the board variant, the whole activity is finished after this fragment is dismissed.
        if (presenter.isBoard) {
            requireActivity().finish()
        }
    }
}
