/*
 * Implements the menu view contract as an abstract fragment. The presenter calls its show and hide
 * methods, and the user's actions in the resulting dialogs call back into the presenter. Dialogs
 * that must later be dismissed or fed input are kept in nullable fields, and onDetach clears those
 * fields. Several methods wrap their work in runOnUiThread so the presenter can call them from a
 * background thread. Codes from the hardware scanner reach the data-matrix dialog through
 * onScannerEventReceived, but only while that dialog is stored in scannerDialog.
 */
package ru.altevel.mainmenu.presentation.menu.ui.fragment

import android.widget.Toast
import androidx.annotation.StringRes
import java.math.BigDecimal
import java.util.UUID
import ru.altevel.base.domain.model.SubscriptionStateModel
import ru.altevel.base.presentation.ui.dialogs.BaseQaslDialog
import ru.altevel.base.presentation.ui.dialogs.QaslInfoDialog
import ru.altevel.base.presentation.ui.dialogs.QaslProgressDialog
import ru.altevel.base.presentation.ui.dialogs.SubscriptionLockInfoDialog
import ru.altevel.base.presentation.ui.extensions.isSigma5
import ru.altevel.base.presentation.ui.fragments.BaseFragment
import ru.altevel.base.presentation.ui.toasts.DynamicToast
import ru.altevel.base.presentation.ui.toasts.ToastType
import ru.altevel.base.utils.analytics.SigmaAnalytics
import ru.altevel.egais.presentation.ui.dialog.AddToOrderInfoDialog
import ru.altevel.egais.presentation.ui.dialog.FauUtmDialogType
import ru.altevel.egais.presentation.ui.dialog.ScanMarkDialog
import ru.altevel.mainmenu.R
import ru.altevel.mainmenu.data.db.model.MarkingData
import ru.altevel.mainmenu.data.db.model.MenuModifierAndGroup
import ru.altevel.mainmenu.data.db.model.ProductType
import ru.altevel.mainmenu.data.network.model.RateGoodProduct
import ru.altevel.mainmenu.domain.model.ChildMenuItemModel
import ru.altevel.mainmenu.domain.model.ProductCardModel
import ru.altevel.mainmenu.domain.model.ProductModel
import ru.altevel.mainmenu.domain.model.WeightBarcodeModel
import ru.altevel.mainmenu.presentation.createProduct.ui.fragment.CreateProductFragment
import ru.altevel.mainmenu.presentation.menu.contract.IBaseMenuView
import ru.altevel.mainmenu.presentation.menu.presenter.BaseMenuPresenter
import ru.altevel.mainmenu.presentation.menu.ui.dialog.ScannerQaslDialog
import ru.altevel.mainmenu.presentation.menu.ui.dialog.SelectProductDialogFragment
import ru.altevel.mainmenu.presentation.menu.ui.dialog.ZeroRemaindersDialog
import ru.altevel.mainmenu.presentation.menu.ui.view.IMainMenuActivity
import ru.altevel.mainmenu.presentation.model.DeleteDataMatrixDialogParams
import ru.altevel.mainmenu.presentation.productCard.ui.fragment.ProductCardFragment

/**
 * T is a presenter parameterised by the view type K, so subclasses pair a concrete presenter with
 * its matching view contract.
 */
abstract class BaseMenuFragment<T : BaseMenuPresenter<K>, K : IBaseMenuView> : BaseFragment(), IBaseMenuView {

    /**
     * Supplied by subclasses; dialog callbacks read it lazily, so it must be set before any such
     * dialog is shown.
     */
    abstract var presenter: T

    override fun getStyle(): Style =
        Style.EMPTY

    private var dataMatrixAlreadyAddedDialog: BaseQaslDialog? = null
    private var addToOrderInfoDialog: AddToOrderInfoDialog? = null
    private var transportPaymentDialog: BaseQaslDialog? = null

    private var scanMarkDialog: ScanMarkDialog? = null
    /**
     * Non-null only while a data-matrix scan dialog is open, because the result and cancel
     * callbacks and hideScanDataMatrixDialog all reset it. Subclasses may read it but cannot
     * assign it.
     */
    var scannerDialog: ScannerQaslDialog? = null
        private set
    private var requestProductFromServerProgressDialog: BaseQaslDialog? = null

