/*
 * Keeps a replayable queue of UI commands for the free-price screen so a presenter can call view
 * methods whether or not a screen is attached. Each view method wraps its arguments in a command
 * object, hands it to the Moxy command queue, forwards the call to every attached view, then lets
 * the queue finish with it. The strategy class given to each command decides what survives while
 * no view is attached: AddToEndSingleStrategy keeps only the newest command of that kind,
 * OneExecutionStateStrategy keeps it until one delivery, and SkipStrategy keeps nothing. The queue
 * is shared by all methods, so the order of calls is the order of later replay.
 */
package ru.altevel.mainmenu.presentation.freePrice.contract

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
import ru.altevel.mainmenu.domain.model.AddFreePriceItemModel
import ru.altevel.mainmenu.domain.model.ChildMenuItemModel
import ru.altevel.mainmenu.domain.model.ProductModel
import ru.altevel.mainmenu.domain.model.WeightBarcodeModel
import ru.altevel.mainmenu.presentation.menu.contract.IBaseMenuView
import ru.altevel.mainmenu.presentation.model.DeleteDataMatrixDialogParams

/**
 * Stands in for IFreePriceView towards the presenter; MvpViewState supplies the attached views
 * set, the viewCommands queue and hasNotView(), and replays queued commands to a view when it
 * attaches.
 */
class `IFreePriceView$$State` : MvpViewState<IFreePriceView>(), IFreePriceView {

    /**
     * Uses AddToEndSingleStrategy, so a detached screen later receives only the last tax text. For
     * example, updateNds("0%") then updateNds("20%") with no view leaves one queued command
     * carrying "20%".
     */
    override fun updateNds(nds: String) {
        val command = UpdateNdsCommand(nds)
        // The queue must see the command before the views do, because the strategy stores or
        // replaces it here; a view attached later would otherwise miss it.
        viewCommands.beforeApply(command)

        // When nothing is attached, the method returns right after queueing and skips afterApply.
        // A stored command then waits for the next attach, while a SkipStrategy command is simply
        // dropped.
        if (hasNotView()) return

        // Every attached view gets the same arguments in the order they sit in the set; the
        // command object itself is not used for this live call.
        for (view in views) {
            view.updateNds(nds)
        }
        // Runs the strategy's cleanup after the live delivery. Under OneExecutionStateStrategy
        // this removes the command so it is not replayed again.
        viewCommands.afterApply(command)
    }

