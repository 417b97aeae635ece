/*
 * Sits between a presenter and the product card views: each interface call becomes a command that
 * carries its arguments and can re-run that call on a view. viewCommands applies the strategy
 * named inside each command, so whether a call is kept for later depends on that strategy and not
 * on the method body. All commands but ShowDataMatrixAddedErrorCommand use
 * OneExecutionStateStrategy; that one uses SkipStrategy, matching the interface annotation. The
 * inner command classes at the end are what viewCommands replays, in queue order, when a view
 * attaches after calls were made.
 */
package ru.altevel.mainmenu.presentation.productCard.contract

import java.math.BigDecimal

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

import ru.zenlalio.print.lib.data.model.PaymentObjectType
import ru.altevel.base.domain.model.SubscriptionStateModel
import ru.altevel.mainmenu.data.db.model.ProductType
import ru.altevel.mainmenu.data.db.model.ProductUnit
import ru.altevel.mainmenu.domain.model.ProductCardModel
import ru.altevel.mainmenu.domain.model.ProductVariationTaxValueVM
import ru.altevel.mainmenu.presentation.productCard.model.FieldType
import ru.altevel.mainmenu.presentation.productCard.model.IProductProperty

/**
 * Every call is recorded as a command in viewCommands and forwarded to each view in views. All
 * methods follow the same three steps: queue, apply to views, release. Changing that order in one
 * method makes it behave differently from the rest.
 */
class `IProductCardView$$State` : MvpViewState<IProductCardView>(), IProductCardView {

    /**
     * The command is built before any view is touched so that beforeApply can queue it first.
     * Under OneExecutionStateStrategy, that queue entry is what lets the call reach a view that
     * attaches later.
     */
    override fun updateWithCatalogPosition(model: ProductCardModel, taxValueList: List<ProductVariationTaxValueVM>) {
        val command = UpdateWithCatalogPositionCommand(model, taxValueList)
        this.viewCommands.beforeApply(command)
        // hasNotView() is true when views is empty. Then nothing is forwarded and the command
        // stays queued.
        if (!hasNotView()) {
            for (view in views) {
                view.updateWithCatalogPosition(model, taxValueList)
            }
            // afterApply runs once after the whole loop, not once per view. With two attached
            // views, the call is made twice but the command is released once. If a view throws,
            // this line is skipped and the command stays queued, so it is replayed on the next
            // attach.
            viewCommands.afterApply(command)
        }
    }

