/*
 * Declares the commands a Moxy presenter sends to a menu screen: scanner input, progress, toasts,
 * errors, and show/hide dialog pairs for products, marking codes and scans. Every call goes
 * through Moxy's view state, so each method's strategy decides whether the call is replayed when a
 * view reattaches. Methods without their own annotation inherit the interface-wide SkipStrategy
 * and are dropped while no view is attached. Showing and hiding a dialog are separate commands, so
 * a presenter must send the hide itself. Two nested data classes bundle the arguments of the scan
 * dialogs.
 */
package ru.altevel.mainmenu.presentation.menu.contract

import java.math.BigDecimal
import java.util.UUID

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

import ru.altevel.base.domain.model.SubscriptionStateModel
import ru.altevel.base.presentation.ui.toasts.ToastType
import ru.altevel.egais.presentation.ui.dialog.FauUtmDialogType
import ru.altevel.mainmenu.data.db.model.MarkingData
import ru.altevel.mainmenu.data.db.model.MenuModifierAndGroup
import ru.altevel.mainmenu.data.db.model.ProductType
import ru.altevel.mainmenu.data.network.model.RateGoodProduct
import ru.altevel.mainmenu.domain.model.ChildMenuItemModel
import ru.altevel.mainmenu.domain.model.ProductMainMenuItemModel
import ru.altevel.mainmenu.domain.model.ProductModel
import ru.altevel.mainmenu.domain.model.WeightBarcodeModel
import ru.altevel.mainmenu.presentation.model.DeleteDataMatrixDialogParams

/**
 * This is the default for every method without its own annotation: the call reaches only a view
 * attached at that moment and is never replayed.
 */
@StateStrategyType(SkipStrategy::class)
interface IBaseMenuView : MvpView {

    /**
     * With one-execution, if no view is attached the scanned code is held and delivered once on
     * the next attach, then discarded, so a scan is neither lost nor repeated.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onScannerEventReceived(code: String)

    /**
     * Only the latest progress value stays in view state, replacing earlier calls, so a reattached
     * view shows the current state.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setRequestProductFromServerProgress(progress: Boolean)

    @StateStrategyType(SkipStrategy::class)
    fun showClientToast(card: String)

    fun showProductDetailsDialog(
        itemVM: ChildMenuItemModel,
        menuCategoryItemId: UUID?,
        isZeroPrice: Boolean,
        stamps: List<String>?
    )

    fun hideScanDataMatrixDialog()

    fun hideDeleteDataMatrixDialog()

    fun showTransportPrintingView()

    fun hideTransportPrintingView()

    fun hideFauUtmDialog()

    fun hideScanMarkDialog()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDataMatrixDeleteDialog(paramsDataMatrix: DeleteDataMatrixDialogParams)

    fun showZeroRemaindersDialog(
        id: UUID?,
        modifiers: List<MenuModifierAndGroup>,
        modifierPrice: BigDecimal,
        currentCategoryId: UUID?,
        markingData: List<MarkingData>,
        stamps: List<String>?,
        price: BigDecimal?,
        quantity: BigDecimal?,
        packCount: BigDecimal?
    )

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCreateProductDialog(
        barcode: String,
        product: RateGoodProduct?
    )

    fun showOrderInPayment()

    fun showSelectBeerTapDialog(beerVariationId: UUID)

    @StateStrategyType(SkipStrategy::class)
    fun showError(titleId: Int, messageId: Int)

    @StateStrategyType(SkipStrategy::class)
    fun showErrorThreadSafe(titleId: Int, messageId: Int)

    fun showMarkingSnoError()

    fun showInvalidSupplierDialog()

    /**
     * The empty default body lets implementing views ignore the animation.
     */
    fun showAddedAnimation(productUuid: UUID) {}

    fun showProductDialog(
        variations: List<ProductModel>,
        weightBarcodeModel: WeightBarcodeModel?,
        initialScannedString: String?
    )

    @StateStrategyType(SkipStrategy::class)
    fun showToast(messageId: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSubscriptionDataMatrixDisableDialog(result: SubscriptionStateModel.Disabled)

    fun showUnknownProductTypeDialog()

    fun showScanMarkDialog(params: ScanMarkDialogParams)

    fun showScanDataMatrixDialog(params: ScanDataMatrixDialogParams)

    /**
     * Because message defaults to null, callers may pass only a resource id and a type.
     */
    fun showFauUtmDialog(
        messageResId: Int,
        type: FauUtmDialogType,
        message: String? = null
    )

    fun showDataMatrixNotFoundDialog()

    @StateStrategyType(SkipStrategy::class)
    fun showDataMatrixAddedError(titleId: Int, messageId: Int)

    fun noProductFoundByBarCode()

    @StateStrategyType(SkipStrategy::class)
    fun showToast(messageId: Int, toastType: ToastType)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showBlockDiscount(disabled: SubscriptionStateModel.Disabled)

    @StateStrategyType(SkipStrategy::class)
    fun showSwitchToVcomMessage()

    data class ScanMarkDialogParams(
        val item: ProductMainMenuItemModel,
        val barcode: String
    )

    /**
     * Here price is non-null, unlike the nullable price of showZeroRemaindersDialog.
     */
    data class ScanDataMatrixDialogParams(
        val productName: String,
        val productVariationId: UUID,
        val productType: ProductType,
        val currentCategoryId: UUID?,
        val price: BigDecimal
    )
}
