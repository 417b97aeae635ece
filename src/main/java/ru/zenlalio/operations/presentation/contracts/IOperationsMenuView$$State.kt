/*
 * Wraps every IOperationsMenuView call from the presenter in a ViewCommand and queues it before
 * forwarding the call to each attached view, so that a view attached later gets the calls it
 * missed replayed through the commands' apply. Each method follows the same order: build the
 * command, let its strategy update the queue in beforeApply, stop if no view is attached, call
 * every view, then let the strategy prune the queue in afterApply. Only showReport uses
 * AddToEndSingleStrategy and stays in the queue; all other commands use OneExecutionStateStrategy
 * and leave the queue once delivered.
 */
package ru.zenlalio.operations.presentation.contracts

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.zenlalio.shift.data.db.model.Shift
import ru.altevel.base.providers.IBaseUIProvider
import ru.altevel.fiscal.domain.model.ShiftTotals

// Moxy locates the view state by the "$$State" suffix, so the name must stay as is.
class `IOperationsMenuView$$State` : MvpViewState<IOperationsMenuView>(), IOperationsMenuView {
    /**
     * Keeps a single report entry in the queue: a new showReport replaces any earlier one, and the
     * entry stays after delivery, so each newly attached view is shown the latest shift and
     * transport flag.
     */
    inner class ShowReportCommand(val currentShift: Shift, val isTransport: Boolean) :
        ViewCommand<IOperationsMenuView>(
            "showReport",
            AddToEndSingleStrategy::class.java
        ) {
        /**
         * Called on replay when a view attaches; the live path in showReport calls the views
         * directly instead.
         */
        override fun apply(view: IOperationsMenuView) {
            view.showReport(currentShift, isTransport)
        }
    }

    override fun showReport(currentShift: Shift, isTransport: Boolean) {
        val viewCommand = ShowReportCommand(currentShift, isTransport)
        // Queues the command before the view check, so the call is kept even when no view is
        // attached.
        viewCommands.beforeApply(viewCommand)

        // Returning here skips afterApply, so the queued command waits for the next attached view.
        if (hasNotView()) return

        for (view in views) {
            view.showReport(currentShift, isTransport)
        }

        // Under AddToEndSingleStrategy this leaves the command queued, unlike the one-shot
        // commands below.
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Uses OneExecutionStateStrategy, like every command below: the view gets it once and it is
     * not replayed on later reattaches, unlike showReport.
     */
    inner class UpdateFrReportCommand(
        val shiftTotals: ShiftTotals,
        val isTransport: Boolean
    ) :
        ViewCommand<IOperationsMenuView>(
            "updateFrReport",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: IOperationsMenuView) {
            view.updateFrReport(shiftTotals, isTransport)
        }
    }

    override fun updateFrReport(shiftTotals: ShiftTotals, isTransport: Boolean) {
        val viewCommand = UpdateFrReportCommand(shiftTotals, isTransport)
        viewCommands.beforeApply(viewCommand)

        // With no view the update stays queued; two updates made while detached are both replayed
        // in call order, the later one applied last.
        if (hasNotView()) return

        for (view in views) {
            view.updateFrReport(shiftTotals, isTransport)
        }

        // Removes the command from the queue now that the attached views have received it.
        viewCommands.afterApply(viewCommand)
    }

