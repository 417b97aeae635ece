/*
 * Moxy view state for AdvanceSumInputView. Each method wraps its arguments in a ViewCommand,
 * passes it to viewCommands.beforeApply, calls the same method on every attached view, then calls
 * afterApply. Commands kept in the queue are replayed through apply when a view attaches. setText
 * and close use AddToEndSingleStrategy, which keeps only the latest command with the same tag.
 * setRightButtonEnabled uses OneExecutionStateStrategy, which delivers a command to a view once.
 */
package ru.altevel.order.presentation.payment.advance.contract

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `AdvanceSumInputView$$State` : MvpViewState<AdvanceSumInputView>(), AdvanceSumInputView {

    override fun setText(value: String) {
        val command = SetTextCommand(value)
        viewCommands.beforeApply(command)

        // Returning before afterApply leaves the command queued so an attaching view still
        // receives it.
        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.setText(value)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The tag "setText" lets AddToEndSingleStrategy replace older setText commands, so a
     * reattached view gets only the newest text.
     */
    inner class SetTextCommand(val value: String) : ViewCommand<AdvanceSumInputView>("setText", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AdvanceSumInputView) {
            view.setText(value)
        }
    }

    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.close()
        }

        viewCommands.afterApply(command)
    }

    inner class CloseCommand : ViewCommand<AdvanceSumInputView>("close", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AdvanceSumInputView) {
            view.close()
        }
    }

    override fun setRightButtonEnabled(enabled: Boolean) {
        val command = SetRightButtonEnabledCommand(enabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.setRightButtonEnabled(enabled)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Queued while no view is attached, the command is delivered once on attach and then dropped.
     */
    inner class SetRightButtonEnabledCommand(val enabled: Boolean) : ViewCommand<AdvanceSumInputView>("setRightButtonEnabled", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdvanceSumInputView) {
            view.setRightButtonEnabled(enabled)
        }
    }

}
