/*
 * Moxy view state for the catalog screen: each ICatalogView call made by a presenter is wrapped in
 * a ViewCommand, offered to the command queue and forwarded to every attached view. Each method
 * keeps one order: build the command, let its strategy queue it through beforeApply, return early
 * when no view is attached, call the views, then let afterApply trim the queue. Each inner command
 * class fixes a tag and a strategy and replays the call with the arguments it captured when a
 * queued command is applied to a view. The queue, the attached views and hasNotView come from
 * MvpViewState.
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
import ru.altevel.kirgizia.data.model.db.KirgiziaPosition
import ru.altevel.kirgizia.presentation.model.CatalogPositionModel
import ru.altevel.mainmenu.data.db.model.MarkingData
import ru.altevel.mainmenu.data.db.model.MenuModifierAndGroup
import ru.altevel.mainmenu.data.network.model.RateGoodProduct
import ru.altevel.mainmenu.domain.model.ChildMenuItemModel
import ru.altevel.mainmenu.domain.model.ProductModel
import ru.altevel.mainmenu.domain.model.WeightBarcodeModel
import ru.altevel.mainmenu.presentation.model.DeleteDataMatrixDialogParams

/**
 * Implements ICatalogView, including the members it inherits through IBaseMenuView, so a presenter
 * can call it whether or not a view exists. Three strategies appear: OneExecution commands wait in
 * the queue for the next view and run once, SkipStrategy commands are dropped when no view is
 * attached, and only the progress command uses AddToEndSingleStrategy, which keeps just its latest
 * value.
 */
open class `ICatalogView$$State` : MvpViewState<ICatalogView>(), ICatalogView {
    /**
     * Traced: with no view attached, beforeApply puts UpdateCatalogCommand in the queue and the
     * early return leaves it there, so the next attaching view receives the list once; with a view
     * attached, each view is called directly and afterApply takes the command out again.
     */
    override fun updateCatalog(catalog: List<KirgiziaPosition>) {
        val command = UpdateCatalogCommand(catalog)
        // Must run before the hasNotView check, otherwise a OneExecution command issued while
        // detached would never reach the queue and would be lost.
        viewCommands.beforeApply(command)
        // Returning here also skips afterApply, so the queued command is not removed and is
        // applied when a view attaches.
        if (hasNotView()) return
        // hasNotView has already ruled out an empty view set, so this loop reaches at least one
        // view.
        for (view in views) {
            view.updateCatalog(catalog)
        }
        // Under OneExecutionStateStrategy this removes the command again, so a view attaching
        // later does not receive the same catalog a second time.
        viewCommands.afterApply(command)
    }

    /**
     * Paired with hideProgress under the same one-shot strategy: if show and then hide are called
     * while detached, both wait in the queue in call order and run one after the other on attach,
     * leaving the indicator hidden.
     */
    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showProgress()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The position model is held by the command until applied; a dialog requested while detached
     * opens once on the next attach and not again after later reattaches.
     */
    override fun showPositionDialog(vm: CatalogPositionModel) {
        val command = ShowPositionDialogCommand(vm)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showPositionDialog(vm)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Counterpart of showProgress with the same strategy, so whichever of the two was called last
     * decides the state a reattached view ends in.
     */
    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.hideProgress()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Member inherited through IBaseMenuView; like the dialog commands around it, a hide issued
     * while detached still reaches the next view once.
     */
    override fun hideScanMarkDialog() {
        val command = HideScanMarkDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.hideScanMarkDialog()
        }
        viewCommands.afterApply(command)
    }

