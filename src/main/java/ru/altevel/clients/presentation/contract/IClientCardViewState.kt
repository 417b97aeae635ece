/*
 * Buffers client card view commands for Moxy. Each interface call is wrapped in a command object,
 * offered to the command queue, forwarded to every attached view, then reported back so the
 * strategy can keep or drop it. Each command class stores its arguments and the strategy type that
 * decides its fate in the queue. Its apply method replays the call on a view that attaches later.
 * When no view is attached, the forwarding step is skipped, so the queue alone decides whether the
 * call is remembered.
 */
package ru.altevel.clients.presentation.contract

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import ru.altevel.clients.presentation.model.ErrorViewTypes
import ru.altevel.loyalty.data.db.model.LoyaltyCardCategory
import ru.altevel.loyalty.domain.model.LoyaltyClient

/**
 * Acts as the view for the presenter: views holds the attached views, and viewCommands is the
 * queue replayed on attach.
 */
class `IClientCardView$$State` : MvpViewState<IClientCardView>(), IClientCardView {
    override fun saveSuccessMessage(messageRes: Int, savedClient: LoyaltyClient) {
        val saveSuccessMessageCommand = SaveSuccessMessageCommand(messageRes, savedClient)
        // beforeApply runs first, so with the one-execution strategy the command is queued even if
        // no view is present and is replayed when a view attaches.
        viewCommands.beforeApply(saveSuccessMessageCommand)

        // Returning here skips afterApply, which leaves a one-execution command queued. For
        // example, a save result sent while the screen is detached is shown once after the screen
        // comes back.
        if (hasNotView()) {
            return
        }

        // hasNotView has just ruled out a null or empty set, so the non-null assertion cannot
        // throw here.
        for (singledView in views!!) {
            singledView.saveSuccessMessage(messageRes, savedClient)
        }

        // For one-execution commands, afterApply removes the entry again, so a delivered message
        // is not shown a second time on re-attach.
        viewCommands.afterApply(saveSuccessMessageCommand)
    }

    override fun showFailedMessage(messageRes: Int, type: ErrorViewTypes) {
        val showFailedMessageCommand = ShowFailedMessageCommand(messageRes, type)
        viewCommands.beforeApply(showFailedMessageCommand)

        if (hasNotView()) {
            return
        }

        for (singledView in views!!) {
            singledView.showFailedMessage(messageRes, type)
        }

        viewCommands.afterApply(showFailedMessageCommand)
    }

    override fun hideLoyaltyCards() {
        val hideLoyaltyCardsCommand = HideLoyaltyCardsCommand()
        viewCommands.beforeApply(hideLoyaltyCardsCommand)

        if (hasNotView()) {
            return
        }

        for (singledView in views!!) {
            singledView.hideLoyaltyCards()
        }

        viewCommands.afterApply(hideLoyaltyCardsCommand)
    }

    override fun updateLoyaltyCardsCategories(categories: List<LoyaltyCardCategory>) {
        val command = UpdateLoyaltyCardsCategoriesCommand(categories)
        // With the add-to-end-single strategy, the queue drops an earlier category command of this
        // kind and appends this one, so re-attaching views receive only the latest list.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (singledView in views!!) {
            singledView.updateLoyaltyCardsCategories(categories)
        }

        viewCommands.afterApply(command)
    }

    override fun updateLoyaltyCardNumber(cardNumber: String) {
        val command = UpdateLoyaltyCardNumberCommand(cardNumber)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (singledView in views!!) {
            singledView.updateLoyaltyCardNumber(cardNumber)
        }

        viewCommands.afterApply(command)
    }

    override fun showErrorScanLoyaltyCard(resId: Int) {
        val command = ShowErrorScanLoyaltyCardCommand(resId)
        // The skip strategy keeps nothing in the queue, so if no view is attached this scan error
        // is lost rather than shown later.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (singledView in views!!) {
            singledView.showErrorScanLoyaltyCard(resId)
        }

        viewCommands.afterApply(command)
    }

    override fun hideErrorScanLoyaltyCard() {
        val command = HideErrorScanLoyaltyCardCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (singledView in views!!) {
            singledView.hideErrorScanLoyaltyCard()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The name string and strategy class passed to ViewCommand mirror the interface method, and
     * apply is what Moxy calls to replay the command on a view.
     */
    inner class HideErrorScanLoyaltyCardCommand internal constructor() :
        ViewCommand<IClientCardView>(
            "hideErrorScanLoyaltyCard",
            SkipStrategy::class.java
        ) {
        override fun apply(view: IClientCardView) {
            view.hideErrorScanLoyaltyCard()
        }
    }

    inner class ShowErrorScanLoyaltyCardCommand(
        val resId: Int
    ) : ViewCommand<IClientCardView>(
        "showErrorScanLoyaltyCard",
        SkipStrategy::class.java
    ) {
        override fun apply(view: IClientCardView) {
            view.showErrorScanLoyaltyCard(resId)
        }
    }

    /**
     * The interface method has no annotation of its own, so this command uses the interface-wide
     * one-execution strategy.
     */
    inner class UpdateLoyaltyCardNumberCommand(
        val cardNumber: String
    ) : ViewCommand<IClientCardView>(
        "updateLoyaltyCardNumber",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IClientCardView) {
            view.updateLoyaltyCardNumber(cardNumber)
        }
    }

    inner class UpdateLoyaltyCardsCategoriesCommand(
        val categories: List<LoyaltyCardCategory>
    ) : ViewCommand<IClientCardView>(
        "updateLoyaltyCardsCategories",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: IClientCardView) {
            view.updateLoyaltyCardsCategories(categories)
        }
    }

    inner class HideLoyaltyCardsCommand internal constructor() :
        ViewCommand<IClientCardView>(
            "hideLoyaltyCards",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: IClientCardView) {
            view.hideLoyaltyCards()
        }
    }

    inner class ShowFailedMessageCommand(
        val messageRes: Int,
        val type: ErrorViewTypes
    ) : ViewCommand<IClientCardView>(
        "showFailedMessage",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IClientCardView) {
            view.showFailedMessage(messageRes, type)
        }
    }

    inner class SaveSuccessMessageCommand(
        val messageRes: Int,
        val savedClient: LoyaltyClient
    ) : ViewCommand<IClientCardView>(
        "saveSuccessMessage",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IClientCardView) {
            view.saveSuccessMessage(messageRes, savedClient)
        }
    }
}
