/*
 * Lets the user pick which items of a past payment to refund before going on to the comment step.
 * The operation and the available items come from the arguments and reach the presenter in
 * onViewCreated. From then on the presenter owns the selection and calls back to build the
 * adapter, update rows and the total, and enable the next button. For marked goods, codes from the
 * hardware scanner go through onScannerVcomEventReceived to the scan-to-select dialog or, if none
 * is open, to the scan-to-delete dialog. Quantity, product type, DataMatrix options and FFD 1.2
 * results appear in dialogs or popups that report straight back to the presenter.
 */
package ru.altevel.paymenthistory.presentation.ui.fragment

import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ListAdapter
import android.widget.ListPopupWindow
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import java.math.BigDecimal
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.altevel.base.di.IDependencyProvider
import ru.altevel.base.domain.model.SubscriptionStateModel
import ru.altevel.base.presentation.ui.dialogs.BaseQaslDialog
import ru.altevel.base.presentation.ui.dialogs.QaslErrorDialog
import ru.altevel.base.presentation.ui.dialogs.QaslInfoDialog
import ru.altevel.base.presentation.ui.extensions.setSubscriptionBlockedState
import ru.altevel.base.presentation.ui.extensions.setVisible
import ru.altevel.base.presentation.ui.extensions.viewInvisible
import ru.altevel.base.presentation.ui.extensions.viewVisible
import ru.altevel.base.presentation.ui.fragments.BaseFragment
import ru.altevel.base.presentation.ui.toasts.DynamicToast
import ru.altevel.base.utils.analytics.SigmaAnalytics
import ru.altevel.mainmenu.data.db.model.MarkingData
import ru.altevel.mainmenu.data.db.model.ProductType
import ru.altevel.mainmenu.presentation.menu.ui.activity.BaseMainMenuActivity
import ru.altevel.mainmenu.presentation.menu.ui.dialog.ScannerQaslDialog
import ru.altevel.mainmenu.presentation.menu.ui.dialog.SelectProductTypeDialog
import ru.altevel.order.data.db.model.DataMatrixStatus
import ru.altevel.order.domain.model.MenuOption
import ru.altevel.order.presentation.order.model.DataMatrixMenuItem
import ru.altevel.order.presentation.order.ui.adapter.DataMatrixMenuAdapter
import ru.altevel.paymenthistory.R
import ru.altevel.paymenthistory.databinding.FragmentPaymentsHistoryRefundBinding
import ru.altevel.paymenthistory.di.paymenthistory.PaymentHistoryDependencyProvider
import ru.altevel.paymenthistory.presentation.contract.IPaymentHistoryRefundView
import ru.altevel.paymenthistory.presentation.model.OrderDetailItemVM
import ru.altevel.paymenthistory.presentation.model.PaymentHistoryItemVM
import ru.altevel.paymenthistory.presentation.presenter.PaymentHistoryRefundPresenter
import ru.altevel.paymenthistory.presentation.ui.adapter.PaymentHistoryRefundAdapter
import ru.altevel.paymenthistory.presentation.ui.dialog.ReturnQuantityFilterDialog

private const val PAYMENT_OPERATION = "payment_operation"

/**
 * Страница выбора товаров и услуг для возврата
 */
class PaymentHistoryRefundFragment : BaseFragment(), IPaymentHistoryRefundView {

    companion object {
        private const val ARG_OPERATION = "payment_operation"
        private const val ARG_ITEMS = "items"

        /**
         * The operation and the item list go into the arguments bundle, so they must be
         * Serializable. The items are handed to the presenter in onViewCreated.
         */
        @JvmStatic
        fun newInstance(
            vm: PaymentHistoryItemVM,
            items: List<OrderDetailItemVM>
        ): PaymentHistoryRefundFragment {
            return PaymentHistoryRefundFragment().apply {
                val args = Bundle()
                args.putSerializable(ARG_OPERATION, vm)
                // Copying into an ArrayList gives the bundle a concrete Serializable list that
                // does not change when the caller's list does.
                args.putSerializable(ARG_ITEMS, ArrayList(items))
                arguments = args
            }
        }
    }

    @Inject
    @InjectPresenter
    lateinit var presenter: PaymentHistoryRefundPresenter

