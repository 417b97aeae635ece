/*
 * Moxy view state for ActivationLoadView. Each call is queued as a command and delivered to every
 * attached view. Since every command here uses AddToEndSingleStrategy, the latest of each kind
 * stays queued for views that attach later.
 */
package ru.altevel.auth.presentation.contract

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `ActivationLoadView$$State` :
    MvpViewState<ActivationLoadView>(),
    ActivationLoadView {

    override fun setSyncProgress(percent: Int) {
        // Progress reported while no view is attached collapses to the last value; for example, 40
        // then 75 leaves only 75 for the view to show.
        val command = SetSyncProgressCommand(percent)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setSyncProgress(percent)
        }

        viewCommands.afterApply(command)
    }

    override fun startMainActivity(isShiftOpen: Boolean, isTransport: Boolean) {
        // Because this uses AddToEndSingleStrategy rather than one-execution, the queued
        // startMainActivity command is applied again to any view that attaches afterwards.
        val command = StartMainActivityCommand(isShiftOpen, isTransport)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.startMainActivity(isShiftOpen, isTransport)
        }

        viewCommands.afterApply(command)
    }

    override fun showProverb(proverb: String) {
        val command = ShowProverbCommand(proverb)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showProverb(proverb)
        }

        viewCommands.afterApply(command)
    }

    inner class SetSyncProgressCommand(val percent: Int) :
        ViewCommand<ActivationLoadView>("setSyncProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ActivationLoadView) {
            view.setSyncProgress(this.percent)
        }
    }

    inner class StartMainActivityCommand(
        val isShiftOpen: Boolean,
        val isTransport: Boolean
    ) : ViewCommand<ActivationLoadView>("startMainActivity", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ActivationLoadView) {
            view.startMainActivity(this.isShiftOpen, this.isTransport)
        }
    }

    /**
     * The proverb text is kept in the command, so a re-attached view shows the same proverb again.
     */
    inner class ShowProverbCommand(val proverb: String) :
        ViewCommand<ActivationLoadView>("showProverb", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ActivationLoadView) {
            view.showProverb(this.proverb)
        }
    }
}