    /**
     * A close requested while no view is attached is kept and replayed once on the next attach.
     */
    inner class CloseCommand : ViewCommand<IOperationsMenuView>(
        "close",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IOperationsMenuView) {
            view.close()
        }
    }

    override fun close() {
        val viewCommand = CloseCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.close()
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * setFiscalState and setNotFiscalState are separate one-shot commands, so neither removes the
     * other from the queue; if both are issued while detached, both replay in the order called.
     */
    inner class SetFiscalStateCommand : ViewCommand<IOperationsMenuView>(
        "setFiscalState",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IOperationsMenuView) {
            view.setFiscalState()
        }
    }

    override fun setFiscalState() {
        val viewCommand = SetFiscalStateCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.setFiscalState()
        }

        viewCommands.afterApply(viewCommand)
    }

    inner class SetNotFiscalStateCommand : ViewCommand<IOperationsMenuView>(
        "setNotFiscalState",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IOperationsMenuView) {
            view.setNotFiscalState()
        }
    }

    override fun setNotFiscalState() {
        val viewCommand = SetNotFiscalStateCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.setNotFiscalState()
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Carries the enabled flag; as a one-shot command it is not kept after delivery, so a
     * later-attached view does not get it again.
     */
    inner class SetShiftStateCommand(val enabled: Boolean) : ViewCommand<IOperationsMenuView>(
        "setShiftState",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IOperationsMenuView) {
            view.setShiftState(enabled)
        }
    }

    override fun setShiftState(enabled: Boolean) {
        val viewCommand = SetShiftStateCommand(enabled)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.setShiftState(enabled)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Holds the provider reference while the command waits in the queue for a view.
     */
    inner class ShowCloseShiftCommand(
        val fragmentProvider: IBaseUIProvider,
        val isTransport: Boolean
    ) :
        ViewCommand<IOperationsMenuView>(
            "showCloseShift",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: IOperationsMenuView) {
            view.showCloseShift(fragmentProvider, isTransport)
        }
    }

    override fun showCloseShift(fragmentProvider: IBaseUIProvider, isTransport: Boolean) {
        val viewCommand = ShowCloseShiftCommand(fragmentProvider, isTransport)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showCloseShift(fragmentProvider, isTransport)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * showAddCash, showRemoveCash and showCorrection take no arguments, so each command only names
     * the view call to replay.
     */
    inner class ShowAddCashCommand : ViewCommand<IOperationsMenuView>(
        "showAddCash",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IOperationsMenuView) {
            view.showAddCash()
        }
    }

    override fun showAddCash() {
        val viewCommand = ShowAddCashCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showAddCash()
        }

        viewCommands.afterApply(viewCommand)
    }

    inner class ShowRemoveCashCommand : ViewCommand<IOperationsMenuView>(
        "showRemoveCash",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IOperationsMenuView) {
            view.showRemoveCash()
        }
    }

    override fun showRemoveCash() {
        val viewCommand = ShowRemoveCashCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showRemoveCash()
        }

        viewCommands.afterApply(viewCommand)
    }

    inner class ShowCorrectionCommand : ViewCommand<IOperationsMenuView>(
        "showCorrection",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IOperationsMenuView) {
            view.showCorrection()
        }
    }

    override fun showCorrection() {
        val viewCommand = ShowCorrectionCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showCorrection()
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Same one-shot handling as setShiftState, under its own tag.
     */
    inner class SetXreportButtonEnabledCommand(val enabled: Boolean) : ViewCommand<IOperationsMenuView>(
        "setXreportButtonEnabled",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IOperationsMenuView) {
            view.setXreportButtonEnabled(enabled)
        }
    }

    override fun setXreportButtonEnabled(enabled: Boolean) {
        val viewCommand = SetXreportButtonEnabledCommand(enabled)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.setXreportButtonEnabled(enabled)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * header and text are passed to the view unchanged; the command stores them for replay.
     */
    inner class ShowLoadingDialogCommand(val header: Int, val text: Int) : ViewCommand<IOperationsMenuView>(
        "showLoadingDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IOperationsMenuView) {
            view.showLoadingDialog(header, text)
        }
    }

    override fun showLoadingDialog(header: Int, text: Int) {
        val viewCommand = ShowLoadingDialogCommand(header, text)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showLoadingDialog(header, text)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * If show and hide were both queued while detached, replay runs them in call order, so the
     * dialog ends hidden.
     */
    inner class HideLoadingDialogCommand : ViewCommand<IOperationsMenuView>(
        "hideLoadingDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IOperationsMenuView) {
            view.hideLoadingDialog()
        }
    }

    override fun hideLoadingDialog() {
        val viewCommand = HideLoadingDialogCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.hideLoadingDialog()
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Error commands are one-shot, so an error reported while detached is shown once on attach and
     * not on later reattaches.
     */
    inner class ShowFrErrorCommand : ViewCommand<IOperationsMenuView>(
        "showFrError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IOperationsMenuView) {
            view.showFrError()
        }
    }

    override fun showFrError() {
        val viewCommand = ShowFrErrorCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showFrError()
        }

        viewCommands.afterApply(viewCommand)
    }

    inner class ShowErrorValidationFrCommand : ViewCommand<IOperationsMenuView>(
        "showErrorValidationFr",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IOperationsMenuView) {
            view.showErrorValidationFr()
        }
    }

    override fun showErrorValidationFr() {
        val viewCommand = ShowErrorValidationFrCommand()
        viewCommands.beforeApply(viewCommand)

        // Same early return: without a view the command stays queued until the next attach.
        if (hasNotView()) return

        for (view in views) {
            view.showErrorValidationFr()
        }

        viewCommands.afterApply(viewCommand)
    }
}