    /**
     * All four arguments are captured, the nullable ones included, so a replay on attach passes
     * exactly what was supplied, such as a null category id or null stamps.
     */
    override fun showProductDetailsDialog(itemVM: ChildMenuItemModel, menuCategoryItemId: UUID?, isZeroPrice: Boolean, stamps: List<String>?) {
        val command = ShowProductDetailsDialogCommand(itemVM, menuCategoryItemId, isZeroPrice, stamps)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showProductDetailsDialog(itemVM, menuCategoryItemId, isZeroPrice, stamps)
        }
        viewCommands.afterApply(command)
    }

    /**
     * messageResId and the optional message travel together in one command; a null message is
     * stored and replayed as null.
     */
    override fun showFauUtmDialog(messageResId: Int, type: FauUtmDialogType, message: String?) {
        val command = ShowFauUtmDialogCommand(messageResId, type, message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showFauUtmDialog(messageResId, type, message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Pairs with showFauUtmDialog under the same one-shot strategy, so a show followed by a hide
     * while detached is replayed in that order.
     */
    override fun hideFauUtmDialog() {
        val command = HideFauUtmDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.hideFauUtmDialog()
        }
        viewCommands.afterApply(command)
    }

    /**
     * weightBarcodeModel and initialScannedString may be null and are handed to the view
     * unchanged.
     */
    override fun showProductDialog(variations: List<ProductModel>, weightBarcodeModel: WeightBarcodeModel?, initialScannedString: String?) {
        val command = ShowProductDialogCommand(variations, weightBarcodeModel, initialScannedString)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showProductDialog(variations, weightBarcodeModel, initialScannedString)
        }
        viewCommands.afterApply(command)
    }

    /**
     * A not-found notice raised while no view is attached is queued and shown once when a view
     * attaches.
     */
    override fun noProductFoundByBarCode() {
        val command = NoProductFoundByBarCodeCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.noProductFoundByBarCode()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Parameterless one-shot notice, queued while detached like the other notices in this class.
     */
    override fun showOrderInPayment() {
        val command = ShowOrderInPaymentCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showOrderInPayment()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The animation is identified by productUuid; if triggered while detached it plays once on the
     * next attach.
     */
    override fun showAddedAnimation(productUuid: UUID) {
        val command = ShowAddedAnimationCommand(productUuid)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showAddedAnimation(productUuid)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Uses SkipStrategy: with no view attached, beforeApply stores nothing and the early return
     * discards the call, so this error is never shown later.
     */
    override fun showError(titleId: Int, messageId: Int) {
        val command = ShowErrorCommand(titleId, messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showError(titleId, messageId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Same skip behaviour as showError: titleId and messageId reach only views attached at the
     * moment of the call.
     */
    override fun showDataMatrixAddedError(titleId: Int, messageId: Int) {
        val command = ShowDataMatrixAddedErrorCommand(titleId, messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showDataMatrixAddedError(titleId, messageId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * This wrapper does no thread switching of its own; it calls the views on the caller's thread
     * and, under SkipStrategy, drops the call when detached.
     */
    override fun showErrorThreadSafe(titleId: Int, messageId: Int) {
        val command = ShowErrorThreadSafeCommand(titleId, messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showErrorThreadSafe(titleId, messageId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The one-argument and two-argument overloads get separate command classes because each needs
     * its own fields to replay.
     */
    override fun showToast(messageId: Int) {
        val command = ShowToastCommand(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showToast(messageId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Both showToast overloads report the tag showToast; under SkipStrategy neither is queued, so
     * the shared tag never lets one replace the other.
     */
    override fun showToast(messageId: Int, toastType: ToastType) {
        val command = ShowToast1Command(messageId, toastType)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showToast(messageId, toastType)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The card string reaches only views attached right now; a toast for a detached screen is
     * skipped, not deferred.
     */
    override fun showClientToast(card: String) {
        val command = ShowClientToastCommand(card)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showClientToast(card)
        }
        viewCommands.afterApply(command)
    }

    /**
     * params has the nested IBaseMenuView.ScanMarkDialogParams type and is passed through
     * untouched, both directly and on replay.
     */
    override fun showScanMarkDialog(params: IBaseMenuView.ScanMarkDialogParams) {
        val command = ShowScanMarkDialogCommand(params)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showScanMarkDialog(params)
        }
        viewCommands.afterApply(command)
    }

    /**
     * One-shot like the scan-mark dialog above, carrying IBaseMenuView.ScanDataMatrixDialogParams.
     */
    override fun showScanDataMatrixDialog(params: IBaseMenuView.ScanDataMatrixDialogParams) {
        val command = ShowScanDataMatrixDialogCommand(params)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showScanDataMatrixDialog(params)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Queued when detached, so the delete dialog is still told to close once a view returns.
     */
    override fun hideDeleteDataMatrixDialog() {
        val command = HideDeleteDataMatrixDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.hideDeleteDataMatrixDialog()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Counterpart of showScanDataMatrixDialog under the same strategy, so the order of show and
     * hide survives a detach.
     */
    override fun hideScanDataMatrixDialog() {
        val command = HideScanDataMatrixDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.hideScanDataMatrixDialog()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The command keeps params in a field named paramsDataMatrix, which apply passes back as the
     * same argument.
     */
    override fun showDataMatrixDeleteDialog(params: DeleteDataMatrixDialogParams) {
        val command = ShowDataMatrixDeleteDialogCommand(params)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showDataMatrixDeleteDialog(params)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Parameterless one-shot dialog request, delivered once to the next view if none is attached.
     */
    override fun showDataMatrixNotFoundDialog() {
        val command = ShowDataMatrixNotFoundDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showDataMatrixNotFoundDialog()
        }
        viewCommands.afterApply(command)
    }

    /**
     * barcode is non-null and product may be null; both are stored together and replayed as one
     * call.
     */
    override fun showCreateProductDialog(barcode: String, product: RateGoodProduct?) {
        val command = ShowCreateProductDialogCommand(barcode, product)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showCreateProductDialog(barcode, product)
        }
        viewCommands.afterApply(command)
    }

    /**
     * A scanned code arriving while detached is queued and handed over once on attach, so the scan
     * is not dropped.
     */
    override fun onScannerEventReceived(code: String) {
        val command = OnScannerEventReceivedCommand(code)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.onScannerEventReceived(code)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The only AddToEndSingle method here: for example true then false while detached leaves just
     * the false command in the queue, so a reattached view gets the final progress state; with a
     * view attached the latest value also stays queued for later views.
     */
    override fun setRequestProductFromServerProgress(progress: Boolean) {
        val command = SetRequestProductFromServerProgressCommand(progress)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setRequestProductFromServerProgress(progress)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The disabled state is stored in the command's field named result and passed back unchanged
     * on replay.
     */
    override fun showSubscriptionDataMatrixDisableDialog(disabled: SubscriptionStateModel.Disabled) {
        val command = ShowSubscriptionDataMatrixDisableDialogCommand(disabled)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showSubscriptionDataMatrixDisableDialog(disabled)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Reuses SubscriptionStateModel.Disabled like the dialog above but under its own tag, so the
     * two one-shot commands are queued independently.
     */
    override fun showBlockDiscount(disabled: SubscriptionStateModel.Disabled) {
        val command = ShowBlockDiscountCommand(disabled)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showBlockDiscount(disabled)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Paired with hideTransportPrintingView; both are one-shot, so calls made while detached
     * replay in call order.
     */
    override fun showTransportPrintingView() {
        val command = ShowTransportPrintingViewCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showTransportPrintingView()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Counterpart of showTransportPrintingView with the same strategy.
     */
    override fun hideTransportPrintingView() {
        val command = HideTransportPrintingViewCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.hideTransportPrintingView()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Nine values travel together; modifierPrice, modifiers and markingData are non-null, while
     * the UUIDs, stamps and remaining BigDecimals may be null.
     */
    override fun showZeroRemaindersDialog(id: UUID?, modifiers: List<MenuModifierAndGroup>, modifierPrice: BigDecimal, currentCategoryId: UUID?, markingData: List<MarkingData>, stamps: List<String>?, price: BigDecimal?, quantity: BigDecimal?, packCount: BigDecimal?) {
        val command = ShowZeroRemaindersDialogCommand(id, modifiers, modifierPrice, currentCategoryId, markingData, stamps, price, quantity, packCount)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showZeroRemaindersDialog(id, modifiers, modifierPrice, currentCategoryId, markingData, stamps, price, quantity, packCount)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Parameterless one-shot error, queued while detached.
     */
    override fun showMarkingSnoError() {
        val command = ShowMarkingSnoErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showMarkingSnoError()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Queued while detached and shown once on the next attach.
     */
    override fun showUnknownProductTypeDialog() {
        val command = ShowUnknownProductTypeDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showUnknownProductTypeDialog()
        }
        viewCommands.afterApply(command)
    }

    /**
     * One-shot dialog request with no arguments, handled the same way as the unknown-type dialog
     * above.
     */
    override fun showInvalidSupplierDialog() {
        val command = ShowInvalidSupplierDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showInvalidSupplierDialog()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Unlike the dialogs around it, the command uses SkipStrategy, so the message appears only if
     * a view is attached at call time.
     */
    override fun showSwitchToVcomMessage() {
        val command = ShowSwitchToVcomMessageCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showSwitchToVcomMessage()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The chosen beer variation id is captured so a queued request opens the tap dialog for the
     * same variation.
     */
    override fun showSelectBeerTapDialog(beerVariationId: UUID) {
        val command = ShowSelectBeerTapDialogCommand(beerVariationId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showSelectBeerTapDialog(beerVariationId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The tag string and strategy class passed to ViewCommand decide how the queue treats this
     * command; apply replays with the captured id.
     */
    inner class ShowSelectBeerTapDialogCommand(val beerVariationId: UUID) : ViewCommand<ICatalogView>("showSelectBeerTapDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ICatalogView) {
            view.showSelectBeerTapDialog(beerVariationId)
        }
    }

    /**
     * SkipStrategy keeps this command out of the queue entirely.
     */
    inner class ShowSwitchToVcomMessageCommand : ViewCommand<ICatalogView>("showSwitchToVcomMessage", SkipStrategy::class.java) {
        override fun apply(view: ICatalogView) {
            view.showSwitchToVcomMessage()
        }
    }

    /**
     * One-shot: removed from the queue as soon as it has been applied.
     */
    inner class ShowInvalidSupplierDialogCommand : ViewCommand<ICatalogView>("showInvalidSupplierDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ICatalogView) {
            view.showInvalidSupplierDialog()
        }
    }

    inner class ShowUnknownProductTypeDialogCommand : ViewCommand<ICatalogView>("showUnknownProductTypeDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ICatalogView) {
            view.showUnknownProductTypeDialog()
        }
    }

    inner class ShowMarkingSnoErrorCommand : ViewCommand<ICatalogView>("showMarkingSnoError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ICatalogView) {
            view.showMarkingSnoError()
        }
    }

    /**
     * Fields mirror the method's parameters in order; apply must pass them back in that same order
     * because several share the types UUID? and BigDecimal?, where a swap would still compile.
     */
    inner class ShowZeroRemaindersDialogCommand(val id: UUID?, val modifiers: List<MenuModifierAndGroup>, val modifierPrice: BigDecimal, val currentCategoryId: UUID?, val markingData: List<MarkingData>, val stamps: List<String>?, val price: BigDecimal?, val quantity: BigDecimal?, val packCount: BigDecimal?) : ViewCommand<ICatalogView>("showZeroRemaindersDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ICatalogView) {
            view.showZeroRemaindersDialog(id, modifiers, modifierPrice, currentCategoryId, markingData, stamps, price, quantity, packCount)
        }
    }

    /**
     * Hide and show transport printing use distinct tags, so both can sit in the queue at once.
     */
    inner class HideTransportPrintingViewCommand : ViewCommand<ICatalogView>("hideTransportPrintingView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ICatalogView) {
            view.hideTransportPrintingView()
        }
    }

    inner class ShowTransportPrintingViewCommand : ViewCommand<ICatalogView>("showTransportPrintingView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ICatalogView) {
            view.showTransportPrintingView()
        }
    }

    /**
     * Carries the disabled subscription state for a one-time apply.
     */
    inner class ShowBlockDiscountCommand(val disabled: SubscriptionStateModel.Disabled) : ViewCommand<ICatalogView>("showBlockDiscount", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ICatalogView) {
            view.showBlockDiscount(disabled)
        }
    }

    /**
     * Stores the argument as result; apply forwards it as the method's disabled parameter.
     */
    inner class ShowSubscriptionDataMatrixDisableDialogCommand(val result: SubscriptionStateModel.Disabled) : ViewCommand<ICatalogView>("showSubscriptionDataMatrixDisableDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ICatalogView) {
            view.showSubscriptionDataMatrixDisableDialog(result)
        }
    }

    /**
     * AddToEndSingleStrategy matches on the tag setRequestProductFromServerProgress to drop an
     * earlier command with the same tag before adding this one.
     */
    inner class SetRequestProductFromServerProgressCommand(val progress: Boolean) : ViewCommand<ICatalogView>("setRequestProductFromServerProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ICatalogView) {
            view.setRequestProductFromServerProgress(progress)
        }
    }

    /**
     * Holds the raw scanned code until a view applies it.
     */
    inner class OnScannerEventReceivedCommand(val code: String) : ViewCommand<ICatalogView>("onScannerEventReceived", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ICatalogView) {
            view.onScannerEventReceived(code);
        }
    }

    /**
     * product may be null and is replayed as null.
     */
    inner class ShowCreateProductDialogCommand(val barcode: String, val product: RateGoodProduct?) : ViewCommand<ICatalogView>("showCreateProductDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ICatalogView) {
            view.showCreateProductDialog(barcode, product)
        }
    }

    inner class ShowDataMatrixNotFoundDialogCommand : ViewCommand<ICatalogView>("showDataMatrixNotFoundDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ICatalogView) {
            view.showDataMatrixNotFoundDialog()
        }
    }

    /**
     * Field paramsDataMatrix is forwarded as the method's params argument.
     */
    inner class ShowDataMatrixDeleteDialogCommand(val paramsDataMatrix: DeleteDataMatrixDialogParams) : ViewCommand<ICatalogView>("showDataMatrixDeleteDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ICatalogView) {
            view.showDataMatrixDeleteDialog(paramsDataMatrix)
        }
    }

    inner class HideScanDataMatrixDialogCommand : ViewCommand<ICatalogView>("hideScanDataMatrixDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ICatalogView) {
            view.hideScanDataMatrixDialog()
        }
    }

    /**
     * One-shot hide with no captured state.
     */
    inner class HideDeleteDataMatrixDialogCommand : ViewCommand<ICatalogView>("hideDeleteDataMatrixDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ICatalogView) {
            view.hideDeleteDataMatrixDialog()
        }
    }

    inner class ShowScanDataMatrixDialogCommand(val params: IBaseMenuView.ScanDataMatrixDialogParams) : ViewCommand<ICatalogView>("showScanDataMatrixDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ICatalogView) {
            view.showScanDataMatrixDialog(params)
        }
    }

    /**
     * Carries the scan-mark params for a one-time apply.
     */
    inner class ShowScanMarkDialogCommand(val params: IBaseMenuView.ScanMarkDialogParams) : ViewCommand<ICatalogView>("showScanMarkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ICatalogView) {
            view.showScanMarkDialog(params)
        }
    }

    /**
     * SkipStrategy: never stored, so the card toast is lost when detached.
     */
    inner class ShowClientToastCommand(val card: String) : ViewCommand<ICatalogView>("showClientToast", SkipStrategy::class.java) {
        override fun apply(view: ICatalogView) {
            view.showClientToast(card)
        }
    }

    /**
     * Shares the showToast tag with ShowToastCommand; both skip the queue.
     */
    inner class ShowToast1Command(val messageId: Int, val toastType: ToastType) : ViewCommand<ICatalogView>("showToast", SkipStrategy::class.java) {
        override fun apply(view: ICatalogView) {
            view.showToast(messageId, toastType)
        }
    }

    inner class ShowToastCommand(val messageId: Int) : ViewCommand<ICatalogView>("showToast", SkipStrategy::class.java) {
        override fun apply(view: ICatalogView) {
            view.showToast(messageId)
        }
    }

    /**
     * Skip group, like the plain showError command below.
     */
    inner class ShowErrorThreadSafeCommand(val titleId: Int, val messageId: Int) : ViewCommand<ICatalogView>("showErrorThreadSafe", SkipStrategy::class.java) {
        override fun apply(view: ICatalogView) {
            view.showErrorThreadSafe(titleId, messageId)
        }
    }

    /**
     * Same fields and strategy as ShowErrorCommand, differing only in the view method it targets.
     */
    inner class ShowDataMatrixAddedErrorCommand(val titleId: Int, val messageId: Int) : ViewCommand<ICatalogView>("showDataMatrixAddedError", SkipStrategy::class.java) {
        override fun apply(view: ICatalogView) {
            view.showDataMatrixAddedError(titleId, messageId)
        }
    }

    /**
     * Skipped when detached, so titleId and messageId are not kept.
     */
    inner class ShowErrorCommand(val titleId: Int, val messageId: Int) : ViewCommand<ICatalogView>("showError", SkipStrategy::class.java) {
        override fun apply(view: ICatalogView) {
            view.showError(titleId, messageId)
        }
    }

    /**
     * One-shot, keyed by the product UUID it animates.
     */
    inner class ShowAddedAnimationCommand(val productUuid: UUID) : ViewCommand<ICatalogView>("showAddedAnimation", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ICatalogView) {
            view.showAddedAnimation(productUuid)
        }
    }

    inner class ShowOrderInPaymentCommand : ViewCommand<ICatalogView>("showOrderInPayment", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ICatalogView) {
            view.showOrderInPayment()
        }
    }

    /**
     * Parameterless one-shot command.
     */
    inner class NoProductFoundByBarCodeCommand : ViewCommand<ICatalogView>("noProductFoundByBarCode", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ICatalogView) {
            view.noProductFoundByBarCode()
        }
    }

    /**
     * Keeps the variation list and the optional weight and scan values for replay.
     */
    inner class ShowProductDialogCommand(val variations: List<ProductModel>, val weightBarcodeModel: WeightBarcodeModel?, val initialScannedString: String?) : ViewCommand<ICatalogView>("showProductDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ICatalogView) {
            view.showProductDialog(variations, weightBarcodeModel, initialScannedString)
        }
    }

    inner class HideFauUtmDialogCommand : ViewCommand<ICatalogView>("hideFauUtmDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ICatalogView) {
            view.hideFauUtmDialog()
        }
    }

    /**
     * Keeps the resource id, dialog type and optional message for a single apply.
     */
    inner class ShowFauUtmDialogCommand(val messageResId: Int, val type: FauUtmDialogType, val message: String?) : ViewCommand<ICatalogView>("showFauUtmDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ICatalogView) {
            view.showFauUtmDialog(messageResId, type, message)
        }
    }

    /**
     * Replays all four product-detail arguments in their declared order.
     */
    inner class ShowProductDetailsDialogCommand(val itemVM: ChildMenuItemModel, val menuCategoryItemId: UUID?, val isZeroPrice: Boolean, val stamps: List<String>?) : ViewCommand<ICatalogView>("showProductDetailsDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ICatalogView) {
            view.showProductDetailsDialog(itemVM, menuCategoryItemId, isZeroPrice, stamps)
        }
    }

    inner class HideScanMarkDialogCommand : ViewCommand<ICatalogView>("hideScanMarkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ICatalogView) {
            view.hideScanMarkDialog()
        }
    }

    /**
     * Distinct tag from showProgress, so a show and a hide queued while detached both survive and
     * run in order.
     */
    inner class HideProgressCommand : ViewCommand<ICatalogView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ICatalogView) {
            view.hideProgress()
        }
    }

    /**
     * Holds the position model for a single apply.
     */
    inner class ShowPositionDialogCommand(val vm: CatalogPositionModel) : ViewCommand<ICatalogView>("showPositionDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ICatalogView) {
            view.showPositionDialog(vm)
        }
    }

    inner class ShowProgressCommand : ViewCommand<ICatalogView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ICatalogView) {
            view.showProgress()
        }
    }

    /**
     * The catalog list stays referenced by the command until a view applies it and the strategy
     * removes it from the queue.
     */
    inner class UpdateCatalogCommand(val catalog: List<KirgiziaPosition>) : ViewCommand<ICatalogView>("updateCatalog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ICatalogView) {
            view.updateCatalog(catalog)
        }
    }
}
