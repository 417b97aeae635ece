/*
 * Relays printer-settings screen updates from a presenter to attached ISettingsPrintersView
 * instances through Moxy's view-state machinery. Each interface method is paired with an inner
 * command class that captures its arguments. The override builds that command, hands it to
 * viewCommands, calls the same method on every attached view, then reports completion. Under
 * OneExecutionStateStrategy, beforeApply queues a command and afterApply removes it. A call
 * delivered to a live view is therefore not replayed later, while one made with no view attached
 * waits in the queue and is applied once when a view attaches.
 */
package ru.altevel.settings.presentation.contract

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.altevel.base.domain.model.SubscriptionStateModel

/**
 * The presenter talks to this object, not to the screen. Each call goes to every attached view and
 * is recorded in viewCommands, so calls made while no view is attached are not lost.
 */
class `ISettingsPrintersView$$State` : MvpViewState<ISettingsPrintersView>(), ISettingsPrintersView {
    /**
     * Captures the toast argument so Moxy can call apply on a view that attaches later; the tag
     * string is the method name, and the strategy class matches the annotation on the interface
     * method.
     */
    inner class ShowToastCommand(val str: Int) : ViewCommand<ISettingsPrintersView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISettingsPrintersView) {
            view.showToast(str)
        }
    }

    override fun showToast(str: Int) {
        val command = ShowToastCommand(str)
        // The command is queued before the view check so that a call made while detached is not
        // dropped: with no views, this queue entry is the only record of it.
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, which is what keeps the queued command for replay; for
        // example, showToast(5) with no view leaves one ShowToastCommand(5) waiting, and a view
        // attaching later has apply run on it once.
        if (hasNotView()) return
        // The argument goes directly to each attached view instead of through command.apply; both
        // paths reach the same view method with the same value.
        for (view in views) {
            view.showToast(str)
        }
        // Under OneExecutionStateStrategy this drops the command just delivered, so a view that
        // detaches and reattaches does not receive the toast again.
        viewCommands.afterApply(command)
    }

    /**
     * Each Boolean-switch command stores its flag at construction, so the replayed value is the
     * one passed at call time, not a value read later.
     */
    inner class SetShiftsReportSwitchToggleCommand(val toggled: Boolean) : ViewCommand<ISettingsPrintersView>("setShiftsReportSwitchToggle", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISettingsPrintersView) {
            view.setShiftsReportSwitchToggle(toggled)
        }
    }

    /**
     * Two calls made while detached, say true then false, both stay queued and are applied in that
     * order on attach, so the view ends up showing false.
     */
    override fun setShiftsReportSwitchToggle(toggled: Boolean) {
        val command = SetShiftsReportSwitchToggleCommand(toggled)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setShiftsReportSwitchToggle(toggled)
        }
        viewCommands.afterApply(command)
    }

    inner class SetCorrectionReportSwitchToggleCommand(val toggled: Boolean) : ViewCommand<ISettingsPrintersView>("setCorrectionReportSwitchToggle", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISettingsPrintersView) {
            view.setCorrectionReportSwitchToggle(toggled)
        }
    }

    override fun setCorrectionReportSwitchToggle(toggled: Boolean) {
        val command = SetCorrectionReportSwitchToggleCommand(toggled)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setCorrectionReportSwitchToggle(toggled)
        }
        viewCommands.afterApply(command)
    }

    inner class SetZeroSumsReportSwitchToggleCommand(val toggled: Boolean) : ViewCommand<ISettingsPrintersView>("setZeroSumsReportSwitchToggle", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISettingsPrintersView) {
            view.setZeroSumsReportSwitchToggle(toggled)
        }
    }

    override fun setZeroSumsReportSwitchToggle(toggled: Boolean) {
        val command = SetZeroSumsReportSwitchToggleCommand(toggled)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setZeroSumsReportSwitchToggle(toggled)
        }
        viewCommands.afterApply(command)
    }

    /**
     * setPaperCheckSwitchToggle and setPaperCheckSwitch have separate commands and tags, so
     * queuing one never replaces or removes the other.
     */
    inner class SetPaperCheckSwitchToggleCommand(val enabled: Boolean) : ViewCommand<ISettingsPrintersView>("setPaperCheckSwitchToggle", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISettingsPrintersView) {
            view.setPaperCheckSwitchToggle(enabled)
        }
    }

    override fun setPaperCheckSwitchToggle(enabled: Boolean) {
        val command = SetPaperCheckSwitchToggleCommand(enabled)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setPaperCheckSwitchToggle(enabled)
        }
        viewCommands.afterApply(command)
    }

    inner class SetPaperCheckSwitchCommand(val enabled: Boolean) : ViewCommand<ISettingsPrintersView>("setPaperCheckSwitch", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISettingsPrintersView) {
            view.setPaperCheckSwitch(enabled)
        }
    }

    override fun setPaperCheckSwitch(enabled: Boolean) {
        val command = SetPaperCheckSwitchCommand(enabled)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setPaperCheckSwitch(enabled)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The email String is held as passed, and the non-null parameter type keeps a null from being
     * stored in the command.
     */
    inner class SetCompanyEmailCommand(val companyEmail: String) : ViewCommand<ISettingsPrintersView>("setCompanyEmail", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISettingsPrintersView) {
            view.setCompanyEmail(companyEmail)
        }
    }

    override fun setCompanyEmail(companyEmail: String) {
        val command = SetCompanyEmailCommand(companyEmail)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setCompanyEmail(companyEmail)
        }
        viewCommands.afterApply(command)
    }

    /**
     * error is an Int forwarded unchanged; its value is not checked here.
     */
    inner class SetCompanyEmailErrorCommand(val error: Int) : ViewCommand<ISettingsPrintersView>("setCompanyEmailError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISettingsPrintersView) {
            view.setCompanyEmailError(error)
        }
    }

    override fun setCompanyEmailError(error: Int) {
        val command = SetCompanyEmailErrorCommand(error)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setCompanyEmailError(error)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Clear and focus commands carry no arguments, yet each call still creates its own instance,
     * so every call is queued separately.
     */
    inner class ClearCompanyEmailErrorCommand : ViewCommand<ISettingsPrintersView>("clearCompanyEmailError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISettingsPrintersView) {
            view.clearCompanyEmailError()
        }
    }

    /**
     * If setCompanyEmailError and then this method are called while detached, both are queued and
     * replayed in that order, leaving the field without an error on attach.
     */
    override fun clearCompanyEmailError() {
        val command = ClearCompanyEmailErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.clearCompanyEmailError()
        }
        viewCommands.afterApply(command)
    }

    inner class RequestFocusCompanyEmailErrorCommand : ViewCommand<ISettingsPrintersView>("requestFocusCompanyEmailError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISettingsPrintersView) {
            view.requestFocusCompanyEmailError()
        }
    }

    /**
     * Like the other calls, a focus request made while detached is applied once to the next view
     * that attaches, and it is not repeated for views that attach after that.
     */
    override fun requestFocusCompanyEmailError() {
        val command = RequestFocusCompanyEmailErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.requestFocusCompanyEmailError()
        }
        viewCommands.afterApply(command)
    }

    inner class SetRefundCheckSwitchToggleCommand(val enabled: Boolean) : ViewCommand<ISettingsPrintersView>("setRefundCheckSwitchToggle", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISettingsPrintersView) {
            view.setRefundCheckSwitchToggle(enabled)
        }
    }

    /**
     * setRefundCheckSwitchToggle names its flag enabled while the terminal methods name it
     * toggled; the flow is identical and only the view method called differs.
     */
    override fun setRefundCheckSwitchToggle(enabled: Boolean) {
        val command = SetRefundCheckSwitchToggleCommand(enabled)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setRefundCheckSwitchToggle(enabled)
        }
        viewCommands.afterApply(command)
    }

    inner class SetTerminalReportSwitchToggleCommand(val toggled: Boolean) : ViewCommand<ISettingsPrintersView>("setTerminalReportSwitchToggle", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISettingsPrintersView) {
            view.setTerminalReportSwitchToggle(toggled)
        }
    }

    override fun setTerminalReportSwitchToggle(toggled: Boolean) {
        val command = SetTerminalReportSwitchToggleCommand(toggled)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setTerminalReportSwitchToggle(toggled)
        }
        viewCommands.afterApply(command)
    }

    inner class SetTerminalSlipSwitchToggleCommand(val toggled: Boolean) : ViewCommand<ISettingsPrintersView>("setTerminalSlipSwitchToggle", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISettingsPrintersView) {
            view.setTerminalSlipSwitchToggle(toggled)
        }
    }

    override fun setTerminalSlipSwitchToggle(toggled: Boolean) {
        val command = SetTerminalSlipSwitchToggleCommand(toggled)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setTerminalSlipSwitchToggle(toggled)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The Disabled value is kept by reference in the command and handed to the view as it is when
     * replayed; the four DisabledState commands share this shape.
     */
    inner class SetZeroSumsReportsDisabledStateCommand(val result: SubscriptionStateModel.Disabled) : ViewCommand<ISettingsPrintersView>("setZeroSumsReportsDisabledState", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISettingsPrintersView) {
            view.setZeroSumsReportsDisabledState(result)
        }
    }

    /**
     * Each DisabledState override has its own tag, so a queued zero-sums state does not affect a
     * queued correction, shifts or email state.
     */
    override fun setZeroSumsReportsDisabledState(result: SubscriptionStateModel.Disabled) {
        val command = SetZeroSumsReportsDisabledStateCommand(result)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setZeroSumsReportsDisabledState(result)
        }
        viewCommands.afterApply(command)
    }

    inner class SetCorrectionReportDisabledStateCommand(val result: SubscriptionStateModel.Disabled) : ViewCommand<ISettingsPrintersView>("setCorrectionReportDisabledState", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISettingsPrintersView) {
            view.setCorrectionReportDisabledState(result)
        }
    }

    override fun setCorrectionReportDisabledState(result: SubscriptionStateModel.Disabled) {
        val command = SetCorrectionReportDisabledStateCommand(result)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setCorrectionReportDisabledState(result)
        }
        viewCommands.afterApply(command)
    }

    inner class SetShiftsReportDisabledStateCommand(val result: SubscriptionStateModel.Disabled) : ViewCommand<ISettingsPrintersView>("setShiftsReportDisabledState", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISettingsPrintersView) {
            view.setShiftsReportDisabledState(result)
        }
    }

    override fun setShiftsReportDisabledState(result: SubscriptionStateModel.Disabled) {
        val command = SetShiftsReportDisabledStateCommand(result)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setShiftsReportDisabledState(result)
        }
        viewCommands.afterApply(command)
    }

    inner class SetCompanyEmailDisabledStateCommand(val result: SubscriptionStateModel.Disabled) : ViewCommand<ISettingsPrintersView>("setCompanyEmailDisabledState", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISettingsPrintersView) {
            view.setCompanyEmailDisabledState(result)
        }
    }

    override fun setCompanyEmailDisabledState(result: SubscriptionStateModel.Disabled) {
        val command = SetCompanyEmailDisabledStateCommand(result)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setCompanyEmailDisabledState(result)
        }
        viewCommands.afterApply(command)
    }

    /**
     * This last pair follows the same rules: visible is captured at call time and is replayed to a
     * later view only if no view was attached when the call was made.
     */
    inner class SetTerminalSlipBlockVisibleCommand(val visible: Boolean) : ViewCommand<ISettingsPrintersView>("setTerminalSlipBlockVisible", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISettingsPrintersView) {
            view.setTerminalSlipBlockVisible(visible)
        }
    }

    /**
     * With several views attached, all of them receive the same visible flag within this one call
     * before afterApply runs.
     */
    override fun setTerminalSlipBlockVisible(visible: Boolean) {
        val command = SetTerminalSlipBlockVisibleCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setTerminalSlipBlockVisible(visible)
        }
        viewCommands.afterApply(command)
    }
}
