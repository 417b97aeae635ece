/*
 * Moxy view state for IAddDiscountView that sits between the presenter and any attached views.
 * Every call wraps its arguments in a ViewCommand, lets the command queue record it, forwards it
 * to each attached view, then reports it as applied. All commands use AddToEndStrategy, so each
 * one stays in the queue. The whole history is therefore replayed in order to a view that attaches
 * later.
 */
package ru.altevel.loyalty.presentation.contract

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy

import ru.altevel.loyalty.domain.model.LoyaltyCampaignDetailVM
import ru.altevel.loyalty.presentation.model.DiscountPresentationModel

open class `IAddDiscountView$$State` : MvpViewState<IAddDiscountView>(), IAddDiscountView {

    /**
     * beforeApply must come first because it records the command even when no view is attached,
     * which lets a later view receive it on attach.
     */
    override fun setCampaignsList(list: List<@JvmWildcard Any>) {
        val command = SetCampaignsListCommand(list)
        viewCommands.beforeApply(command)
        // With no view attached the command stays queued, and afterApply is skipped because
        // nothing was shown.
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setCampaignsList(list)
        }

        // Under AddToEndStrategy afterApply keeps the command in the queue, so repeated calls
        // accumulate.
        viewCommands.afterApply(command)
    }


    /**
     * The command name and strategy class identify it to the queue; apply re-delivers the stored
     * list to a view that attaches after the call.
     */
    inner class SetCampaignsListCommand constructor(
        val campaigns: List<@JvmWildcard Any>
    ) : ViewCommand<IAddDiscountView>("setCampaignsList", AddToEndStrategy::class.java) {

        override fun apply(view: IAddDiscountView) {
            view.setCampaignsList(campaigns)
        }
    }





    /**
     * Close is queued like any other command, so a view attaching after close() receives it again
     * during replay, after the commands queued before it.
     */
    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.close()
        }

        viewCommands.afterApply(command)
    }


    inner class CloseCommand : ViewCommand<IAddDiscountView>("close", AddToEndStrategy::class.java) {

        override fun apply(view: IAddDiscountView) {
            view.close()
        }
    }





    /**
     * showLoading and hideLoading are both kept in the queue. Replay runs every call in order, so
     * the last one made decides the final loading state.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showLoading()
        }

        viewCommands.afterApply(command)
    }


    inner class ShowLoadingCommand : ViewCommand<IAddDiscountView>("showLoading", AddToEndStrategy::class.java) {

        override fun apply(view: IAddDiscountView) {
            view.showLoading()
        }
    }





    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideLoading()
        }

        viewCommands.afterApply(command)
    }


    inner class HideLoadingCommand : ViewCommand<IAddDiscountView>("hideLoading", AddToEndStrategy::class.java) {

        override fun apply(view: IAddDiscountView) {
            view.hideLoading()
        }
    }





    /**
     * The campaign detail is held by the command, so the info dialog reopens on every replay to a
     * newly attached view.
     */
    override fun showInfoDialog(campaign: LoyaltyCampaignDetailVM) {
        val command = ShowInfoDialogCommand(campaign)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showInfoDialog(campaign)
        }

        viewCommands.afterApply(command)
    }


    inner class ShowInfoDialogCommand constructor(
        val campaign: LoyaltyCampaignDetailVM
    ) : ViewCommand<IAddDiscountView>("showInfoDialog", AddToEndStrategy::class.java) {

        override fun apply(view: IAddDiscountView) {
            view.showInfoDialog(campaign)
        }
    }





    /**
     * A null currentManualDiscount is stored and forwarded as is; the view decides what null
     * means.
     */
    override fun showManualCampaignView(currentManualDiscount: DiscountPresentationModel?) {
        val command = ShowManualCampaignViewCommand(currentManualDiscount)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showManualCampaignView(currentManualDiscount)
        }

        viewCommands.afterApply(command)
    }


    inner class ShowManualCampaignViewCommand constructor(
        val currentManualDiscount: DiscountPresentationModel?
    ) : ViewCommand<IAddDiscountView>("showManualCampaignView", AddToEndStrategy::class.java) {

        override fun apply(view: IAddDiscountView) {
            view.showManualCampaignView(currentManualDiscount)
        }
    }

}
