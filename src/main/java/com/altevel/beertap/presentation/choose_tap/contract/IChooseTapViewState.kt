/*
 * Turns each IChooseTapView call into a command in Moxy's view-command queue and forwards it to
 * the attached views. Each override builds a command, hands it to the queue's beforeApply, and
 * returns early when no view is attached. Otherwise it calls every attached view directly and then
 * runs afterApply. The inner command classes carry the call's arguments and its strategy class,
 * and their apply repeats the call on a view later.
 */
package com.altevel.beertap.presentation.choose_tap.contract

import com.altevel.beertap.domain.model.BeerTapItemVM
import java.util.UUID
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * ViewState для [IChooseTapView]
 */
class `IChooseTapView$$State` : MvpViewState<IChooseTapView>(), IChooseTapView {
    override fun updateItems(items: List<BeerTapItemVM>) {
        val updateItemsCommand: UpdateItemsCommand =
            UpdateItemsCommand(items)
        this.viewCommands.beforeApply(updateItemsCommand)
        // With no view attached, the command stays in the queue where beforeApply put it, and it
        // is applied to the next view that attaches.
        if (hasNotView()) {
            return
        }
        // Sends the list to every attached view, then lets the strategy keep it as the only list in
        // the queue.
        val iterator: Iterator<*> = views.iterator()
        while (iterator.hasNext()) {
            val view: Any? = iterator.next()
            (view as IChooseTapView).updateItems(items)
        }
        viewCommands.afterApply(updateItemsCommand)
    }

    inner class UpdateItemsCommand(val items: List<BeerTapItemVM>) :
        ViewCommand<IChooseTapView>("updateItems", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IChooseTapView) {
            view.updateItems(items)
        }
    }

    override fun showSelectVolumeCard(id: UUID) {
        val showSelectVolumeCardCommand: ShowSelectVolumeCardCommand =
            ShowSelectVolumeCardCommand(id)
        this.viewCommands.beforeApply(showSelectVolumeCardCommand)
        if (hasNotView()) {
            return
        }
        val iterator: Iterator<*> = views.iterator()
        while (iterator.hasNext()) {
            val view: Any? = iterator.next()
            (view as IChooseTapView).showSelectVolumeCard(id)
        }
        viewCommands.afterApply(showSelectVolumeCardCommand)
    }

    inner class ShowSelectVolumeCardCommand(val id: UUID) :
        ViewCommand<IChooseTapView>("showSelectVolumeCard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IChooseTapView) {
            view.showSelectVolumeCard(id)
        }
    }
}