    /**
     * Drops the references without calling dismiss, so a dialog still on screen stays open but can
     * no longer be reached by the hide methods.
     */
    override fun onDetach() {
        transportPaymentDialog = null
        scanMarkDialog = null
        addToOrderInfoDialog = null
        dataMatrixAlreadyAddedDialog = null
        scannerDialog = null
        requestProductFromServerProgressDialog = null
        super.onDetach()
    }

    override fun setupLeftButton() {}

    /**
     * The right-hand slot is hidden on every menu screen built on this class.
     */
    override fun setupRightButton() {
        hideActionButton()
    }

    override fun showMarkingSnoError() {
        QaslInfoDialog.Builder(requireContext())
                .title(R.string.warning_title_dialog)
                .text(R.string.error_add_marking_to_different_sno_order)
                .cancelButtonText(R.string.understand)
                .build()
                .show()
    }

    /**
     * The update button only triggers showUpdate; the cancel button just closes the dialog.
     */
    override fun showUnknownProductTypeDialog() {
        QaslInfoDialog.Builder(requireContext())
                .title(R.string.attention)
                .text(R.string.error_add_unknown_product_type)
                .imgSource(R.drawable.ic_block_cross)
                .imgSize(R.dimen.dialogIconSize)
                .cancelButtonText(R.string.understand)
                .okButtonText(R.string.update)
                .okButtonClick { showUpdate() }
                .build()
                .show()
    }

    override fun showInvalidSupplierDialog() {
        QaslInfoDialog.Builder(requireContext())
            .title(R.string.attention)
            .text(R.string.supplier_error)
            .cancelButtonText(R.string.understand)
            .build()
            .show()
    }

    override fun showProductDetailsDialog(itemVM: ChildMenuItemModel, menuCategoryItemId: UUID?, isZeroPrice: Boolean, stamps: List<String>?) {
        // The product card is looked up by its class-name tag, so a second card is not opened
        // while one is already showing.
        val dialog = activity?.supportFragmentManager?.findFragmentByTag(ProductCardFragment::class.java.name)
        if (dialog == null) {
            val model = ProductCardModel(itemVM).also {
                it.menuCategoryItemId = menuCategoryItemId
                it.stamps = stamps
            }
            ProductCardFragment.newInstance(model).show(requireActivity().supportFragmentManager, ProductCardFragment::class.java.name)
        }
    }

    override fun showFauUtmDialog(messageResId: Int, type: FauUtmDialogType, message: String?) {
        // Each call overwrites the field, so hideFauUtmDialog dismisses only the most recently
        // shown dialog.
        addToOrderInfoDialog = AddToOrderInfoDialog(requireActivity(), type, messageResId, message).apply {
            show()
        }
    }

    override fun hideFauUtmDialog() {
        addToOrderInfoDialog?.dismiss()
    }

    override fun showScanMarkDialog(params: IBaseMenuView.ScanMarkDialogParams) {
        scanMarkDialog = ScanMarkDialog(requireActivity(), cancelClick = {
            presenter.cleanScanMarkDialogParams()
        }, stampListener = { stamp ->
            if (requireContext().isSigma5() || stamp.contains("\n")) {
                presenter.onAlcoholStampReceived(stamp.trim(), params)
            }
        }).apply {
            show()
        }
    }

    override fun hideScanMarkDialog() {
        scanMarkDialog?.dismiss()
    }

    override fun noProductFoundByBarCode() {
        DynamicToast.makeWarning(requireContext(), getString(R.string.no_product_found_by_bar_code), Toast.LENGTH_LONG).show()
    }

    override fun showProductDialog(variations: List<ProductModel>, weightBarcodeModel: WeightBarcodeModel?, initialScannedString: String?) {
        // Dismissal goes to onSelectVariationDialogDismissed. A selection goes to
        // onProductSelected together with a callback that shows a warning toast when the price is
        // zero.
        SelectProductDialogFragment.newInstance(variations, weightBarcodeModel, initialScannedString,
            presenter::onSelectVariationDialogDismissed
        ) { productModel, weightBarcode, scannedString ->
            presenter.onProductSelected(productModel, weightBarcode, scannedString) { _, _ ->
                showToast(R.string.price_is_zero_put_mrp, ToastType.WARNING)
            }
        }.show(requireFragmentManager(), SelectProductDialogFragment::class.simpleName)
    }

