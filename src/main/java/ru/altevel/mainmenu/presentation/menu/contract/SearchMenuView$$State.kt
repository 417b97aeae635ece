/*
 * Records and forwards every call of the search menu screen's view contract. Each override wraps
 * its arguments in a command object and lets that command's strategy update the shared
 * viewCommands queue through beforeApply. It then calls the same method on every attached view,
 * and finally calls afterApply. When no view is attached, the method returns right after
 * beforeApply, so a call reaches a later view only if its strategy kept the command in the queue.
 * With SkipStrategy, used by most commands here, such a call is simply lost;
 * OneExecutionStateStrategy and AddToEndSingleStrategy commands survive until a view attaches.
 */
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
 * Stands in as the SearchMenuView that a presenter talks to, while MvpViewState owns the attached
 * views set and the viewCommands queue that every method below reads and updates.
 */
class `SearchMenuView$$State` : MvpViewState<SearchMenuView>(), SearchMenuView {

    /**
     * Delivers new search results to the attached views; because the command uses SkipStrategy,
     * results sent while no view is attached are never queued and are not replayed when a view
     * attaches again.
     */
    override fun updateDataSet(dataSet: List<IMenuSearchItemModel>) {
        // The command is built even when no view is attached, because the strategy registered in
        // viewCommands decides from the command object alone whether anything is queued.
        val command = UpdateDataSetCommand(dataSet)
        // beforeApply has to run before the detached check, since that is where strategies such as
        // OneExecutionStateStrategy enqueue the command so that a view attaching later still
        // receives it.
        viewCommands.beforeApply(command)

        // With no attached view, delivery stops here and afterApply is skipped as well, so a
        // command that beforeApply queued stays in the queue for the next attach.
        if (hasNotView()) {
            return
        }

        // Every attached view receives the same list instance; this class passes it on without
        // making its own copy.
        views.forEach { view ->
            view.updateDataSet(dataSet)
        }

        // afterApply lets the strategy react to a live delivery; for example,
        // OneExecutionStateStrategy removes the command it queued, so it is not shown a second
        // time.
        viewCommands.afterApply(command)
    }

    /**
     * Holds the arguments of one updateDataSet call together with its tag and strategy class;
     * viewCommands reads the last two, and apply repeats the call on a single view.
     */
    inner class UpdateDataSetCommand(
        val dataSet: List<IMenuSearchItemModel>
    ) : ViewCommand<SearchMenuView>("updateDataSet", SkipStrategy::class.java) {

        override fun apply(view: SearchMenuView) {
            view.updateDataSet(dataSet)
        }
    }

    /**
     * Switches how the menu holders are presented; a change sent while no view is attached leaves
     * no trace, since SkipStrategy never queues it.
     */
    override fun changeMenuHoldersType(menuPresentationType: MenuPresentationType) {
        val command = ChangeMenuHoldersTypeCommand(menuPresentationType)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.changeMenuHoldersType(menuPresentationType)
        }

