/*
 * Shows the detail screen for one payment-history record (a sale or a refund) and acts as the
 * passive view of PaymentHistoryDetailedPresenter. newInstance stores the record in the fragment
 * arguments, and onViewCreated reads it back and passes it to the presenter. The presenter then
 * calls the update* and set* methods, which fill the view binding. The refund and print buttons
 * and the associated-operation block only forward clicks to the presenter, which answers through
 * the show* methods that open dialogs or the next refund fragments. The fragment itself holds only
 * the lazily created list adapter and the one progress dialog currently on screen.
 */
package ru.altevel.paymenthistory.presentation.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import java.math.BigDecimal
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.zenlalio.terminal.domain.ReaderType
import ru.altevel.base.di.IDependencyProvider
import ru.altevel.base.presentation.ui.dialogs.BaseQaslDialog
import ru.altevel.base.presentation.ui.dialogs.QaslErrorDialog
import ru.altevel.base.presentation.ui.dialogs.QaslInfoDialog
import ru.altevel.base.presentation.ui.dialogs.QaslProgressDialog
import ru.altevel.base.presentation.ui.extensions.viewGone
import ru.altevel.base.presentation.ui.extensions.viewVisible
import ru.altevel.base.presentation.ui.fragments.BaseFragment
import ru.altevel.base.presentation.ui.toasts.DynamicToast
import ru.altevel.base.presentation.ui.toasts.ToastType
import ru.altevel.base.presentation.ui.utils.Money
import ru.altevel.base.utils.analytics.SigmaAnalytics
import ru.altevel.maindata.order.TradingType
import ru.altevel.maindata.payment.TransactionMethod
import ru.altevel.mainmenu.R as MainMenuR
import ru.altevel.paymenthistory.R
import ru.altevel.paymenthistory.databinding.FragmentPaymentsHistoryDetailedNewBinding
import ru.altevel.paymenthistory.di.paymenthistory.PaymentHistoryDependencyProvider
import ru.altevel.paymenthistory.domain.model.RefundPreparationEvent
import ru.altevel.paymenthistory.presentation.contract.IPaymentHistoryDetailedView
import ru.altevel.paymenthistory.presentation.model.OrderDetailItemVM
import ru.altevel.paymenthistory.presentation.model.PaymentHistoryItemVM
import ru.altevel.paymenthistory.presentation.presenter.PaymentHistoryDetailedPresenter
import ru.altevel.paymenthistory.presentation.ui.activity.PaymentHistoryActivity
import ru.altevel.paymenthistory.presentation.ui.adapter.PaymentHistoryItemsAdapter
import ru.altevel.paymenthistory.presentation.ui.dialog.AssociatedOperationsDialog
import ru.altevel.paymenthistory.presentation.ui.dialog.SelectCardRefundOptionDialog
import ru.altevel.transport.data.db.model.TransportType

class PaymentHistoryDetailedFragment : BaseFragment(), IPaymentHistoryDetailedView {

    /**
     * Moxy keeps the instance returned by providePresenter and assigns it to this field through
     * the presenters binder, so the field is only usable after Moxy has attached this view.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: PaymentHistoryDetailedPresenter

    override val contentLayout = R.layout.fragment_payments_history_detailed_new

    private lateinit var binding: FragmentPaymentsHistoryDetailedNewBinding

    /**
     * Stays null until the first updateDetails call, which creates it once; later calls reuse it.
     */
    private var detailedAdapter: PaymentHistoryItemsAdapter? = null

    /**
     * Holds the single progress dialog on screen, or null when none is shown; every path that
     * dismisses it also clears it.
     */
    private var loadingView: BaseQaslDialog? = null

    /**
     * The application context must implement IDependencyProvider and return a
     * PaymentHistoryDependencyProvider, otherwise the cast throws ClassCastException. Injecting
     * the component fills the presenter field, which is then returned as the new presenter.
     */
    @ProvidePresenter
    fun providePresenter(): PaymentHistoryDetailedPresenter {
        val dependencyProvider: PaymentHistoryDependencyProvider = PaymentHistoryDependencyProvider::class.java.cast((requireActivity().applicationContext as IDependencyProvider).getDependencyProvider())
        dependencyProvider.paymentHistoryComponent.inject(this)
        return presenter
    }

    override fun getStyle(): Style
        = Style.TOOLBAR