    override fun showOrderInPayment() {
        // The toast uses the error style, not the warning style.
        var warningMessage: String = getString(R.string.order_in_payment)
        DynamicToast.makeError(this.requireContext(), warningMessage, Toast.LENGTH_LONG).show()
    }

    override fun hideScanDataMatrixDialog() {
        // Clearing the field after dismiss stops later scanner events from reaching a closed
        // dialog.
        scannerDialog?.let {
            it.dismiss()
            scannerDialog = null
        }
    }

    override fun showScanDataMatrixDialog(params: IBaseMenuView.ScanDataMatrixDialogParams) {
        val builder = ScannerQaslDialog.Builder(requireContext())
            .imgSrc(params.productType.scanDataMatrixIconRes)
            .scannerResultListener { scannerResult ->
                presenter.onDataMatrixReceived(scannerResult, params)
                // Resetting the field after a result means any further hardware scans are dropped
                // until a new dialog is shown.
                scannerDialog = null
            }
            .title(R.string.camera_scan_title)
            .text(getString(R.string.scan_data_matrix_dialog_text_template, params.productName))
            .cancelButtonText(R.string.data_matrix_scan_dialog_cancel)
            .cancelButtonClick {
                // Cancelling tells the presenter to forget the pending params, then drops the
                // reference.
                presenter.cleanScanDataMatrixDialogParams()
                scannerDialog = null
            }

        // For alcohol, the ok button, title and templated text are all overridden: there is no ok
        // button, the EGAIS title is used and the body text is empty.
        if (params.productType == ProductType.ALCOHOL) {
            builder.okButtonText(null)
            builder.title(R.string.egais_alco_production)
            builder.text("")
        }
        // The cast is needed because build returns the base dialog type, and
        // dataMatrixReceivedAction exists only on ScannerQaslDialog.
        val dialog = builder
            .build() as ScannerQaslDialog
        // Storing the dialog is what lets onScannerEventReceived and hideScanDataMatrixDialog
        // reach it.
        scannerDialog = dialog.also { it.show() }
    }

    /**
     * The delete dialog is owned by the host activity, so the activity must implement
     * IMainMenuActivity or the cast throws ClassCastException.
     */
    override fun hideDeleteDataMatrixDialog() {
        (requireActivity() as IMainMenuActivity).hideDeleteDataMatrixDialog()
    }

    override fun showDataMatrixDeleteDialog(paramsDataMatrix: DeleteDataMatrixDialogParams) {
        (requireActivity() as IMainMenuActivity).showDataMatrixDeleteDialog(
            paramsDataMatrix = paramsDataMatrix,
            scanAction = {
                presenter.onDeleteDataMatrix(it, paramsDataMatrix)
            },
            cancelAction = presenter::cleanDataMatrixDeleteDialogParams
        )
    }

    /**
     * With no scan dialog open, the code is silently discarded.
     */
    override fun onScannerEventReceived(code: String) {
        scannerDialog?.dataMatrixReceivedAction(code)
    }

    /**
     * The dialog is not stored in any field, so no method here can dismiss it.
     */
    override fun showDataMatrixNotFoundDialog() {
        ScannerQaslDialog.Builder(requireContext())
            .title(R.string.data_matrix_error_not_found_title)
            .text(R.string.data_matrix_error_not_found_text)
            .imgSource(R.drawable.ic_marked_product_not_found)
            .build()
            .show()
    }

    override fun showError(titleId: Int, messageId: Int) {
        // The dialog is both built and shown on the UI thread, so the presenter can call this from
        // any thread.
        requireActivity().runOnUiThread {
            QaslInfoDialog.Builder(requireContext())
                .title(titleId)
                .text(messageId)
                .cancelButtonText(R.string.understand)
                .build()
                .show()
        }
    }

    override fun showDataMatrixAddedError(titleId: Int, messageId: Int) {
        // Prevents stacking: while one such dialog is pending, further calls are ignored. Only the
        // cancel button resets the field, so leaving the dialog any other way keeps later calls
        // suppressed.
        if (dataMatrixAlreadyAddedDialog != null) return
        dataMatrixAlreadyAddedDialog = QaslInfoDialog.Builder(requireContext())
            .title(titleId)
            .text(messageId)
            .cancelButtonText(R.string.understand)
            .cancelButtonClick {
                dataMatrixAlreadyAddedDialog = null
            }
            .build()
        // Building happens on the calling thread and only show is posted to the UI thread.
        requireActivity().runOnUiThread {
            dataMatrixAlreadyAddedDialog?.show()
        }
    }

