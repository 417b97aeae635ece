/*
 * Relays each DivideOrderWeightView call to every attached view through a Moxy view state,
 * wrapping the call in a command kept by AddToEndStrategy so views attaching later get it
 * replayed.
 */
package ru.altevel.order.presentation.divide.contract

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy

class `DivideOrderWeightView$$State` : MvpViewState<DivideOrderWeightView>(), DivideOrderWeightView {

    inner class ApplyChosenCountOfVariationCommand :
        ViewCommand<DivideOrderWeightView>("applyChosenCountOfVariation", AddToEndStrategy::class.java) {
        override fun apply(view: DivideOrderWeightView) {
            view.applyChosenCountOfVariation()
        }
    }

    override fun applyChosenCountOfVariation() {
        val command = ApplyChosenCountOfVariationCommand()
        // Queued before the no-view check, so a call made while detached is still replayed on
        // attach.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.applyChosenCountOfVariation()
        }
        viewCommands.afterApply(command)
    }

}
