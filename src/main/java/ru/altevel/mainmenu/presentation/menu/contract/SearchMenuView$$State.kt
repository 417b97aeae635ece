package ru.altevel.mainmenu.presentation.menu.contract

import java.math.BigDecimal
import java.util.UUID
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import ru.altevel.base.domain.model.SubscriptionStateModel
import ru.altevel.base.presentation.ui.toasts.ToastType
import ru.altevel.egais.presentation.ui.dialog.FauUtmDialogType
import ru.altevel.mainmenu.data.db.model.MarkingData
import ru.altevel.mainmenu.data.db.model.MenuModifierAndGroup
import ru.altevel.mainmenu.data.network.model.RateGoodProduct
import ru.altevel.mainmenu.domain.model.ChildMenuItemModel
import ru.altevel.mainmenu.domain.model.IMenuSearchItemModel
import ru.altevel.mainmenu.domain.model.ProductModel
import ru.altevel.mainmenu.domain.model.WeightBarcodeModel
import ru.altevel.mainmenu.presentation.menu.model.MenuPresentationType
import ru.altevel.mainmenu.presentation.model.DeleteDataMatrixDialogParams

/**
 * Moxy view state for SearchMenuView. Each view method builds a ViewCommand, lets that command's
 * strategy record it, then forwards the call to every attached view. The strategy decides what
 * survives a detach. SkipStrategy commands are lost. OneExecutionStateStrategy commands wait for
 * the next attach and run once. AddToEndSingleStrategy commands are reapplied on each attach.
 */
class `SearchMenuView$$State` : MvpViewState<SearchMenuView>(), SearchMenuView {

    /**
     * Every override below follows this same four-step shape; only the command class and its
     * arguments differ.
     */
    override fun updateDataSet(dataSet: List<IMenuSearchItemModel>) {
        val command = UpdateDataSetCommand(dataSet)
        // Runs before the view check so a queuing strategy can store the command even when nothing
        // is attached. SkipStrategy stores nothing here.
        mViewCommands.beforeApply(command)

        // With no view attached the call ends here and afterApply is skipped, so a queued command
        // stays queued for the next attach.
        if (hasNotView()) {
            return
        }

        // Calls the view method directly rather than through the command; apply() is the path used
        // when stored commands are replayed.
        mViews.forEach { view ->
            view.updateDataSet(dataSet)
        }

        // Lets the strategy drop the command once it has been delivered. For
        // OneExecutionStateStrategy this is what stops it running a second time.
        mViewCommands.afterApply(command)
    }

    /**
     * The tag string matches the method name. SkipStrategy keeps no state, so dataSet is not held
     * past this call.
     */
    inner class UpdateDataSetCommand(
        val dataSet: List<IMenuSearchItemModel>
    ) : ViewCommand<SearchMenuView>("updateDataSet", SkipStrategy::class.java) {

        override fun apply(view: SearchMenuView) {
            view.updateDataSet(dataSet)
        }
    }

    /**
     * Skipped when detached, so a re-attached view does not get the holder type back from this
     * state.
     */
    override fun changeMenuHoldersType(menuPresentationType: MenuPresentationType) {
        val command = ChangeMenuHoldersTypeCommand(menuPresentationType)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
            view.changeMenuHoldersType(menuPresentationType)
        }

