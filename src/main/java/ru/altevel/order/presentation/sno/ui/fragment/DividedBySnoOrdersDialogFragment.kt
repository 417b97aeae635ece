/*
 * Dialog-styled screen listing orders split by SNO, with a Moxy presenter. providePresenter pulls
 * the order component from the application, injects this fragment, and hands the injected
 * presenter to Moxy. The presenter pushes lists through showCurrentOrders into the adapter, and a
 * tap on a cheque sends that cheque's itemId back to onChequeSelected. The presenter then drives
 * the view through the interface methods: warning dialog, payment screen, close, button setup.
 */
package ru.altevel.order.presentation.sno.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.altevel.base.di.IDependencyProvider
import ru.altevel.base.presentation.ui.dialogs.QaslInfoDialog
import ru.altevel.base.presentation.ui.extensions.viewGone
import ru.altevel.base.presentation.ui.fragments.BaseFragment
import ru.altevel.order.R
import ru.altevel.order.databinding.FragmentOrdersLayoutBinding
import ru.altevel.order.di.order.OrderDependencyProvider
import ru.altevel.order.presentation.sno.contract.IDividedBySnoOrdersView
import ru.altevel.order.presentation.sno.presenter.DividedBySnoOrdersPresenter
import ru.altevel.order.presentation.sno.ui.adapter.CurrentListChequeAdapter
import ru.altevel.order.presentation.sno.ui.model.DividedBySnoOrderPM

class DividedBySnoOrdersDialogFragment : BaseFragment(), IDividedBySnoOrdersView {


    private lateinit var binding: FragmentOrdersLayoutBinding

    @Inject
    @InjectPresenter
    lateinit var presenter: DividedBySnoOrdersPresenter

    @ProvidePresenter
    fun providePresenter(): DividedBySnoOrdersPresenter {
        val dependencyProvider = requireActivity().applicationContext as IDependencyProvider
        val orderDependencyProvider =
            OrderDependencyProvider::class.java.cast(dependencyProvider.dependencyProvider)
        orderDependencyProvider.orderComponent
            .inject(this)
        return presenter
    }

    override val contentLayout: Int = R.layout.fragment_orders_layout

    override fun getStyle(): Style {
        return Style.DIALOG
    }

    /**
     * binding is assigned here, and onViewCreated relies on it.
     */
    override fun inflateView(view: View): View {
        return super.inflateView(view).also {
            binding = FragmentOrdersLayoutBinding.bind(it)
        }
    }


    /**
     * Created with the fragment; the lambda reads presenter only when a cheque is tapped, by which
     * point injection has run.
     */
    val adapter = CurrentListChequeAdapter { orderItem ->
        presenter.onChequeSelected(orderItem.itemId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle(R.string.order_receipts_title)

        binding.ordersRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.ordersRecyclerView.adapter = adapter
        // The delete-all button in the shared layout has no use on this screen.
        binding.deleteAllButton.viewGone()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter outlives the view, so detaching it lets the RecyclerView unregister from it.
        binding.ordersRecyclerView.adapter = null
    }


    override fun showMarkingSnoDialog() {
        // A one-button warning dialog; pressing the button only closes it.
        QaslInfoDialog.Builder(requireContext())
            .title(R.string.warning_title_dialog)
            .text(R.string.error_order_with_marked_items_must_be_first)
            .cancelButtonText(R.string.understand)
            .build().show()
    }

    override fun showCurrentOrders(currentOrders: List<DividedBySnoOrderPM>) {
        adapter.setOrderList(currentOrders)
    }

    override fun startPaymentDialog() {
        startActivity(uiProvider.getPayFlowActivity(true))
    }

    override fun close() {
        dismiss()
    }

    override fun stopRightButtonProgress() {
        // rightButton may be null, in which case nothing happens.
        rightButton?.hideLoadingState()
    }

    override fun setupLeftButton() {
        showBackButton()
    }

    override fun setupRightButton() {
        hideActionButton()
    }

    override fun onLeftActionBtnClick() {
        dismiss()
    }

    companion object {

        const val TAG = "DividedBySnoOrdersDialogFragment"

        @JvmStatic
        fun newInstance(): DividedBySnoOrdersDialogFragment {
            return DividedBySnoOrdersDialogFragment().apply {
                // Back presses and outside touches do not close the screen; onLeftActionBtnClick
                // dismisses it.
                isCancelable = false
            }
        }
    }
}
