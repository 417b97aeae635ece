/*
 * Moxy view state for IOfferView: each method wraps its arguments in a command, records it, and
 * forwards the call to every attached view. A command recorded while no view is attached waits in
 * the queue and is applied once, through its apply method, when a view attaches.
 */
package ru.zenlalio.core.offer.presentation.contract

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.obvonex.os.systemservice.offer.OfferItem

internal class IOfferViewState : MvpViewState<IOfferView>(), IOfferView {

    override fun continueFlow() {
        val command = ContinueFlowCommand()
        // Recording comes before the hasNotView check so the command stays queued without a view;
        // the early return then skips afterApply, leaving it pending.
        this.viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) view.continueFlow()

        // Lets the one-execution strategy drop the delivered command, so a later attach does not
        // repeat it.
        viewCommands.afterApply(command)
    }

    override fun showOffer(offer: List<OfferItem>) {
        val command = ShowOfferCommand(offer)
        this.viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) view.showOffer(offer)

        viewCommands.afterApply(command)
    }

    override fun setOfferButtonState(state: Boolean) {
        val command = SetOfferButtonStateCommand(state)
        this.viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) view.setOfferButtonState(state)

        viewCommands.afterApply(command)
    }

    inner class SetOfferButtonStateCommand internal constructor(val state: Boolean) : ViewCommand<IOfferView>("setOfferButtonState", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IOfferView) {
            viewState.setOfferButtonState(this.state)
        }
    }

    inner class ShowOfferCommand internal constructor(val offer: List<OfferItem>) : ViewCommand<IOfferView>("showOffer", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IOfferView) {
            viewState.showOffer(this.offer)
        }
    }

    inner class ContinueFlowCommand internal constructor() : ViewCommand<IOfferView>("continueFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IOfferView) {
            viewState.continueFlow()
        }
    }
}
