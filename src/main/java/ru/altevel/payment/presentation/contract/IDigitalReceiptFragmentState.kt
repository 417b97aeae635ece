/*
 * Moxy view state for IDigitalReceiptFragment. Each method wraps its arguments in a command object
 * and hands it to viewCommands, so the queue's strategy can record it. It then calls the same
 * method on each attached view and lets the strategy finish with the command. The inner command
 * classes hold the arguments, so the queue can replay them onto a view through apply. Each
 * strategy is fixed in its command's constructor and matches the interface annotation, so changing
 * an annotation on the interface alone does not change how these commands are kept.
 */
package ru.altevel.payment.presentation.contract

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

import ru.altevel.base.domain.model.SubscriptionStateModel

/**
 * Each call is recorded as a command in viewCommands and forwarded to every attached view, so a
 * view attaching later receives the queued commands.
 */
class `IDigitalReceiptFragment$$State` : MvpViewState<IDigitalReceiptFragment>(),
    IDigitalReceiptFragment {

    override fun setEmail(email: String) {
        val command = SetEmailCommand(email)
        // beforeApply must come before the early return because it stores the command, so calls
        // made while no view is attached are still replayed when one attaches.
        viewCommands.beforeApply(command)

        // With no view attached, afterApply is skipped. A one-execution command then stays queued
        // until the next attach applies it and then drops it.
        if (hasNotView()) {
            return
        }

        for (fragment in views) {
            fragment.setEmail(email)
        }
        // afterApply lets the strategy drop commands that should not outlive delivery. For the
        // add-to-end-single commands it leaves the queue as is, so the value stays for later
        // replays.
        viewCommands.afterApply(command)
    }

    override fun setPhone(phone: String) {
        // Example: setPhone("1") then setPhone("2") leave only the second command in the queue,
        // because the single strategy removes an earlier queued command of the same kind before
        // adding the new one. A view attaching afterwards sees setPhone("2") once.
        val command = SetPhoneCommand(phone)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (fragment in views) {
            fragment.setPhone(phone)
        }
        viewCommands.afterApply(command)
    }

    override fun setCompanyEmail(email: String) {
        val command = SetCompanyEmailCommand(email)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (fragment in views) {
            fragment.setCompanyEmail(email)
        }
        viewCommands.afterApply(command)
    }

    override fun setPhoneActive() {
        // Marking a field active carries no argument, so the queue keeps at most one
        // SetPhoneActiveCommand. The active commands for the other fields are separate kinds and
        // are kept beside it, replayed in the order they were last called.
        val command = SetPhoneActiveCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (fragment in views) {
            fragment.setPhoneActive()
        }
        viewCommands.afterApply(command)
    }

    override fun setEmailActive() {
        val command = SetEmailActiveCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (fragment in views) {
            fragment.setEmailActive()
        }
        viewCommands.afterApply(command)
    }

    override fun setCompanyEmailActive() {
        val command = SetCompanyEmailActiveCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (fragment in views) {
            fragment.setCompanyEmailActive()
        }
        viewCommands.afterApply(command)
    }

    override fun close() {
        // Close is one-execution. If no view is attached, beforeApply still queues it and it runs
        // on the next attach, after which it is removed, so recreating the screen later does not
        // close it a second time.
        val command = CloseCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (fragment in views) {
            fragment.close()
        }
        viewCommands.afterApply(command)
    }

    override fun setEmailError(error: Int) {
        // The error is passed on as a string resource id; the view state only stores and forwards
        // it, without resolving it.
        val command = SetEmailErrorCommand(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (fragment in views) {
            fragment.setEmailError(error)
        }
        viewCommands.afterApply(command)
    }

    override fun setPhoneError(error: Int) {
        val command = SetPhoneErrorCommand(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (fragment in views) {
            fragment.setPhoneError(error)
        }
        viewCommands.afterApply(command)
    }

    override fun setCompanyEmailError(error: Int) {
        val command = SetCompanyEmailErrorCommand(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (fragment in views) {
            fragment.setCompanyEmailError(error)
        }
        viewCommands.afterApply(command)
    }

    override fun showCompanyEmail(visible: Boolean) {
        // The latest visibility call wins on replay: showCompanyEmail(true) followed by
        // showCompanyEmail(false) restores a hidden company email field.
        val command = ShowCompanyEmailCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (fragment in views) {
            fragment.showCompanyEmail(visible)
        }
        viewCommands.afterApply(command)
    }

    override fun setSendFeedbackState(disabled: SubscriptionStateModel.Disabled) {
        // Feedback state is one-execution, unlike the field values, so this queue does not give it
        // again to a recreated view; showing it again takes a new call.
        val command = SetSendFeedbackStateCommand(disabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (fragment in views) {
            fragment.setSendFeedbackState(disabled)
        }
        viewCommands.afterApply(command)
    }

    override fun setSendFeedbackEnabledAndChecked(enabled: Boolean) {
        val command = SetSendFeedbackEnabledAndCheckedCommand(enabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (fragment in views) {
            fragment.setSendFeedbackEnabledAndChecked(enabled)
        }
        viewCommands.afterApply(command)
    }

    override fun releaseComponent() {
        // Release is one-execution, so the component is released once per call and not again when
        // a view reattaches.
        val command = ReleaseComponentCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (fragment in views) {
            fragment.releaseComponent()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The name passed to ViewCommand is the command's tag; the strategy class passed with it
     * decides how the command is kept in the queue.
     */
    inner class SetEmailCommand(
        val email: String
    ) : ViewCommand<IDigitalReceiptFragment>("setEmail", AddToEndSingleStrategy::class.java) {

        override fun apply(fragment: IDigitalReceiptFragment) {
            fragment.setEmail(email)
        }
    }

    inner class SetPhoneCommand(
        val phone: String
    ) : ViewCommand<IDigitalReceiptFragment>("setPhone", AddToEndSingleStrategy::class.java) {

        override fun apply(fragment: IDigitalReceiptFragment) {
            fragment.setPhone(phone)
        }
    }

    inner class SetCompanyEmailCommand(
        val email: String
    ) : ViewCommand<IDigitalReceiptFragment>("setCompanyEmail", AddToEndSingleStrategy::class.java) {

        override fun apply(fragment: IDigitalReceiptFragment) {
            fragment.setCompanyEmail(email)
        }
    }

    inner class SetPhoneActiveCommand : ViewCommand<IDigitalReceiptFragment>("setPhoneActive", AddToEndSingleStrategy::class.java) {

        override fun apply(fragment: IDigitalReceiptFragment) {
            fragment.setPhoneActive()
        }
    }

    inner class SetEmailActiveCommand : ViewCommand<IDigitalReceiptFragment>("setEmailActive", AddToEndSingleStrategy::class.java) {

        override fun apply(fragment: IDigitalReceiptFragment) {
            fragment.setEmailActive()
        }
    }

    inner class SetCompanyEmailActiveCommand : ViewCommand<IDigitalReceiptFragment>("setCompanyEmailActive", AddToEndSingleStrategy::class.java) {

        override fun apply(fragment: IDigitalReceiptFragment) {
            fragment.setCompanyEmailActive()
        }
    }

    /**
     * Built with OneExecutionStateStrategy to match the interface annotation on close.
     */
    inner class CloseCommand : ViewCommand<IDigitalReceiptFragment>("close", OneExecutionStateStrategy::class.java) {

        override fun apply(fragment: IDigitalReceiptFragment) {
            fragment.close()
        }
    }

    inner class SetEmailErrorCommand(
        val error: Int
    ) : ViewCommand<IDigitalReceiptFragment>("setEmailError", AddToEndSingleStrategy::class.java) {

        override fun apply(fragment: IDigitalReceiptFragment) {
            fragment.setEmailError(error)
        }
    }

    inner class SetPhoneErrorCommand(
        val error: Int
    ) : ViewCommand<IDigitalReceiptFragment>("setPhoneError", AddToEndSingleStrategy::class.java) {

        override fun apply(fragment: IDigitalReceiptFragment) {
            fragment.setPhoneError(error)
        }
    }

    inner class SetCompanyEmailErrorCommand(
        val error: Int
    ) : ViewCommand<IDigitalReceiptFragment>("setCompanyEmailError", AddToEndSingleStrategy::class.java) {

        override fun apply(fragment: IDigitalReceiptFragment) {
            fragment.setCompanyEmailError(error)
        }
    }

    inner class ShowCompanyEmailCommand(
        val visible: Boolean
    ) : ViewCommand<IDigitalReceiptFragment>("showCompanyEmail", AddToEndSingleStrategy::class.java) {

        override fun apply(fragment: IDigitalReceiptFragment) {
            fragment.showCompanyEmail(visible)
        }
    }

    /**
     * Uses OneExecutionStateStrategy, as do the feedback-enabled and release commands below,
     * matching their annotations on the interface.
     */
    inner class SetSendFeedbackStateCommand(
        val disabled: SubscriptionStateModel.Disabled
    ) : ViewCommand<IDigitalReceiptFragment>("setSendFeedbackState", OneExecutionStateStrategy::class.java) {

        override fun apply(fragment: IDigitalReceiptFragment) {
            fragment.setSendFeedbackState(disabled)
        }
    }

    inner class SetSendFeedbackEnabledAndCheckedCommand(
        val enabled: Boolean
    ) : ViewCommand<IDigitalReceiptFragment>("setSendFeedbackEnabledAndChecked", OneExecutionStateStrategy::class.java) {

        override fun apply(fragment: IDigitalReceiptFragment) {
            fragment.setSendFeedbackEnabledAndChecked(enabled)
        }
    }

    inner class ReleaseComponentCommand : ViewCommand<IDigitalReceiptFragment>("releaseComponent", OneExecutionStateStrategy::class.java) {

        override fun apply(fragment: IDigitalReceiptFragment) {
            fragment.releaseComponent()
        }
    }
}
