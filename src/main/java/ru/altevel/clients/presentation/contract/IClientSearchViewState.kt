/*
 * Buffers client search view commands for Moxy, covering both the client-specific calls and those
 * inherited from the shared search contract. Each call becomes a command object holding its
 * arguments, passes through the command queue before and after being forwarded to attached views,
 * and can be replayed through apply. Every command here uses the one-execution strategy. A call
 * made while no view is attached waits in the queue, runs once when a view appears, and is then
 * removed.
 */
package ru.altevel.clients.presentation.contract

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.altevel.base.presentation.ui.adapter.SearchListAdapter
import ru.altevel.base.presentation.ui.toasts.ToastType
import ru.altevel.loyalty.domain.model.LoyaltyClient

/**
 * Acts as the search view for the presenter. viewCommands is shared by all methods, so commands
 * are replayed in the order they were called.
 */
class `IClientSearchView$$State` : MvpViewState<IClientSearchView>(), IClientSearchView {
    override fun isBonusCampaignActive(value: Boolean) {
        val isBonusCampaignActiveCommand = IsBonusCampaignActiveCommand(value)
        // The command is queued before the view check so the flag is not lost while the screen is
        // detached; it reaches the next attached view once.
        viewCommands.beforeApply(isBonusCampaignActiveCommand)

        // The early return skips afterApply, which is what keeps the command queued for later
        // replay.
        if (hasNotView()) {
            return
        }

        // Calls go to each attached view in turn; views is non-null here because hasNotView just
        // checked it.
        for (singledView in views!!) {
            singledView.isBonusCampaignActive(value)
        }

        // afterApply removes the delivered one-execution command so it is not replayed on a later
        // attach.
        viewCommands.afterApply(isBonusCampaignActiveCommand)
    }

    /**
     * If this is called twice while detached, both commands stay queued and both run on attach, in
     * call order.
     */
    override fun showClientView(client: LoyaltyClient) {
        val showClientViewCommand = ShowClientViewCommand(client)
        viewCommands.beforeApply(showClientViewCommand)

        if (hasNotView()) {
            return
        }

        for (singledView in views!!) {
            singledView.showClientView(client)
        }

        viewCommands.afterApply(showClientViewCommand)
    }

    override fun updateLoyaltyCardNumber(code: String) {
        val updateLoyaltyCardNumberCommand = UpdateLoyaltyCardNumberCommand(code)
        viewCommands.beforeApply(updateLoyaltyCardNumberCommand)

        if (hasNotView()) {
            return
        }

        for (singledView in views!!) {
            singledView.updateLoyaltyCardNumber(code)
        }

        viewCommands.afterApply(updateLoyaltyCardNumberCommand)
    }

    override fun showNewClientView() {
        val showNewClientViewCommand = ShowNewClientViewCommand()
        viewCommands.beforeApply(showNewClientViewCommand)

        if (hasNotView()) {
            return
        }

        for (singledView in views!!) {
            singledView.showNewClientView()
        }

        viewCommands.afterApply(showNewClientViewCommand)
    }

    /**
     * This method and the two overloads below share the tag showLoadingIndicator but use separate
     * command classes, so each replays with its own arguments.
     */
    override fun showLoadingIndicator() {
        val showLoadingIndicatorCommand = ShowLoadingIndicatorCommand()
        viewCommands.beforeApply(showLoadingIndicatorCommand)

        if (hasNotView()) {
            return
        }

        for (singledView in views!!) {
            singledView.showLoadingIndicator()
        }

        viewCommands.afterApply(showLoadingIndicatorCommand)
    }

    /**
     * The command stores the list reference as passed, so a replay after re-attach hands the view
     * that same list.
     */
    override fun updateItems(items: List<LoyaltyClient>) {
        val updateItemsCommand = UpdateItemsCommand(items)
        viewCommands.beforeApply(updateItemsCommand)

        if (hasNotView()) {
            return
        }

        for (singledView in views!!) {
            singledView.updateItems(items)
        }

        viewCommands.afterApply(updateItemsCommand)
    }

