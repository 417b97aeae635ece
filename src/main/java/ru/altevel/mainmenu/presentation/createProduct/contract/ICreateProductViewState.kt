/*
 * Implements the create-product screen contract as a Moxy view state, which stands between the
 * presenter and any number of attached views. Each override builds a command holding its arguments
 * and lets the command's strategy update the stored queue through beforeApply. Then, if views are
 * attached, it calls the same method on each of them and finishes with afterApply. Because
 * beforeApply runs before the attach check, calls made while no view is attached are still queued
 * and later replayed through each command's apply. The nested command classes mirror the overrides
 * one to one and differ only in tag, arguments and strategy.
 */
package ru.altevel.mainmenu.presentation.createProduct.contract

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.zenlalio.print.lib.data.model.PaymentObjectType
import ru.altevel.mainmenu.data.db.model.ProductType
import ru.altevel.mainmenu.data.db.model.ProductUnit
import ru.altevel.mainmenu.data.network.model.Tax
import ru.altevel.mainmenu.domain.model.CreateProductError
import ru.altevel.mainmenu.domain.model.SimplifiedProductVM

/**
 * Records each call as a command in viewCommands and forwards it to the attached views. The
 * strategy of each command decides what stays stored for replay to views that attach later.
 */
class `ICreateProductView$$State` : MvpViewState<ICreateProductView>(), ICreateProductView {
    /**
     * With AddToEndSingleStrategy, beforeApply removes an earlier queued command of the same type
     * and appends this one, and afterApply leaves the queue as it is. Example: calling
     * showTabacoProductType, then showDefaultProductType, then showTabacoProductType again leaves
     * the queue as [default, tabaco].
     */
    override fun showDefaultProductType() {
        val command = ShowDefaultProductTypeCommand()
        // Must come before the hasNotView check. When no view is attached this is the only step
        // that runs, and it is what lets the call reach a view that attaches later.
        viewCommands.beforeApply(command)
        // hasNotView is true when the views set is empty. The early return also skips afterApply,
        // which matters for one-execution commands.
        if (hasNotView()) {
            return
        }
        // Every attached view receives the same call with the same arguments, in the iteration
        // order of the views set.
        for (view in views) {
            view.showDefaultProductType()
        }
        // Runs only after all views have handled the call. For the strategies used here it removes
        // one-execution commands and does nothing for add-to-end-single ones.
        viewCommands.afterApply(command)
    }

    /**
     * Same flow as showDefaultProductType. The tabaco command does not displace the default one,
     * so a view that attaches later replays both in queue order and ends on whichever was called
     * last.
     */
    override fun showTabacoProductType() {
        val command = ShowTabacoProductTypeCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showTabacoProductType()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Calling this twice in a row keeps a single alt-tabaco command in the queue, placed where the
     * second call put it.
     */
    override fun showAltTabacoProductType() {
        val command = ShowAltTabacoProductTypeCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showAltTabacoProductType()
        }
        viewCommands.afterApply(command)
    }

    /**
     * On replay, the view's final layout depends on which product-type command sits last in the
     * queue, not on which was called most often.
     */
    override fun showAlcoholProductType() {
        val command = ShowAlcoholProductTypeCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showAlcoholProductType()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Example: with the queue [default, shoes, milk], a call here moves the shoes command to the
     * end, giving [default, milk, shoes].
     */
    override fun showShoesProductType() {
        val command = ShowShoesProductTypeCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showShoesProductType()
        }
        viewCommands.afterApply(command)
    }

    /**
     * If no view is attached, beforeApply queues the milk command and the method then returns, so
     * the view first sees this call when it attaches.
     */
    override fun showMilkProductType() {
        val command = ShowMilkProductTypeCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showMilkProductType()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Replacement happens only within a type, so each product-type command appears at most once in
     * the queue but all sixteen can be present together.
     */
    override fun showOtherMarkedProductType() {
        val command = ShowOtherMarkedProductTypeCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showOtherMarkedProductType()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Carries no arguments, so replacing it changes only the command's position in the queue,
     * never its content.
     */
    override fun showTyresMarkedProductType() {
        val command = ShowTyresMarkedProductTypeCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showTyresMarkedProductType()
        }
        viewCommands.afterApply(command)
    }

    override fun showPerfumeMarkedProductType() {
        val command = ShowPerfumeMarkedProductTypeCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showPerfumeMarkedProductType()
        }
        viewCommands.afterApply(command)
    }

