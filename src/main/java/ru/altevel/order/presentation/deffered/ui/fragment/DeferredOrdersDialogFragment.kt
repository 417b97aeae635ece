/*
 * Dialog-style screen that lists deferred orders and acts as the Moxy view of
 * DeferredOrdersPresenter. Moxy obtains the presenter through providePresenter, which injects this
 * fragment from the order DI component. Once the view exists, onViewCreated attaches the adapter
 * and asks for orders, which arrive through show. Row taps pass the order's itemId to the
 * presenter, and the delete-all button asks for confirmation first. The presenter drives the
 * progress dialog and toasts through the remaining view methods.
 */
package ru.altevel.order.presentation.deffered.ui.fragment

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import ru.altevel.base.di.IDependencyProvider
import ru.altevel.base.presentation.ui.dialogs.QaslInfoDialog
import ru.altevel.base.presentation.ui.dialogs.QaslProgressDialog
import ru.altevel.base.presentation.ui.extensions.viewGone
import ru.altevel.base.presentation.ui.extensions.viewVisible
import ru.altevel.base.presentation.ui.fragments.BaseFragment
import ru.altevel.base.presentation.ui.toasts.ToastType
import ru.altevel.order.R
import ru.altevel.order.databinding.FragmentOrdersLayoutBinding
import ru.altevel.order.di.order.OrderDependencyProvider
import ru.altevel.order.presentation.deffered.contract.DeferredOrdersView
import ru.altevel.order.presentation.deffered.presenter.DeferredOrdersPresenter
import ru.altevel.order.presentation.deffered.ui.adapter.DeferredOrdersAdapter
import ru.altevel.order.presentation.deffered.ui.adapter.ItemClickListener
import ru.altevel.order.presentation.deffered.ui.model.DeferredOrderListItem
import ru.altevel.order.presentation.deffered.ui.model.DeferredOrderListItem.OrderItem

class DeferredOrdersDialogFragment : BaseFragment(), DeferredOrdersView {

    /**
     * Both annotations apply: Moxy binds the instance, and the DI component fills the field during
     * providePresenter.
     */
    @InjectPresenter
    @Inject
    lateinit var deferredOrdersPresenter: DeferredOrdersPresenter

    private lateinit var binding: FragmentOrdersLayoutBinding

    /**
     * Built with the fragment rather than the view, so it outlives view recreation; each tap reads
     * the presenter field as it is at click time.
     */
    val adapter: DeferredOrdersAdapter = DeferredOrdersAdapter(object :
        ItemClickListener<OrderItem> {
        override fun itemClicked(item: OrderItem) {
            deferredOrdersPresenter.onItemClicked(item.itemId)
        }
    })

    /**
     * Injection must come first: apply runs inject, and only then does run read the now-filled
     * deferredOrdersPresenter.
     */
    @ProvidePresenter
    fun providePresenter(): DeferredOrdersPresenter = (
            (requireActivity().applicationContext as IDependencyProvider).getDependencyProvider() as
                    OrderDependencyProvider).orderComponent.apply {
        inject(this@DeferredOrdersDialogFragment)
    }.run {
        deferredOrdersPresenter
    }

    override val contentLayout: Int
        get() = R.layout.fragment_orders_layout

    private var progressDialog: QaslProgressDialog? = null

    override fun getStyle(): Style {
        return Style.DIALOG
    }

    /**
     * binding is assigned only here, so onViewCreated, show and onDestroyView depend on this
     * having run.
     */
    override fun inflateView(view: View): View {
        return super.inflateView(view).apply {
            binding = FragmentOrdersLayoutBinding.bind(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle(R.string.order_receipts_title)

        // The adapter is attached before onUpdateOrders, so rows the presenter sends through show
        // land in a list already on screen.
        binding.ordersRecyclerView.adapter = adapter
        binding.ordersRecyclerView.layoutManager = LinearLayoutManager(context)

        deferredOrdersPresenter.onUpdateOrders()

        binding.deleteAllButton.setOnClickListener {
            // Deletion is requested only from the OK button; cancelling leaves the orders
            // untouched.
            QaslInfoDialog.Builder(requireContext())
                .title(R.string.delete_all_defered_orders)
                .text(R.string.delete_all_defered_orders_hint)
                .okButtonText(R.string.action_btn_yes)
                .cancelButtonText(R.string.cancel)
                .okButtonClick { deferredOrdersPresenter.deleteAllDeferedOrders() }
                .build()
                .show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Detaching lets the old RecyclerView be released, because the adapter lives as long as
        // the fragment.
        binding.ordersRecyclerView.adapter = null
    }

    override fun show(deferredOrders: List<DeferredOrderListItem>) {
        // The rows replace the adapter contents, an empty list too. An empty list shows the
        // placeholder; otherwise it is hidden.
        adapter.setOrders(deferredOrders)
        if (deferredOrders.isEmpty()) {
            binding.emptyPlaceholder.viewVisible()
        } else {
            binding.emptyPlaceholder.viewGone()
        }
    }

    override fun setupLeftButton() {
        hideBackButtonHorizontal()
    }

    override fun setupRightButton() {
        hideActionButton()
    }

    override fun onLeftActionBtnClick() {
        progressDialog = null

        dismiss()
    }

    override fun showLoadingView() {
        // Any earlier dialog is dismissed first, so repeated calls never leave two progress
        // dialogs open.
        progressDialog?.dismiss()
        progressDialog =
            QaslProgressDialog(
                requireContext(),
                dialogTitleId = R.string.operations_dialog_please_wait_header,
                messageTextId = R.string.operations_dialog_processing_text
            )
        progressDialog?.show()
    }

    override fun hideLoadingView() {
        // Clearing the reference makes later calls do nothing until showLoadingView creates a new
        // dialog.
        progressDialog?.dismiss()
        progressDialog = null
    }

    override fun showToast(messageId: Int, isSuccess: Boolean) {
        // Maps the presenter's flag to the base toast type: true gives SUCCESS and false gives
        // ERROR.
        super.showToast(messageId, if (isSuccess) ToastType.SUCCESS else ToastType.ERROR)
    }

    companion object {

        @JvmStatic
        fun newInstance(): DeferredOrdersDialogFragment {
            return DeferredOrdersDialogFragment()
        }
    }
}
