/*
 * Shows a two-sided dialog for splitting one order into two. The left side lists the current
 * order's items, with client rows filtered out, under a running total. The right side starts empty
 * behind a helper view and fills as the presenter moves items across through increment and
 * decrement calls. Both adapters push clicks and cost changes into the presenter's shared
 * subjects, and totals are kept only as displayed text that recalculateTotalSum parses and adds
 * to. Confirming the split shows a progress dialog and sends the left side to
 * modificationOldOrder, while newOrderCreation sends the right side; the success and error
 * callbacks close the progress dialog.
 */
package ru.altevel.order.presentation.divide.ui.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import java.math.BigDecimal
import java.util.Locale
import java.util.UUID
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.altevel.base.di.IDependencyProvider
import ru.altevel.base.presentation.ui.dialogs.QaslInfoDialog
import ru.altevel.base.presentation.ui.dialogs.QaslProgressDialog
import ru.altevel.base.presentation.ui.extensions.getAttrColorRes
import ru.altevel.base.presentation.ui.extensions.viewGone
import ru.altevel.base.presentation.ui.extensions.viewVisible
import ru.altevel.base.presentation.ui.fragments.BaseFragmentDialogWithButtons
import ru.altevel.base.presentation.ui.toasts.DynamicToast
import ru.altevel.base.presentation.ui.utils.Money
import ru.altevel.base.utils.getPriceWithoutRubBigDecimal
import ru.altevel.order.R
import ru.altevel.order.di.order.OrderDependencyProvider
import ru.altevel.order.domain.model.ClientItemVM
import ru.altevel.order.domain.model.DivideOrderType
import ru.altevel.order.domain.model.OrderItemVM
import ru.altevel.order.domain.model.RecalculateTotalSumEntity
import ru.altevel.order.presentation.divide.contract.DivideView
import ru.altevel.order.presentation.divide.presenter.DivideDialogPresenter
import ru.altevel.order.presentation.divide.ui.adapter.DivideOrderAdapter
import ru.altevel.order.presentation.divide.ui.dialog.DivideOrderWeightDialog

class DivideDialogFragment : BaseFragmentDialogWithButtons(), DivideView {

    /**
     * This field is filled twice: by the component injection inside providePresenter, and then by
     * the Moxy binder's bind with the same instance.
     */
    @Inject
    @InjectPresenter
    lateinit var divideDialogPresenter: DivideDialogPresenter

    @ProvidePresenter
    fun providePresenter(): DivideDialogPresenter {
        // Throws ClassCastException if the application's provider is not an
        // OrderDependencyProvider. This inject call is also what fills picasso, which the adapters
        // need.
        OrderDependencyProvider::class.java
                .cast((requireActivity().applicationContext as IDependencyProvider).dependencyProvider)
                .orderComponent
                .inject(this)

        return divideDialogPresenter
    }

    /**
     * Each old/new pair below holds the left and right lookups into the same inner layout. They
     * stay null until onViewCreated inflates that layout.
     */
    private var oldOrderContainer: ViewGroup? = null
    private var newOrderContainer: ViewGroup? = null

    private var oldOrderSide: View? = null
    private var newOrderSide: View? = null

    private var oldDivideHelper: View? = null
    private var newDivideHelper: View? = null

    private var oldDivideOrderAdapter: DivideOrderAdapter? = null
    private var newDivideOrderAdapter: DivideOrderAdapter? = null

    private var oldOrderRecycler: RecyclerView? = null
    private var newOrderRecycler: RecyclerView? = null

    private var oldTotalCostTextView: TextView? = null
    private var newTotalCostTextView: TextView? = null

    @Inject
    lateinit var picasso: Picasso

    /**
     * Holds a random placeholder until initArgs supplies the real order id, which is used in the
     * header and in every presenter call.
     */
    private var orderId: UUID = UUID.randomUUID()
    /**
     * Handed by reference to the left adapter, so the adapter reads and changes this same list.
     */
    private var orderItemVMListWithoutClients: MutableList<OrderItemVM> = mutableListOf()

    private var progressBarDialog: QaslProgressDialog? = null

