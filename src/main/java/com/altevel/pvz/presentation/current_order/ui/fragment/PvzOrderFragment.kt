/*
 * Dialog-style screen that lists the current order's goods and lets the user pay or cancel. Moxy
 * gets the presenter through providePresenter, which first runs Dagger injection and then hands
 * the presenter the order id stored by newInstance. The presenter drives the view through the
 * IPvzOrderView callbacks, which fill the adapter, the title and the precheck totals. Clicks on
 * the precheck, the toolbar secondary button and the left button are forwarded to it.
 */
package com.altevel.pvz.presentation.current_order.ui.fragment

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.altevel.pvz.di.PvzDependencyProvider
import com.altevel.pvz.domain.model.PvzItemVM
import com.altevel.pvz.presentation.current_order.contract.IPvzOrderView
import com.altevel.pvz.presentation.current_order.presenter.PvzOrderPresenter
import com.altevel.pvz.presentation.current_order.ui.adapter.PvzOrderItemsAdapter
import java.math.BigDecimal
import java.util.UUID
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.altevel.base.di.IDependencyProvider
import ru.altevel.base.presentation.ui.extensions.isVerticalOrientation
import ru.altevel.base.presentation.ui.fragments.BaseFragment
import ru.altevel.order.presentation.order.ui.fragment.OrderCancelWithdrawFragment
import ru.altevel.pvz.R
import ru.altevel.pvz.databinding.FragmentPvzOrderBinding

class PvzOrderFragment : BaseFragment(), IPvzOrderView {
    companion object {
        private const val ORDER_ID = "order_id"

        /**
         * Stores the id as a Serializable argument under ORDER_ID so that it is kept in the
         * fragment's arguments, where providePresenter reads it back.
         */
        fun newInstance(orderId: UUID): PvzOrderFragment {
            val fragment = PvzOrderFragment()
            val bundle = Bundle()
            bundle.putSerializable(ORDER_ID, orderId)
            fragment.arguments = bundle

            return fragment
        }
    }

    @Inject
    @InjectPresenter
    lateinit var presenter: PvzOrderPresenter

    /**
     * Injection has to run first because it fills the presenter field that is returned. The order
     * id is set before Moxy receives the instance.
     */
    @ProvidePresenter
    fun providePresenter(): PvzOrderPresenter {
        ((requireActivity().applicationContext as IDependencyProvider).dependencyProvider as PvzDependencyProvider).pvzComponent
            .inject(this)

        // Newer SDKs use the typed getSerializable, and older ones use a cast. A missing or
        // non-UUID value becomes null, and requireNotNull then throws with the given message.
        val orderId = requireNotNull(arguments?.let { if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) it.getSerializable(ORDER_ID, UUID::class.java) else it.getSerializable(ORDER_ID) as? UUID }) { "Order id must be not null" }
        presenter.setCurrentOrder(orderId)

        return presenter
    }

    private lateinit var pvzBinding: FragmentPvzOrderBinding
    private val itemsAdapter = PvzOrderItemsAdapter()

    override fun getStyle(): Style = Style.DIALOG

    override val contentLayout: Int = R.layout.fragment_pvz_order

    /**
     * Binds the precheck and list views from the layout returned by the base class.
     */
    override fun inflateView(view: View): View {
        val superView = super.inflateView(view)
        pvzBinding = FragmentPvzOrderBinding.bind(superView)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setup()
    }

    override fun onToolbarSecondaryActionButtonClick() {
        presenter.cancelOrder()
    }

    /**
     * Called from onViewCreated, after inflateView has created the binding; it wires the list and
     * the pay and cancel controls.
     */
    private fun setup() = with(pvzBinding) {
        orderItemsList.adapter = itemsAdapter
        orderItemsList.layoutManager = LinearLayoutManager(requireContext())
        precheck.setNoEmptyOrderTitle(R.string.pvz_to_payment)
        precheck.setOnClickListener {
            presenter.onPayClick()
        }

        setToolbarSecondaryActionButtonVisible()
        setToolbarSecondaryActionButtonText(R.string.pvz_land_cancel_order)
    }

    override fun setupOrderNumber(number: String) {
        // Portrait shows a fixed title; landscape puts the order number into the formatted title.
        if (isVerticalOrientation()) {
            setTitle(R.string.drawer_pvz_title)
        } else {
            setTitle(String.format(getString(R.string.pvz_land_title), number))
        }
    }


    override fun showOrder(items: List<PvzItemVM>) {
        itemsAdapter.setItems(items)
    }

    /**
     * The tag check stops a second cancel dialog from opening while one is already shown, for
     * example after a double tap.
     */
    override fun showCancelOrder() {
        val fragment = OrderCancelWithdrawFragment.newInstance(0)

        val tag = OrderCancelWithdrawFragment::class.java.name
        if (parentFragmentManager.findFragmentByTag(tag) == null) {
            fragment.show(parentFragmentManager, tag)
        }
    }

    /**
     * Opens the payment flow and then closes this dialog.
     */
    override fun showPayment() {
        startActivity(uiProvider.getPayFlowActivity(true))

        dismiss()
    }

    /**
     * The presenter is notified first, and then the dialog closes.
     */
    override fun onLeftActionBtnClick() {
        presenter.onBackClick()

        dismiss()
    }

    override fun setupLeftButton() {
    }

    override fun setupRightButton() {
        hideActionButton()
    }

    /**
     * Passes the item count and total on to the precheck view.
     */
    override fun setupCountAndPrice(count: Int, price: BigDecimal) {
        pvzBinding.precheck.setCount(count, price)
    }
}