    override fun showBeerMarkedProductType() {
        val command = ShowBeerMarkedProductTypeCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showBeerMarkedProductType()
        }
        viewCommands.afterApply(command)
    }

    override fun showFurMarkedProductType() {
        val command = ShowFurMarkedProductTypeCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showFurMarkedProductType()
        }
        viewCommands.afterApply(command)
    }

    override fun showNcpMarkedProductType() {
        val command = ShowNcpMarkedProductTypeCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showNcpMarkedProductType()
        }
        viewCommands.afterApply(command)
    }

    override fun showExciseCommodityProductType() {
        val command = ShowExciseCommodityProductTypeCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showExciseCommodityProductType()
        }
        viewCommands.afterApply(command)
    }

    override fun showSoftDrinksProductType() {
        val command = ShowSoftDrinksProductTypeCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showSoftDrinksProductType()
        }
        viewCommands.afterApply(command)
    }

    override fun showBioMarkedProductType() {
        val command = ShowBioMarkedProductTypeCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showBioMarkedProductType()
        }
        viewCommands.afterApply(command)
    }

    override fun showAntisepticMarkedProductType() {
        val command = ShowAntisepticMarkedProductTypeCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showAntisepticMarkedProductType()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Uses OneExecutionStateStrategy, where beforeApply appends the command and afterApply removes
     * it once every attached view has run it. With no view attached, afterApply is skipped, so the
     * command stays queued and runs on the next attach, after which the library drops it.
     */
    override fun openPhotoPicker() {
        val command = OpenPhotoPickerCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.openPhotoPicker()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The queued command holds the list passed in here. Only the newest list is kept, so a view
     * that attaches later is filled once, with the latest units.
     */
    override fun prepareProductUnits(productUnits: List<ProductUnit>) {
        val command = PrepareProductUnitsCommand(productUnits)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.prepareProductUnits(productUnits)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The command keeps the array object it was given rather than a copy, and replay hands that
     * same array to the view.
     */
    override fun prepareTaxes(taxes: Array<Tax>) {
        val command = PrepareTaxesCommand(taxes)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.prepareTaxes(taxes)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Has its own command type, separate from prepareTaxes. The queue can therefore hold one
     * prepareSts array and one prepareTaxes array at the same time, even though both take
     * Array<Tax>.
     */
    override fun prepareSts(taxes: Array<Tax>) {
        val command = PrepareStsCommand(taxes)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.prepareSts(taxes)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Both arguments travel in one command, so a replacement swaps the index list and the kirgizia
     * flag together. A later call with the same list but a different flag still replaces the
     * earlier command.
     */
    override fun prepareTaxIndexes(indexes: List<PaymentObjectType>, kirgizia: Boolean) {
        val command = PrepareTaxIndexesCommand(indexes, kirgizia)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.prepareTaxIndexes(indexes, kirgizia)
        }
        viewCommands.afterApply(command)
    }

    /**
     * An empty list is queued and forwarded like any other, and it replaces a previously stored
     * non-empty list.
     */
    override fun prepareProductTypes(types: List<ProductType>) {
        val command = PrepareProductTypesCommand(types)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.prepareProductTypes(types)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Only the most recent product is kept for replay. A view that attaches later gets a single
     * updateWithProduct call with it, at the queue position of the last call.
     */
    override fun updateWithProduct(product: SimplifiedProductVM) {
        val command = UpdateWithProductCommand(product)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.updateWithProduct(product)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The contract has no matching call to show the selector again. Once this is called, every
     * view that attaches later replays it.
     */
    override fun hideProductTypeSelector() {
        val command = HideProductTypeSelectorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.hideProductTypeSelector()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Example: updateBarcode("1") followed by updateBarcode("2") leaves a single queued command
     * holding "2".
     */
    override fun updateBarcode(barcode: String) {
        val command = UpdateBarcodeCommand(barcode)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.updateBarcode(barcode)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Example: calls with (false, true) and then (true, false) leave one command with isOnline
     * true and taxesFail false. Both flags are always replayed as a pair.
     */
    override fun showNoInternetConnectionState(isOnline: Boolean, taxesFail: Boolean) {
        val command = ShowNoInternetConnectionStateCommand(isOnline, taxesFail)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showNoInternetConnectionState(isOnline, taxesFail)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Unlike showMessage, an error uses add-to-end-single, so the newest error stays queued and is
     * shown again to a view that attaches later.
     */
    override fun showError(error: CreateProductError) {
        val command = ShowErrorCommand(error)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showError(error)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each message command is appended, then removed after all attached views have run it. Two
     * calls made while no view is attached both stay queued and are both replayed, in order.
     */
    override fun showMessage(messageId: Int) {
        val command = ShowMessageCommand(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showMessage(messageId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Show and hide progress are different command types, so neither removes the other. Example:
     * showProgress, hideProgress gives [show, hide]. Calling showProgress again moves it to the
     * end, giving [hide, show], so a new view ends up showing progress.
     */
    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showProgress()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The later of the progress show and hide commands in the queue decides what a newly attached
     * view ends up with.
     */
    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.hideProgress()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Stays queued after it runs, so a view that attaches afterwards shows the dialog again.
     */
    override fun showSuccessfullyCreatedDialog() {
        val command = ShowSuccessfullyCreatedDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showSuccessfullyCreatedDialog()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Also kept for replay, so a view that attaches after dismiss was called receives dismiss
     * during replay.
     */
    override fun dismiss() {
        val command = DismissCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.dismiss()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Only the newest tax is kept, and replay passes that same Tax object to the view.
     */
    override fun setTax(tax: Tax) {
        val command = SetTaxCommand(tax)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setTax(tax)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each command below replays one stored call through apply. The first constructor argument is
     * the tag naming the method, and the second picks the strategy that shapes the queue.
     */
    inner class SetTaxCommand(val tax: Tax) :
        ViewCommand<ICreateProductView>("setTax", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ICreateProductView) {
            view.setTax(tax)
        }
    }

    inner class DismissCommand : ViewCommand<ICreateProductView>(
        "dismiss",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ICreateProductView) {
            view.dismiss()
        }
    }

    inner class ShowSuccessfullyCreatedDialogCommand :
        ViewCommand<ICreateProductView>(
            "showSuccessfullyCreatedDialog",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: ICreateProductView) {
            view.showSuccessfullyCreatedDialog()
        }
    }

    inner class HideProgressCommand : ViewCommand<ICreateProductView>(
        "hideProgress",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ICreateProductView) {
            view.hideProgress()
        }
    }

    inner class ShowProgressCommand : ViewCommand<ICreateProductView>(
        "showProgress",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ICreateProductView) {
            view.showProgress()
        }
    }

    /**
     * Its one-execution strategy is what lets afterApply drop a message once it has been shown.
     */
    inner class ShowMessageCommand(val messageId: Int) : ViewCommand<ICreateProductView>(
        "showMessage",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ICreateProductView) {
            view.showMessage(messageId)
        }
    }

    inner class ShowErrorCommand(val error: CreateProductError) :
        ViewCommand<ICreateProductView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ICreateProductView) {
            view.showError(error)
        }
    }

    /**
     * Keeps both flags as fields so apply can restore them together.
     */
    inner class ShowNoInternetConnectionStateCommand(
        val isOnline: Boolean,
        val taxesFail: Boolean
    ) : ViewCommand<ICreateProductView>(
        "showNoInternetConnectionState",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ICreateProductView) {
            view.showNoInternetConnectionState(isOnline, taxesFail)
        }
    }

    inner class UpdateBarcodeCommand(val barcode: String) :
        ViewCommand<ICreateProductView>(
            "updateBarcode",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: ICreateProductView) {
            view.updateBarcode(barcode)
        }
    }

    inner class HideProductTypeSelectorCommand :
        ViewCommand<ICreateProductView>(
            "hideProductTypeSelector",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: ICreateProductView) {
            view.hideProductTypeSelector()
        }
    }

    /**
     * Holds the product reference handed to updateWithProduct, and apply passes it on unchanged.
     */
    inner class UpdateWithProductCommand(val product: SimplifiedProductVM) :
        ViewCommand<ICreateProductView>(
            "updateWithProduct",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: ICreateProductView) {
            view.updateWithProduct(product)
        }
    }

    inner class PrepareProductTypesCommand(val types: List<ProductType>) :
        ViewCommand<ICreateProductView>(
            "prepareProductTypes",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: ICreateProductView) {
            view.prepareProductTypes(types)
        }
    }

    inner class PrepareTaxIndexesCommand(
        val indexes: List<PaymentObjectType>,
        val kirgizia: Boolean
    ) : ViewCommand<ICreateProductView>("prepareTaxIndexes", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ICreateProductView) {
            view.prepareTaxIndexes(indexes, kirgizia)
        }
    }

    /**
     * Holds the array by reference, and apply passes it to the view as it is.
     */
    inner class PrepareStsCommand(val taxes: Array<Tax>) :
        ViewCommand<ICreateProductView>("prepareSts", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ICreateProductView) {
            view.prepareSts(taxes)
        }
    }

    inner class PrepareTaxesCommand(val taxes: Array<Tax>) :
        ViewCommand<ICreateProductView>("prepareTaxes", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ICreateProductView) {
            view.prepareTaxes(taxes)
        }
    }

    inner class PrepareProductUnitsCommand(val productUnits: List<ProductUnit>) :
        ViewCommand<ICreateProductView>(
            "prepareProductUnits",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: ICreateProductView) {
            view.prepareProductUnits(productUnits)
        }
    }

    /**
     * Removed from the queue after it runs. A view that attaches later reopens the picker only if
     * it was requested while no view was attached.
     */
    inner class OpenPhotoPickerCommand : ViewCommand<ICreateProductView>(
        "openPhotoPicker",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ICreateProductView) {
            view.openPhotoPicker()
        }
    }

    /**
     * The product-type commands take no arguments, so apply only repeats the call.
     */
    inner class ShowAntisepticMarkedProductTypeCommand :
        ViewCommand<ICreateProductView>(
            "showAntisepticMarkedProductType",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: ICreateProductView) {
            view.showAntisepticMarkedProductType()
        }
    }

    inner class ShowBioMarkedProductTypeCommand :
        ViewCommand<ICreateProductView>(
            "showBioMarkedProductType",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: ICreateProductView) {
            view.showBioMarkedProductType()
        }
    }

    inner class ShowSoftDrinksProductTypeCommand :
        ViewCommand<ICreateProductView>(
            "showSoftDrinksProductType",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: ICreateProductView) {
            view.showSoftDrinksProductType()
        }
    }

    inner class ShowExciseCommodityProductTypeCommand :
        ViewCommand<ICreateProductView>(
            "showExciseCommodityProductType",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: ICreateProductView) {
            view.showExciseCommodityProductType()
        }
    }

    inner class ShowNcpMarkedProductTypeCommand :
        ViewCommand<ICreateProductView>(
            "showNcpMarkedProductType",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: ICreateProductView) {
            view.showNcpMarkedProductType()
        }
    }

    inner class ShowFurMarkedProductTypeCommand :
        ViewCommand<ICreateProductView>(
            "showFurMarkedProductType",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: ICreateProductView) {
            view.showFurMarkedProductType()
        }
    }

    inner class ShowBeerMarkedProductTypeCommand :
        ViewCommand<ICreateProductView>(
            "showBeerMarkedProductType",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: ICreateProductView) {
            view.showBeerMarkedProductType()
        }
    }

    inner class ShowPerfumeMarkedProductTypeCommand :
        ViewCommand<ICreateProductView>(
            "showPerfumeMarkedProductType",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: ICreateProductView) {
            view.showPerfumeMarkedProductType()
        }
    }

    inner class ShowTyresMarkedProductTypeCommand :
        ViewCommand<ICreateProductView>(
            "showTyresMarkedProductType",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: ICreateProductView) {
            view.showTyresMarkedProductType()
        }
    }

    inner class ShowOtherMarkedProductTypeCommand :
        ViewCommand<ICreateProductView>(
            "showOtherMarkedProductType",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: ICreateProductView) {
            view.showOtherMarkedProductType()
        }
    }

    inner class ShowMilkProductTypeCommand :
        ViewCommand<ICreateProductView>(
            "showMilkProductType",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: ICreateProductView) {
            view.showMilkProductType()
        }
    }

    inner class ShowShoesProductTypeCommand :
        ViewCommand<ICreateProductView>(
            "showShoesProductType",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: ICreateProductView) {
            view.showShoesProductType()
        }
    }

    inner class ShowAlcoholProductTypeCommand :
        ViewCommand<ICreateProductView>(
            "showAlcoholProductType",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: ICreateProductView) {
            view.showAlcoholProductType()
        }
    }

    inner class ShowAltTabacoProductTypeCommand :
        ViewCommand<ICreateProductView>(
            "showAltTabacoProductType",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: ICreateProductView) {
            view.showAltTabacoProductType()
        }
    }

    inner class ShowTabacoProductTypeCommand :
        ViewCommand<ICreateProductView>(
            "showTabacoProductType",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: ICreateProductView) {
            view.showTabacoProductType()
        }
    }

    /**
     * Like the other argument-free product-type commands, at most one instance of this type is in
     * the queue at any time.
     */
    inner class ShowDefaultProductTypeCommand :
        ViewCommand<ICreateProductView>(
            "showDefaultProductType",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: ICreateProductView) {
            view.showDefaultProductType()
        }
    }
}