    override fun updateWithCommonProduct(model: ProductCardModel, isPriceEditable: Boolean, isWeightEditable: Boolean, isKirgizia: Boolean, isMarkingPack: Boolean) {
        // The four flags enter the command in parameter order, and
        // UpdateWithCommonProductCommand.apply must pass them back in that same order. All four
        // are Boolean, so swapping, for example, isWeightEditable and isKirgizia would pass the
        // type check and silently change the screen on replay.
        val command = UpdateWithCommonProductCommand(model, isPriceEditable, isWeightEditable, isKirgizia, isMarkingPack)
        this.viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.updateWithCommonProduct(model, isPriceEditable, isWeightEditable, isKirgizia, isMarkingPack)
            }
            viewCommands.afterApply(command)
        }
    }

    override fun updateWithTouchModeProduct(model: ProductCardModel) {
        // model is held by reference in the command. A replay after attach passes the same
        // ProductCardModel object, so if that object changed in the meantime, the view sees the
        // changed state.
        val command = UpdateWithTouchModeProductCommand(model)
        this.viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.updateWithTouchModeProduct(model)
            }
            viewCommands.afterApply(command)
        }
    }

    override fun setWeightInPackState(enabled: Boolean) {
        // Uses SetWeightInPackStateCommand, while the two-argument overload below uses
        // SetWeightInPackState1Command. Both carry the tag "setWeightInPackState", so only the
        // command class decides which overload a queued call replays through.
        val command = SetWeightInPackStateCommand(enabled)
        this.viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.setWeightInPackState(enabled)
            }
            viewCommands.afterApply(command)
        }
    }

    override fun setWeightInPackState(enabled: Boolean, weight: String?) {
        // weight may be null and passes through as given. Nothing here checks it against enabled;
        // for example, enabled false with weight "1.5" reaches the view unchanged.
        val command = SetWeightInPackState1Command(enabled, weight)
        this.viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.setWeightInPackState(enabled, weight)
            }
            viewCommands.afterApply(command)
        }
    }

    override fun setMarkingSelectorVisibility(isVisible: Boolean) {
        // Each visibility change is a separate command. Two calls made while detached replay as
        // two calls in order, so the view ends with the second value.
        val command = SetMarkingSelectorVisibilityCommand(isVisible)
        this.viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.setMarkingSelectorVisibility(isVisible)
            }
            viewCommands.afterApply(command)
        }
    }

    override fun setMarkingToggleState(enabled: Boolean) {
        // Like the other toggles, this is queued per call and not merged. Calls of true, false,
        // true while detached are applied in that order on attach.
        val command = SetMarkingToggleStateCommand(enabled)
        this.viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.setMarkingToggleState(enabled)
            }
            viewCommands.afterApply(command)
        }
    }

    override fun setExciseToggleState(enabled: Boolean) {
        // The excise toggle has its own command class. Its queue entries are independent of the
        // marking toggle's, and both replay in the order they were called.
        val command = SetExciseToggleStateCommand(enabled)
        this.viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.setExciseToggleState(enabled)
            }
            viewCommands.afterApply(command)
        }
    }

    override fun prepareProductTypes(types: List<ProductType>, selectedProductType: ProductType?, hideNotSelectedFromList: Boolean) {
        // A null selectedProductType is carried unchanged. The command keeps the types list object
        // itself, so the view receives whatever that list contains at replay time.
        val command = PrepareProductTypesCommand(types, selectedProductType, hideNotSelectedFromList)
        this.viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.prepareProductTypes(types, selectedProductType, hideNotSelectedFromList)
            }
            viewCommands.afterApply(command)
        }
    }

    override fun prepareProductUnits(productUnits: List<ProductUnit>, unit: String?, hideNotSelectedFromList: Boolean) {
        // unit is a nullable String matched by the view, not here. No lookup against productUnits
        // happens at this layer.
        val command = PrepareProductUnitsCommand(productUnits, unit, hideNotSelectedFromList)
        this.viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.prepareProductUnits(productUnits, unit, hideNotSelectedFromList)
            }
            viewCommands.afterApply(command)
        }
    }

    override fun prepareTaxUnits(taxUnits: List<ProductVariationTaxValueVM>, selectedIndex: Int?, hideNotSelectedFromList: Boolean) {
        // selectedIndex is nullable and is not checked against taxUnits. An index of 3 with a
        // two-item list reaches the view as is.
        val command = PrepareTaxUnitsCommand(taxUnits, selectedIndex, hideNotSelectedFromList)
        this.viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.prepareTaxUnits(taxUnits, selectedIndex, hideNotSelectedFromList)
            }
            viewCommands.afterApply(command)
        }
    }

    override fun preparePaymentObjectTypes(paymentObjectTypes: List<PaymentObjectType>, selected: PaymentObjectType?, hideNotSelectedFromList: Boolean) {
        // selected may be null. hideNotSelectedFromList is passed through without being related to
        // selected here.
        val command = PreparePaymentObjectTypesCommand(paymentObjectTypes, selected, hideNotSelectedFromList)
        this.viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.preparePaymentObjectTypes(paymentObjectTypes, selected, hideNotSelectedFromList)
            }
            viewCommands.afterApply(command)
        }
    }

    override fun updateWithFreePriceProduct(
        model: ProductCardModel,
        taxValueList: List<ProductVariationTaxValueVM>,
        paymentObjectTypes: List<PaymentObjectType>,
    ) {
        // Unlike updateWithCatalogPosition, this carries the payment object types as well. All
        // three objects are stored together and replayed as one call.
        val command = UpdateWithFreePriceProductCommand(model, taxValueList, paymentObjectTypes)
        this.viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.updateWithFreePriceProduct(model, taxValueList, paymentObjectTypes)
            }
            viewCommands.afterApply(command)
        }
    }

    override fun updateTotal(sum: String) {
        // The total arrives as text, so no rounding or number formatting happens at this layer.
        val command = UpdateTotalCommand(sum)
        this.viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.updateTotal(sum)
            }
            viewCommands.afterApply(command)
        }
    }

    override fun updateCount(count: String, isWeight: Boolean, isFreePrice: Boolean, showPackField: Boolean) {
        // updateCount and updateCountTouchMode have identical fields but separate commands. The
        // state class does not turn one into the other; the caller picks which one the view gets.
        val command = UpdateCountCommand(count, isWeight, isFreePrice, showPackField)
        this.viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.updateCount(count, isWeight, isFreePrice, showPackField)
            }
            viewCommands.afterApply(command)
        }
    }

    override fun updateCountTouchMode(count: String, isWeight: Boolean, isFreePrice: Boolean, showPackField: Boolean) {
        // Touch-mode count updates queue independently of updateCount. If both are called while
        // detached, both replay in call order.
        val command = UpdateCountTouchModeCommand(count, isWeight, isFreePrice, showPackField)
        this.viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.updateCountTouchMode(count, isWeight, isFreePrice, showPackField)
            }
            viewCommands.afterApply(command)
        }
    }

    override fun showPropertiesLoader() {
        // With no arguments, each call still creates a fresh command. Two calls made while
        // detached queue two commands, and the loader is shown twice on attach.
        val command = ShowPropertiesLoaderCommand()
        this.viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.showPropertiesLoader()
            }
            viewCommands.afterApply(command)
        }
    }

    override fun updateProperties(items: List<IProductProperty>) {
        // The command keeps the items list object. A replay hands the view that same list,
        // including any changes made to it after this call.
        val command = UpdatePropertiesCommand(items)
        this.viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.updateProperties(items)
            }
            viewCommands.afterApply(command)
        }
    }

    override fun close() {
        // close is queued like any other command. If it is called while detached, replay runs it
        // after the commands queued before it and before those queued after it.
        val command = CloseCommand()
        this.viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.close()
            }
            viewCommands.afterApply(command)
        }
    }

    override fun setRightButtonEnabled(enabled: Boolean) {
        // The enabled state is sent per call. Disabling and re-enabling while detached replays
        // both changes in order.
        val command = SetRightButtonEnabledCommand(enabled)
        this.viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.setRightButtonEnabled(enabled)
            }
            viewCommands.afterApply(command)
        }
    }

    override fun setScalesState(enabled: Boolean) {
        // Passes the scales flag through unchanged. No state is kept here apart from the pending
        // command.
        val command = SetScalesStateCommand(enabled)
        this.viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.setScalesState(enabled)
            }
            viewCommands.afterApply(command)
        }
    }

    override fun setCounterEnabled(enabled: Boolean) {
        // Queued per call, like the other enable flags. The last value sent is the last one the
        // view receives on replay.
        val command = SetCounterEnabledCommand(enabled)
        this.viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.setCounterEnabled(enabled)
            }
            viewCommands.afterApply(command)
        }
    }

    override fun notifyPropertyChanged(index: Int, selected: Boolean) {
        // index and selected pass through unchecked; a negative index, for example, reaches the
        // view unchanged.
        val command = NotifyPropertyChangedCommand(index, selected)
        this.viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.notifyPropertyChanged(index, selected)
            }
            viewCommands.afterApply(command)
        }
    }

    override fun updatePriceForOneItem(price: BigDecimal) {
        // The BigDecimal object itself is passed, so its scale is kept. A price of 10.50 reaches
        // the view as 10.50, not 10.5.
        val command = UpdatePriceForOneItemCommand(price)
        this.viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.updatePriceForOneItem(price)
            }
            viewCommands.afterApply(command)
        }
    }

    override fun stopRightButtonProgress() {
        // Often paired with setRightButtonEnabled by callers. The two are separate commands, so
        // each must be called on its own.
        val command = StopRightButtonProgressCommand()
        this.viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.stopRightButtonProgress()
            }
            viewCommands.afterApply(command)
        }
    }

    override fun showToast(title: Int, resId: Int) {
        // title and resId are both Int and keep their order into ShowToastCommand. Swapping them
        // would pass the type check and show the wrong texts.
        val command = ShowToastCommand(title, resId)
        this.viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.showToast(title, resId)
            }
            viewCommands.afterApply(command)
        }
    }

    override fun showError(title: Int, resId: Int) {
        // Queued like the toast, so an error raised while detached is shown once when a view
        // attaches, unlike showDataMatrixAddedError below.
        val command = ShowErrorCommand(title, resId)
        this.viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.showError(title, resId)
            }
            viewCommands.afterApply(command)
        }
    }

    override fun showDataMatrixAddedError(title: Int, resId: Int) {
        // Although this follows the same three steps, ShowDataMatrixAddedErrorCommand carries
        // SkipStrategy, so beforeApply does not queue it. With no view attached, the call is
        // dropped rather than kept.
        val command = ShowDataMatrixAddedErrorCommand(title, resId)
        this.viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.showDataMatrixAddedError(title, resId)
            }
            viewCommands.afterApply(command)
        }
    }

    override fun showDataMatrixNotFoundDialog() {
        // A dialog requested while detached is opened once on attach. Two requests open it twice.
        val command = ShowDataMatrixNotFoundDialogCommand()
        this.viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.showDataMatrixNotFoundDialog()
            }
            viewCommands.afterApply(command)
        }
    }

    override fun showSubscriptionDataMatrixDisableDialog(result: SubscriptionStateModel.Disabled) {
        // The parameter type admits only the Disabled state, so the view needs no branch for other
        // subscription states here.
        val command = ShowSubscriptionDataMatrixDisableDialogCommand(result)
        this.viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.showSubscriptionDataMatrixDisableDialog(result)
            }
            viewCommands.afterApply(command)
        }
    }

    override fun showScanDataMatrixDialog(productName: String, productType: ProductType, price: BigDecimal, dataMatrixReceivedAction: (String) -> Unit, noDataMatrixAction: () -> Unit) {
        // Both callbacks are stored in the command. While queued, they keep alive whatever they
        // capture until a view attaches and the command is released. The state class only passes
        // them on and does not call them.
        val command = ShowScanDataMatrixDialogCommand(productName, productType, price, dataMatrixReceivedAction, noDataMatrixAction)
        this.viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.showScanDataMatrixDialog(productName, productType, price, dataMatrixReceivedAction, noDataMatrixAction)
            }
            viewCommands.afterApply(command)
        }
    }

    override fun updateMarkCount(count: Int, amount: Int) {
        // count and amount are passed as given, with no check that one does not exceed the other.
        val command = UpdateMarkCountCommand(count, amount)
        this.viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.updateMarkCount(count, amount)
            }
            viewCommands.afterApply(command)
        }
    }

    override fun  dismissScanDialog() {
        // Queued in call order with showScanDataMatrixDialog. If both happen while detached,
        // replay opens the dialog and then dismisses it.
        val command = DismissScanDialogCommand()
        this.viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.dismissScanDialog()
            }
            viewCommands.afterApply(command)
        }
    }

    override fun changeNameByPaymentObject(paymentObjectType: PaymentObjectType) {
        // The payment object type is the only input; any renaming is done by the view.
        val command = ChangeNameByPaymentObjectCommand(paymentObjectType)
        this.viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.changeNameByPaymentObject(paymentObjectType)
            }
            viewCommands.afterApply(command)
        }
    }

    override fun showZeroRemaindersDialog(item: ProductCardModel) {
        // item is held by reference, as with the other ProductCardModel commands, until the
        // command is applied.
        val command = ShowZeroRemaindersDialogCommand(item)
        this.viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.showZeroRemaindersDialog(item)
            }
            viewCommands.afterApply(command)
        }
    }

    override fun showKeyboardForWeight() {
        // No arguments. A queued request raises the keyboard once when a view attaches.
        val command = ShowKeyboardForWeightCommand()
        this.viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.showKeyboardForWeight()
            }
            viewCommands.afterApply(command)
        }
    }

    override fun onScannerVcomEventReceived(code: String) {
        // Scanner codes use the same queue. A code received while detached is delivered once on
        // attach, after earlier queued commands.
        val command = OnScannerVcomEventReceivedCommand(code)
        this.viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.onScannerVcomEventReceived(code)
            }
            viewCommands.afterApply(command)
        }
    }

    override fun showSwitchToVcomMessage(close: Boolean) {
        // The parameter named close only travels to the view; this method does not call close()
        // itself.
        val command = ShowSwitchToVcomMessageCommand(close)
        this.viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.showSwitchToVcomMessage(close)
            }
            viewCommands.afterApply(command)
        }
    }

    override fun updateState(fieldType: FieldType, isError: Boolean, showErrorBorders: Boolean) {
        // No default is written here because overrides inherit the interface default of true. This
        // method always receives an explicit value.
        val command = UpdateStateCommand(fieldType, isError, showErrorBorders)
        this.viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.updateState(fieldType, isError, showErrorBorders)
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * Each inner command holds a reference to this state object, as Kotlin inner classes do, plus
     * its own arguments. The string is the command's tag, and the class is the strategy
     * viewCommands applies to it.
     */
    inner class UpdateWithCatalogPositionCommand(val model: ProductCardModel, val taxValueList: List<ProductVariationTaxValueVM>) : ViewCommand<IProductCardView>("updateWithCatalogPosition", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IProductCardView) {
            view.updateWithCatalogPosition(model, taxValueList)
        }
    }

    /**
     * apply must pass the fields in the interface parameter order, since all four flags share one
     * type.
     */
    inner class UpdateWithCommonProductCommand(val model: ProductCardModel, val isPriceEditable: Boolean, val isWeightEditable: Boolean, val isKirgizia: Boolean, val isMarkingPack: Boolean) : ViewCommand<IProductCardView>("updateWithCommonProduct", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IProductCardView) {
            view.updateWithCommonProduct(model, isPriceEditable, isWeightEditable, isKirgizia, isMarkingPack)
        }
    }

    /**
     * Replays with the stored model object, not a copy made at call time.
     */
    inner class UpdateWithTouchModeProductCommand(val model: ProductCardModel) : ViewCommand<IProductCardView>("updateWithTouchModeProduct", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IProductCardView) {
            view.updateWithTouchModeProduct(model)
        }
    }

    /**
     * Tag shared with SetWeightInPackState1Command. Queueing under OneExecutionStateStrategy does
     * not depend on the tag.
     */
    inner class SetWeightInPackStateCommand(val enabled: Boolean) : ViewCommand<IProductCardView>("setWeightInPackState", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IProductCardView) {
            view.setWeightInPackState(enabled)
        }
    }

    /**
     * apply calls the two-argument overload, so a replay keeps the weight, including null.
     */
    inner class SetWeightInPackState1Command(val enabled: Boolean, val weight: String?) : ViewCommand<IProductCardView>("setWeightInPackState", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IProductCardView) {
            view.setWeightInPackState(enabled, weight)
        }
    }

    inner class SetMarkingSelectorVisibilityCommand(val isVisible: Boolean) : ViewCommand<IProductCardView>("setMarkingSelectorVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IProductCardView) {
            view.setMarkingSelectorVisibility(isVisible)
        }
    }

    inner class SetMarkingToggleStateCommand(val enabled: Boolean) : ViewCommand<IProductCardView>("setMarkingToggleState", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IProductCardView) {
            view.setMarkingToggleState(enabled)
        }
    }

    inner class SetExciseToggleStateCommand(val enabled: Boolean) : ViewCommand<IProductCardView>("setExciseToggleState", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IProductCardView) {
            view.setExciseToggleState(enabled)
        }
    }

    /**
     * Holds the list, the nullable selection and the hide flag exactly as received.
     */
    inner class PrepareProductTypesCommand(val types: List<ProductType>, val selectedProductType: ProductType?, val hideNotSelectedFromList: Boolean) : ViewCommand<IProductCardView>("prepareProductTypes", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IProductCardView) {
            view.prepareProductTypes(types, selectedProductType, hideNotSelectedFromList)
        }
    }

    inner class PrepareProductUnitsCommand(val productUnits: List<ProductUnit>, val unit: String?, val hideNotSelectedFromList: Boolean) : ViewCommand<IProductCardView>("prepareProductUnits", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IProductCardView) {
            view.prepareProductUnits(productUnits, unit, hideNotSelectedFromList)
        }
    }

    /**
     * selectedIndex stays nullable here, so replay can pass null to the view.
     */
    inner class PrepareTaxUnitsCommand(val taxUnits: List<ProductVariationTaxValueVM>, val selectedIndex: Int?, val hideNotSelectedFromList: Boolean) : ViewCommand<IProductCardView>("prepareTaxUnits", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IProductCardView) {
            view.prepareTaxUnits(taxUnits, selectedIndex, hideNotSelectedFromList)
        }
    }

    inner class PreparePaymentObjectTypesCommand(val paymentObjectTypes: List<PaymentObjectType>, val selected: PaymentObjectType?, val hideNotSelectedFromList: Boolean) : ViewCommand<IProductCardView>("preparePaymentObjectTypes", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IProductCardView) {
            view.preparePaymentObjectTypes(paymentObjectTypes, selected, hideNotSelectedFromList)
        }
    }

    inner class UpdateWithFreePriceProductCommand(val model: ProductCardModel, val taxValueList: List<ProductVariationTaxValueVM>, val paymentObjectTypes: List<PaymentObjectType>) : ViewCommand<IProductCardView>("updateWithFreePriceProduct", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IProductCardView) {
            view.updateWithFreePriceProduct(model, taxValueList, paymentObjectTypes)
        }
    }

    /**
     * Holds the formatted text only; the total is not recomputed on replay.
     */
    inner class UpdateTotalCommand(val sum: String) : ViewCommand<IProductCardView>("updateTotal", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IProductCardView) {
            view.updateTotal(sum)
        }
    }

    inner class UpdateCountCommand(val count: String, val isWeight: Boolean, val isFreePrice: Boolean, val showPackField: Boolean) : ViewCommand<IProductCardView>("updateCount", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IProductCardView) {
            view.updateCount(count, isWeight, isFreePrice, showPackField)
        }
    }

    inner class UpdateCountTouchModeCommand(val count: String, val isWeight: Boolean, val isFreePrice: Boolean, val showPackField: Boolean) : ViewCommand<IProductCardView>("updateCountTouchMode", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IProductCardView) {
            view.updateCountTouchMode(count, isWeight, isFreePrice, showPackField)
        }
    }

    /**
     * Has no fields, so every instance replays the same call.
     */
    inner class ShowPropertiesLoaderCommand : ViewCommand<IProductCardView>("showPropertiesLoader", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IProductCardView) {
            view.showPropertiesLoader()
        }
    }

    inner class UpdatePropertiesCommand(val items: List<IProductProperty>) : ViewCommand<IProductCardView>("updateProperties", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IProductCardView) {
            view.updateProperties(items)
        }
    }

    /**
     * Replaying this closes the screen on whichever views are attached at that moment.
     */
    inner class CloseCommand : ViewCommand<IProductCardView>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IProductCardView) {
            view.close()
        }
    }

    inner class SetRightButtonEnabledCommand(val enabled: Boolean) : ViewCommand<IProductCardView>("setRightButtonEnabled", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IProductCardView) {
            view.setRightButtonEnabled(enabled)
        }
    }

    inner class SetScalesStateCommand(val enabled: Boolean) : ViewCommand<IProductCardView>("setScalesState", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IProductCardView) {
            view.setScalesState(enabled)
        }
    }

    inner class SetCounterEnabledCommand(val enabled: Boolean) : ViewCommand<IProductCardView>("setCounterEnabled", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IProductCardView) {
            view.setCounterEnabled(enabled)
        }
    }

    inner class NotifyPropertyChangedCommand(val index: Int, val selected: Boolean) : ViewCommand<IProductCardView>("notifyPropertyChanged", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IProductCardView) {
            view.notifyPropertyChanged(index, selected)
        }
    }

    /**
     * Stores the BigDecimal object as received.
     */
    inner class UpdatePriceForOneItemCommand(val price: BigDecimal) : ViewCommand<IProductCardView>("updatePriceForOneItem", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IProductCardView) {
            view.updatePriceForOneItem(price)
        }
    }

    inner class StopRightButtonProgressCommand : ViewCommand<IProductCardView>("stopRightButtonProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IProductCardView) {
            view.stopRightButtonProgress()
        }
    }

    inner class ShowToastCommand(val title: Int, val resId: Int) : ViewCommand<IProductCardView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IProductCardView) {
            view.showToast(title, resId)
        }
    }

    inner class ShowErrorCommand(val title: Int, val resId: Int) : ViewCommand<IProductCardView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IProductCardView) {
            view.showError(title, resId)
        }
    }

    /**
     * The only command given SkipStrategy. It must match the annotation on
     * showDataMatrixAddedError in the interface, because viewCommands takes the strategy from the
     * command, not from the annotation.
     */
    inner class ShowDataMatrixAddedErrorCommand(val title: Int, val resId: Int) : ViewCommand<IProductCardView>("showDataMatrixAddedError", SkipStrategy::class.java) {
        override fun apply(view: IProductCardView) {
            view.showDataMatrixAddedError(title, resId)
        }
    }

    inner class ShowDataMatrixNotFoundDialogCommand : ViewCommand<IProductCardView>("showDataMatrixNotFoundDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IProductCardView) {
            view.showDataMatrixNotFoundDialog()
        }
    }

    inner class ShowSubscriptionDataMatrixDisableDialogCommand(val result: SubscriptionStateModel.Disabled) : ViewCommand<IProductCardView>("showSubscriptionDataMatrixDisableDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IProductCardView) {
            view.showSubscriptionDataMatrixDisableDialog(result)
        }
    }

    /**
     * The callbacks are fields, so they remain referenced for as long as this command sits in the
     * queue.
     */
    inner class ShowScanDataMatrixDialogCommand(val productName: String, val productType: ProductType, val price: BigDecimal, val dataMatrixReceivedAction: (String) -> Unit, val noDataMatrixAction: () -> Unit) : ViewCommand<IProductCardView>("showScanDataMatrixDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IProductCardView) {
            view.showScanDataMatrixDialog(productName, productType, price, dataMatrixReceivedAction, noDataMatrixAction)
        }
    }

    inner class UpdateMarkCountCommand(val count: Int, val amount: Int) : ViewCommand<IProductCardView>("updateMarkCount", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IProductCardView) {
            view.updateMarkCount(count, amount)
        }
    }

    /**
     * Has no fields. Its empty parentheses do not change behavior compared with the other commands
     * that take no arguments.
     */
    inner class DismissScanDialogCommand() : ViewCommand<IProductCardView>("dismissScanDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IProductCardView) {
            view.dismissScanDialog()
        }
    }

    inner class ChangeNameByPaymentObjectCommand(val paymentObjectType: PaymentObjectType) : ViewCommand<IProductCardView>("changeNameByPaymentObject", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IProductCardView) {
            view.changeNameByPaymentObject(paymentObjectType)
        }
    }

    /**
     * Replays the dialog with the stored model object.
     */
    inner class ShowZeroRemaindersDialogCommand(val item: ProductCardModel) : ViewCommand<IProductCardView>("showZeroRemaindersDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IProductCardView) {
            view.showZeroRemaindersDialog(item)
        }
    }

    inner class ShowKeyboardForWeightCommand : ViewCommand<IProductCardView>("showKeyboardForWeight", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IProductCardView) {
            view.showKeyboardForWeight()
        }
    }

    /**
     * The code string is stored unchanged and given to the view on replay.
     */
    inner class OnScannerVcomEventReceivedCommand(val code: String) : ViewCommand<IProductCardView>("onScannerVcomEventReceived", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IProductCardView) {
            view.onScannerVcomEventReceived(code)
        }
    }

    inner class ShowSwitchToVcomMessageCommand(val close: Boolean) : ViewCommand<IProductCardView>("showSwitchToVcomMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IProductCardView) {
            view.showSwitchToVcomMessage(close)
        }
    }

    /**
     * showErrorBorders is stored as a value, so a replay uses what the original call resolved:
     * true when the caller omitted it.
     */
    inner class UpdateStateCommand(val fieldType: FieldType, val isError: Boolean, val showErrorBorders: Boolean) : ViewCommand<IProductCardView>("updateState", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IProductCardView) {
            view.updateState(fieldType, isError, showErrorBorders)
        }
    }
}