    /**
     * Follows the same injection path as the other history screens: inject(this) fills presenter,
     * and Moxy keeps the returned instance.
     */
    @ProvidePresenter
    fun providePresenter(): PaymentHistoryRefundPresenter {
        (requireActivity().applicationContext as IDependencyProvider).let {
            (it.getDependencyProvider() as PaymentHistoryDependencyProvider)
                .paymentHistoryComponent
        }.inject(this)
        return presenter
    }

    override val contentLayout: Int = R.layout.fragment_payments_history_refund

    override fun getStyle(): Style = Style.DIALOG

    private lateinit var binding: FragmentPaymentsHistoryRefundBinding

    /**
     * The open scan dialogs can be read from outside, but only this fragment replaces them.
     */
    var scannerDialog: ScannerQaslDialog? = null
        private set

    var deleteDataMatrixDialog: ScannerQaslDialog? = null
        private set

    /**
     * Holds the text of the most recent error dialog; it is set just before that dialog is shown
     * and is never cleared here.
     */
    var errorDialog: String? = null
        private set

    /**
     * Read from the arguments on every access. A missing entry or a value that is not a List gives
     * an empty list, and the unchecked cast does not check element types.
     */
    @Suppress("UNCHECKED_CAST")
    private val availableItems get() = arguments?.getSerializable(ARG_ITEMS) as? List<OrderDetailItemVM> ?: listOf()
    private var detailedAdapter: PaymentHistoryRefundAdapter? = null
    private var ffd12ErrorDialog: BaseQaslDialog? = null

