/*
 * Forwards each IOperationsIncomeOutcomeView call to the attached views and records it in Moxy's
 * command queue for views that attach later. Every command here uses OneExecutionStateStrategy:
 * beforeApply queues it, every attached view runs it, and afterApply removes it. A call made with
 * no view attached stays queued and runs once on the next view that attaches. Nothing is kept
 * after it has run, so a recreated view gets no mode, cash or text back from this class.
 */
package ru.zenlalio.operations.presentation.contracts

import androidx.annotation.StringRes
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.altevel.base.presentation.ui.toasts.ToastType
import java.math.BigDecimal

class `IOperationsIncomeOutcomeView$$State` : MvpViewState<IOperationsIncomeOutcomeView>(),
    IOperationsIncomeOutcomeView {
    /**
     * setIncomeMode and setOutcomeMode are separate one-execution commands. If both are called
     * while detached, a reattached view runs both in call order and ends in whichever mode was set
     * last.
     */
    inner class SetIncomeModeCommand : ViewCommand<IOperationsIncomeOutcomeView>("setIncomeMode", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOperationsIncomeOutcomeView) { view.setIncomeMode() }
    }

    override fun setIncomeMode() {
        val command = SetIncomeModeCommand()
        // Queuing happens before the view check, so a call made while detached is not lost.
        viewCommands.beforeApply(command)

        // The early return skips afterApply, leaving the command queued for the next view to
        // attach.
        if( hasNotView() ) return

        views.forEach { it.setIncomeMode() }

        // afterApply drops the command once the attached views have run it, so a later reattach
        // does not repeat the mode change.
        viewCommands.afterApply(command)
    }

    inner class SetOutcomeModeCommand : ViewCommand<IOperationsIncomeOutcomeView>("setOutcomeMode", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOperationsIncomeOutcomeView) { view.setOutcomeMode() }
    }

    override fun setOutcomeMode() {
        val command = SetOutcomeModeCommand()
        viewCommands.beforeApply(command)

        if( hasNotView() ) return

        views.forEach { it.setOutcomeMode() }

        viewCommands.afterApply(command)
    }

    /**
     * The BigDecimal is stored as given and passed to the view unchanged, both on immediate
     * delivery and on replay.
     */
    inner class SetCurrentCashCommand(@JvmField val value: BigDecimal) : ViewCommand<IOperationsIncomeOutcomeView>("setCurrentCash", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOperationsIncomeOutcomeView) { view.setCurrentCash(value) }
    }

    /**
     * Every call queued while detached is replayed. Two cash updates made before a view attaches
     * both reach it, and the later one is applied last.
     */
    override fun setCurrentCash(value: BigDecimal) {
        val command = SetCurrentCashCommand(value)
        viewCommands.beforeApply(command)

        if( hasNotView() ) return

        views.forEach { it.setCurrentCash(value) }

        viewCommands.afterApply(command)
    }

    inner class SetBigTextCommand(@JvmField val value: String) : ViewCommand<IOperationsIncomeOutcomeView>("setBigText", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOperationsIncomeOutcomeView) { view.setBigText(value) }
    }

    override fun setBigText(value: String) {
        val command = SetBigTextCommand(value)
        viewCommands.beforeApply(command)

        if( hasNotView() ) return

        views.forEach { it.setBigText(value) }

        viewCommands.afterApply(command)
    }

    /**
     * Two command classes share the showToast tag, one for each overload; both are one-execution.
     */
    inner class ShowToastCommand(@StringRes @JvmField val arg0: Int, @JvmField val arg1: ToastType) : ViewCommand<IOperationsIncomeOutcomeView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOperationsIncomeOutcomeView) { view.showToast(arg0, arg1) }
    }

    override fun showToast(resId: Int, type: ToastType) {
        val command = ShowToastCommand(resId, type)
        viewCommands.beforeApply(command)

        if( hasNotView() ) return

        views.forEach { it.showToast(resId, type) }

        viewCommands.afterApply(command)
    }

    inner class ShowToast1Command(@JvmField val arg0: String, @JvmField val arg1: ToastType) : ViewCommand<IOperationsIncomeOutcomeView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOperationsIncomeOutcomeView) { view.showToast(arg0, arg1) }
    }

    override fun showToast(message: String, type: ToastType) {
        val command = ShowToast1Command(message, type)
        viewCommands.beforeApply(command)

        if( hasNotView() ) return

        views.forEach { it.showToast(message, type) }

        viewCommands.afterApply(command)
    }

    inner class ShowLoadingIndicatorCommand(@JvmField val arg0: String, @JvmField val arg1: String) : ViewCommand<IOperationsIncomeOutcomeView>("showLoadingIndicator", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOperationsIncomeOutcomeView) { view.showLoadingIndicator(arg0, arg1) }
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
     * as the string overload.
     */
    inner class ShowLoadingIndicator1Command(@StringRes @JvmField val arg0: Int, @StringRes @JvmField val arg1: Int) : ViewCommand<IOperationsIncomeOutcomeView>("showLoadingIndicator", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOperationsIncomeOutcomeView) { view.showLoadingIndicator(arg0, arg1) }
    }

    override fun showLoadingIndicator(@StringRes titleResId: Int, @StringRes messageResId: Int) {
        val command = ShowLoadingIndicator1Command(titleResId, messageResId)
        viewCommands.beforeApply(command)

        if( hasNotView() ) return

        views.forEach { it.showLoadingIndicator(titleResId, messageResId) }

        viewCommands.afterApply(command)
    }

    /**
     * If show and hide were both called while detached, replay runs them in order, so the
     * indicator ends hidden.
     */
    inner class HideLoadingIndicatorCommand : ViewCommand<IOperationsIncomeOutcomeView>("hideLoadingIndicator", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOperationsIncomeOutcomeView) { view.hideLoadingIndicator() }
    }

    override fun hideLoadingIndicator() {
        val command = HideLoadingIndicatorCommand()
        viewCommands.beforeApply(command)

        if( hasNotView() ) return

        views.forEach { it.hideLoadingIndicator() }

        viewCommands.afterApply(command)
    }

    inner class DismissCommand : ViewCommand<IOperationsIncomeOutcomeView>("dismiss", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOperationsIncomeOutcomeView) { view.dismiss() }
    }

    /**
     * A dismiss raised while detached is delivered once to the next view that attaches, after any
     * commands queued before it.
     */
    override fun dismiss() {
        val command = DismissCommand()
        viewCommands.beforeApply(command)

        if( hasNotView() ) return

        views.forEach { it.dismiss() }

        viewCommands.afterApply(command)
    }
}