        mViewCommands.afterApply(command)
    }

    inner class ChangeMenuHoldersTypeCommand(
        val menuPresentationType: MenuPresentationType
    ) : ViewCommand<SearchMenuView>("changeMenuHoldersType", SkipStrategy::class.java) {

        override fun apply(view: SearchMenuView) {
            view.changeMenuHoldersType(menuPresentationType)
        }
    }

    /**
     * Lost if no view is attached at the moment of the call.
     */
    override fun setSearchTextTo(barcode: String) {
        val command = SetSearchTextToCommand(barcode)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
            view.setSearchTextTo(barcode)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetSearchTextToCommand(
        val barcode: String
    ) : ViewCommand<SearchMenuView>("setSearchTextTo", SkipStrategy::class.java) {

        override fun apply(view: SearchMenuView) {
            view.setSearchTextTo(barcode)
        }
    }

    /**
     * Progress set here is not restored on re-attach, unlike setRequestProductFromServerProgress,
     * which uses AddToEndSingleStrategy.
     */
    override fun showProgressBar(show: Boolean) {
        val command = ShowProgressBarCommand(show)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
            view.showProgressBar(show)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowProgressBarCommand(
        val show: Boolean
    ) : ViewCommand<SearchMenuView>("showProgressBar", SkipStrategy::class.java) {

        override fun apply(view: SearchMenuView) {
            view.showProgressBar(show)
        }
    }

    override fun showRemains(show: Boolean) {
        val command = ShowRemainsCommand(show)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
            view.showRemains(show)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowRemainsCommand(
        val show: Boolean
    ) : ViewCommand<SearchMenuView>("showRemains", SkipStrategy::class.java) {

        override fun apply(view: SearchMenuView) {
            view.showRemains(show)
        }
    }

    /**
     * A hide sent while no view is attached is dropped and not delivered later.
     */
    override fun hideScanMarkDialog() {
        val command = HideScanMarkDialogCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
            view.hideScanMarkDialog()
        }

        mViewCommands.afterApply(command)
    }

    inner class HideScanMarkDialogCommand :
        ViewCommand<SearchMenuView>("hideScanMarkDialog", SkipStrategy::class.java) {

        override fun apply(view: SearchMenuView) {
            view.hideScanMarkDialog()
        }
    }

    /**
     * All four arguments pass through untouched; a null menuCategoryItemId or null stamps reaches
     * the view as null.
     */
    override fun showProductDetailsDialog(
        itemVM: ChildMenuItemModel,
        menuCategoryItemId: UUID?,
        isZeroPrice: Boolean,
        stamps: MutableList<String?>?
    ) {
        val command = ShowProductDetailsDialogCommand(itemVM, menuCategoryItemId, isZeroPrice, stamps)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
            view.showProductDetailsDialog(itemVM, menuCategoryItemId, isZeroPrice, stamps)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowProductDetailsDialogCommand(
        val itemVM: ChildMenuItemModel,
        val menuCategoryItemId: UUID?,
        val isZeroPrice: Boolean,
        val stamps: MutableList<String?>?
    ) : ViewCommand<SearchMenuView>("showProductDetailsDialog", SkipStrategy::class.java) {

        override fun apply(view: SearchMenuView) {
            view.showProductDetailsDialog(itemVM, menuCategoryItemId, isZeroPrice, stamps)
        }
    }

    /**
     * Both messageResId and message are forwarded; this state does not choose between them.
     */
    override fun showFauUtmDialog(messageResId: Int, type: FauUtmDialogType, message: String) {
        val command = ShowFauUtmDialogCommand(messageResId, type, message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
            view.showFauUtmDialog(messageResId, type, message)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowFauUtmDialogCommand(
        val messageResId: Int,
        val type: FauUtmDialogType,
        val message: String
    ) : ViewCommand<SearchMenuView>("showFauUtmDialog", SkipStrategy::class.java) {

        override fun apply(view: SearchMenuView) {
            view.showFauUtmDialog(messageResId, type, message)
        }
    }

    /**
     * Like the show above it, this is SkipStrategy; a detach between show and hide loses the hide.
     */
    override fun hideFauUtmDialog() {
        val command = HideFauUtmDialogCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
            view.hideFauUtmDialog()
        }

        mViewCommands.afterApply(command)
    }

    inner class HideFauUtmDialogCommand :
        ViewCommand<SearchMenuView>("hideFauUtmDialog", SkipStrategy::class.java) {

        override fun apply(view: SearchMenuView) {
            view.hideFauUtmDialog()
        }
    }

    /**
     * weightBarcodeModel and initialScannedString may be null and are forwarded as they are. The
     * variations list is passed by reference, not copied.
     */
    override fun showProductDialog(variations: List<ProductModel>, weightBarcodeModel: WeightBarcodeModel?, initialScannedString: String?) {
        val command = ShowProductDialogCommand(variations, weightBarcodeModel, initialScannedString)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
            view.showProductDialog(variations, weightBarcodeModel, initialScannedString)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowProductDialogCommand(
        val variations: List<ProductModel>,
        val weightBarcodeModel: WeightBarcodeModel?,
        val initialScannedString: String?
    ) : ViewCommand<SearchMenuView>("showProductDialog", SkipStrategy::class.java) {

        override fun apply(view: SearchMenuView) {
            view.showProductDialog(variations, weightBarcodeModel, initialScannedString)
        }
    }

    /**
     * A not-found result reported while detached is not shown later.
     */
    override fun noProductFoundByBarCode() {
        val command = NoProductFoundByBarCodeCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
            view.noProductFoundByBarCode()
        }

        mViewCommands.afterApply(command)
    }

    inner class NoProductFoundByBarCodeCommand :
        ViewCommand<SearchMenuView>("noProductFoundByBarCode", SkipStrategy::class.java) {

        override fun apply(view: SearchMenuView) {
            view.noProductFoundByBarCode()
        }
    }

    override fun showOrderInPayment() {
        val command = ShowOrderInPaymentCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
            view.showOrderInPayment()
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowOrderInPaymentCommand :
        ViewCommand<SearchMenuView>("showOrderInPayment", SkipStrategy::class.java) {

        override fun apply(view: SearchMenuView) {
            view.showOrderInPayment()
        }
    }

    /**
     * A null productUuid reaches the view as null.
     */
    override fun showAddedAnimation(productUuid: UUID?) {
        val command = ShowAddedAnimationCommand(productUuid)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
            view.showAddedAnimation(productUuid)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowAddedAnimationCommand(
        val productUuid: UUID?
    ) : ViewCommand<SearchMenuView>("showAddedAnimation", SkipStrategy::class.java) {

        override fun apply(view: SearchMenuView) {
            view.showAddedAnimation(productUuid)
        }
    }

    /**
     * Title and message are resource ids; they are not resolved here.
     */
    override fun showError(titleId: Int, messageId: Int) {
        val command = ShowErrorCommand(titleId, messageId)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
            view.showError(titleId, messageId)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowErrorCommand(
        val titleId: Int,
        val messageId: Int
    ) : ViewCommand<SearchMenuView>("showError", SkipStrategy::class.java) {

        override fun apply(view: SearchMenuView) {
            view.showError(titleId, messageId)
        }
    }

    /**
     * Uses its own tag, separate from showError, even though both carry the same title and message
     * id pair.
     */
    override fun showDataMatrixAddedError(titleId: Int, messageId: Int) {
        val command = ShowDataMatrixAddedErrorCommand(titleId, messageId)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
            view.showDataMatrixAddedError(titleId, messageId)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowDataMatrixAddedErrorCommand(
        val titleId: Int,
        val messageId: Int
    ) : ViewCommand<SearchMenuView>("showDataMatrixAddedError", SkipStrategy::class.java) {

        override fun apply(view: SearchMenuView) {
            view.showDataMatrixAddedError(titleId, messageId)
        }
    }

    /**
     * Dispatches on the calling thread like every other method here; nothing in this state
     * switches threads.
     */
    override fun showErrorThreadSafe(titleId: Int, messageId: Int) {
        val command = ShowErrorThreadSafeCommand(titleId, messageId)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
            view.showErrorThreadSafe(titleId, messageId)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowErrorThreadSafeCommand(
        val titleId: Int,
        val messageId: Int
    ) : ViewCommand<SearchMenuView>("showErrorThreadSafe", SkipStrategy::class.java) {

        override fun apply(view: SearchMenuView) {
            view.showErrorThreadSafe(titleId, messageId)
        }
    }

    /**
     * Shares the tag string with the two-argument overload below; only the command classes differ.
     */
    override fun showToast(messageId: Int) {
        val command = ShowToastCommand(messageId)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
            view.showToast(messageId)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowToastCommand(
        val messageId: Int
    ) : ViewCommand<SearchMenuView>("showToast", SkipStrategy::class.java) {

        override fun apply(view: SearchMenuView) {
            view.showToast(messageId)
        }
    }

    override fun showToast(messageId: Int, toastType: ToastType) {
        val command = ShowToast1Command(messageId, toastType)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
            view.showToast(messageId, toastType)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The numbered class name separates this command from ShowToastCommand, because both overloads
     * share the tag "showToast".
     */
    inner class ShowToast1Command(
        val messageId: Int,
        val toastType: ToastType
    ) : ViewCommand<SearchMenuView>("showToast", SkipStrategy::class.java) {

        override fun apply(view: SearchMenuView) {
            view.showToast(messageId, toastType)
        }
    }

    /**
     * card is passed through unchanged and is not stored after dispatch.
     */
    override fun showClientToast(card: String) {
        val command = ShowClientToastCommand(card)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
            view.showClientToast(card)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowClientToastCommand(
        val card: String
    ) : ViewCommand<SearchMenuView>("showClientToast", SkipStrategy::class.java) {

        override fun apply(view: SearchMenuView) {
            view.showClientToast(card)
        }
    }

    /**
     * params is forwarded as it is. Under SkipStrategy it is not shown later if no view is
     * attached.
     */
    override fun showScanMarkDialog(params: IBaseMenuView.ScanMarkDialogParams) {
        val command = ShowScanMarkDialogCommand(params)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
            view.showScanMarkDialog(params)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowScanMarkDialogCommand(
        val params: IBaseMenuView.ScanMarkDialogParams
    ) : ViewCommand<SearchMenuView>("showScanMarkDialog", SkipStrategy::class.java) {

        override fun apply(view: SearchMenuView) {
            view.showScanMarkDialog(params)
        }
    }

    override fun showScanDataMatrixDialog(params: IBaseMenuView.ScanDataMatrixDialogParams) {
        val command = ShowScanDataMatrixDialogCommand(params)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
            view.showScanDataMatrixDialog(params)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowScanDataMatrixDialogCommand(
        val params: IBaseMenuView.ScanDataMatrixDialogParams
    ) : ViewCommand<SearchMenuView>("showScanDataMatrixDialog", SkipStrategy::class.java) {

        override fun apply(view: SearchMenuView) {
            view.showScanDataMatrixDialog(params)
        }
    }

    /**
     * Unlike showDataMatrixDeleteDialog, which uses OneExecutionStateStrategy, this hide is
     * SkipStrategy. A hide sent while detached is lost, while a queued show still runs on the next
     * attach.
     */
    override fun hideDeleteDataMatrixDialog() {
        val command = HideDeleteDataMatrixDialogCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
            view.hideDeleteDataMatrixDialog()
        }

        mViewCommands.afterApply(command)
    }

    inner class HideDeleteDataMatrixDialogCommand :
        ViewCommand<SearchMenuView>("hideDeleteDataMatrixDialog", SkipStrategy::class.java) {

        override fun apply(view: SearchMenuView) {
            view.hideDeleteDataMatrixDialog()
        }
    }

    /**
     * Pairs with showScanDataMatrixDialog; both use SkipStrategy.
     */
    override fun hideScanDataMatrixDialog() {
        val command = HideScanDataMatrixDialogCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
            view.hideScanDataMatrixDialog()
        }

        mViewCommands.afterApply(command)
    }

    inner class HideScanDataMatrixDialogCommand :
        ViewCommand<SearchMenuView>("hideScanDataMatrixDialog", SkipStrategy::class.java) {

        override fun apply(view: SearchMenuView) {
            view.hideScanDataMatrixDialog()
        }
    }

    /**
     * paramsDataMatrix stays in the queued command by reference until it is delivered.
     */
    override fun showDataMatrixDeleteDialog(paramsDataMatrix: DeleteDataMatrixDialogParams) {
        val command = ShowDataMatrixDeleteDialogCommand(paramsDataMatrix)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
            view.showDataMatrixDeleteDialog(paramsDataMatrix)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * OneExecutionStateStrategy: with no view attached, the command waits and is applied once on
     * the next attach, then removed.
     */
    inner class ShowDataMatrixDeleteDialogCommand(
        val paramsDataMatrix: DeleteDataMatrixDialogParams
    ) : ViewCommand<SearchMenuView>("showDataMatrixDeleteDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SearchMenuView) {
            view.showDataMatrixDeleteDialog(paramsDataMatrix)
        }
    }

    override fun showDataMatrixNotFoundDialog() {
        val command = ShowDataMatrixNotFoundDialogCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
            view.showDataMatrixNotFoundDialog()
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowDataMatrixNotFoundDialogCommand :
        ViewCommand<SearchMenuView>("showDataMatrixNotFoundDialog", SkipStrategy::class.java) {

        override fun apply(view: SearchMenuView) {
            view.showDataMatrixNotFoundDialog()
        }
    }

    /**
     * barcode is required; product may be null and is forwarded as null.
     */
    override fun showCreateProductDialog(barcode: String, product: RateGoodProduct?) {
        val command = ShowCreateProductDialogCommand(barcode, product)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
            view.showCreateProductDialog(barcode, product)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Queued once like the delete dialog, so the create dialog still opens if the result arrives
     * while no view is attached.
     */
    inner class ShowCreateProductDialogCommand(
        val barcode: String,
        val product: RateGoodProduct?
    ) : ViewCommand<SearchMenuView>("showCreateProductDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SearchMenuView) {
            view.showCreateProductDialog(barcode, product)
        }
    }

    /**
     * A scanned code arriving while detached is not lost; it is handed over once when a view
     * attaches.
     */
    override fun onScannerEventReceived(code: String) {
        val command = OnScannerEventReceivedCommand(code)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
            view.onScannerEventReceived(code)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Each scan received while detached is queued separately, and each runs once on attach, in
     * call order.
     */
    inner class OnScannerEventReceivedCommand(
        val code: String
    ) : ViewCommand<SearchMenuView>("onScannerEventReceived", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SearchMenuView) {
            view.onScannerEventReceived(code)
        }
    }

    /**
     * The last progress value is reapplied to each newly attached view.
     */
    override fun setRequestProductFromServerProgress(progress: Boolean) {
        val command = SetRequestProductFromServerProgressCommand(progress)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
            view.setRequestProductFromServerProgress(progress)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy removes any earlier command of this class before adding. Calling with
     * true then false therefore leaves only false stored.
     */
    inner class SetRequestProductFromServerProgressCommand(
        val progress: Boolean
    ) : ViewCommand<SearchMenuView>("setRequestProductFromServerProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SearchMenuView) {
            view.setRequestProductFromServerProgress(progress)
        }
    }

    /**
     * result stays held in the queued command until a view receives it.
     */
    override fun showSubscriptionDataMatrixDisableDialog(result: SubscriptionStateModel.Disabled) {
        val command = ShowSubscriptionDataMatrixDisableDialogCommand(result)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
            view.showSubscriptionDataMatrixDisableDialog(result)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowSubscriptionDataMatrixDisableDialogCommand(
        val result: SubscriptionStateModel.Disabled
    ) : ViewCommand<SearchMenuView>("showSubscriptionDataMatrixDisableDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SearchMenuView) {
            view.showSubscriptionDataMatrixDisableDialog(result)
        }
    }

    override fun showBlockDiscount(disabled: SubscriptionStateModel.Disabled) {
        val command = ShowBlockDiscountCommand(disabled)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
            view.showBlockDiscount(disabled)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Runs once on the next attach if no view is attached now.
     */
    inner class ShowBlockDiscountCommand(
        val disabled: SubscriptionStateModel.Disabled
    ) : ViewCommand<SearchMenuView>("showBlockDiscount", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SearchMenuView) {
            view.showBlockDiscount(disabled)
        }
    }

    /**
     * Show and hide both use SkipStrategy; either one is lost if sent while detached.
     */
    override fun showTransportPrintingView() {
        val command = ShowTransportPrintingViewCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
            view.showTransportPrintingView()
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowTransportPrintingViewCommand :
        ViewCommand<SearchMenuView>("showTransportPrintingView", SkipStrategy::class.java) {

        override fun apply(view: SearchMenuView) {
            view.showTransportPrintingView()
        }
    }

    override fun hideTransportPrintingView() {
        val command = HideTransportPrintingViewCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
            view.hideTransportPrintingView()
        }

        mViewCommands.afterApply(command)
    }

    inner class HideTransportPrintingViewCommand :
        ViewCommand<SearchMenuView>("hideTransportPrintingView", SkipStrategy::class.java) {

        override fun apply(view: SearchMenuView) {
            view.hideTransportPrintingView()
        }
    }

    /**
     * Nine nullable values pass straight through. None is checked or defaulted here, so the view
     * receives every null as given.
     */
    override fun showZeroRemaindersDialog(
        id: UUID?,
        modifiers: MutableList<MenuModifierAndGroup>?,
        modifierPrice: BigDecimal?,
        currentCategoryId: UUID?,
        markingData: MutableList<MarkingData>?,
        stamps: MutableList<String>?,
        price: BigDecimal?,
        quantity: BigDecimal?,
        packCount: BigDecimal?
    ) {
        val command = ShowZeroRemaindersDialogCommand(id, modifiers, modifierPrice, currentCategoryId, markingData, stamps, price, quantity, packCount)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
            view.showZeroRemaindersDialog(id, modifiers, modifierPrice, currentCategoryId, markingData, stamps, price, quantity, packCount)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Dropped while detached, so these values are not kept once the call returns.
     */
    inner class ShowZeroRemaindersDialogCommand(
        val id: UUID?,
        val modifiers: MutableList<MenuModifierAndGroup>?,
        val modifierPrice: BigDecimal?,
        val currentCategoryId: UUID?,
        val markingData: MutableList<MarkingData>?,
        val stamps: MutableList<String>?,
        val price: BigDecimal?,
        val quantity: BigDecimal?,
        val packCount: BigDecimal?
    ) : ViewCommand<SearchMenuView>("showZeroRemaindersDialog", SkipStrategy::class.java) {

        override fun apply(view: SearchMenuView) {
            view.showZeroRemaindersDialog(id, modifiers, modifierPrice, currentCategoryId, markingData, stamps, price, quantity, packCount)
        }
    }

    /**
     * The dialogs from here through showSwitchToVcomMessage take no arguments and all use
     * SkipStrategy.
     */
    override fun showMarkingSnoError() {
        val command = ShowMarkingSnoErrorCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
            view.showMarkingSnoError()
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowMarkingSnoErrorCommand :
        ViewCommand<SearchMenuView>("showMarkingSnoError", SkipStrategy::class.java) {

        override fun apply(view: SearchMenuView) {
            view.showMarkingSnoError()
        }
    }

    override fun showUnknownProductTypeDialog() {
        val command = ShowUnknownProductTypeDialogCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
            view.showUnknownProductTypeDialog()
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowUnknownProductTypeDialogCommand :
        ViewCommand<SearchMenuView>("showUnknownProductTypeDialog", SkipStrategy::class.java) {

        override fun apply(view: SearchMenuView) {
            view.showUnknownProductTypeDialog()
        }
    }

    override fun showInvalidSupplierDialog() {
        val command = ShowInvalidSupplierDialogCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
            view.showInvalidSupplierDialog()
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowInvalidSupplierDialogCommand :
        ViewCommand<SearchMenuView>("showInvalidSupplierDialog", SkipStrategy::class.java) {

        override fun apply(view: SearchMenuView) {
            view.showInvalidSupplierDialog()
        }
    }

    override fun showSwitchToVcomMessage() {
        val command = ShowSwitchToVcomMessageCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
            view.showSwitchToVcomMessage()
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowSwitchToVcomMessageCommand :
        ViewCommand<SearchMenuView>("showSwitchToVcomMessage", SkipStrategy::class.java) {

        override fun apply(view: SearchMenuView) {
            view.showSwitchToVcomMessage()
        }
    }

    /**
     * A null beerVariationId is forwarded unchanged.
     */
    override fun showSelectBeerTapDialog(beerVariationId: UUID?) {
        val command = ShowSelectBeerTapDialogCommand(beerVariationId)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
            view.showSelectBeerTapDialog(beerVariationId)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowSelectBeerTapDialogCommand(
        val beerVariationId: UUID?
    ) : ViewCommand<SearchMenuView>("showSelectBeerTapDialog", SkipStrategy::class.java) {

        override fun apply(view: SearchMenuView) {
            view.showSelectBeerTapDialog(beerVariationId)
        }
    }
}