    /**
     * Items and search string travel in one command, so a replay delivers them together in a
     * single call.
     */
    override fun updateItemsWithSearchString(items: List<LoyaltyClient>, searchString: String) {
        val updateItemsWithSearchStringCommand =
            UpdateItemsWithSearchStringCommand(items, searchString)
        viewCommands.beforeApply(updateItemsWithSearchStringCommand)

        if (hasNotView()) {
            return
        }

        for (singledView in views!!) {
            singledView.updateItemsWithSearchString(items, searchString)
        }

        viewCommands.afterApply(updateItemsWithSearchStringCommand)
    }

    /**
     * Text and the boolean flag are stored and forwarded unchanged.
     */
    override fun setSearchText(text: String, value: Boolean) {
        val setSearchTextCommand = SetSearchTextCommand(text, value)
        viewCommands.beforeApply(setSearchTextCommand)

        if (hasNotView()) {
            return
        }

        for (singledView in views!!) {
            singledView.setSearchText(text, value)
        }

        viewCommands.afterApply(setSearchTextCommand)
    }

    /**
     * Each item update is its own queued entry, so several updates made while detached all replay
     * in call order.
     */
    override fun updateItem(item: LoyaltyClient, state: SearchListAdapter.UpdateState) {
        val updateItemCommand = UpdateItemCommand(item, state)
        viewCommands.beforeApply(updateItemCommand)

        if (hasNotView()) {
            return
        }

        for (singledView in views!!) {
            singledView.updateItem(item, state)
        }

        viewCommands.afterApply(updateItemCommand)
    }

    /**
     * This overload takes a resource id; the String overload below uses ShowToast1Command, and
     * both carry the tag showToast.
     */
    override fun showToast(messageRes: Int, type: ToastType) {
        val showToastCommand = ShowToastCommand(messageRes, type)
        viewCommands.beforeApply(showToastCommand)

        if (hasNotView()) {
            return
        }

        for (singledView in views!!) {
            singledView.showToast(messageRes, type)
        }

        viewCommands.afterApply(showToastCommand)
    }

    override fun showToast(message: String, type: ToastType) {
        val showToastCommand = ShowToast1Command(message, type)
        viewCommands.beforeApply(showToastCommand)

        if (hasNotView()) {
            return
        }

        for (singledView in views!!) {
            singledView.showToast(message, type)
        }

        viewCommands.afterApply(showToastCommand)
    }

    /**
     * This overload takes a text title and message and is wrapped in ShowLoadingIndicator1Command.
     */
    override fun showLoadingIndicator(title: String, message: String) {
        val showLoadingIndicatorCommand = ShowLoadingIndicator1Command(title, message)
        viewCommands.beforeApply(showLoadingIndicatorCommand)

        if (hasNotView()) {
            return
        }

        for (singledView in views!!) {
            singledView.showLoadingIndicator(title, message)
        }

        viewCommands.afterApply(showLoadingIndicatorCommand)
    }

    /**
     * This overload takes resource ids for title and message and is wrapped in
     * ShowLoadingIndicator2Command.
     */
    override fun showLoadingIndicator(title: Int, message: Int) {
        val showLoadingIndicatorCommand = ShowLoadingIndicator2Command(title, message)
        viewCommands.beforeApply(showLoadingIndicatorCommand)

        if (hasNotView()) {
            return
        }

        for (singledView in views!!) {
            singledView.showLoadingIndicator(title, message)
        }

        viewCommands.afterApply(showLoadingIndicatorCommand)
    }

    /**
     * A hide queued while detached does not cancel an earlier queued show; both replay on attach,
     * the show first and the hide second.
     */
    override fun hideLoadingIndicator() {
        val hideLoadingIndicatorCommand = HideLoadingIndicatorCommand()
        viewCommands.beforeApply(hideLoadingIndicatorCommand)

        if (hasNotView()) {
            return
        }

        for (singledView in views!!) {
            singledView.hideLoadingIndicator()
        }

        viewCommands.afterApply(hideLoadingIndicatorCommand)
    }

    /**
     * Dismiss is queued like the other commands, so a dismissal requested while detached still
     * reaches the view when it next attaches.
     */
    override fun dismiss() {
        val dismissCommand = DismissCommand()
        viewCommands.beforeApply(dismissCommand)

        if (hasNotView()) {
            return
        }

        for (singledView in views!!) {
            singledView.dismiss()
        }

        viewCommands.afterApply(dismissCommand)
    }