        viewCommands.afterApply(command)
    }

    inner class ChangeMenuHoldersTypeCommand(
        val menuPresentationType: MenuPresentationType
    ) : ViewCommand<SearchMenuView>("changeMenuHoldersType", SkipStrategy::class.java) {

        override fun apply(view: SearchMenuView) {
            view.changeMenuHoldersType(menuPresentationType)
        }
    }

    /**
     * The barcode becomes the search text as is, with no trimming or empty check here; an empty
     * string is forwarded like any other value.
     */
    override fun setSearchTextTo(barcode: String) {
        val command = SetSearchTextToCommand(barcode)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.setSearchTextTo(barcode)
        }

        viewCommands.afterApply(command)
    }

    inner class SetSearchTextToCommand(
        val barcode: String
    ) : ViewCommand<SearchMenuView>("setSearchTextTo", SkipStrategy::class.java) {

        override fun apply(view: SearchMenuView) {
            view.setSearchTextTo(barcode)
        }
    }

    /**
     * A progress flag sent while no view is attached is dropped, so a view that attaches later is
     * not told whether progress is showing.
     */
    override fun showProgressBar(show: Boolean) {
        val command = ShowProgressBarCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showProgressBar(show)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowProgressBarCommand(
        val show: Boolean
    ) : ViewCommand<SearchMenuView>("showProgressBar", SkipStrategy::class.java) {

        override fun apply(view: SearchMenuView) {
            view.showProgressBar(show)
        }
    }

    /**
     * Follows the same flag-forwarding path as showProgressBar, and a flag sent while detached is
     * lost in the same way.
     */
    override fun showRemains(show: Boolean) {
        val command = ShowRemainsCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showRemains(show)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowRemainsCommand(
        val show: Boolean
    ) : ViewCommand<SearchMenuView>("showRemains", SkipStrategy::class.java) {

        override fun apply(view: SearchMenuView) {
            view.showRemains(show)
        }
    }

    /**
     * A hide request made while no view is attached is dropped and is not replayed on the next
     * attach.
     */
    override fun hideScanMarkDialog() {
        val command = HideScanMarkDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.hideScanMarkDialog()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Commands without arguments still get their own class, so the tag and strategy travel with
     * them through viewCommands.
     */
    inner class HideScanMarkDialogCommand :
        ViewCommand<SearchMenuView>("hideScanMarkDialog", SkipStrategy::class.java) {

        override fun apply(view: SearchMenuView) {
            view.hideScanMarkDialog()
        }
    }

    /**
     * menuCategoryItemId and stamps may be null; both go to each view unchecked, and the view
     * receives them alongside the isZeroPrice flag.
     */
    override fun showProductDetailsDialog(
        itemVM: ChildMenuItemModel,
        menuCategoryItemId: UUID?,
        isZeroPrice: Boolean,
        stamps: List<String>?
    ) {
        val command = ShowProductDetailsDialogCommand(itemVM, menuCategoryItemId, isZeroPrice, stamps)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showProductDetailsDialog(itemVM, menuCategoryItemId, isZeroPrice, stamps)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Keeps all four arguments so that apply can repeat the exact call; under SkipStrategy,
     * however, the command never enters the queue, so no queued copy exists to replay.
     */
    inner class ShowProductDetailsDialogCommand(
        val itemVM: ChildMenuItemModel,
        val menuCategoryItemId: UUID?,
        val isZeroPrice: Boolean,
        val stamps: List<String>?
    ) : ViewCommand<SearchMenuView>("showProductDetailsDialog", SkipStrategy::class.java) {

        override fun apply(view: SearchMenuView) {
            view.showProductDetailsDialog(itemVM, menuCategoryItemId, isZeroPrice, stamps)
        }
    }

    /**
     * messageResId and the nullable message both reach every view together with the dialog type,
     * and nothing here chooses between the two.
     */
    override fun showFauUtmDialog(messageResId: Int, type: FauUtmDialogType, message: String?) {
        val command = ShowFauUtmDialogCommand(messageResId, type, message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showFauUtmDialog(messageResId, type, message)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowFauUtmDialogCommand(
        val messageResId: Int,
        val type: FauUtmDialogType,
        val message: String?
    ) : ViewCommand<SearchMenuView>("showFauUtmDialog", SkipStrategy::class.java) {

        override fun apply(view: SearchMenuView) {
            view.showFauUtmDialog(messageResId, type, message)
        }
    }

    /**
     * Closes the dialog opened by showFauUtmDialog on the attached views only; neither call is
     * queued.
     */
    override fun hideFauUtmDialog() {
        val command = HideFauUtmDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.hideFauUtmDialog()
        }

        viewCommands.afterApply(command)
    }

    inner class HideFauUtmDialogCommand :
        ViewCommand<SearchMenuView>("hideFauUtmDialog", SkipStrategy::class.java) {

        override fun apply(view: SearchMenuView) {
            view.hideFauUtmDialog()
        }
    }

    /**
     * variations may be empty, and weightBarcodeModel or initialScannedString may be null; none of
     * these cases is checked here, so the view receives them unchanged.
     */
    override fun showProductDialog(variations: List<ProductModel>, weightBarcodeModel: WeightBarcodeModel?, initialScannedString: String?) {
        val command = ShowProductDialogCommand(variations, weightBarcodeModel, initialScannedString)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showProductDialog(variations, weightBarcodeModel, initialScannedString)
        }

        viewCommands.afterApply(command)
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
     * Reports a failed barcode lookup with no payload; a report made while detached is not shown
     * later.
     */
    override fun noProductFoundByBarCode() {
        val command = NoProductFoundByBarCodeCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.noProductFoundByBarCode()
        }

        viewCommands.afterApply(command)
    }

    inner class NoProductFoundByBarCodeCommand :
        ViewCommand<SearchMenuView>("noProductFoundByBarCode", SkipStrategy::class.java) {

        override fun apply(view: SearchMenuView) {
            view.noProductFoundByBarCode()
        }
    }

    /**
     * Has no arguments and reaches only the views that are attached at the moment of the call.
     */
    override fun showOrderInPayment() {
        val command = ShowOrderInPaymentCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showOrderInPayment()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowOrderInPaymentCommand :
        ViewCommand<SearchMenuView>("showOrderInPayment", SkipStrategy::class.java) {

        override fun apply(view: SearchMenuView) {
            view.showOrderInPayment()
        }
    }

    /**
     * The UUID tells each view which product the animation belongs to; a request made while no
     * view is attached is dropped.
     */
    override fun showAddedAnimation(productUuid: UUID) {
        val command = ShowAddedAnimationCommand(productUuid)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showAddedAnimation(productUuid)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowAddedAnimationCommand(
        val productUuid: UUID
    ) : ViewCommand<SearchMenuView>("showAddedAnimation", SkipStrategy::class.java) {

        override fun apply(view: SearchMenuView) {
            view.showAddedAnimation(productUuid)
        }
    }

    /**
     * titleId and messageId pass through as plain Ints, without validation, to every attached
     * view.
     */
    override fun showError(titleId: Int, messageId: Int) {
        val command = ShowErrorCommand(titleId, messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showError(titleId, messageId)
        }

        viewCommands.afterApply(command)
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
     * Uses the same two-Int signature as showError but is a separate command with its own tag, so
     * the view can react differently.
     */
    override fun showDataMatrixAddedError(titleId: Int, messageId: Int) {
        val command = ShowDataMatrixAddedErrorCommand(titleId, messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showDataMatrixAddedError(titleId, messageId)
        }

        viewCommands.afterApply(command)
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
     * Dispatches on the caller's thread, exactly like every other method in this class; nothing
     * here switches threads.
     */
    override fun showErrorThreadSafe(titleId: Int, messageId: Int) {
        val command = ShowErrorThreadSafeCommand(titleId, messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showErrorThreadSafe(titleId, messageId)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowErrorThreadSafeCommand(
        val titleId: Int,
        val messageId: Int
    ) : ViewCommand<SearchMenuView>("showErrorThreadSafe", SkipStrategy::class.java) {

        override fun apply(view: SearchMenuView) {
            view.showErrorThreadSafe(titleId, messageId)
        }
    }

    override fun showToast(messageId: Int) {
        val command = ShowToastCommand(messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showToast(messageId)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowToastCommand(
        val messageId: Int
    ) : ViewCommand<SearchMenuView>("showToast", SkipStrategy::class.java) {

        override fun apply(view: SearchMenuView) {
            view.showToast(messageId)
        }
    }

    /**
     * Overload of showToast that also takes a ToastType. Its command class carries a 1 suffix
     * because ShowToastCommand is already used by the one-argument overload.
     */
    override fun showToast(messageId: Int, toastType: ToastType) {
        val command = ShowToast1Command(messageId, toastType)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showToast(messageId, toastType)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Shares the tag showToast with ShowToastCommand, so a strategy that matched by tag would
     * treat both overloads as one kind; with SkipStrategy the shared tag has no effect on queuing.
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
     * card is forwarded as the same String to every attached view, with no formatting applied in
     * this class.
     */
    override fun showClientToast(card: String) {
        val command = ShowClientToastCommand(card)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showClientToast(card)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowClientToastCommand(
        val card: String
    ) : ViewCommand<SearchMenuView>("showClientToast", SkipStrategy::class.java) {

        override fun apply(view: SearchMenuView) {
            view.showClientToast(card)
        }
    }

    /**
     * The params object is one value of a type nested in IBaseMenuView and is handed unchanged to
     * each view.
     */
    override fun showScanMarkDialog(params: IBaseMenuView.ScanMarkDialogParams) {
        val command = ShowScanMarkDialogCommand(params)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showScanMarkDialog(params)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowScanMarkDialogCommand(
        val params: IBaseMenuView.ScanMarkDialogParams
    ) : ViewCommand<SearchMenuView>("showScanMarkDialog", SkipStrategy::class.java) {

        override fun apply(view: SearchMenuView) {
            view.showScanMarkDialog(params)
        }
    }

    /**
     * Mirrors showScanMarkDialog but with data matrix parameters, and uses its own command and
     * tag.
     */
    override fun showScanDataMatrixDialog(params: IBaseMenuView.ScanDataMatrixDialogParams) {
        val command = ShowScanDataMatrixDialogCommand(params)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showScanDataMatrixDialog(params)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowScanDataMatrixDialogCommand(
        val params: IBaseMenuView.ScanDataMatrixDialogParams
    ) : ViewCommand<SearchMenuView>("showScanDataMatrixDialog", SkipStrategy::class.java) {

        override fun apply(view: SearchMenuView) {
            view.showScanDataMatrixDialog(params)
        }
    }

    /**
     * Closes the dialog opened by showDataMatrixDeleteDialog only on views attached now. Note that
     * the open command is one-time and can still be queued, while this close command is never
     * queued.
     */
    override fun hideDeleteDataMatrixDialog() {
        val command = HideDeleteDataMatrixDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.hideDeleteDataMatrixDialog()
        }

        viewCommands.afterApply(command)
    }

    inner class HideDeleteDataMatrixDialogCommand :
        ViewCommand<SearchMenuView>("hideDeleteDataMatrixDialog", SkipStrategy::class.java) {

        override fun apply(view: SearchMenuView) {
            view.hideDeleteDataMatrixDialog()
        }
    }

    /**
     * Hides the scan data matrix dialog; like its show counterpart, the call is dropped when no
     * view is attached.
     */
    override fun hideScanDataMatrixDialog() {
        val command = HideScanDataMatrixDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.hideScanDataMatrixDialog()
        }

        viewCommands.afterApply(command)
    }

    inner class HideScanDataMatrixDialogCommand :
        ViewCommand<SearchMenuView>("hideScanDataMatrixDialog", SkipStrategy::class.java) {

        override fun apply(view: SearchMenuView) {
            view.hideScanDataMatrixDialog()
        }
    }

    /**
     * Unlike the SkipStrategy calls, this one survives a detached screen:
     * OneExecutionStateStrategy queues it in beforeApply and removes it in afterApply, so it runs
     * exactly once, either now or on the next attach.
     */
    override fun showDataMatrixDeleteDialog(paramsDataMatrix: DeleteDataMatrixDialogParams) {
        val command = ShowDataMatrixDeleteDialogCommand(paramsDataMatrix)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showDataMatrixDeleteDialog(paramsDataMatrix)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Example: if this is called while detached, the command stays queued, is applied once when a
     * view attaches and is then dropped, so a second reattach does not show the dialog again.
     */
    inner class ShowDataMatrixDeleteDialogCommand(
        val paramsDataMatrix: DeleteDataMatrixDialogParams
    ) : ViewCommand<SearchMenuView>("showDataMatrixDeleteDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SearchMenuView) {
            view.showDataMatrixDeleteDialog(paramsDataMatrix)
        }
    }

    /**
     * A not-found notice sent while detached is never queued, so it is not shown on the next
     * attach.
     */
    override fun showDataMatrixNotFoundDialog() {
        val command = ShowDataMatrixNotFoundDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showDataMatrixNotFoundDialog()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowDataMatrixNotFoundDialogCommand :
        ViewCommand<SearchMenuView>("showDataMatrixNotFoundDialog", SkipStrategy::class.java) {

        override fun apply(view: SearchMenuView) {
            view.showDataMatrixNotFoundDialog()
        }
    }

    /**
     * product may be null. The barcode and product are stored in the command, so a view that
     * attaches later under OneExecutionStateStrategy still receives both.
     */
    override fun showCreateProductDialog(barcode: String, product: RateGoodProduct?) {
        val command = ShowCreateProductDialogCommand(barcode, product)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showCreateProductDialog(barcode, product)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowCreateProductDialogCommand(
        val barcode: String,
        val product: RateGoodProduct?
    ) : ViewCommand<SearchMenuView>("showCreateProductDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SearchMenuView) {
            view.showCreateProductDialog(barcode, product)
        }
    }

    /**
     * Scanner input is sent as a one-time command, so a scan arriving while detached is delivered
     * on the next attach instead of being lost. Example: two scans while detached are both queued
     * and applied in order.
     */
    override fun onScannerEventReceived(code: String) {
        val command = OnScannerEventReceivedCommand(code)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.onScannerEventReceived(code)
        }

        viewCommands.afterApply(command)
    }

    inner class OnScannerEventReceivedCommand(
        val code: String
    ) : ViewCommand<SearchMenuView>("onScannerEventReceived", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SearchMenuView) {
            view.onScannerEventReceived(code)
        }
    }

    /**
     * Uses AddToEndSingleStrategy: beforeApply drops any earlier queued command of this type
     * before adding the new one, and afterApply leaves it queued. Example: true then false while
     * detached leaves only false, which is applied on attach and again on every later attach.
     */
    override fun setRequestProductFromServerProgress(progress: Boolean) {
        val command = SetRequestProductFromServerProgressCommand(progress)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.setRequestProductFromServerProgress(progress)
        }

        viewCommands.afterApply(command)
    }

    inner class SetRequestProductFromServerProgressCommand(
        val progress: Boolean
    ) : ViewCommand<SearchMenuView>("setRequestProductFromServerProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SearchMenuView) {
            view.setRequestProductFromServerProgress(progress)
        }
    }

    /**
     * The Disabled state object is kept in a one-time command, so the dialog appears exactly once,
     * even if it was requested while no view was attached.
     */
    override fun showSubscriptionDataMatrixDisableDialog(result: SubscriptionStateModel.Disabled) {
        val command = ShowSubscriptionDataMatrixDisableDialogCommand(result)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showSubscriptionDataMatrixDisableDialog(result)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowSubscriptionDataMatrixDisableDialogCommand(
        val result: SubscriptionStateModel.Disabled
    ) : ViewCommand<SearchMenuView>("showSubscriptionDataMatrixDisableDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SearchMenuView) {
            view.showSubscriptionDataMatrixDisableDialog(result)
        }
    }

    /**
     * Shares the one-time behaviour of showSubscriptionDataMatrixDisableDialog but uses its own
     * tag, so the two commands are queued independently.
     */
    override fun showBlockDiscount(disabled: SubscriptionStateModel.Disabled) {
        val command = ShowBlockDiscountCommand(disabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showBlockDiscount(disabled)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowBlockDiscountCommand(
        val disabled: SubscriptionStateModel.Disabled
    ) : ViewCommand<SearchMenuView>("showBlockDiscount", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SearchMenuView) {
            view.showBlockDiscount(disabled)
        }
    }

    /**
     * Shows the transport printing view only on views attached right now; the request is not
     * queued.
     */
    override fun showTransportPrintingView() {
        val command = ShowTransportPrintingViewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showTransportPrintingView()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowTransportPrintingViewCommand :
        ViewCommand<SearchMenuView>("showTransportPrintingView", SkipStrategy::class.java) {

        override fun apply(view: SearchMenuView) {
            view.showTransportPrintingView()
        }
    }

    /**
     * The hide request pairs with showTransportPrintingView and is likewise dropped when no view
     * is attached.
     */
    override fun hideTransportPrintingView() {
        val command = HideTransportPrintingViewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.hideTransportPrintingView()
        }

        viewCommands.afterApply(command)
    }

    inner class HideTransportPrintingViewCommand :
        ViewCommand<SearchMenuView>("hideTransportPrintingView", SkipStrategy::class.java) {

        override fun apply(view: SearchMenuView) {
            view.hideTransportPrintingView()
        }
    }

    /**
     * All nine arguments are forwarded in the same order to every view. id, currentCategoryId,
     * stamps, price, quantity and packCount may be null and pass unchecked; modifiers,
     * modifierPrice and markingData are non-null.
     */
    override fun showZeroRemaindersDialog(
        id: UUID?,
        modifiers: List<MenuModifierAndGroup>,
        modifierPrice: BigDecimal,
        currentCategoryId: UUID?,
        markingData: List<MarkingData>,
        stamps: List<String>?,
        price: BigDecimal?,
        quantity: BigDecimal?,
        packCount: BigDecimal?
    ) {
        // Arguments must follow the constructor order exactly, because neighbouring parameters
        // share types (UUID?, BigDecimal?) and a swapped pair would still compile.
        val command = ShowZeroRemaindersDialogCommand(id, modifiers, modifierPrice, currentCategoryId, markingData, stamps, price, quantity, packCount)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showZeroRemaindersDialog(id, modifiers, modifierPrice, currentCategoryId, markingData, stamps, price, quantity, packCount)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowZeroRemaindersDialogCommand(
        val id: UUID?,
        val modifiers: List<MenuModifierAndGroup>,
        val modifierPrice: BigDecimal,
        val currentCategoryId: UUID?,
        val markingData: List<MarkingData>,
        val stamps: List<String>?,
        val price: BigDecimal?,
        val quantity: BigDecimal?,
        val packCount: BigDecimal?
    ) : ViewCommand<SearchMenuView>("showZeroRemaindersDialog", SkipStrategy::class.java) {

        override fun apply(view: SearchMenuView) {
            view.showZeroRemaindersDialog(id, modifiers, modifierPrice, currentCategoryId, markingData, stamps, price, quantity, packCount)
        }
    }

    /**
     * Has no payload; an error signalled while detached is not shown later.
     */
    override fun showMarkingSnoError() {
        val command = ShowMarkingSnoErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showMarkingSnoError()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowMarkingSnoErrorCommand :
        ViewCommand<SearchMenuView>("showMarkingSnoError", SkipStrategy::class.java) {

        override fun apply(view: SearchMenuView) {
            view.showMarkingSnoError()
        }
    }

    /**
     * Has no arguments and reaches only the views attached at call time.
     */
    override fun showUnknownProductTypeDialog() {
        val command = ShowUnknownProductTypeDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showUnknownProductTypeDialog()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowUnknownProductTypeDialogCommand :
        ViewCommand<SearchMenuView>("showUnknownProductTypeDialog", SkipStrategy::class.java) {

        override fun apply(view: SearchMenuView) {
            view.showUnknownProductTypeDialog()
        }
    }

    /**
     * Has no arguments and, under SkipStrategy, is dropped when no view is attached.
     */
    override fun showInvalidSupplierDialog() {
        val command = ShowInvalidSupplierDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showInvalidSupplierDialog()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowInvalidSupplierDialogCommand :
        ViewCommand<SearchMenuView>("showInvalidSupplierDialog", SkipStrategy::class.java) {

        override fun apply(view: SearchMenuView) {
            view.showInvalidSupplierDialog()
        }
    }

    /**
     * Forwards a message request with no payload to every attached view.
     */
    override fun showSwitchToVcomMessage() {
        val command = ShowSwitchToVcomMessageCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showSwitchToVcomMessage()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowSwitchToVcomMessageCommand :
        ViewCommand<SearchMenuView>("showSwitchToVcomMessage", SkipStrategy::class.java) {

        override fun apply(view: SearchMenuView) {
            view.showSwitchToVcomMessage()
        }
    }

    /**
     * beerVariationId is non-null and is handed to each attached view to open the tap selection;
     * it is not queued while detached.
     */
    override fun showSelectBeerTapDialog(beerVariationId: UUID) {
        val command = ShowSelectBeerTapDialogCommand(beerVariationId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showSelectBeerTapDialog(beerVariationId)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowSelectBeerTapDialogCommand(
        val beerVariationId: UUID
    ) : ViewCommand<SearchMenuView>("showSelectBeerTapDialog", SkipStrategy::class.java) {

        override fun apply(view: SearchMenuView) {
            view.showSelectBeerTapDialog(beerVariationId)
        }
    }
}
