/*
 * Records each InstallerView call as a command before forwarding it to every attached view, so
 * Moxy can replay or drop it by its strategy. Every method follows the same order: beforeApply,
 * return if no view, call the views, then afterApply.
 */
package ru.zenlalio.core.installer.presentation.activity

import java.io.File
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Queues every call as a command, so a view attached later, e.g. after recreation, gets the latest
 * state; startInstallActivity is kept only until a view has run it.
 */
class `InstallerView$$State` : MvpViewState<InstallerView>(), InstallerView {
    override fun showInstallButton(enabled: Boolean) {
        val command = ShowInstallButtonCommand(enabled)
        // beforeApply lets the strategy queue the command first, so a call made while no view is
        // attached is kept and applied on attach.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showInstallButton(enabled)
        }
        // afterApply lets the strategy prune the queue once views have run the command. It is
        // skipped when no view was attached.
        viewCommands.afterApply(command)
    }

    override fun startInstallActivity(file: File) {
        // Runs once on an attached view, or on the next view to attach; it is not replayed after.
        val command = StartInstallActivityCommand(file)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.startInstallActivity(file)
        }
        viewCommands.afterApply(command)
    }

    override fun finishSuccessfully() {
        val command = FinishSuccessfullyCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.finishSuccessfully()
        }
        // The command stays queued, so a view attached later, such as after recreation, receives
        // finishSuccessfully again.
        viewCommands.afterApply(command)
    }

    override fun showError(message: String) {
        val command = ShowError1Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showError(message)
        }
        viewCommands.afterApply(command)
    }

    override fun showError(messageId: Int) {
        val command = ShowErrorCommand(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showError(messageId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Under AddToEndSingle only the latest value stays queued. For example, false followed by true
     * leaves just true for replay.
     */
    inner class ShowInstallButtonCommand constructor(
        val enabled: Boolean
    ) : ViewCommand<InstallerView>(
        "showInstallButton",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: InstallerView) {
            view.showInstallButton(enabled)
        }
    }

    inner class StartInstallActivityCommand constructor(
        val file: File
    ) : ViewCommand<InstallerView>(
        "startInstallActivity",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: InstallerView) {
            view.startInstallActivity(file)
        }
    }

    inner class FinishSuccessfullyCommand : ViewCommand<InstallerView>(
        "finishSuccessfully",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: InstallerView) {
            view.finishSuccessfully()
        }
    }

    /**
     * Both error commands share the tag showError, so under AddToEndSingle a text error replaces
     * an earlier id error and the reverse. Only the latest error is replayed.
     */
    inner class ShowError1Command constructor(
        val message: String
    ) : ViewCommand<InstallerView>(
        "showError",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: InstallerView) {
            view.showError(message)
        }
    }

    inner class ShowErrorCommand constructor(
        val messageId: Int
    ) : ViewCommand<InstallerView>(
        "showError",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: InstallerView) {
            view.showError(messageId)
        }
    }
}