    /**
     * Also AddToEndSingleStrategy: after updateContent("10") and updateContent("25") while
     * detached, only the "25" call reaches the next attached view.
     */
    override fun updateContent(price: String) {
        val command = UpdateContentCommand(price)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.updateContent(price)
        }
        viewCommands.afterApply(command)
    }

    /**
     * SkipStrategy: a snackbar requested while no view is attached is lost, and it is never
     * replayed after recreation.
     */
    override fun showSnackBarError(message: String?, isError: Boolean) {
        val command = ShowSnackBarErrorCommand(message, isError)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showSnackBarError(message, isError)
        }
        viewCommands.afterApply(command)
    }

    /**
     * This Int overload has its own command class, ShowSnackBarError1Command, but the same
     * "showSnackBarError" tag as the String overload.
     */
    override fun showSnackBarError(messageId: Int, isError: Boolean) {
        val command = ShowSnackBarError1Command(messageId, isError)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showSnackBarError(messageId, isError)
        }
        viewCommands.afterApply(command)
    }

    /**
     * OneExecutionStateStrategy: if no view is attached, navigation waits in the queue. It is
     * delivered once on the next attach and then removed, so rotating afterwards does not navigate
     * twice.
     */
    override fun showOrderScreen() {
        val command = ShowOrderScreenCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showOrderScreen()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Same one-time delivery as showOrderScreen; several calls made while detached each stay
     * queued and are each delivered once.
     */
    override fun closeShift() {
        val command = CloseShiftCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.closeShift()
        }
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy keeps the latest model in the queue even after delivery, so a
     * recreated view reopens this dialog with that model until another call replaces it.
     */
    override fun showProductDetailsDialog(model: AddFreePriceItemModel) {
        val command = ShowProductDetailsDialogCommand(model)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showProductDetailsDialog(model)
        }
        viewCommands.afterApply(command)
    }

    /**
     * SkipStrategy, so hiding reaches only views attached at the moment of the call.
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
     * This overload uses a separate command class with SkipStrategy. It does not replace or remove
     * the stored ShowProductDetailsDialogCommand of the model overload, because
     * AddToEndSingleStrategy matches by command class.
     */
    override fun showProductDetailsDialog(itemVM: ChildMenuItemModel, menuCategoryItemId: UUID?, isZeroPrice: Boolean, stamps: List<String>?) {
        val command = ShowProductDetailsDialog1Command(itemVM, menuCategoryItemId, isZeroPrice, stamps)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showProductDetailsDialog(itemVM, menuCategoryItemId, isZeroPrice, stamps)
        }
        viewCommands.afterApply(command)
    }

    /**
     * SkipStrategy: the dialog is shown only on views attached now; messageResId, type and the
     * nullable message go through unchanged.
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
     * Because the show command is never stored, hiding has nothing to remove from the queue and
     * only affects attached views.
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
     * SkipStrategy: the variations list and the nullable weight barcode and scanned string go to
     * attached views as given.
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
     * SkipStrategy: a not-found result produced while detached is not shown later.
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
     * SkipStrategy, unlike showOrderScreen, so this message is never queued for a later attach.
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
     * SkipStrategy: the animation for productUuid plays only on views attached now and never on
     * replay.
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
     * SkipStrategy: titleId and messageId go straight to attached views and are not kept.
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
     * Same SkipStrategy behaviour as showError, with its own command class and tag.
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
     * This method does no thread switching itself; like the others it calls each view directly on
     * the caller's thread.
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
     * Both showToast overloads share the "showToast" tag but use distinct command classes,
     * ShowToastCommand and ShowToast1Command.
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
     * SkipStrategy: the card string is shown only on attached views.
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
     * SkipStrategy: params are passed through; a scan dialog requested while detached is not shown
     * on attach.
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
     * SkipStrategy, like showScanMarkDialog, so the data-matrix scan dialog is not restored after
     * recreation.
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
     * Only attached views are told to hide; the matching show command is OneExecutionStateStrategy
     * and is removed once delivered.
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
     * OneExecutionStateStrategy: the delete dialog request waits for a view if none is attached
     * and is delivered exactly once.
     */
    override fun showDataMatrixDeleteDialog(paramsDataMatrix: DeleteDataMatrixDialogParams) {
        val command = ShowDataMatrixDeleteDialogCommand(paramsDataMatrix)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showDataMatrixDeleteDialog(paramsDataMatrix)
        }
        viewCommands.afterApply(command)
    }

    /**
     * SkipStrategy: the not-found dialog is shown only if a view is attached at call time.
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
     * OneExecutionStateStrategy: barcode and the nullable product are queued until a view
     * attaches, delivered once, then dropped.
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
     * OneExecutionStateStrategy adds without deduplication, so scans arriving while detached are
     * all queued and delivered in arrival order on the next attach.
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
     * AddToEndSingleStrategy keeps only the latest flag: true then false while detached queues
     * just false, so a reattached view shows the current progress state.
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
     * OneExecutionStateStrategy: the Disabled result is held for one delivery if no view is
     * attached.
     */
    override fun showSubscriptionDataMatrixDisableDialog(result: SubscriptionStateModel.Disabled) {
        val command = ShowSubscriptionDataMatrixDisableDialogCommand(result)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showSubscriptionDataMatrixDisableDialog(result)
        }
        viewCommands.afterApply(command)
    }

    /**
     * OneExecutionStateStrategy, like the data-matrix subscription dialog, so a detached screen
     * sees this once on attach.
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
     * SkipStrategy for both show and hide of the transport printing view, so neither is restored
     * after recreation.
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
     * SkipStrategy: all nine values, including the nullable price, quantity and packCount, go
     * unchanged to attached views only.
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
     * SkipStrategy: the error reaches attached views only.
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
     * SkipStrategy, so the dialog is not queued for later.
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
     * SkipStrategy: shown only on views attached now.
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
     * SkipStrategy: the message is not kept for a later attach.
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
     * SkipStrategy: beerVariationId goes to attached views only.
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
     * Each command class stores the call's arguments, names its tag and strategy for the queue,
     * and apply() repeats the original view call when the queue replays it. This one uses
     * SkipStrategy, so it only passes through the strategy hooks and is never kept.
     */
    inner class ShowSelectBeerTapDialogCommand(val beerVariationId: UUID) : ViewCommand<IFreePriceView>("showSelectBeerTapDialog", SkipStrategy::class.java) {
        override fun apply(view: IFreePriceView) {
            view.showSelectBeerTapDialog(beerVariationId)
        }
    }

    inner class ShowSwitchToVcomMessageCommand : ViewCommand<IFreePriceView>("showSwitchToVcomMessage", SkipStrategy::class.java) {
        override fun apply(view: IFreePriceView) {
            view.showSwitchToVcomMessage()
        }
    }

    inner class ShowInvalidSupplierDialogCommand : ViewCommand<IFreePriceView>("showInvalidSupplierDialog", SkipStrategy::class.java) {
        override fun apply(view: IFreePriceView) {
            view.showInvalidSupplierDialog()
        }
    }

    inner class ShowUnknownProductTypeDialogCommand : ViewCommand<IFreePriceView>("showUnknownProductTypeDialog", SkipStrategy::class.java) {
        override fun apply(view: IFreePriceView) {
            view.showUnknownProductTypeDialog()
        }
    }

    inner class ShowMarkingSnoErrorCommand : ViewCommand<IFreePriceView>("showMarkingSnoError", SkipStrategy::class.java) {
        override fun apply(view: IFreePriceView) {
            view.showMarkingSnoError()
        }
    }

    /**
     * Holds all nine arguments of the call. Under SkipStrategy it is never stored, so apply() is
     * not used for replay.
     */
    inner class ShowZeroRemaindersDialogCommand(val id: UUID?, val modifiers: List<MenuModifierAndGroup>, val modifierPrice: BigDecimal, val currentCategoryId: UUID?, val markingData: List<MarkingData>, val stamps: List<String>?, val price: BigDecimal?, val quantity: BigDecimal?, val packCount: BigDecimal?) : ViewCommand<IFreePriceView>("showZeroRemaindersDialog", SkipStrategy::class.java) {
        override fun apply(view: IFreePriceView) {
            view.showZeroRemaindersDialog(id, modifiers, modifierPrice, currentCategoryId, markingData, stamps, price, quantity, packCount)
        }
    }

    inner class HideTransportPrintingViewCommand : ViewCommand<IFreePriceView>("hideTransportPrintingView", SkipStrategy::class.java) {
        override fun apply(view: IFreePriceView) {
            view.hideTransportPrintingView()
        }
    }

    inner class ShowTransportPrintingViewCommand : ViewCommand<IFreePriceView>("showTransportPrintingView", SkipStrategy::class.java) {
        override fun apply(view: IFreePriceView) {
            view.showTransportPrintingView()
        }
    }

    /**
     * OneExecutionStateStrategy: stays queued until apply() runs on one view, then is removed.
     */
    inner class ShowBlockDiscountCommand(val disabled: SubscriptionStateModel.Disabled) : ViewCommand<IFreePriceView>("showBlockDiscount", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IFreePriceView) {
            view.showBlockDiscount(disabled)
        }
    }

    /**
     * Same one-time delivery as ShowBlockDiscountCommand, carrying the Disabled result.
     */
    inner class ShowSubscriptionDataMatrixDisableDialogCommand(val result: SubscriptionStateModel.Disabled) : ViewCommand<IFreePriceView>("showSubscriptionDataMatrixDisableDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IFreePriceView) {
            view.showSubscriptionDataMatrixDisableDialog(result)
        }
    }

    /**
     * AddToEndSingleStrategy removes an earlier command of this class before adding, so at most
     * one progress flag is ever queued.
     */
    inner class SetRequestProductFromServerProgressCommand(val progress: Boolean) : ViewCommand<IFreePriceView>("setRequestProductFromServerProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IFreePriceView) {
            view.setRequestProductFromServerProgress(progress)
        }
    }

    /**
     * OneExecutionStateStrategy with no merging, so each scanned code is a separate queued entry.
     */
    inner class OnScannerEventReceivedCommand(val code: String) : ViewCommand<IFreePriceView>("onScannerEventReceived", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IFreePriceView) {
            view.onScannerEventReceived(code)
        }
    }

    /**
     * OneExecutionStateStrategy; product may be null and is passed to apply() as stored.
     */
    inner class ShowCreateProductDialogCommand(val barcode: String, val product: RateGoodProduct?) : ViewCommand<IFreePriceView>("showCreateProductDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IFreePriceView) {
            view.showCreateProductDialog(barcode, product)
        }
    }

    inner class ShowDataMatrixNotFoundDialogCommand : ViewCommand<IFreePriceView>("showDataMatrixNotFoundDialog", SkipStrategy::class.java) {
        override fun apply(view: IFreePriceView) {
            view.showDataMatrixNotFoundDialog()
        }
    }

    /**
     * OneExecutionStateStrategy: removed from the queue after its single delivery.
     */
    inner class ShowDataMatrixDeleteDialogCommand(val paramsDataMatrix: DeleteDataMatrixDialogParams) : ViewCommand<IFreePriceView>("showDataMatrixDeleteDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IFreePriceView) {
            view.showDataMatrixDeleteDialog(paramsDataMatrix)
        }
    }

    inner class HideScanDataMatrixDialogCommand : ViewCommand<IFreePriceView>("hideScanDataMatrixDialog", SkipStrategy::class.java) {
        override fun apply(view: IFreePriceView) {
            view.hideScanDataMatrixDialog()
        }
    }

    inner class HideDeleteDataMatrixDialogCommand : ViewCommand<IFreePriceView>("hideDeleteDataMatrixDialog", SkipStrategy::class.java) {
        override fun apply(view: IFreePriceView) {
            view.hideDeleteDataMatrixDialog()
        }
    }

    inner class ShowScanDataMatrixDialogCommand(val params: IBaseMenuView.ScanDataMatrixDialogParams) : ViewCommand<IFreePriceView>("showScanDataMatrixDialog", SkipStrategy::class.java) {
        override fun apply(view: IFreePriceView) {
            view.showScanDataMatrixDialog(params)
        }
    }

    inner class ShowScanMarkDialogCommand(val params: IBaseMenuView.ScanMarkDialogParams) : ViewCommand<IFreePriceView>("showScanMarkDialog", SkipStrategy::class.java) {
        override fun apply(view: IFreePriceView) {
            view.showScanMarkDialog(params)
        }
    }

    inner class ShowClientToastCommand(val card: String) : ViewCommand<IFreePriceView>("showClientToast", SkipStrategy::class.java) {
        override fun apply(view: IFreePriceView) {
            view.showClientToast(card)
        }
    }

    /**
     * Shares the "showToast" tag with ShowToastCommand, but AddToEndSingleStrategy matches by
     * class, not tag, so the two would not replace each other.
     */
    inner class ShowToast1Command(val messageId: Int, val toastType: ToastType) : ViewCommand<IFreePriceView>("showToast", SkipStrategy::class.java) {
        override fun apply(view: IFreePriceView) {
            view.showToast(messageId, toastType)
        }
    }

    inner class ShowToastCommand(val messageId: Int) : ViewCommand<IFreePriceView>("showToast", SkipStrategy::class.java) {
        override fun apply(view: IFreePriceView) {
            view.showToast(messageId)
        }
    }

    inner class ShowErrorThreadSafeCommand(val titleId: Int, val messageId: Int) : ViewCommand<IFreePriceView>("showErrorThreadSafe", SkipStrategy::class.java) {
        override fun apply(view: IFreePriceView) {
            view.showErrorThreadSafe(titleId, messageId)
        }
    }

    inner class ShowDataMatrixAddedErrorCommand(val titleId: Int, val messageId: Int) : ViewCommand<IFreePriceView>("showDataMatrixAddedError", SkipStrategy::class.java) {
        override fun apply(view: IFreePriceView) {
            view.showDataMatrixAddedError(titleId, messageId)
        }
    }

    inner class ShowErrorCommand(val titleId: Int, val messageId: Int) : ViewCommand<IFreePriceView>("showError", SkipStrategy::class.java) {
        override fun apply(view: IFreePriceView) {
            view.showError(titleId, messageId)
        }
    }

    inner class ShowAddedAnimationCommand(val productUuid: UUID) : ViewCommand<IFreePriceView>("showAddedAnimation", SkipStrategy::class.java) {
        override fun apply(view: IFreePriceView) {
            view.showAddedAnimation(productUuid)
        }
    }

    inner class ShowOrderInPaymentCommand : ViewCommand<IFreePriceView>("showOrderInPayment", SkipStrategy::class.java) {
        override fun apply(view: IFreePriceView) {
            view.showOrderInPayment()
        }
    }

    inner class NoProductFoundByBarCodeCommand : ViewCommand<IFreePriceView>("noProductFoundByBarCode", SkipStrategy::class.java) {
        override fun apply(view: IFreePriceView) {
            view.noProductFoundByBarCode()
        }
    }

    inner class ShowProductDialogCommand(val variations: List<ProductModel>, val weightBarcodeModel: WeightBarcodeModel?, val initialScannedString: String?) : ViewCommand<IFreePriceView>("showProductDialog", SkipStrategy::class.java) {
        override fun apply(view: IFreePriceView) {
            view.showProductDialog(variations, weightBarcodeModel, initialScannedString)
        }
    }

    inner class HideFauUtmDialogCommand : ViewCommand<IFreePriceView>("hideFauUtmDialog", SkipStrategy::class.java) {
        override fun apply(view: IFreePriceView) {
            view.hideFauUtmDialog()
        }
    }

    inner class ShowFauUtmDialogCommand(val messageResId: Int, val type: FauUtmDialogType, val message: String?) : ViewCommand<IFreePriceView>("showFauUtmDialog", SkipStrategy::class.java) {
        override fun apply(view: IFreePriceView) {
            view.showFauUtmDialog(messageResId, type, message)
        }
    }

    /**
     * Shares the "showProductDetailsDialog" tag with ShowProductDetailsDialogCommand but uses
     * SkipStrategy and a different argument set.
     */
    inner class ShowProductDetailsDialog1Command(val itemVM: ChildMenuItemModel, val menuCategoryItemId: UUID?, val isZeroPrice: Boolean, val stamps: List<String>?) : ViewCommand<IFreePriceView>("showProductDetailsDialog", SkipStrategy::class.java) {
        override fun apply(view: IFreePriceView) {
            view.showProductDetailsDialog(itemVM, menuCategoryItemId, isZeroPrice, stamps)
        }
    }

    inner class HideScanMarkDialogCommand : ViewCommand<IFreePriceView>("hideScanMarkDialog", SkipStrategy::class.java) {
        override fun apply(view: IFreePriceView) {
            view.hideScanMarkDialog()
        }
    }

    /**
     * AddToEndSingleStrategy: the newest model replaces an earlier command of this class and stays
     * queued for every later attach.
     */
    inner class ShowProductDetailsDialogCommand(val model: AddFreePriceItemModel) : ViewCommand<IFreePriceView>("showProductDetailsDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IFreePriceView) {
            view.showProductDetailsDialog(model)
        }
    }

    /**
     * OneExecutionStateStrategy: closing the shift is replayed at most once.
     */
    inner class CloseShiftCommand : ViewCommand<IFreePriceView>("closeShift", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IFreePriceView) {
            view.closeShift()
        }
    }

    /**
     * OneExecutionStateStrategy: navigation to the order screen is replayed at most once.
     */
    inner class ShowOrderScreenCommand : ViewCommand<IFreePriceView>("showOrderScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IFreePriceView) {
            view.showOrderScreen()
        }
    }

    /**
     * Int-resource snackbar command; SkipStrategy, so it is never stored.
     */
    inner class ShowSnackBarError1Command(val messageId: Int, val isError: Boolean) : ViewCommand<IFreePriceView>("showSnackBarError", SkipStrategy::class.java) {
        override fun apply(view: IFreePriceView) {
            view.showSnackBarError(messageId, isError)
        }
    }

    /**
     * String snackbar command; message may be null and is passed through.
     */
    inner class ShowSnackBarErrorCommand(val message: String?, val isError: Boolean) : ViewCommand<IFreePriceView>("showSnackBarError", SkipStrategy::class.java) {
        override fun apply(view: IFreePriceView) {
            view.showSnackBarError(message, isError)
        }
    }

    /**
     * AddToEndSingleStrategy: holds the latest price text for replay on attach.
     */
    inner class UpdateContentCommand(val price: String) : ViewCommand<IFreePriceView>("updateContent", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IFreePriceView) {
            view.updateContent(price)
        }
    }

    /**
     * AddToEndSingleStrategy: holds the latest tax text for replay on attach.
     */
    inner class UpdateNdsCommand(val nds: String) : ViewCommand<IFreePriceView>("updateNds", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IFreePriceView) {
            view.updateNds(nds)
        }
    }
}