    /**
     * The binding is made for the view the base class returns, so it exists before onViewCreated
     * and before any presenter callback that uses it.
     */
    override fun inflateView(view: View): View {
        val inflated = super.inflateView(view)
        binding = FragmentPaymentsHistoryRefundBinding.bind(inflated)
        return inflated
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The operation reaches the presenter as null when the argument is missing or of another
        // type; on API levels above TIRAMISU the typed getSerializable is used.
        presenter.setOperation(
            arguments?.let { bundle ->
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                    bundle.getSerializable(ARG_OPERATION, PaymentHistoryItemVM::class.java)
                } else {
                    bundle.getSerializable(ARG_OPERATION) as? PaymentHistoryItemVM
                }
            },
            availableItems
        )
        setTitle(R.string.pick_refund_items)
        binding.selectAllButton.setOnClickListener { presenter.selectAllItemsClick() }
        // Scrolls the page to its top once, 150 ms after the view is created.
        binding.rootScrollView.postDelayed({ binding.rootScrollView.scrollTo(0, 0) }, 150)
    }

    /**
     * The items argument is not used. Each call builds a new adapter around presenter function
     * references for all items, the current selection, select and deselect, plus this fragment's
     * DataMatrix menu, and replaces the previous adapter.
     */
    override fun updateDetails(items: List<OrderDetailItemVM>) {
        detailedAdapter = PaymentHistoryRefundAdapter(
            presenter.isFfd12(),
            presenter::getAllItems,
            presenter::getCurrentSelectedItems,
            presenter::onSelectItem,
            presenter::onDeselectItem,
            ::showDataMatrixMenu
        )
        binding.itemsRecyclerView.layoutManager = LinearLayoutManager(activity)
        binding.itemsRecyclerView.adapter = detailedAdapter
        detailedAdapter?.setItems()
    }

    override fun updateTotal(total: String) {
        binding.totalSumView.text = total
    }

    /**
     * Rows are addressed only by index; the item passed along is unused, so index must match the
     * adapter position.
     */
    override fun deselectItem(item: OrderDetailItemVM, index: Int) {
        detailedAdapter?.deselectItem(index)
    }

    override fun selectItem(item: OrderDetailItemVM, index: Int) {
        detailedAdapter?.selectItem(index)
    }

    override fun updateItem(item: OrderDetailItemVM, index: Int) {
        detailedAdapter?.updateItem(index)
    }

    override fun showErrorDialog(text: Int) {
        showErrorDialog(R.string.error, text)
    }

    /**
     * errorDialog is updated before the dialog appears, and each showing logs a REFUND_ERROR user
     * error to analytics. The dialog can be cancelled and has a close button.
     */
    override fun showErrorDialog(title: Int, text: Int) {
        errorDialog = resources.getString(text)
        QaslErrorDialog
            .Builder(requireContext())
            .title(title)
            .text(text)
            .analyticsEvent {
                SigmaAnalytics.userErrorEvent("REFUND_ERROR")
            }
            .cancellable(true)
            .cancelButtonText(R.string.close)
            .build()
            .show()
    }

    /**
     * The dialog stays open after a scan and after OK, so several marks can be scanned in one
     * session. OK selects the item without a mark, and cancel asks the presenter to clear the
     * marks collected so far. Items without a product type use the shoes DataMatrix icon.
     */
    override fun showScanMarkDialog(item: OrderDetailItemVM, index: Int) {
        val builder = ScannerQaslDialog.Builder(requireContext())
            .imgSrc(item.productType?.scanDataMatrixIconRes ?: R.drawable.ic_datamatrix_shoes)
            .scannerResultListener { mark -> presenter.onMarkReceived(mark, item, index) }
            .dismissOnScan(false)
            .dismissOnOkButton(false)
            .title(R.string.camera_scan_title)
            .text(getString(R.string.scan_data_matrix_dialog_text_template, item.name))
            .okButtonText(R.string.data_matrix_scan_dialog_ок)
            .okButtonClick { presenter.selectItemWithoutDataMatrix(item, index) }
            .cancelButtonText(R.string.data_matrix_scan_dialog_cancel)

        // Items with alcohol stamps get the EGAIS title and a cleared text, and their OK text is
        // set to null.
        if (item.hasAlcoholStamps()) {
            builder.okButtonText(null)
            builder.title(R.string.egais_alco_production)
            builder.text("")
        }

        // Kept in scannerDialog so that scanner events, mark counts, input clearing and
        // dismissScanDialog can reach it.
        scannerDialog = (builder
            .build() as ScannerQaslDialog).also {
                it.setCancelButton(R.string.data_matrix_scan_dialog_cancel) {
                    presenter.clearMarks()
                }
            }
        scannerDialog?.show()
    }

    /**
     * A code goes to the select dialog whenever one is open, and only otherwise to the delete
     * dialog. The delete dialog is dropped after a single code, so the next scan does not reach
     * it.
     */
    override fun onScannerVcomEventReceived(code: String) {
        if (scannerDialog != null) {
            scannerDialog!!.dataMatrixReceivedAction(code)
        } else if (deleteDataMatrixDialog != null) {
            deleteDataMatrixDialog!!.dataMatrixReceivedAction(code)
            deleteDataMatrixDialog = null
        }
    }

    /**
     * runOnUiThread lets the presenter call this from any thread; nothing happens when no scan
     * dialog is open.
     */
    override fun clearScanDialogInput() {
        requireActivity().runOnUiThread {
            scannerDialog?.clearScanInput()
        }
    }

    /**
     * The title joins two strings with the counts: count 2 and size 5 give "<scan message> 2
     * <refund message> 5".
     */
    override fun updateMarkCount(count: Int, size: Int) {
        requireActivity().runOnUiThread {
            scannerDialog?.setTitle(
                getString(R.string.data_matrix_scan_dialog_message) + " " + count + " " +
                        getString(R.string.data_matrix_refund_from_scan_dialog_message) + " " + size
            )
        }
    }

    /**
     * Clearing the reference stops later scans from reaching the closed dialog and lets an open
     * delete dialog receive them.
     */
    override fun dismissScanDialog() {
        scannerDialog?.dismiss()
        scannerDialog = null
    }

    /**
     * The dialog answers through presenter.onQuantitySelected or onSelectCustomPrice for the given
     * index.
     */
    override fun showQuantityDialog(
        item: OrderDetailItemVM,
        index: Int,
        isCustomSumRefundEnabled: Boolean
    ) {
        ReturnQuantityFilterDialog(
            requireContext(),
            index,
            presenter::onQuantitySelected,
            presenter::onSelectCustomPrice,
            item,
            isCustomSumRefundEnabled
        ).show()
    }

    override fun showWrongQuantityToast() {
        DynamicToast.makeError(
            requireContext(),
            requireContext().getString(R.string.refund_more_error),
            Toast.LENGTH_LONG
        ).show()
    }

    override fun showSelectProductTypeDialog(
        item: OrderDetailItemVM,
        productTypes: List<ProductType>,
        index: Int
    ) {
        SelectProductTypeDialog(requireContext(), productTypes) { type ->
            presenter.onProductTypeSelected(item, type, index)
        }.show()
    }

    override fun setupLeftButton() {
        showBackButton()
    }

    /**
     * Next starts disabled; the presenter enables it through setRightButtonEnabled.
     */
    override fun setupRightButton() {
        showActionButton()
        setForwardButtonText(R.string.action_btn_next)
        setRightButtonEnabled(false)
    }

    override fun onLeftActionBtnClick() {
        dismiss()
    }

    /**
     * The button's loading state is hidden before the presenter handles the click.
     */
    override fun onRightActionBtnClick() {
        getRightButton()?.hideLoadingState()
        presenter.onNextButtonClick()
    }

    override fun setSelectAllButtonVisibility(visible: Boolean) {
        binding.selectAllButton.setVisible(visible)
    }

    /**
     * An empty selection offers "select all", and any selection offers "unselect all".
     */
    override fun setSelectButtonState(isEmptyState: Boolean) {
        binding.selectAllButton.setText(
            if (isEmptyState) {
                R.string.fragment_dialog_payment_history_return_select_all
            } else {
                R.string.fragment_dialog_payment_history_return_unselect_all
            }
        )
    }

    override fun setRightButtonEnabled(enabled: Boolean) {
        getRightButton()?.isEnabled = enabled
    }

    /**
     * Selected items come from the adapter's selection function, or an empty list when no adapter
     * exists yet. The class-name tag is the one PaymentHistoryQrCodeFragment later uses to remove
     * the comment screen.
     */
    override fun showCommentView(vm: PaymentHistoryItemVM, price: BigDecimal) {
        PaymentHistoryCommentFragment.newInstance(
            vm,
            price,
            ArrayList(detailedAdapter?.selectedItems?.invoke().orEmpty())
        ).show(requireFragmentManager(), PaymentHistoryCommentFragment::class.java.name)
    }

    override fun updateItems() {
        detailedAdapter?.notifyDataSetChanged()
    }

    /**
     * The switch is reset to unchecked before this listener is attached, so the reset is not
     * reported to it; later toggles go to presenter.onChangeCustomRefundState.
     */
    override fun showMakeCustomRefundToggleEnabled() {
        binding.refundCustomPriceSwitch.viewVisible()
        binding.refundCustomPriceSwitch.isChecked = false
        binding.refundCustomPriceSwitch.setOnCheckedChangeListener { _, isChecked ->
            presenter.onChangeCustomRefundState(isChecked)
        }
    }

    /**
     * The switch is hidden but keeps its space, and the surrounding view shows the subscription's
     * blocked state.
     */
    override fun showMakeCustomRefundToggleDisabled(model: SubscriptionStateModel.Disabled) {
        binding.refundCustomPriceSwitch.viewInvisible()
        binding.refundCustomPriceView.setSubscriptionBlockedState(model)
    }

    override fun showDataMatrixDetails(status: String) {
        QaslInfoDialog.Builder(requireContext())
            .title(R.string.data_matrix_info_dialog_title)
            .text(status)
            .okButtonText(R.string.close)
            .cancelButtonText("")
            .build().show()
    }

    /**
     * Any previous FFD 1.2 dialog is dismissed first, so only one is tracked at a time.
     * NOT_CHECKED, and FAIL without canSellErrorStatuses, get error dialogs with a close button.
     * FAIL with canSellErrorStatuses adds a button that makes the presenter allow all statuses,
     * and IN_PROGRESS shows an info dialog with OK.
     */
    override fun showFfd12ErrorDialog(
        errorItems: List<OrderDetailItemVM>,
        type: DataMatrixStatus.FFD12Status,
        canSellErrorStatuses: Boolean
    ) {
        ffd12ErrorDialog?.dismiss()
        when (type) {
            DataMatrixStatus.FFD12Status.NOT_CHECKED -> {
                ffd12ErrorDialog = QaslErrorDialog.Builder(requireContext())
                    .title(R.string.ffd12_error_dialog_title)
                    .text(R.string.ffd12_error_dialog_text_not_checked_refund)
                    .cancelButtonText(R.string.close)
                    .okButtonText("")
                    .build()
            }
            DataMatrixStatus.FFD12Status.FAIL -> {
                ffd12ErrorDialog = if (canSellErrorStatuses) {
                    QaslErrorDialog.Builder(requireContext())
                        .title(R.string.ffd12_error_dialog_title)
                        .text(R.string.ffd12_error_dialog_text_error_can_sell_refund)
                        .cancelButtonText(R.string.close)
                        .okButtonText(R.string.ffd12_error_dialog_text_error_can_sell_ok_refund)
                        .okButtonClick {
                            presenter.ffd12AllowAllStatuses()
                        }
                        .build()
                } else {
                    QaslErrorDialog.Builder(requireContext())
                        .title(R.string.ffd12_error_dialog_title)
                        .text(R.string.ffd12_error_dialog_text_error_cannot_sell_refund)
                        .cancelButtonText(R.string.close)
                        .okButtonText("")
                        .build()
                }
            }
            DataMatrixStatus.FFD12Status.IN_PROGRESS -> {
                ffd12ErrorDialog = QaslInfoDialog.Builder(requireContext())
                    .title(R.string.ffd12_single_progress_dialog_title)
                    .text(R.string.ffd12_single_progress_dialog_text)
                    .cancelButtonText("")
                    .okButtonText(R.string.ok)
                    .build()
            }
            else -> Unit
        }
        ffd12ErrorDialog?.show()
    }

    /**
     * The dialog is stored so scanner events reach it, and it is forgotten on cancel or after the
     * first code routed to it. Each scanned mark goes to the presenter together with markingData,
     * the item and its index.
     */
    override fun showScanDataMatrixToDeleteDialog(
        markingData: MarkingData?,
        orderItem: OrderDetailItemVM,
        index: Int
    ) {
        val productType = orderItem.productType
        deleteDataMatrixDialog = (ScannerQaslDialog.Builder(requireContext())
            .imgSrc(productType?.scanDataMatrixIconRes)
            .scannerResultListener { mark ->
                presenter.onDeleteDataMatrix(mark, markingData, orderItem, index)
            }
            .title(R.string.data_matrix_delete_dialog_title)
            .text(R.string.data_matrix_delete_dialog_text)
            .cancelButtonText(R.string.data_matrix_delete_dialog_cancel)
            .cancelButtonClick { deleteDataMatrixDialog = null }
            .build() as ScannerQaslDialog)
            .also(ScannerQaslDialog::show)
    }

    /**
     * Does nothing when the presenter returns no options for the status, and turns off toolbar
     * elevation only when the host is a BaseMainMenuActivity.
     */
    private fun showDataMatrixMenu(
        anchor: View,
        orderItem: OrderDetailItemVM,
        status: DataMatrixStatus,
        index: Int
    ) {
        val options = presenter.getDataMatrixOptions(status)
        if (options.isNotEmpty()) {
            (requireActivity() as? BaseMainMenuActivity)?.setToolbarElevation(false)
            // A negative vertical offset equal to the anchor height lifts the drop-down by that
            // amount, so its top lines up with the anchor's top. For a 48 px anchor the offset is
            // -48.
            createDataMatrixOptionsMenu(options).also { popup ->
                popup.verticalOffset = -anchor.height
                popup.anchorView = anchor
                // The popup is dismissed before the option is forwarded; position indexes the same
                // options list the adapter was built from.
                popup.setOnItemClickListener { _, _, position, _ ->
                    popup.dismiss()
                    presenter.onDataMatrixClick(options[position], orderItem, status, index)
                }
                popup.show()
            }
        }
    }

    private fun createDataMatrixOptionsMenu(options: List<MenuOption>) =
        createPopupMenu(
            DataMatrixMenuAdapter(options.map { DataMatrixMenuItem(it.iconRes, it.titleRes) })
        )

    /**
     * Builds a non-modal popup aligned to the end, with wrap-content height and width and
     * horizontal offset taken from dimensions.
     */
    private fun createPopupMenu(adapter: ListAdapter) = ListPopupWindow(requireContext()).also {
        it.setAdapter(adapter)
        it.height = ViewGroup.LayoutParams.WRAP_CONTENT
        it.width = resources.getDimensionPixelSize(R.dimen.order_item_options_popup_width)
        it.horizontalOffset =
            resources.getDimensionPixelSize(R.dimen.order_item_options_popup_horizontal_offset)
        it.setBackgroundDrawable(
            ContextCompat.getDrawable(requireContext(), R.drawable.bg_order_item_options_popup_menu)
        )
        it.setDropDownGravity(Gravity.END)
        it.isModal = false
    }
}