    /**
     * The binding is bound to the inflated root here, before onViewCreated and every view callback
     * use it; touching it earlier throws UninitializedPropertyAccessException.
     */
    override fun inflateView(view: View): View {
        return super.inflateView(view).also {
            binding = FragmentPaymentsHistoryDetailedNewBinding.bind(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarDark()

        // A missing argument or one of another type becomes null, and that null is passed on to
        // the presenter unchanged.
        val itemVM = arguments?.getSerializable(ARG_ITEM_VM) as? PaymentHistoryItemVM
        presenter.setPaymentHistory(itemVM)

        binding.makeRefundButton.setOnClickListener { presenter.onMakeRefundClicked() }
        binding.printCopyButton.setOnClickListener { presenter.onPrintCopyClicked() }
    }

    /**
     * Lets the host activity show another record in this same fragment instance instead of
     * creating a new one.
     */
    fun updatePaymentHistory(itemVM: PaymentHistoryItemVM) {
        presenter.setPaymentHistory(itemVM)
    }

    override fun setupLeftButton() {
        hideBackButtonHorizontal()
    }

    override fun setupRightButton() {
        hideActionButton()
    }

    override fun onLeftActionBtnClick() {
        requireActivity().onBackPressed()
    }

    /**
     * Hides the toolbar together with the content; updateWithPaymentHistory reverses both steps.
     */
    override fun showEmptyState() {
        hideToolbar()
        binding.placeholderView.viewVisible()
    }

    override fun updateColorsForTransport(transportType: TransportType) {
        val context = requireContext()
        // This `when` has no else branch, so it compiles only while it covers every TransportType
        // value; a new value must get a colour here.
        val backgroundRes = when (transportType) {
            TransportType.TRAM -> R.color.tuna
            TransportType.TROLLEY -> R.color.accent2
            TransportType.BUS -> R.color.green
        }

        val backgroundColor = ContextCompat.getColor(context, backgroundRes)
        binding.bg1.setBackgroundColor(backgroundColor)
        binding.bg2.setBackgroundColor(backgroundColor)
    }

    override fun updateWithPaymentHistory(itemVM: PaymentHistoryItemVM) {
        showToolbar()
        binding.placeholderView.viewGone()

        // Sums are shown negated for refunds, so a refund of 500 is displayed as -500.
        val isRefund = itemVM.operationType == PaymentHistoryItemVM.OperationType.refund
        // A combined payment shows two rows, and the cash part is derived rather than stored: with
        // sum 1000 and cardSum 300 the rows read cash 700 and card 300. For a refund both values
        // are negated first, so -1000 - (-300) gives cash -700 and card -300.
        if (itemVM.paymentMethod == TransactionMethod.Combo) {
            binding.payment2View.viewVisible()
            binding.payment1TypeTextView.text = resources.getString(R.string.payment_history_cash_sum_title)
            binding.payment2TypeTextView.text = resources.getString(R.string.payment_history_card_sum_title)
            val sumCash = if (isRefund) itemVM.sum.negate() else itemVM.sum
            val sumCard = if (isRefund) itemVM.cardSum.negate() else itemVM.cardSum
            val cashPayment = (sumCash.subtract(sumCard))

            binding.payment1SumTextView.text = Money.createOrZero(cashPayment).format(true, true)
            binding.payment2SumTextView.text = Money.createOrZero(sumCard).format(true, true)

        } else {
            // Payment methods not listed here get an empty label, and the row text joins the
            // method and trading labels with a space either way.
            val type = when (itemVM.paymentMethod) {
                TransactionMethod.Cash -> resources.getString(R.string.fragment_dialog_payments_history_cash_payment_type)
                TransactionMethod.QrCode ->
                    resources.getString(R.string.fragment_dialog_payments_history_qr_payment_type_refund)
                TransactionMethod.Card -> resources.getString(R.string.fragment_dialog_payments_history_card_payment_type)
                TransactionMethod.OperatingAccount ->
                    resources.getString(R.string.fragment_dialog_payments_history_operation_payment_type_refund)
                else -> ""
            }
            val tradingType = when (itemVM.tradingType) {
                TradingType.Buy -> {
                    val tradingBuyRes = if (isRefund) {
                        R.string.trading_type_buy_refund
                    } else {
                        R.string.trading_type_buy
                    }

                    resources.getString(tradingBuyRes)
                }

                TradingType.Sell -> {
                    val tradingSellRes = if (isRefund) {
                        R.string.trading_type_sell_refund
                    } else {
                        R.string.trading_type_sell
                    }

                    resources.getString(tradingSellRes)
                }
                else -> ""
            }

            binding.payment2View.viewGone()
            binding.payment1TypeTextView.text = "$type $tradingType"
            val sum = if (isRefund) itemVM.sum.negate() else itemVM.sum
            binding.payment1SumTextView.text = Money.createOrZero(sum).format(true, true)
        }
        binding.cashierTextView.text = itemVM.creatorName
        binding.dateTextView.text = itemVM.createdDate

        // Transport records use the external id with its spaces turned into line breaks, and a
        // null id gives an empty title. Sales get a prefixed receipt title, and refunds get the
        // formatted return title.
        val title = if (itemVM.isTransport) {
            itemVM.extId.orEmpty().replace(" ", "\n")
        } else if (!isRefund) {
            resources.getString(R.string.toolbar_check_prefix) + " " + itemVM.extId
        } else {
            resources.getString(R.string.return_dialog_title, itemVM.extId)
        }

        setTitle(title)
    }

    /**
     * The first call attaches a vertical LinearLayoutManager and the adapter to the RecyclerView;
     * later calls only replace the items.
     */
    override fun updateDetails(items: List<OrderDetailItemVM>) {
        if (detailedAdapter == null) {
            detailedAdapter = PaymentHistoryItemsAdapter()

            binding.itemsRecyclerView.layoutManager = LinearLayoutManager(activity)
            binding.itemsRecyclerView.adapter = detailedAdapter
        }
        detailedAdapter?.setItems(items)
    }

    /**
     * Only enables or disables the button; it stays on screen in both cases.
     */
    override fun setRefundButtonVisibility(visible: Boolean) {
        binding.makeRefundButton.isEnabled = visible
    }

    override fun setPrintButtonVisibility(visible: Boolean) {
        binding.printCopyButton.isEnabled = visible
    }

    /**
     * A null or empty list hides the whole block. Otherwise the title and the click target depend
     * on whether the current record is a refund and on how many linked operations there are.
     */
    override fun setAssociatedOperations(
        items: List<PaymentHistoryItemVM>?, isRefund: Boolean, isTransport: Boolean, emailOrPhone: String
    ) {
        if (items.isNullOrEmpty()) {
            binding.refundBlock.viewGone()
        } else {

            binding.refundBlock.viewVisible()

            // The branch order matters: isRefund is checked before the size, so a refund with
            // three linked items still shows only the first one.
            when {
                isRefund -> { // Если текущая операция - возврат, показываем полный возврат
                    // Inside apply, `this` is the list item, so the click listener passes that
                    // exact item to the presenter.
                    items.first().apply {
                        binding.refundBlockTitle.text = if (isTransport) {
                            resources.getString(R.string.transport_return_full_title, extId.toString())
                        } else {
                            resources.getString(R.string.return_full_title, extId.toString())
                        }
                        binding.refundBlockButton.setOnClickListener {
                            presenter.onSelectAssociatedOperation(this)
                        }
                    }
                }
                items.size == 1 -> { // Если к операции привязана всего 1 обратная операция, показываем ее
                    items.first().apply {
                        binding.refundBlockTitle.text = if (isTransport) {
                            resources.getString(R.string.transport_associated_one_operation_title, extId.toString())
                        } else {
                            resources.getString(R.string.associated_one_operation_title, extId.toString())
                        }
                        binding.refundBlockButton.setOnClickListener {
                            presenter.onSelectAssociatedOperation(this)
                        }
                    }
                }
                else -> { // Если к обратных операций несколько, показываем диалог с выбором операции
                    // The count is put into the title, so three linked operations give a title
                    // built from "3", and the button opens a chooser instead of jumping straight
                    // to an item.
                    binding.refundBlockTitle.text = if (isTransport) {
                        resources.getString(R.string.transport_associated_many_operations_title, items.size.toString())
                    } else {
                        resources.getString(R.string.associated_many_operations_title, items.size.toString())
                    }
                    binding.refundBlockButton.setOnClickListener {
                        presenter.onOpenSelectAssociatedOperation(items)
                    }
                }
            }
        }
    }

    /**
     * The chooser reports the picked item through the same presenter callback that the single-item
     * case uses.
     */
    override fun showSelectOperationDialog(items: List<PaymentHistoryItemVM>) {
        AssociatedOperationsDialog(
            items,
            presenter::onSelectAssociatedOperation,
            requireContext()
        ).show()
    }

    /**
     * The cast returns null for any other host activity, and then nothing happens.
     */
    override fun showAssociatedPaymentOperation(itemVM: PaymentHistoryItemVM) {
        (requireActivity() as? PaymentHistoryActivity)?.showItem(itemVM)
    }

    /**
     * Opens the refund flow as a dialog fragment tagged with its class name.
     */
    override fun showRefundView(vm: PaymentHistoryItemVM?, items: List<OrderDetailItemVM>) {
        PaymentHistoryRefundFragment.newInstance(vm!!, items)
                .show(requireFragmentManager(), PaymentHistoryRefundFragment::class.java.name)
    }

    override fun showRefundError(textRes: Int) {
        QaslErrorDialog.Builder(requireContext())
            .analyticsEvent { SigmaAnalytics.userErrorEvent("REFUND_ERROR") }
            .text(textRes)
            .build()
            .show()
    }

    override fun showNeedToConnectAtolPayToast() {
        DynamicToast.makeError(
            requireContext(), getString(R.string.need_to_connect_atol_pay_toast),
            Toast.LENGTH_LONG
        ).show()
    }

    /**
     * Dismisses any open progress dialog so it does not stay attached to a window after the
     * fragment is gone.
     */
    override fun onDestroy() {
        loadingView?.dismiss()
        loadingView = null
        super.onDestroy()
    }

    /**
     * Any previous dialog is dismissed first, so repeated calls replace the dialog instead of
     * stacking them.
     */
    override fun showLoadingView(textRes: Int) {
        loadingView?.dismiss()
        loadingView = QaslProgressDialog.Builder(requireContext())
            .title(R.string.please_wait_text)
            .text(textRes)
            .build()
        loadingView?.show()
    }

    override fun hideLoadingView() {
        loadingView?.dismiss()
        loadingView = null
    }

    /**
     * Maps the boolean to a toast style, using the default style for success and the error style
     * otherwise.
     */
    override fun showToast(textRes: Int, success: Boolean) {
        showToast(textRes, if (success) ToastType.DEFAULT else ToastType.ERROR)
    }

    /**
     * Both options forward the same preparation event; only the presenter method that receives it
     * differs.
     */
    override fun showSelectCardRefundOptionDialog(event: RefundPreparationEvent) {
        SelectCardRefundOptionDialog(
            { presenter.onSelectCommonRefund(event) },
            { presenter.onSelectCancelRefund(event) },
            requireContext()
        ).show()
    }

    /**
     * A card cancellation returns the whole sum to the card with zero cash, and the reader type
     * decides which payment fragment runs it. A combined payment goes to the cash-input fragment
     * with the full sum as the price. Any other payment method does nothing.
     */
    override fun showCancelRefundView(
        item: PaymentHistoryItemVM, details: List<OrderDetailItemVM>, emailOrPhone: String
    ) {
        when (item.paymentMethod) {
            TransactionMethod.Card -> {
                when (item.readerType) {
                    ReaderType.SigmaPay -> {
                        PaymentHistoryAtolPayFragment.newInstance(
                            item, cashSum = BigDecimal.ZERO, cardSum = item.sum, comment = "",
                            items = details, isCancellation = true, emailOrPhone
                        ).show(requireFragmentManager(), PaymentHistoryAtolPayFragment::class.java.name)
                    }
                    else -> {
                        PaymentHistoryFinalFragment.newInstance(
                            item, cashSum = BigDecimal.ZERO, cardSum = item.sum, comment = "",
                            items = details, isCancellation = true, emailOrPhone
                        ).show(requireFragmentManager(), PaymentHistoryFinalFragment::class.java.name)
                    }
                }
            }
            TransactionMethod.Combo -> {
                PaymentHistoryCashInputFragment.newInstance(
                    item, price = item.sum, comment = "", items = details, isCancellation = true,
                    emailOrPhone
                ).show(requireFragmentManager(), PaymentHistoryCashInputFragment::class.java.name)
            }
            else -> {}
        }
    }

    fun forceUpdate() {
        presenter.forceUpdate()
    }

    /**
     * The list in the host is refreshed before going back so that it reflects the change. The host
     * must be a PaymentHistoryActivity, otherwise the cast throws ClassCastException.
     */
    override fun closeView() {
        (requireActivity() as PaymentHistoryActivity).forceUpdateList()
        requireActivity().onBackPressed()
    }

    /**
     * Confirming the dialog calls showUpdate from the base fragment; cancelling only closes it.
     */
    override fun showUnknownProductTypeDialog() {
        QaslInfoDialog.Builder(requireContext())
            .title(MainMenuR.string.attention)
            .text(MainMenuR.string.refund_error_unknown_product_type)
            .imgSource(MainMenuR.drawable.ic_block_cross)
            .imgSize(MainMenuR.dimen.dialogIconSize)
            .cancelButtonText(MainMenuR.string.understand)
            .okButtonText(MainMenuR.string.update)
            .okButtonClick { showUpdate() }
            .build()
            .show()
    }

    companion object {
        private const val ARG_ITEM_VM = "itemVm"

        /**
         * The record, which may be null, is stored as Serializable under ARG_ITEM_VM, and
         * onViewCreated reads it back from the same key.
         */
        @JvmStatic
        fun newInstance(item: PaymentHistoryItemVM?): PaymentHistoryDetailedFragment {
            val fragment = PaymentHistoryDetailedFragment()
            val bundle = Bundle()
            bundle.putSerializable(ARG_ITEM_VM, item)
            fragment.arguments = bundle
            return fragment
        }
    }
}