    override fun showErrorThreadSafe(titleId: Int, messageId: Int) {
        // titleId is unused; only the message appears, as an error toast.
        requireActivity().runOnUiThread { showToast(getString(messageId), ToastType.ERROR) }
    }

    override fun showToast(@StringRes messageId: Int) {
        // Without a type argument, messages from the presenter default to the error style.
        super.showToast(messageId, ToastType.ERROR)
    }

    override fun showClientToast(card: String) {
        // The card string is substituted into the success template.
        super.showToast(getString(R.string.client_added_to_order, card), ToastType.SUCCESS)
    }

    override fun showCreateProductDialog(barcode: String, product: RateGoodProduct?) {
        CreateProductFragment.newInstance(barcode, product)
            .show(requireActivity().supportFragmentManager, CreateProductFragment::class.java.canonicalName)
    }

    /**
     * With true, a new non-cancellable progress dialog replaces the field. With false, the stored
     * dialog is dismissed, but the field keeps its reference.
     */
    override fun setRequestProductFromServerProgress(progress: Boolean) {
        if (progress) {
            requestProductFromServerProgressDialog = QaslProgressDialog.Builder(requireContext())
                .title(R.string.search_product_title)
                .text(R.string.search_product_text)
                .cancellable(false)
                .build()
                .also { it.show() }
        } else {
            requestProductFromServerProgressDialog?.dismiss()
        }
    }

    override fun showSubscriptionDataMatrixDisableDialog(result: SubscriptionStateModel.Disabled) {
        // The same lock dialog serves both this case and showBlockDiscount, differing only in the
        // Disabled state passed in.
        SubscriptionLockInfoDialog(requireContext(), result).show()
    }

    override fun showBlockDiscount(disabled: SubscriptionStateModel.Disabled) {
        SubscriptionLockInfoDialog(requireContext(), disabled).show()
    }

    override fun showZeroRemaindersDialog(id: UUID?, modifiers: List<MenuModifierAndGroup>, modifierPrice: BigDecimal, currentCategoryId: UUID?, markingData: List<MarkingData>, stamps: List<String>?, price: BigDecimal?, quantity: BigDecimal?, packCount: BigDecimal?) {
        // Confirming resends the same arguments to addProductToOrder, with a constant false in the
        // seventh position.
        ZeroRemaindersDialog(requireContext()) {
            presenter.addProductToOrder(
                id,
                modifiers,
                modifierPrice,
                currentCategoryId,
                markingData,
                stamps,
                false,
                price, quantity,
                packCount
            )
        }.show()
    }

    override fun showTransportPrintingView() {
        requireActivity().runOnUiThread {
            // Unlike the search progress dialog, cancellable is not set here. Creation and storage
            // both run on the UI thread, so hideTransportPrintingView, which is also posted there,
            // sees the stored dialog.
            transportPaymentDialog = QaslProgressDialog.Builder(requireContext())
                .title(R.string.transport_payment_dialog_title)
                .build()
                .also {
                    it.show()
                }
        }
    }

    override fun hideTransportPrintingView() {
        requireActivity().runOnUiThread {
            // The field is cleared after dismiss, so a repeated hide call does nothing.
            transportPaymentDialog?.dismiss()
            transportPaymentDialog = null
        }
    }

    override fun showSwitchToVcomMessage() {
        requireActivity().runOnUiThread {
            QaslInfoDialog.Builder(requireContext())
                .title(R.string.switch_to_vcom_title)
                .text(R.string.switch_to_vcom_text)
                .html(true)
                .okButtonText(R.string.switch_to_vcom_ok)
                .okButtonClick {
                    // The ok button only records the later-show choice in analytics. The cancel
                    // button asks the presenter not to show the message again.
                    SigmaAnalytics.setLaterShowVcomMessage()
                }
                .cancelButtonText(R.string.switch_to_vcom_cancel)
                .cancelButtonClick {
                    presenter.doNotShowSwitchToVcomMessage()
                }
                .build()
                .show()
        }
    }

    override fun showSelectBeerTapDialog(beerVariationId: UUID) {
        // The fragment comes from uiProvider and is tagged with its own runtime class name.
        val fragment = uiProvider.getChooseTapFragment(beerVariationId)
        fragment.show(requireActivity().supportFragmentManager, fragment.javaClass.name)
    }
}
