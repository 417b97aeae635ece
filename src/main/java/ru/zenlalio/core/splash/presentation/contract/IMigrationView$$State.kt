/*
 * Moxy view state for the migration screen, with three commands: showSuccess and showFail report
 * the outcome of file loading, and continueFlow moves on. Each command is queued by beforeApply,
 * applied to all attached views, and removed by afterApply.
 */
package ru.zenlalio.core.splash.presentation.contract

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `IMigrationView$$State` : MvpViewState<IMigrationView>(), IMigrationView {
    override fun showSuccess() {
        val command = ShowSuccessCommand()
        viewCommands.beforeApply(command)

        // A result that arrives while no view is attached stays queued and is applied once on the
        // next attach, so the outcome is not lost across view recreation.
        if (hasNotView()) return

        val views = views
        for (view in views) {
            view.showSuccess()
        }

        viewCommands.afterApply(command)
    }

    override fun continueFlow() {
        val command = ContinueFlowCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        val views = views
        for (view in views) {
            view.continueFlow()
        }

        viewCommands.afterApply(command)
    }

    override fun showFail() {
        val command = ShowFailCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        val views = views
        for (view in views) {
            view.showFail()
        }

        viewCommands.afterApply(command)
    }

    inner class ContinueFlowCommand :
        ViewCommand<IMigrationView>("continueFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IMigrationView) = view.continueFlow()
    }

    inner class ShowSuccessCommand :
        ViewCommand<IMigrationView>("showSuccess", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IMigrationView) = view.showSuccess()
    }

    /**
     * Like the other two commands, OneExecutionStateStrategy drops it from the queue once a view
     * has run it.
     */
    inner class ShowFailCommand :
        ViewCommand<IMigrationView>("showFail", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IMigrationView) = view.showFail()
    }
}
