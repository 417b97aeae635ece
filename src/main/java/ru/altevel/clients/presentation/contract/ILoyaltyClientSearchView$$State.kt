/*
 * Records each call on the loyalty client search view contract as a Moxy view command, then either
 * forwards it at once to every attached view or holds it until a view attaches. Every public
 * method follows the same order: build a command that carries the arguments, pass it to
 * viewCommands.beforeApply, stop if no view is attached, call the same method on each attached
 * view, then call viewCommands.afterApply. The inner command classes keep the arguments so that
 * apply(view) can repeat the call later on a view that attaches afterwards. Every command here
 * uses OneExecutionStateStrategy, so each call is meant to reach views once.
 */
package ru.altevel.clients.presentation.contract

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.altevel.base.presentation.ui.adapter.SearchListAdapter
import ru.altevel.base.presentation.ui.toasts.ToastType
import ru.altevel.loyalty.domain.model.LoyaltyClient

/**
 * Implements the view interface itself, so a presenter can call this object in place of a real
 * view. The viewCommands queue and the views collection come from MvpViewState and are shared by
 * every method below.
 */
class `ILoyaltyClientSearchView$$State` : MvpViewState<ILoyaltyClientSearchView>(), ILoyaltyClientSearchView {
    /**
     * Keeps the flag so that a view attaching after the call still receives it. The tag string
     * names the method, and the strategy class decides how long the command stays queued.
     */
    inner class IsBonusCampaignActiveCommand(val value: Boolean) : ViewCommand<ILoyaltyClientSearchView>("isBonusCampaignActive", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ILoyaltyClientSearchView) {
            view.isBonusCampaignActive(value)
        }
    }

    override fun isBonusCampaignActive(value: Boolean) {
        val isBonusCampaignActiveCommand: IsBonusCampaignActiveCommand = IsBonusCampaignActiveCommand(value)

        // beforeApply runs before the attachment check, so the command is queued even when no view
        // is attached. For example, if isBonusCampaignActive(true) is called while no view is
        // attached, the loop below is skipped and the next view to attach receives true through
        // IsBonusCampaignActiveCommand.apply.
        viewCommands.beforeApply(isBonusCampaignActiveCommand)

        if (hasNotView()) {
            return
        }

        // The early return above covers the detached case, so views is expected to be set here.
        for (view in views!!) {
            view.isBonusCampaignActive(value)
        }

        // afterApply runs only after every attached view has received the call. It lets
        // OneExecutionStateStrategy drop the command, so a view that reattaches later does not
        // receive the same call again.
        viewCommands.afterApply(isBonusCampaignActiveCommand)
    }

    /**
     * Holds the client to show, so that a view attaching after the call still gets it.
     */
    inner class ShowClientViewCommand(val client: LoyaltyClient) : ViewCommand<ILoyaltyClientSearchView>("showClientView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ILoyaltyClientSearchView) {
            view.showClientView(client)
        }
    }

    override fun showClientView(client: LoyaltyClient) {
        val showClientViewCommand: ShowClientViewCommand = ShowClientViewCommand(client)

        viewCommands.beforeApply(showClientViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views!!) {
            view.showClientView(client)
        }

        viewCommands.afterApply(showClientViewCommand)
    }

    /**
     * The card number is nullable and is passed through unchanged, so a null code is queued and
     * delivered as null like any other value.
     */
    inner class UpdateLoyaltyCardNumberCommand(val code: String?) : ViewCommand<ILoyaltyClientSearchView>("updateLoyaltyCardNumber", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ILoyaltyClientSearchView) {
            view.updateLoyaltyCardNumber(code)
        }
    }

    override fun updateLoyaltyCardNumber(code: String?) {
        val updateLoyaltyCardNumberCommand: UpdateLoyaltyCardNumberCommand = UpdateLoyaltyCardNumberCommand(code)

        viewCommands.beforeApply(updateLoyaltyCardNumberCommand)

        if (hasNotView()) {
            return
        }

        for (view in views!!) {
            view.updateLoyaltyCardNumber(code)
        }

        viewCommands.afterApply(updateLoyaltyCardNumberCommand)
    }

    /**
     * Carries no arguments, but each call still creates a new instance. Two calls made while no
     * view is attached leave two queued commands, and both are delivered when a view attaches.
     */
    inner class ShowNewClientViewCommand : ViewCommand<ILoyaltyClientSearchView>("showNewClientView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ILoyaltyClientSearchView) {
            view.showNewClientView()
        }
    }

    override fun showNewClientView() {
        val showNewClientViewCommand: ShowNewClientViewCommand = ShowNewClientViewCommand()

        viewCommands.beforeApply(showNewClientViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views!!) {
            view.showNewClientView()
        }

        viewCommands.afterApply(showNewClientViewCommand)
    }

    /**
     * Captures the client passed to onClientCLickAppointmentMode so the call can be repeated on a
     * view that attaches later.
     */
    inner class OnClientCLickAppointmentModeCommand(val client: LoyaltyClient) : ViewCommand<ILoyaltyClientSearchView>("onClientCLickAppointmentMode", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ILoyaltyClientSearchView) {
            view.onClientCLickAppointmentMode(client)
        }
    }

    override fun onClientCLickAppointmentMode(client: LoyaltyClient) {
        val onClientCLickAppointmentModeCommand: OnClientCLickAppointmentModeCommand = OnClientCLickAppointmentModeCommand(client)

        viewCommands.beforeApply(onClientCLickAppointmentModeCommand)

        if (hasNotView()) {
            return
        }

        for (view in views!!) {
            view.onClientCLickAppointmentMode(client)
        }

        viewCommands.afterApply(onClientCLickAppointmentModeCommand)
    }

    inner class ShowLoadingIndicatorCommand : ViewCommand<ILoyaltyClientSearchView>("showLoadingIndicator", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ILoyaltyClientSearchView) {
            view.showLoadingIndicator()
        }
    }

    override fun showLoadingIndicator() {
        val showLoadingIndicatorCommand: ShowLoadingIndicatorCommand = ShowLoadingIndicatorCommand()

        viewCommands.beforeApply(showLoadingIndicatorCommand)

        if (hasNotView()) {
            return
        }

        for (view in views!!) {
            view.showLoadingIndicator()
        }

        viewCommands.afterApply(showLoadingIndicatorCommand)
    }

    /**
     * Holds the list exactly as given. An empty list is queued and forwarded like a full one.
     */
    inner class UpdateItemsCommand(val items: List<LoyaltyClient>) : ViewCommand<ILoyaltyClientSearchView>("updateItems", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ILoyaltyClientSearchView) {
            view.updateItems(items)
        }
    }

    override fun updateItems(items: List<LoyaltyClient>) {
        val updateItemsCommand: UpdateItemsCommand = UpdateItemsCommand(items)

        viewCommands.beforeApply(updateItemsCommand)

        if (hasNotView()) {
            return
        }

        for (view in views!!) {
            view.updateItems(items)
        }

        viewCommands.afterApply(updateItemsCommand)
    }

    /**
     * Keeps the result list and its search string in one command, so a view that attaches later
     * receives them together in a single call.
     */
    inner class UpdateItemsWithSearchStringCommand(val items: List<LoyaltyClient>, val searchString: String) : ViewCommand<ILoyaltyClientSearchView>("updateItemsWithSearchString", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ILoyaltyClientSearchView) {
            view.updateItemsWithSearchString(items, searchString)
        }
    }

    override fun updateItemsWithSearchString(items: List<LoyaltyClient>, searchString: String) {
        val updateItemsWithSearchStringCommand: UpdateItemsWithSearchStringCommand = UpdateItemsWithSearchStringCommand(items, searchString)

        viewCommands.beforeApply(updateItemsWithSearchStringCommand)

        if (hasNotView()) {
            return
        }

        for (view in views!!) {
            view.updateItemsWithSearchString(items, searchString)
        }

        viewCommands.afterApply(updateItemsWithSearchStringCommand)
    }

    /**
     * Both the text and the isSearchNeeded flag are forwarded untouched. Nothing in this class
     * acts on the flag.
     */
    inner class SetSearchTextCommand(val text: String, val isSearchNeeded: Boolean) : ViewCommand<ILoyaltyClientSearchView>("setSearchText", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ILoyaltyClientSearchView) {
            view.setSearchText(text, isSearchNeeded)
        }
    }

    override fun setSearchText(text: String, isSearchNeeded: Boolean) {
        val setSearchTextCommand: SetSearchTextCommand = SetSearchTextCommand(text, isSearchNeeded)

        viewCommands.beforeApply(setSearchTextCommand)

        if (hasNotView()) {
            return
        }

        for (view in views!!) {
            view.setSearchText(text, isSearchNeeded)
        }

        viewCommands.afterApply(setSearchTextCommand)
    }

    /**
     * The SearchListAdapter.UpdateState value travels with the client to the view's updateItem
     * unchanged.
     */
    inner class UpdateItemCommand(val client: LoyaltyClient, val state: SearchListAdapter.UpdateState) : ViewCommand<ILoyaltyClientSearchView>("updateItem", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ILoyaltyClientSearchView) {
            view.updateItem(client, state)
        }
    }

    override fun updateItem(client: LoyaltyClient, state: SearchListAdapter.UpdateState) {
        val updateItemCommand: UpdateItemCommand = UpdateItemCommand(client, state)

        viewCommands.beforeApply(updateItemCommand)

        if (hasNotView()) {
            return
        }

        for (view in views!!) {
            view.updateItem(client, state)
        }

        viewCommands.afterApply(updateItemCommand)
    }

    /**
     * Both toast overloads share the tag "showToast". Separate command classes let apply call the
     * overload that takes the Int argument.
     */
    inner class ShowToastCommand(val messageResId: Int, val type: ToastType) : ViewCommand<ILoyaltyClientSearchView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ILoyaltyClientSearchView) {
            view.showToast(messageResId, type)
        }
    }

    override fun showToast(messageResId: Int, type: ToastType) {
        val showToastCommand: ShowToastCommand = ShowToastCommand(messageResId, type)

        viewCommands.beforeApply(showToastCommand)

        if (hasNotView()) {
            return
        }

        for (view in views!!) {
            view.showToast(messageResId, type)
        }

        viewCommands.afterApply(showToastCommand)
    }

    /**
     * Same tag as ShowToastCommand, but this class stores a String message, so apply reaches the
     * String overload.
     */
    inner class ShowToast1Command(val message: String, val type: ToastType) : ViewCommand<ILoyaltyClientSearchView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ILoyaltyClientSearchView) {
            view.showToast(message, type)
        }
    }

    override fun showToast(message: String, type: ToastType) {
        val showToastCommand: ShowToast1Command = ShowToast1Command(message, type)

        viewCommands.beforeApply(showToastCommand)

        if (hasNotView()) {
            return
        }

        for (view in views!!) {
            view.showToast(message, type)
        }

        viewCommands.afterApply(showToastCommand)
    }

    /**
     * All three loading-indicator variants use the tag "showLoadingIndicator". Each class stores
     * its own argument types, so apply calls the matching overload.
     */
    inner class ShowLoadingIndicator1Command(val title: String, val message: String) : ViewCommand<ILoyaltyClientSearchView>("showLoadingIndicator", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ILoyaltyClientSearchView) {
            view.showLoadingIndicator(title, message)
        }
    }

    override fun showLoadingIndicator(title: String, message: String) {
        val showLoadingIndicatorCommand: ShowLoadingIndicator1Command = ShowLoadingIndicator1Command(title, message)

        viewCommands.beforeApply(showLoadingIndicatorCommand)

        if (hasNotView()) {
            return
        }

        for (view in views!!) {
            view.showLoadingIndicator(title, message)
        }

        viewCommands.afterApply(showLoadingIndicatorCommand)
    }

    inner class ShowLoadingIndicator2Command(val titleResId: Int, val messageResId: Int) : ViewCommand<ILoyaltyClientSearchView>("showLoadingIndicator", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ILoyaltyClientSearchView) {
            view.showLoadingIndicator(titleResId, messageResId)
        }
    }

    override fun showLoadingIndicator(titleResId: Int, messageResId: Int) {
        val showLoadingIndicatorCommand: ShowLoadingIndicator2Command = ShowLoadingIndicator2Command(titleResId, messageResId)

        viewCommands.beforeApply(showLoadingIndicatorCommand)

        if (hasNotView()) {
            return
        }

        for (view in views!!) {
            view.showLoadingIndicator(titleResId, messageResId)
        }

        viewCommands.afterApply(showLoadingIndicatorCommand)
    }

    /**
     * Queued as a separate command. A show command queued earlier is not removed by it, so a view
     * attaching later receives both, in the order the calls were made.
     */
    inner class HideLoadingIndicatorCommand : ViewCommand<ILoyaltyClientSearchView>("hideLoadingIndicator", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ILoyaltyClientSearchView) {
            view.hideLoadingIndicator()
        }
    }

    override fun hideLoadingIndicator() {
        val hideLoadingIndicatorCommand: HideLoadingIndicatorCommand = HideLoadingIndicatorCommand()

        viewCommands.beforeApply(hideLoadingIndicatorCommand)

        if (hasNotView()) {
            return
        }

        for (view in views!!) {
            view.hideLoadingIndicator()
        }

        viewCommands.afterApply(hideLoadingIndicatorCommand)
    }

    /**
     * A dismiss called while no view is attached is delivered to the next view that attaches,
     * after any commands that were queued before it.
     */
    inner class DismissCommand : ViewCommand<ILoyaltyClientSearchView>("dismiss", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ILoyaltyClientSearchView) {
            view.dismiss()
        }
    }

    override fun dismiss() {
        val dismissCommand: DismissCommand = DismissCommand()

        viewCommands.beforeApply(dismissCommand)

        if (hasNotView()) {
            return
        }

        for (view in views!!) {
            view.dismiss()
        }

        viewCommands.afterApply(dismissCommand)
    }
}
