/*
 * Relays each IOperationsCorrectionView call from the presenter to every attached view, and keeps
 * a Moxy command queue that is replayed to views that attach later. Every override follows one
 * order: build a command, let viewCommands.beforeApply place it in the queue by its strategy, stop
 * if no view is attached, call each view, then call afterApply. What survives replay depends on
 * the strategy. One-execution commands run once. Single-strategy commands keep only their latest
 * call. Add-to-end commands all stay. Skip commands are never queued.
 */
package ru.zenlalio.operations.presentation.contracts

import androidx.annotation.StringRes
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import ru.zenlalio.operations.presentation.model.CorrectionNds
import ru.zenlalio.print.lib.data.model.PaymentObjectType
import ru.zenlalio.print.lib.domain.model.CorrectionProduct
import ru.zenlalio.print.lib.domain.model.OperationTaxationType
import ru.zenlalio.print.lib.domain.model.TaxName
import ru.altevel.base.presentation.ui.toasts.ToastType
import ru.altevel.mainmenu.data.db.model.ProductUnit

/**
 * Each inner command class stores the call's arguments as fields and replays them through apply on
 * a view that Moxy passes in, so the fields must hold everything the view method needs.
 */
class `IOperationsCorrectionView$$State` : MvpViewState<IOperationsCorrectionView>(),
    IOperationsCorrectionView {
    /**
     * Queued with OneExecutionStateStrategy: if it is raised while no view is attached, it waits
     * in the queue, is shown once to the next view, and is then removed.
     */
    inner class ShowFrErrorCommand(@JvmField val code: Int, @JvmField val message: String?) : ViewCommand<IOperationsCorrectionView>("showFrError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOperationsCorrectionView) { view.showFrError(code, message) }
    }

    override fun showFrError(code: Int, message: String?) {
        val command = ShowFrErrorCommand(code, message)
        // beforeApply must run before the view check, so a call made while detached is still
        // queued for later replay.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, so a one-execution command stays queued instead of
        // being removed; it is dropped only after a view has run it.
        if( hasNotView() ) return

        views.forEach { it.showFrError(code, message) }

        // For OneExecutionStateStrategy, afterApply removes the command the attached views just
        // ran, so it is not shown again when a view reattaches.
        viewCommands.afterApply(command)
    }

    /**
     * With AddToEndSingleStrategy, beforeApply drops any earlier queued command of this class, so
     * a reattached view gets only the most recent CorrectionNds list.
     */
    inner class UpdateCorrectionNdsItemsCommand(@JvmField val correctionNdsItems: List<CorrectionNds>) : ViewCommand<IOperationsCorrectionView>("updateCorrectionNdsItems", AddToEndSingleStrategy::class.java) {
    	override fun apply(view: IOperationsCorrectionView) { view.updateCorrectionNdsItems(correctionNdsItems) }
    }

	override fun updateCorrectionNdsItems(correctionNdsItems: List<CorrectionNds>) {
        val command = UpdateCorrectionNdsItemsCommand(correctionNdsItems)
        viewCommands.beforeApply(command)

		if( hasNotView() ) return

        views.forEach { it.updateCorrectionNdsItems(correctionNdsItems) }

        viewCommands.afterApply(command)
    }

    /**
     * AddToEndStrategy keeps every call, so a newly attached view is replayed each item passed
     * here, in order with the removals.
     */
    inner class AddCorrectionProductCommand(@JvmField val item: CorrectionProduct) : ViewCommand<IOperationsCorrectionView>("addCorrectionProduct", AddToEndStrategy::class.java) {
    	override fun apply(view: IOperationsCorrectionView) { view.addCorrectionProduct(item) }
    }

	override fun addCorrectionProduct(item: CorrectionProduct) {
        val command = AddCorrectionProductCommand(item)
        viewCommands.beforeApply(command)

		if( hasNotView() ) return

        views.forEach { it.addCorrectionProduct(item) }

        viewCommands.afterApply(command)
    }

    /**
     * The index is applied to the view's list as it stands at delivery time. Every removal is kept
     * and replayed after the adds made before it.
     */
    inner class RemoveCorrectionProductCommand(@JvmField val index: Int) : ViewCommand<IOperationsCorrectionView>("removeCorrectionProduct", AddToEndStrategy::class.java) {
    	override fun apply(view: IOperationsCorrectionView) { view.removeCorrectionProduct(index) }
    }

	/**
	 * The index is a position in the view's list at that moment, so replay is correct only if the
	 * adds and removes before it keep their order. For example, adding A, then B, then removing
	 * index 0 leaves only B on a reattached view.
	 */
	override fun removeCorrectionProduct(index: Int) {
        val command = RemoveCorrectionProductCommand(index)
        viewCommands.beforeApply(command)

		if( hasNotView() ) return

        views.forEach { it.removeCorrectionProduct(index) }

        viewCommands.afterApply(command)
    }

    /**
     * With SkipStrategy, beforeApply queues nothing. A call made while no view is attached is
     * lost, and the message is never replayed on reattach.
     */
    inner class ShowLimitedTaxMessageCommand(@StringRes @JvmField val resId: Int) : ViewCommand<IOperationsCorrectionView>("showLimitedTaxMessage", SkipStrategy::class.java) {
    	override fun apply(view: IOperationsCorrectionView) { view.showLimitedTaxMessage(resId) }
    }

	override fun showLimitedTaxMessage(@StringRes resId: Int) {
        val command = ShowLimitedTaxMessageCommand(resId)
        viewCommands.beforeApply(command)

		if( hasNotView() ) return

        views.forEach { it.showLimitedTaxMessage(resId) }

        viewCommands.afterApply(command)
    }

    /**
     * With AddToEndSingleStrategy, only the latest set of these four lists is kept, so a
     * reattached view is rebuilt with the newest taxes, taxation types, product types and units.
     */
    inner class SetNewFfdViewStateCommand(@JvmField val currentTaxes: List<TaxName>, @JvmField val currentSnos: List<OperationTaxationType>, @JvmField val currentProductTypes: List<PaymentObjectType>, @JvmField val currentProductUnits: List<ProductUnit>) : ViewCommand<IOperationsCorrectionView>("setNewFfdViewState", AddToEndSingleStrategy::class.java) {
    	override fun apply(view: IOperationsCorrectionView) { view.setNewFfdViewState(currentTaxes, currentSnos, currentProductTypes, currentProductUnits) }
    }

	override fun setNewFfdViewState(currentTaxes: List<TaxName>, currentSnos: List<OperationTaxationType>, currentProductTypes: List<PaymentObjectType>, currentProductUnits: List<ProductUnit>) {
        val command = SetNewFfdViewStateCommand(currentTaxes, currentSnos, currentProductTypes, currentProductUnits)
        viewCommands.beforeApply(command)

		if( hasNotView() ) return

        views.forEach { it.setNewFfdViewState(currentTaxes, currentSnos, currentProductTypes, currentProductUnits) }

        viewCommands.afterApply(command)
    }

    /**
     * Only the latest call is kept, and replayed to a newly attached view before the tax rows.
     */
    inner class SetOldFfdViewStateCommand : ViewCommand<IOperationsCorrectionView>("setOldFfdViewState", AddToEndSingleStrategy::class.java) {
    	override fun apply(view: IOperationsCorrectionView) { view.setOldFfdViewState() }
    }

	override fun setOldFfdViewState() {
        val command = SetOldFfdViewStateCommand()
        viewCommands.beforeApply(command)

		if( hasNotView() ) return

        views.forEach { it.setOldFfdViewState() }

        viewCommands.afterApply(command)
    }

    /**
     * ShowToastCommand and ShowToast1Command back the two showToast overloads. Both are
     * one-execution, so a toast raised while detached appears once on the next attached view.
     */
    inner class ShowToastCommand(@StringRes @JvmField val arg0: Int, @JvmField val arg1: ToastType) : ViewCommand<IOperationsCorrectionView>("showToast", OneExecutionStateStrategy::class.java) {
    	override fun apply(view: IOperationsCorrectionView) { view.showToast(arg0, arg1) }
    }

	override fun showToast(resId: Int, type: ToastType) {
        val command = ShowToastCommand(resId, type)
        viewCommands.beforeApply(command)

		if( hasNotView() ) return

        views.forEach { it.showToast(resId, type) }

        viewCommands.afterApply(command)
    }

    inner class ShowToast1Command(@JvmField val arg0: String, @JvmField val arg1: ToastType) : ViewCommand<IOperationsCorrectionView>("showToast", OneExecutionStateStrategy::class.java) {
    	override fun apply(view: IOperationsCorrectionView) { view.showToast(arg0, arg1) }
    }

	override fun showToast(message: String, type: ToastType) {
        val command = ShowToast1Command(message, type)
        viewCommands.beforeApply(command)

		if( hasNotView() ) return

        views.forEach { it.showToast(message, type) }

        viewCommands.afterApply(command)
    }

    inner class ShowLoadingIndicatorCommand(@JvmField val arg0: String, @JvmField val arg1: String) : ViewCommand<IOperationsCorrectionView>("showLoadingIndicator", OneExecutionStateStrategy::class.java) {
    	override fun apply(view: IOperationsCorrectionView) { view.showLoadingIndicator(arg0, arg1) }
    }

	override fun showLoadingIndicator(title: String, message: String) {
        val command = ShowLoadingIndicatorCommand(title, message)
        viewCommands.beforeApply(command)

		if( hasNotView() ) return

        views.forEach { it.showLoadingIndicator(title, message) }

        viewCommands.afterApply(command)
    }

    /**
     * This is the resource-id overload of showLoadingIndicator, queued and replayed the same way
     * as the string overload above.
     */
    inner class ShowLoadingIndicator1Command(@StringRes @JvmField val arg0: Int, @StringRes @JvmField val arg1: Int) : ViewCommand<IOperationsCorrectionView>("showLoadingIndicator", OneExecutionStateStrategy::class.java) {
    	override fun apply(view: IOperationsCorrectionView) { view.showLoadingIndicator(arg0, arg1) }
    }

	override fun showLoadingIndicator(@StringRes titleResId: Int, @StringRes messageResId: Int) {
        val command = ShowLoadingIndicator1Command(titleResId, messageResId)
        viewCommands.beforeApply(command)

		if( hasNotView() ) return

        views.forEach { it.showLoadingIndicator(titleResId, messageResId) }

        viewCommands.afterApply(command)
    }

    /**
     * It is queued as one-execution like the show commands. If a view missed both calls, replay
     * runs show and then hide in call order, leaving the indicator hidden.
     */
    inner class HideLoadingIndicatorCommand : ViewCommand<IOperationsCorrectionView>("hideLoadingIndicator", OneExecutionStateStrategy::class.java) {
    	override fun apply(view: IOperationsCorrectionView) { view.hideLoadingIndicator() }
    }

	override fun hideLoadingIndicator() {
        val command = HideLoadingIndicatorCommand()
        viewCommands.beforeApply(command)

		if( hasNotView() ) return

        views.forEach { it.hideLoadingIndicator() }

        viewCommands.afterApply(command)
    }

    /**
     * A dismiss issued while no view is attached is kept, and runs once when a view attaches,
     * after any commands queued before it.
     */
    inner class DismissCommand : ViewCommand<IOperationsCorrectionView>("dismiss", OneExecutionStateStrategy::class.java) {
    	override fun apply(view: IOperationsCorrectionView) { view.dismiss() }
    }

	override fun dismiss() {
        val command = DismissCommand()
        viewCommands.beforeApply(command)

		if( hasNotView() ) return

        views.forEach { it.dismiss() }

        viewCommands.afterApply(command)
    }
}
