/*
 * Buffers and forwards every ScannerMenuView call from a presenter to the attached views,
 * following the Moxy view-state pattern. Each override wraps its arguments in a nested command
 * object. It then lets the command queue apply that command's strategy through beforeApply, and
 * stops there when no view is attached. Otherwise it calls the same method on each attached view
 * before afterApply. The nested command classes keep the captured arguments and repeat the call
 * through apply when Moxy restores stored commands to a view that attaches later, so which calls
 * outlive detachment depends on the strategy class named in each command.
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
import ru.altevel.mainmenu.domain.model.ProductModel
import ru.altevel.mainmenu.domain.model.WeightBarcodeModel
import ru.altevel.mainmenu.presentation.model.DeleteDataMatrixDialogParams

/**
 * Implements ScannerMenuView itself, so a presenter can call it as the view; the inherited views
 * collection holds the attached views, and the inherited viewCommands queue holds whatever
 * commands their strategies chose to keep.
 */
class `ScannerMenuView$$State` : MvpViewState<ScannerMenuView>(), ScannerMenuView {
    override fun hideScanMarkDialog() {
        // The command object is created before any view check because beforeApply needs it to
        // decide, per strategy, whether the call is recorded for later views.
        val command = HideScanMarkDialogCommand()
        // This command uses SkipStrategy, for which beforeApply records nothing, so a hide request
        // made while no view is attached is simply lost.
        viewCommands.beforeApply(command)
        // With no attached view the method returns before afterApply; only commands the strategy
        // has kept in the queue ever reach a view attached later.
        if (hasNotView()) {

            return
        }

        // Local alias of the inherited views collection, the same object rather than a copy; every
        // attached view receives the call, in that collection's iteration order.
        val views = views
        for (view in views) {
            view.hideScanMarkDialog()
        }

        // afterApply runs only after every attached view has handled the call;
        // OneExecutionStateStrategy commands use this step to leave the queue so they are not
        // replayed, while SkipStrategy ones have nothing to remove.
        viewCommands.afterApply(command)
    }

    override fun showProductDetailsDialog(itemVM: ChildMenuItemModel, menuCategoryItemId: UUID?, isZeroPrice: Boolean, stamps: List<String>?) {
        // All four arguments are captured as given, including the nullable category id and stamps
        // list, and the same values are passed to each view below.
        val command = ShowProductDetailsDialogCommand(itemVM, menuCategoryItemId, isZeroPrice, stamps)
        viewCommands.beforeApply(command)
        if (hasNotView()) {

            return
        }

        val views = views
        for (view in views) {
            view.showProductDetailsDialog(itemVM, menuCategoryItemId, isZeroPrice, stamps)
        }

        viewCommands.afterApply(command)
    }