    override val contentLayout = R.layout.dialog_fragment_order_divide

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.div_order_in_order_fragment)

        setTitleTextColor(requireContext().getAttrColorRes(R.attr.white))
        setTitleBackgroundColor(requireContext().getAttrColorRes(R.attr.accent2))

        oldOrderContainer = view.findViewById(R.id.old_order_container)
        newOrderContainer = view.findViewById(R.id.new_order_container)

        // With a non-null root, inflate attaches the inner layout to the container and returns the
        // container itself, so later findViewById calls search the whole container.
        oldOrderSide = activity?.layoutInflater
                ?.inflate(R.layout.fragment_inner_order_divide, oldOrderContainer)
        newOrderSide = activity?.layoutInflater
                ?.inflate(R.layout.fragment_inner_order_divide, newOrderContainer)

        // Builds both sides with whatever list is current, possibly still empty. initArgs runs the
        // same two steps again once data arrives.
        initViews()
        setupRecyclers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the adapters so the recyclers no longer hold them after the view is torn down.
        newOrderRecycler?.adapter = null
        oldOrderRecycler?.adapter = null
    }

    override fun setupLeftButton() {
        leftButton.setImageRes(R.drawable.ic_close_56dp)
        leftButton.setText(R.string.close)
    }

    override fun setupRightButton() {
        rightButton.setImageRes(R.drawable.ic_check_56dp)
        rightButton.setText(R.string.btn_divide_ok)
        // Stays disabled until the first item reaches the right side; incrementOrderItemQuantity
        // enables it and decrementOrderItemQuantity disables it again when that side empties.
        rightButton.isEnabled = false
    }

    override fun onLeftActionBtnClick() = showCloseOrderConfirmation()

    override fun onRightActionBtnClick() = showOrderSeparation()

    // ---------------------------------------------------------------------------------------------
    //                                      Other view methods
    // ---------------------------------------------------------------------------------------------
    override fun initArgs(orderId: UUID, orderItemVMList: List<OrderItemVM>) {
        this.orderId = orderId

        // filter returns a new list, so the left side works on a copy apart from the caller's
        // list. A list made only of client rows leaves the left side empty with a zero total.
        orderItemVMListWithoutClients = orderItemVMList?.filter { orderItemVM ->
            (orderItemVM is ClientItemVM).not()
        } as? MutableList<OrderItemVM> ?: mutableListOf()

        // Rebuilding recreates both adapters, so the right side starts empty again and the left
        // total is recomputed from the new list.
        initViews()
        setupRecyclers()
    }

    private fun initViews() {

        // The header shows the first six characters of orderId, uppercased, through getExtId.
        oldOrderSide?.findViewById<TextView>(R.id.divide_order_number)?.let { divideToolbar ->
            divideToolbar.text = String.format(
                    resources.getText(R.string.current_order_number).toString(), getExtId(orderId))
        }

        // The left side starts with the helper hidden and the list and total visible. The right
        // side below starts the opposite way.
        oldDivideHelper = oldOrderSide?.findViewById<View>(R.id.divide_helper)?.also {
            it.viewGone()
        }

        oldOrderRecycler = oldOrderSide?.findViewById<RecyclerView>(R.id.rv_divide_order)?.also {
            it.viewVisible()
        }

        oldTotalCostTextView = oldOrderSide?.findViewById<TextView>(R.id.total_cost)?.also {
            it.viewVisible()
        }

        // The starting left total comes from the presenter's calculatePriceWithoutDiscount. Every
        // later change is added onto this text by recalculateTotalSum.
        oldTotalCostTextView?.text =
                Money.createOrZero(
                        divideDialogPresenter.calculatePriceWithoutDiscount(orderItemVMListWithoutClients)
                ).format(withRubble = true, showCents = true)

        newOrderSide?.findViewById<TextView>(R.id.divide_order_number)?.let { divideToolbar ->
            divideToolbar.setText(R.string.new_order)
        }

        newDivideHelper = newOrderSide?.findViewById<View>(R.id.divide_helper)?.also {
            it.viewVisible()
        }

        newOrderRecycler = newOrderSide?.findViewById<RecyclerView>(R.id.rv_divide_order)?.also {
            it.viewGone()
        }

        newTotalCostTextView = newOrderSide?.findViewById<TextView>(R.id.total_cost)?.also {
            it.viewGone()
        }
    }

    private fun setupRecyclers() {
        setupOldRecycler()
        setupNewRecycler()
    }

    private fun setupOldRecycler() {
        oldOrderRecycler?.let {
            it.layoutManager = LinearLayoutManager(activity)
            // Both adapters share the presenter's subjects. The DivideOrderType passed here is
            // what tells the presenter which side an event came from.
            oldDivideOrderAdapter = DivideOrderAdapter(
                    orderItemVMListWithoutClients,
                    picasso,
                    divideDialogPresenter.divideOrderItemClickSubject,
                    DivideOrderType.OLD,
                    divideDialogPresenter.recalculateTotalSumSubject,
                    it.layoutManager as LinearLayoutManager
            )
            it.adapter = oldDivideOrderAdapter
        }
    }

    private fun setupNewRecycler() {
        newOrderRecycler?.let {
            it.layoutManager = LinearLayoutManager(activity)
            // The right adapter starts with its own empty list.
            newDivideOrderAdapter = DivideOrderAdapter(
                    mutableListOf<OrderItemVM>(),
                    picasso,
                    divideDialogPresenter.divideOrderItemClickSubject,
                    DivideOrderType.NEW,
                    divideDialogPresenter.recalculateTotalSumSubject,
                    it.layoutManager as LinearLayoutManager
            )
            it.adapter = newDivideOrderAdapter
        }
    }

    private fun showCloseOrderConfirmation() {
        val dialogTitle = getString(R.string.order_split)
        val dialogMessage = getString(R.string.order_split_confirm_exit_message)
        context?.let {
            // Not cancellable by an outside touch. OK dismisses the whole dialog and drops any
            // split in progress.
            QaslInfoDialog.Builder(it)
                    .title(dialogTitle)
                    .text(dialogMessage)
                    .cancellable(false)
                    .okButtonText(android.R.string.ok)
                    .cancelButtonText(android.R.string.cancel)
                    .okButtonClick {
                        dismiss()
                    }
                    .cancelButtonClick {
                        // Reverts the loading state in case a split confirmation set it earlier.
                        rightButton.hideLoadingState()
                    }
                    .build()
                    .show()
        }
    }

    private fun showOrderSeparation() {
        val dialogTitle = getString(R.string.order_split)
        val dialogMessage = getString(R.string.order_split_confirm_message)
        // The loading state is set before asking for confirmation. Cancel reverts it here, and a
        // failed split reverts it in showOrderDivideError.
        rightButton.showLoadingState()
        context?.let {
            QaslInfoDialog.Builder(it)
                    .title(dialogTitle)
                    .text(dialogMessage)
                    .cancellable(false)
                    .okButtonText(android.R.string.ok)
                    .cancelButtonText(android.R.string.cancel)
                    .okButtonClick {
                        // The progress dialog goes up before the presenter work starts, so success
                        // or error callbacks can dismiss it.
                        showProgressDialog()
                        processChangers()
                    }
                    .cancelButtonClick {
                        rightButton.hideLoadingState()
                    }
                    .build()
                    .show()
        }
    }

    private fun showProgressDialog() {
        val dialogTitle = getString(R.string.order_split)
        val dialogMessage = getString(R.string.order_split_progress_message)

        // Each call replaces the stored reference, so only the most recent progress dialog can
        // later be dismissed.
        progressBarDialog = QaslProgressDialog(requireContext(), dialogTitle, dialogMessage)
        progressBarDialog?.show()
    }

    private fun processChangers() {
        //preparing for presenter
        val stringOldTotalCost = oldTotalCostTextView?.text.toString()
        val oldOrderList = oldDivideOrderAdapter?.orderItems
        // Ids the left adapter has queued for removal from the existing order.
        val removeQueue = oldDivideOrderAdapter?.oldOrderItemsIdToRemoveQueue
        //calling presenter modification methods
        divideDialogPresenter.modificationOldOrder(
                orderId,
                stringOldTotalCost,
                oldOrderList,
                removeQueue
        )
    }

    /**
     * Reached through the DivideView contract. It sends the right side's displayed total and items
     * with the original orderId.
     */
    override fun newOrderCreation() {
        //preparing for presenter
        val stringNewTotalCost = newTotalCostTextView?.text.toString()
        val newOrderList = newDivideOrderAdapter?.orderItems
        //calling presenter create new order methods
        divideDialogPresenter.newOrderCreation(
                stringNewTotalCost,
                newOrderList,
                orderId
        )
    }

    override fun decrementOrderItemQuantity(itemId: UUID,
                                            divideOrderType: DivideOrderType,
                                            floatQuantity: BigDecimal?) {

        // The type selects which adapter changes. Only the right side toggles its empty state.
        when (divideOrderType) {
            DivideOrderType.OLD -> {
                oldDivideOrderAdapter?.decrement(itemId, floatQuantity)
            }

            DivideOrderType.NEW -> {
                newDivideOrderAdapter?.decrement(itemId, floatQuantity)

                //if right recycler is empty - show empty list helper
                if (newDivideOrderAdapter?.itemCount == 0) {
                    // When the right side becomes empty, it goes back to the helper view, disables
                    // the split button and hides its total.
                    newDivideHelper?.viewVisible()
                    newOrderRecycler?.viewGone()
                    rightButton.isEnabled = false
                    newTotalCostTextView?.viewGone()
                }
            }
        }
    }

    override fun incrementOrderItemQuantity(orderItem: OrderItemVM,
                                            divideOrderType: DivideOrderType,
                                            floatQuantity: BigDecimal?) {
        when (divideOrderType) {
            DivideOrderType.OLD -> {
                oldDivideOrderAdapter?.increment(orderItem, floatQuantity)
            }

            DivideOrderType.NEW -> {
                //if right recycler is empty - hide empty list helper
                if (newDivideOrderAdapter?.itemCount == 0) {
                    newDivideHelper?.viewGone()
                    newOrderRecycler?.viewVisible()
                    rightButton.isEnabled = true
                    newTotalCostTextView?.viewVisible()

                    //here we must set up empty sum
                    //if recycler is empty and we add item to it, this additiona magic has been done to the label update
                    if (newDivideOrderAdapter?.itemCount == 0) {
                        // Resets the label to zero because emptying the right side hides the total
                        // without clearing its text. Later additions therefore start from zero
                        // rather than from the old sum.
                        newTotalCostTextView?.text = Money.zero().format(true, true)
                    }
                }

                //increment item in right recycler
                newDivideOrderAdapter?.increment(orderItem, floatQuantity)
            }
        }
    }

    override fun showDivideFragmentDialogForWeightOrMetricVariation(orderItem: OrderItemVM,
                                                                    divideOrderType: DivideOrderType,
                                                                    canBeDividedToZero: Boolean) {
        // Used when an item's quantity is split by weight or measure rather than by whole units.
        // canBeDividedToZero is passed through to the dialog.
        val divideOrderWeightDialog = DivideOrderWeightDialog(requireActivity(), orderItem, canBeDividedToZero, divideOrderType)
        divideOrderWeightDialog.show()
    }

    /**
     * Both totals are parsed back from their displayed text, and itemCost is added to the side the
     * entity names. For example, a left total of 500.00 and an itemCost of -120.00 give 380.00.
     */
    override fun recalculateTotalSum(recalculateTotalSumEntity: RecalculateTotalSumEntity) {
        val oldOrderTotalPrice = oldTotalCostTextView?.text.toString().getPriceWithoutRubBigDecimal()
        val newOrderTotalPrice = newTotalCostTextView?.text.toString().getPriceWithoutRubBigDecimal()

        when (recalculateTotalSumEntity.divideOrderType) {
            DivideOrderType.OLD -> {
                oldTotalCostTextView?.let {
                    it.text = Money(oldOrderTotalPrice.add(recalculateTotalSumEntity.itemCost))
                            .format(withRubble = true, showCents = true)
                }
            }
            DivideOrderType.NEW -> {
                newTotalCostTextView?.let {
                    it.text = Money(newOrderTotalPrice.add(recalculateTotalSumEntity.itemCost))
                            .format(withRubble = true, showCents = true)
                }
            }
        }
    }

    override fun showOrderDivideError() {
        // Closes the progress dialog and reverts the split button so the user can try again.
        progressBarDialog?.dismiss()
        rightButton.hideLoadingState()
        DynamicToast.makeError(
                requireContext(),
                getString(R.string.dividing_unexpected_error),
                Toast.LENGTH_LONG
        ).show()
    }

    /**
     * Unlike showOrderDivideError, neither validation message touches the progress dialog or the
     * button state.
     */
    override fun showErrorAtLeastOnePosition() {
        DynamicToast.makeError(
                requireContext(),
                getString(R.string.error_order_at_least_one_position),
                Toast.LENGTH_LONG
        ).show()
    }

    override fun showErrorMarkedPosition() {
        DynamicToast.makeError(
                requireContext(),
                getString(R.string.error_order_marked_position),
                Toast.LENGTH_LONG
        ).show()
    }

    override fun dividingSuccess() {
        progressBarDialog?.dismiss()
        // The dialog stays open here. Closing it is left to close, which the presenter can call
        // through the view contract.
        divideDialogPresenter.refreshCurrentOrder()
        DynamicToast.makeSuccess(
                requireContext(),
                getString(R.string.dividing_pass_success),
                Toast.LENGTH_LONG
        ).show()
    }

    override fun close() {
        dismiss()
    }

    /**
     * A UUID string is always 36 characters, so the six-character prefix is always present. For
     * example, 3f2a9c1e-… becomes 3F2A9C, and a null id gives an empty string.
     */
    private fun getExtId(uuid: UUID?): String = uuid?.toString()?.substring(0, 6)?.uppercase(Locale.getDefault()) ?: ""

    companion object {
        @JvmStatic
        fun getInstance(): DivideDialogFragment {
            return DivideDialogFragment()
        }

        const val PROGRESS_DIALOG_TAG = "ProgressDialogWhileDividing"
    }
}
