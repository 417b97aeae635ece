/*
 * Forwards openPayment to each attached landing view. It first records the call as a
 * OneExecutionStateStrategy command, so that when no view is attached the call waits in the queue
 * and runs once a view attaches.
 */
package ru.altevel.upd.presentation.contract

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `IUpdILandingView$$State` : MvpViewState<IUpdILandingView>(), IUpdILandingView {

    override fun openPayment() {
        val command = OpenPaymentCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openPayment()
        }

        viewCommands.afterApply(command)
    }

    inner class OpenPaymentCommand : ViewCommand<IUpdILandingView>("openPayment", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IUpdILandingView) {
            view.openPayment()
        }
    }
}