    override fun showFauUtmDialog(messageResId: Int, type: FauUtmDialogType, message: String?) {
        // Because this uses SkipStrategy, a dialog requested while the screen is detached does not
        // appear when a view attaches later; messageResId and the nullable message are forwarded
        // side by side without choosing between them.
        val command = ShowFauUtmDialogCommand(messageResId, type, message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {

            return
        }

        val views = views
        for (view in views) {
            view.showFauUtmDialog(messageResId, type, message)
        }

        viewCommands.afterApply(command)
    }

    override fun hideFauUtmDialog() {
        // Show and hide of the FAU UTM dialog are separate commands, and since SkipStrategy stores
        // neither, a hide never cancels a queued show; both affect only views attached at the
        // moment of the call.
        val command = HideFauUtmDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {

            return
        }

        val views = views
        for (view in views) {
            view.hideFauUtmDialog()
        }

        viewCommands.afterApply(command)
    }

    override fun showProductDialog(variations: List<ProductModel>, weightBarcodeModel: WeightBarcodeModel?, initialScannedString: String?) {
        // The variations list, the nullable weight barcode model and the nullable initial scanned
        // string go to the view unchanged; an empty variations list is not filtered out here.
        val command = ShowProductDialogCommand(variations, weightBarcodeModel, initialScannedString)
        viewCommands.beforeApply(command)
        if (hasNotView()) {

            return
        }

        val views = views
        for (view in views) {
            view.showProductDialog(variations, weightBarcodeModel, initialScannedString)
        }

        viewCommands.afterApply(command)
    }

    override fun noProductFoundByBarCode() {
        // Carries no data, so every instance is equivalent; with SkipStrategy a not-found notice
        // raised while detached is never shown.
        val command = NoProductFoundByBarCodeCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {

            return
        }

        val views = views
        for (view in views) {
            view.noProductFoundByBarCode()
        }

        viewCommands.afterApply(command)
    }

    override fun showOrderInPayment() {
        // Same skip-when-detached behaviour as the other notices: the order-in-payment message
        // reaches only views attached right now.
        val command = ShowOrderInPaymentCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {

            return
        }

        val views = views
        for (view in views) {
            view.showOrderInPayment()
        }

        viewCommands.afterApply(command)
    }

    override fun showAddedAnimation(productUuid: UUID) {
        // Only the product UUID is carried; an animation for a product added while no view is
        // attached is dropped rather than played later.
        val command = ShowAddedAnimationCommand(productUuid)
        viewCommands.beforeApply(command)
        if (hasNotView()) {

            return
        }

        val views = views
        for (view in views) {
            view.showAddedAnimation(productUuid)
        }

        viewCommands.afterApply(command)
    }

    override fun showError(titleId: Int, messageId: Int) {
        // Title and message are two Int identifiers forwarded as is; resolving them is left to
        // each view.
        val command = ShowErrorCommand(titleId, messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {

            return
        }

        val views = views
        for (view in views) {
            view.showError(titleId, messageId)
        }

        viewCommands.afterApply(command)
    }

    override fun showDataMatrixAddedError(titleId: Int, messageId: Int) {
        // Uses its own command class and tag but the same two-identifier shape and SkipStrategy as
        // showError.
        val command = ShowDataMatrixAddedErrorCommand(titleId, messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {

            return
        }

        val views = views
        for (view in views) {
            view.showDataMatrixAddedError(titleId, messageId)
        }

        viewCommands.afterApply(command)
    }

    override fun showErrorThreadSafe(titleId: Int, messageId: Int) {
        // This method adds no locking or thread switching of its own; apart from the command class
        // and tag it runs the same steps as showError.
        val command = ShowErrorThreadSafeCommand(titleId, messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {

            return
        }

        val views = views
        for (view in views) {
            view.showErrorThreadSafe(titleId, messageId)
        }

        viewCommands.afterApply(command)
    }

    override fun showToast(messageId: Int) {
        // The single-argument showToast overload maps to ShowToastCommand, while the two-argument
        // one below maps to ShowToast1Command, so overloads of one name still get distinct command
        // classes.
        val command = ShowToastCommand(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {

            return
        }

        val views = views
        for (view in views) {
            view.showToast(messageId)
        }

        viewCommands.afterApply(command)
    }

    override fun showToast(messageId: Int, toastType: ToastType) {
        // Both toast commands carry the tag showToast; under SkipStrategy neither is stored, so
        // sharing the tag causes no clash in the queue.
        val command = ShowToast1Command(messageId, toastType)
        viewCommands.beforeApply(command)
        if (hasNotView()) {

            return
        }

        val views = views
        for (view in views) {
            view.showToast(messageId, toastType)
        }

        viewCommands.afterApply(command)
    }

    override fun showClientToast(card: String) {
        // The card string is forwarded unchanged to every attached view, and dropped when none is
        // attached.
        val command = ShowClientToastCommand(card)
        viewCommands.beforeApply(command)
        if (hasNotView()) {

            return
        }

        val views = views
        for (view in views) {
            view.showClientToast(card)
        }

        viewCommands.afterApply(command)
    }

    override fun showScanMarkDialog(params: IBaseMenuView.ScanMarkDialogParams) {
        // The parameter type is the nested ScanMarkDialogParams of IBaseMenuView, which
        // ScannerMenuView extends; this class only passes it through.
        val command = ShowScanMarkDialogCommand(params)
        viewCommands.beforeApply(command)
        if (hasNotView()) {

            return
        }

        val views = views
        for (view in views) {
            view.showScanMarkDialog(params)
        }

        viewCommands.afterApply(command)
    }

    override fun showScanDataMatrixDialog(params: IBaseMenuView.ScanDataMatrixDialogParams) {
        // Like the scan mark dialog, the DataMatrix scan dialog uses SkipStrategy, so it is opened
        // only on views attached at the time of the call.
        val command = ShowScanDataMatrixDialogCommand(params)
        viewCommands.beforeApply(command)
        if (hasNotView()) {

            return
        }

        val views = views
        for (view in views) {
            view.showScanDataMatrixDialog(params)
        }

        viewCommands.afterApply(command)
    }

    override fun hideDeleteDataMatrixDialog() {
        // Hiding the delete dialog is skipped when detached, while showing it is kept until a view
        // attaches, so a hide sent during detachment does not stop a queued delete dialog from
        // appearing later.
        val command = HideDeleteDataMatrixDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {

            return
        }

        val views = views
        for (view in views) {
            view.hideDeleteDataMatrixDialog()
        }

        viewCommands.afterApply(command)
    }

    override fun hideScanDataMatrixDialog() {
        // Closes the DataMatrix scan dialog on attached views only; there is no stored show
        // command for it to cancel, since both use SkipStrategy.
        val command = HideScanDataMatrixDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {

            return
        }

        val views = views
        for (view in views) {
            view.hideScanDataMatrixDialog()
        }

        viewCommands.afterApply(command)
    }

    override fun showDataMatrixDeleteDialog(paramsDataMatrix: DeleteDataMatrixDialogParams) {
        // The delete dialog request uses OneExecutionStateStrategy: with a view attached it is
        // shown and then removed in afterApply; with none it stays queued and is shown once to the
        // next view that attaches.
        val command = ShowDataMatrixDeleteDialogCommand(paramsDataMatrix)
        viewCommands.beforeApply(command)
        if (hasNotView()) {

            return
        }

        val views = views
        for (view in views) {
            view.showDataMatrixDeleteDialog(paramsDataMatrix)
        }

        viewCommands.afterApply(command)
    }

    override fun showDataMatrixNotFoundDialog() {
        // Takes no arguments and uses SkipStrategy, so the not-found dialog appears only on views
        // attached at the time of the call.
        val command = ShowDataMatrixNotFoundDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {

            return
        }

        val views = views
        for (view in views) {
            view.showDataMatrixNotFoundDialog()
        }

        viewCommands.afterApply(command)
    }

    override fun showCreateProductDialog(barcode: String, product: RateGoodProduct?) {
        // barcode is required and product may be null; the request is kept until a view attaches
        // and then delivered once, per OneExecutionStateStrategy.
        val command = ShowCreateProductDialogCommand(barcode, product)
        viewCommands.beforeApply(command)
        if (hasNotView()) {

            return
        }

        val views = views
        for (view in views) {
            view.showCreateProductDialog(barcode, product)
        }

        viewCommands.afterApply(command)
    }

    override fun onScannerEventReceived(code: String) {
        // Routes a scanned code back to the view; with OneExecutionStateStrategy a scan that
        // arrives while detached is queued and handed to the next attached view once, and several
        // such scans are replayed in arrival order.
        val command = OnScannerEventReceivedCommand(code)
        viewCommands.beforeApply(command)
        if (hasNotView()) {

            return
        }

        val views = views
        for (view in views) {
            view.onScannerEventReceived(code)
        }

        viewCommands.afterApply(command)
    }

    override fun setRequestProductFromServerProgress(progress: Boolean) {
        // AddToEndSingleStrategy keeps only the latest progress command and leaves it in the queue
        // after it runs, so a view attaching later is set to the current state; calling with true
        // and then false leaves just the false command stored.
        val command = SetRequestProductFromServerProgressCommand(progress)
        viewCommands.beforeApply(command)
        if (hasNotView()) {

            return
        }

        val views = views
        for (view in views) {
            view.setRequestProductFromServerProgress(progress)
        }

        viewCommands.afterApply(command)
    }

    override fun showSubscriptionDataMatrixDisableDialog(result: SubscriptionStateModel.Disabled) {
        // Subscription results use OneExecutionStateStrategy, so the disabled-state dialog is
        // shown once, either now or to the first view that attaches later.
        val command = ShowSubscriptionDataMatrixDisableDialogCommand(result)
        viewCommands.beforeApply(command)
        if (hasNotView()) {

            return
        }

        val views = views
        for (view in views) {
            view.showSubscriptionDataMatrixDisableDialog(result)
        }

        viewCommands.afterApply(command)
    }

    override fun showBlockDiscount(disabled: SubscriptionStateModel.Disabled) {
        // Takes the same SubscriptionStateModel.Disabled type as the DataMatrix dialog above and
        // follows the same one-time delivery rule.
        val command = ShowBlockDiscountCommand(disabled)
        viewCommands.beforeApply(command)
        if (hasNotView()) {

            return
        }

        val views = views
        for (view in views) {
            view.showBlockDiscount(disabled)
        }

        viewCommands.afterApply(command)
    }

    override fun showTransportPrintingView() {
        // Neither the show nor the hide call for the transport printing view is stored, so a view
        // attaching later is not told which of the two came last.
        val command = ShowTransportPrintingViewCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {

            return
        }

        val views = views
        for (view in views) {
            view.showTransportPrintingView()
        }

        viewCommands.afterApply(command)
    }

    override fun hideTransportPrintingView() {
        val command = HideTransportPrintingViewCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {

            return
        }

        val views = views
        for (view in views) {
            view.hideTransportPrintingView()
        }

        viewCommands.afterApply(command)
    }

    override fun showZeroRemaindersDialog(id: UUID?, modifiers: List<MenuModifierAndGroup>, modifierPrice: BigDecimal, currentCategoryId: UUID?, markingData: List<MarkingData>, stamps: List<String>?, price: BigDecimal?, quantity: BigDecimal?, packCount: BigDecimal?) {
        // Nine values travel to the zero remainders dialog; modifierPrice and both lists are
        // non-null, while the id, category id, stamps, price, quantity and packCount may be null
        // and are passed through as such.
        val command = ShowZeroRemaindersDialogCommand(id, modifiers, modifierPrice, currentCategoryId, markingData, stamps, price, quantity, packCount)
        viewCommands.beforeApply(command)
        if (hasNotView()) {

            return
        }

        val views = views
        for (view in views) {
            view.showZeroRemaindersDialog(id, modifiers, modifierPrice, currentCategoryId, markingData, stamps, price, quantity, packCount)
        }

        viewCommands.afterApply(command)
    }

    override fun showMarkingSnoError() {
        // A marking SNO error raised while no view is attached is not kept for later.
        val command = ShowMarkingSnoErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {

            return
        }

        val views = views
        for (view in views) {
            view.showMarkingSnoError()
        }

        viewCommands.afterApply(command)
    }

    override fun showUnknownProductTypeDialog() {
        // Unknown product type notice; same immediate-only delivery as the other argument-free
        // dialogs.
        val command = ShowUnknownProductTypeDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {

            return
        }

        val views = views
        for (view in views) {
            view.showUnknownProductTypeDialog()
        }

        viewCommands.afterApply(command)
    }

    override fun showInvalidSupplierDialog() {
        val command = ShowInvalidSupplierDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {

            return
        }

        val views = views
        for (view in views) {
            view.showInvalidSupplierDialog()
        }

        viewCommands.afterApply(command)
    }

    override fun showSwitchToVcomMessage() {
        val command = ShowSwitchToVcomMessageCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {

            return
        }

        val views = views
        for (view in views) {
            view.showSwitchToVcomMessage()
        }

        viewCommands.afterApply(command)
    }

    override fun showSelectBeerTapDialog(beerVariationId: UUID) {
        // Only the beer variation UUID is passed; under SkipStrategy the tap selection dialog is
        // requested from attached views only.
        val command = ShowSelectBeerTapDialogCommand(beerVariationId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {

            return
        }

        val views = views
        for (view in views) {
            view.showSelectBeerTapDialog(beerVariationId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each command passes ViewCommand a tag naming the view method and the strategy class Moxy
     * applies to it; apply repeats the original call on a given view.
     */
    class ShowSelectBeerTapDialogCommand(val beerVariationId: UUID) : ViewCommand<ScannerMenuView>("showSelectBeerTapDialog", SkipStrategy::class.java) {
        /**
         * The overrides above call the views directly rather than through apply, so apply runs
         * only when Moxy replays a stored command; SkipStrategy commands are never stored, so
         * replay never reaches this one.
         */
        override fun apply(view: ScannerMenuView) {
            view.showSelectBeerTapDialog(beerVariationId)
        }
    }

    class ShowSwitchToVcomMessageCommand : ViewCommand<ScannerMenuView>("showSwitchToVcomMessage", SkipStrategy::class.java) {
        override fun apply(view: ScannerMenuView) {
            view.showSwitchToVcomMessage()
        }
    }

    class ShowInvalidSupplierDialogCommand : ViewCommand<ScannerMenuView>("showInvalidSupplierDialog", SkipStrategy::class.java) {
        override fun apply(view: ScannerMenuView) {
            view.showInvalidSupplierDialog()
        }
    }

    class ShowUnknownProductTypeDialogCommand : ViewCommand<ScannerMenuView>("showUnknownProductTypeDialog", SkipStrategy::class.java) {
        override fun apply(view: ScannerMenuView) {
            view.showUnknownProductTypeDialog()
        }
    }

    class ShowMarkingSnoErrorCommand : ViewCommand<ScannerMenuView>("showMarkingSnoError", SkipStrategy::class.java) {
        override fun apply(view: ScannerMenuView) {
            view.showMarkingSnoError()
        }
    }

    /**
     * Holds all nine zero-remainders arguments as read-only properties, in the same order the view
     * method takes them.
     */
    class ShowZeroRemaindersDialogCommand(val id: UUID?, val modifiers: List<MenuModifierAndGroup>, val modifierPrice: BigDecimal, val currentCategoryId: UUID?, val markingData: List<MarkingData>, val stamps: List<String>?, val price: BigDecimal?, val quantity: BigDecimal?, val packCount: BigDecimal?) : ViewCommand<ScannerMenuView>("showZeroRemaindersDialog", SkipStrategy::class.java) {
        override fun apply(view: ScannerMenuView) {
            view.showZeroRemaindersDialog(id, modifiers, modifierPrice, currentCategoryId, markingData, stamps, price, quantity, packCount)
        }
    }

    class HideTransportPrintingViewCommand : ViewCommand<ScannerMenuView>("hideTransportPrintingView", SkipStrategy::class.java) {
        override fun apply(view: ScannerMenuView) {
            view.hideTransportPrintingView()
        }
    }

    class ShowTransportPrintingViewCommand : ViewCommand<ScannerMenuView>("showTransportPrintingView", SkipStrategy::class.java) {
        override fun apply(view: ScannerMenuView) {
            view.showTransportPrintingView()
        }
    }

    /**
     * One of the OneExecutionStateStrategy commands: stored when issued, removed by afterApply
     * once a view has received it.
     */
    class ShowBlockDiscountCommand(val disabled: SubscriptionStateModel.Disabled) : ViewCommand<ScannerMenuView>("showBlockDiscount", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ScannerMenuView) {
            view.showBlockDiscount(disabled)
        }
    }

    class ShowSubscriptionDataMatrixDisableDialogCommand(val result: SubscriptionStateModel.Disabled) : ViewCommand<ScannerMenuView>("showSubscriptionDataMatrixDisableDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ScannerMenuView) {
            view.showSubscriptionDataMatrixDisableDialog(result)
        }
    }

    /**
     * The only AddToEndSingleStrategy command in this class, so it is the only one a view receives
     * again each time it attaches.
     */
    class SetRequestProductFromServerProgressCommand(val progress: Boolean) : ViewCommand<ScannerMenuView>("setRequestProductFromServerProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ScannerMenuView) {
            view.setRequestProductFromServerProgress(progress)
        }
    }

    /**
     * The scanned code is a plain String kept until delivery; nothing here trims or checks it.
     */
    class OnScannerEventReceivedCommand(val code: String) : ViewCommand<ScannerMenuView>("onScannerEventReceived", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ScannerMenuView) {
            view.onScannerEventReceived(code)
        }
    }

    /**
     * Stores the barcode and optional RateGoodProduct until a view takes the command.
     */
    class ShowCreateProductDialogCommand(val barcode: String, val product: RateGoodProduct?) : ViewCommand<ScannerMenuView>("showCreateProductDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ScannerMenuView) {
            view.showCreateProductDialog(barcode, product)
        }
    }

    class ShowDataMatrixNotFoundDialogCommand : ViewCommand<ScannerMenuView>("showDataMatrixNotFoundDialog", SkipStrategy::class.java) {
        override fun apply(view: ScannerMenuView) {
            view.showDataMatrixNotFoundDialog()
        }
    }

    /**
     * The same params object passed to showDataMatrixDeleteDialog is kept and handed to the view
     * on replay.
     */
    class ShowDataMatrixDeleteDialogCommand(val paramsDataMatrix: DeleteDataMatrixDialogParams) : ViewCommand<ScannerMenuView>("showDataMatrixDeleteDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ScannerMenuView) {
            view.showDataMatrixDeleteDialog(paramsDataMatrix)
        }
    }

    class HideScanDataMatrixDialogCommand : ViewCommand<ScannerMenuView>("hideScanDataMatrixDialog", SkipStrategy::class.java) {
        override fun apply(view: ScannerMenuView) {
            view.hideScanDataMatrixDialog()
        }
    }

    class HideDeleteDataMatrixDialogCommand : ViewCommand<ScannerMenuView>("hideDeleteDataMatrixDialog", SkipStrategy::class.java) {
        override fun apply(view: ScannerMenuView) {
            view.hideDeleteDataMatrixDialog()
        }
    }

    class ShowScanDataMatrixDialogCommand(val params: IBaseMenuView.ScanDataMatrixDialogParams) : ViewCommand<ScannerMenuView>("showScanDataMatrixDialog", SkipStrategy::class.java) {
        override fun apply(view: ScannerMenuView) {
            view.showScanDataMatrixDialog(params)
        }
    }

    class ShowScanMarkDialogCommand(val params: IBaseMenuView.ScanMarkDialogParams) : ViewCommand<ScannerMenuView>("showScanMarkDialog", SkipStrategy::class.java) {
        override fun apply(view: ScannerMenuView) {
            view.showScanMarkDialog(params)
        }
    }

    class ShowClientToastCommand(val card: String) : ViewCommand<ScannerMenuView>("showClientToast", SkipStrategy::class.java) {
        override fun apply(view: ScannerMenuView) {
            view.showClientToast(card)
        }
    }

    class ShowToast1Command(val messageId: Int, val toastType: ToastType) : ViewCommand<ScannerMenuView>("showToast", SkipStrategy::class.java) {
        override fun apply(view: ScannerMenuView) {
            view.showToast(messageId, toastType)
        }
    }

    class ShowToastCommand(val messageId: Int) : ViewCommand<ScannerMenuView>("showToast", SkipStrategy::class.java) {
        override fun apply(view: ScannerMenuView) {
            view.showToast(messageId)
        }
    }

    class ShowErrorThreadSafeCommand(val titleId: Int, val messageId: Int) : ViewCommand<ScannerMenuView>("showErrorThreadSafe", SkipStrategy::class.java) {
        override fun apply(view: ScannerMenuView) {
            view.showErrorThreadSafe(titleId, messageId)
        }
    }

    class ShowDataMatrixAddedErrorCommand(val titleId: Int, val messageId: Int) : ViewCommand<ScannerMenuView>("showDataMatrixAddedError", SkipStrategy::class.java) {
        override fun apply(view: ScannerMenuView) {
            view.showDataMatrixAddedError(titleId, messageId)
        }
    }

    class ShowErrorCommand(val titleId: Int, val messageId: Int) : ViewCommand<ScannerMenuView>("showError", SkipStrategy::class.java) {
        override fun apply(view: ScannerMenuView) {
            view.showError(titleId, messageId)
        }
    }

    class ShowAddedAnimationCommand(val productUuid: UUID) : ViewCommand<ScannerMenuView>("showAddedAnimation", SkipStrategy::class.java) {
        override fun apply(view: ScannerMenuView) {
            view.showAddedAnimation(productUuid)
        }
    }

    class ShowOrderInPaymentCommand : ViewCommand<ScannerMenuView>("showOrderInPayment", SkipStrategy::class.java) {
        override fun apply(view: ScannerMenuView) {
            view.showOrderInPayment()
        }
    }

    class NoProductFoundByBarCodeCommand : ViewCommand<ScannerMenuView>("noProductFoundByBarCode", SkipStrategy::class.java) {
        override fun apply(view: ScannerMenuView) {
            view.noProductFoundByBarCode()
        }
    }

    class ShowProductDialogCommand(val variations: List<ProductModel>, val weightBarcodeModel: WeightBarcodeModel?, val initialScannedString: String?) : ViewCommand<ScannerMenuView>("showProductDialog", SkipStrategy::class.java) {
        override fun apply(view: ScannerMenuView) {
            view.showProductDialog(variations, weightBarcodeModel, initialScannedString)
        }
    }

    class HideFauUtmDialogCommand : ViewCommand<ScannerMenuView>("hideFauUtmDialog", SkipStrategy::class.java) {
        override fun apply(view: ScannerMenuView) {
            view.hideFauUtmDialog()
        }
    }

    class ShowFauUtmDialogCommand(val messageResId: Int, val type: FauUtmDialogType, val message: String?) : ViewCommand<ScannerMenuView>("showFauUtmDialog", SkipStrategy::class.java) {
        override fun apply(view: ScannerMenuView) {
            view.showFauUtmDialog(messageResId, type, message)
        }
    }

    /**
     * Stores the four product-details arguments, though under SkipStrategy the command is never
     * replayed from the queue.
     */
    class ShowProductDetailsDialogCommand(val itemVM: ChildMenuItemModel, val menuCategoryItemId: UUID?, val isZeroPrice: Boolean, val stamps: List<String>?) : ViewCommand<ScannerMenuView>("showProductDetailsDialog", SkipStrategy::class.java) {
        override fun apply(view: ScannerMenuView) {
            view.showProductDetailsDialog(itemVM, menuCategoryItemId, isZeroPrice, stamps)
        }
    }

    /**
     * Last of the argument-free SkipStrategy commands; apply simply calls hideScanMarkDialog on
     * the view it is given.
     */
    class HideScanMarkDialogCommand : ViewCommand<ScannerMenuView>("hideScanMarkDialog", SkipStrategy::class.java) {
        override fun apply(view: ScannerMenuView) {
            view.hideScanMarkDialog()
        }
    }
}