    /**
     * Each command class passes its method name as the tag and the one-execution strategy to
     * ViewCommand, and apply repeats the original call on the given view.
     */
    inner class DismissCommand internal constructor() :
        ViewCommand<IClientSearchView>(
            "dismiss",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: IClientSearchView) {
            view.dismiss()
        }
    }

    inner class HideLoadingIndicatorCommand internal constructor() :
        ViewCommand<IClientSearchView>(
            "hideLoadingIndicator",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: IClientSearchView) {
            view.hideLoadingIndicator()
        }
    }

    /**
     * Numbered suffixes tell apart the commands of overloaded methods; the 2 variant holds
     * resource ids.
     */
    inner class ShowLoadingIndicator2Command(
        val title: Int,
        val message: Int
    ) : ViewCommand<IClientSearchView>(
        "showLoadingIndicator",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IClientSearchView) {
            view.showLoadingIndicator(title, message)
        }
    }

    /**
     * The 1 variant of the loading indicator holds a plain-text title and message.
     */
    inner class ShowLoadingIndicator1Command(
        val title: String,
        val message: String
    ) : ViewCommand<IClientSearchView>(
        "showLoadingIndicator",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IClientSearchView) {
            view.showLoadingIndicator(title, message)
        }
    }

    /**
     * This is the String-message toast; ShowToastCommand below holds the resource-id form.
     */
    inner class ShowToast1Command(
        val message: String,
        val type: ToastType
    ) : ViewCommand<IClientSearchView>(
        "showToast",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IClientSearchView) {
            view.showToast(message, type)
        }
    }

    inner class ShowToastCommand(
        val messageRes: Int, val type: ToastType
    ) : ViewCommand<IClientSearchView>(
        "showToast",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IClientSearchView) {
            view.showToast(messageRes, type)
        }
    }

    /**
     * The SearchListAdapter.UpdateState value is stored and passed back unchanged on replay.
     */
    inner class UpdateItemCommand(
        val item: LoyaltyClient,
        val state: SearchListAdapter.UpdateState
    ) : ViewCommand<IClientSearchView>(
        "updateItem",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IClientSearchView) {
            view.updateItem(item, state)
        }
    }

    inner class SetSearchTextCommand(
        val text: String,
        val value: Boolean
    ) : ViewCommand<IClientSearchView>(
        "setSearchText",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IClientSearchView) {
            view.setSearchText(text, value)
        }
    }

    inner class UpdateItemsWithSearchStringCommand(
        val items: List<LoyaltyClient>,
        val searchString: String
    ) : ViewCommand<IClientSearchView>(
        "updateItemsWithSearchString",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IClientSearchView) {
            view.updateItemsWithSearchString(items, searchString)
        }
    }

    /**
     * Stores only the items, unlike UpdateItemsWithSearchStringCommand, which also keeps the
     * search string.
     */
    inner class UpdateItemsCommand(
        val items: List<LoyaltyClient>
    ) : ViewCommand<IClientSearchView>(
        "updateItems",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IClientSearchView) {
            view.updateItems(items)
        }
    }

    inner class ShowLoadingIndicatorCommand internal constructor() :
        ViewCommand<IClientSearchView>(
            "showLoadingIndicator",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: IClientSearchView) {
            view.showLoadingIndicator()
        }
    }

    inner class ShowNewClientViewCommand internal constructor() :
        ViewCommand<IClientSearchView>(
            "showNewClientView",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: IClientSearchView) {
            view.showNewClientView()
        }
    }

    /**
     * Matches the card screen command of the same name but is typed to the search view.
     */
    inner class UpdateLoyaltyCardNumberCommand(
        val code: String
    ) : ViewCommand<IClientSearchView>(
        "updateLoyaltyCardNumber",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IClientSearchView) {
            view.updateLoyaltyCardNumber(code)
        }
    }

    inner class ShowClientViewCommand(
        val client: LoyaltyClient
    ) : ViewCommand<IClientSearchView>(
        "showClientView",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IClientSearchView) {
            view.showClientView(client)
        }
    }

    /**
     * Holds the bonus-campaign flag; replay passes the stored Boolean back to
     * isBonusCampaignActive.
     */
    inner class IsBonusCampaignActiveCommand(
        val value: Boolean
    ) : ViewCommand<IClientSearchView>(
        "isBonusCampaignActive",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IClientSearchView) {
            view.isBonusCampaignActive(value)
        }
    }
}
