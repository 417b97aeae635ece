/*
 * Sits between a Moxy presenter and a searchable list of Expertise categories. Each override wraps
 * its arguments in a ViewCommand and passes it to viewCommands.beforeApply. It then forwards the
 * call directly to every attached view and calls afterApply. Every command uses
 * OneExecutionStateStrategy: a command issued while no view is attached waits in the queue and
 * runs on the next attach. Once applied it is removed, so a later reattach replays none of the
 * list updates, toasts or loading indicators. Overloads get numbered command classes but keep the
 * method name as their tag.
 */
package ru.altevel.appointment.presentation.contract

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

import ru.altevel.base.presentation.ui.adapter.SearchListAdapter
import ru.altevel.base.presentation.ui.toasts.ToastType
import ru.altevel.mainmenu.data.db.model.Expertise

class `ICategoryServiceSearchView$$State` : MvpViewState<ICategoryServiceSearchView>(),
    ICategoryServiceSearchView {

    /**
     * Show categories ViewCommand.
     *
     */
    inner class ShowCategoriesCommand(val items: List<Expertise>) :
        ViewCommand<ICategoryServiceSearchView>(
            "showCategories",
            OneExecutionStateStrategy::class.java
        ) {
        /**
         * Called by Moxy only when showCategories ran with no view attached and a view then
         * attached while the command was still queued.
         */
        override fun apply(view: ICategoryServiceSearchView) {
            view.showCategories(items)
        }
    }

    override fun showCategories(items: List<Expertise>) {
        val command = ShowCategoriesCommand(items)
        // Queued before the view check, so a call made while detached is kept; the early return
        // then skips afterApply and leaves the command waiting.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showCategories(items)
        }
        // Reached only after at least one view received the call; this is where the command is
        // dropped from the queue.
        viewCommands.afterApply(command)
    }

    /**
     * Show search service view ViewCommand.
     *
     */
    inner class ShowSearchServiceViewCommand(val category: Expertise) :
        ViewCommand<ICategoryServiceSearchView>(
            "showSearchServiceView",
            OneExecutionStateStrategy::class.java
        ) {
        /**
         * If showSearchServiceView is called several times while detached, each command stays
         * queued and they run in call order on attach, the last category last.
         */
        override fun apply(view: ICategoryServiceSearchView) {
            view.showSearchServiceView(category)
        }
    }

    override fun showSearchServiceView(category: Expertise) {
        val command = ShowSearchServiceViewCommand(category)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showSearchServiceView(category)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Show loading indicator ViewCommand.
     *
     */
    inner class ShowLoadingIndicatorCommand :
        ViewCommand<ICategoryServiceSearchView>(
            "showLoadingIndicator",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: ICategoryServiceSearchView) {
            view.showLoadingIndicator()
        }
    }

    /**
     * Takes no arguments, so it differs from the two overloads below only by command class; all
     * three use the tag showLoadingIndicator.
     */
    override fun showLoadingIndicator() {
        val command = ShowLoadingIndicatorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showLoadingIndicator()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Update items ViewCommand.
     *
     */
    inner class UpdateItemsCommand(val items: List<Expertise>) :
        ViewCommand<ICategoryServiceSearchView>(
            "updateItems",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: ICategoryServiceSearchView) {
            view.updateItems(items)
        }
    }

    /**
     * Every call queues its own command, so two updateItems calls made while detached are both
     * applied in order and the view ends with the second list.
     */
    override fun updateItems(items: List<Expertise>) {
        val command = UpdateItemsCommand(items)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.updateItems(items)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Update items with search string ViewCommand.
     *
     */
    inner class UpdateItemsWithSearchStringCommand(val items: List<Expertise>, val searchString: String) :
        ViewCommand<ICategoryServiceSearchView>(
            "updateItemsWithSearchString",
            OneExecutionStateStrategy::class.java
        ) {
        /**
         * Applies the item list together with the search string given at call time, both held in
         * the command until it runs.
         */
        override fun apply(view: ICategoryServiceSearchView) {
            view.updateItemsWithSearchString(items, searchString)
        }
    }

    override fun updateItemsWithSearchString(items: List<Expertise>, searchString: String) {
        val command = UpdateItemsWithSearchStringCommand(items, searchString)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.updateItemsWithSearchString(items, searchString)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Set search text ViewCommand.
     *
     */
    inner class SetSearchTextCommand(val text: String, val fromUser: Boolean) :
        ViewCommand<ICategoryServiceSearchView>(
            "setSearchText",
            OneExecutionStateStrategy::class.java
        ) {
        /**
         * Runs during attach-time replay with the text and flag captured when setSearchText was
         * called.
         */
        override fun apply(view: ICategoryServiceSearchView) {
            view.setSearchText(text, fromUser)
        }
    }

    /**
     * text and fromUser are forwarded unchanged; nothing in this class reads fromUser.
     */
    override fun setSearchText(text: String, fromUser: Boolean) {
        val command = SetSearchTextCommand(text, fromUser)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setSearchText(text, fromUser)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Update item ViewCommand.
     *
     */
    inner class UpdateItemCommand(val expertise: Expertise, val state: SearchListAdapter.UpdateState) :
        ViewCommand<ICategoryServiceSearchView>(
            "updateItem",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: ICategoryServiceSearchView) {
            view.updateItem(expertise, state)
        }
    }

    /**
     * Passes one Expertise and its SearchListAdapter.UpdateState straight through; this class does
     * not inspect either.
     */
    override fun updateItem(expertise: Expertise, state: SearchListAdapter.UpdateState) {
        val command = UpdateItemCommand(expertise, state)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.updateItem(expertise, state)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Show toast ViewCommand with a string resource message.
     *
     */
    inner class ShowToastCommand(val messageRes: Int, val type: ToastType) :
        ViewCommand<ICategoryServiceSearchView>(
            "showToast",
            OneExecutionStateStrategy::class.java
        ) {
        /**
         * Hands the stored resource id and ToastType to the view that attached after the call.
         */
        override fun apply(view: ICategoryServiceSearchView) {
            view.showToast(messageRes, type)
        }
    }

    /**
     * ShowToastCommand and ShowToast1Command share the tag showToast, but
     * OneExecutionStateStrategy removes each command after it is applied, so two toasts queued
     * while detached are both delivered, in call order.
     */
    override fun showToast(messageRes: Int, type: ToastType) {
        val command = ShowToastCommand(messageRes, type)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showToast(messageRes, type)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Show toast ViewCommand.
     *
     */
    inner class ShowToast1Command(val message: String, val type: ToastType) :
        ViewCommand<ICategoryServiceSearchView>(
            "showToast",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: ICategoryServiceSearchView) {
            view.showToast(message, type)
        }
    }

    /**
     * A toast issued while detached is delivered once on the next attach and not again after that.
     */
    override fun showToast(message: String, type: ToastType) {
        val command = ShowToast1Command(message, type)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showToast(message, type)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Show loading indicator ViewCommand.
     *
     */
    inner class ShowLoadingIndicator1Command(val title: String, val message: String) :
        ViewCommand<ICategoryServiceSearchView>(
            "showLoadingIndicator",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: ICategoryServiceSearchView) {
            view.showLoadingIndicator(title, message)
        }
    }

    /**
     * Overload with literal title and message strings; ShowLoadingIndicator1Command keeps both
     * until applied.
     */
    override fun showLoadingIndicator(title: String, message: String) {
        val command = ShowLoadingIndicator1Command(title, message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showLoadingIndicator(title, message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Show loading indicator ViewCommand with string resources.
     *
     */
    inner class ShowLoadingIndicator2Command(val titleRes: Int, val messageRes: Int) :
        ViewCommand<ICategoryServiceSearchView>(
            "showLoadingIndicator",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: ICategoryServiceSearchView) {
            view.showLoadingIndicator(titleRes, messageRes)
        }
    }

    /**
     * Overload with string resource ids for title and message, passed on as Ints; this class does
     * not resolve them.
     */
    override fun showLoadingIndicator(titleRes: Int, messageRes: Int) {
        val command = ShowLoadingIndicator2Command(titleRes, messageRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showLoadingIndicator(titleRes, messageRes)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Hide loading indicator ViewCommand.
     *
     */
    inner class HideLoadingIndicatorCommand :
        ViewCommand<ICategoryServiceSearchView>(
            "hideLoadingIndicator",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: ICategoryServiceSearchView) {
            view.hideLoadingIndicator()
        }
    }

    /**
     * Show and hide are separate one-shot commands, so if both are called while detached the
     * attaching view receives show first and hide after it.
     */
    override fun hideLoadingIndicator() {
        val command = HideLoadingIndicatorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.hideLoadingIndicator()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Dismiss ViewCommand.
     *
     */
    inner class DismissCommand :
        ViewCommand<ICategoryServiceSearchView>(
            "dismiss",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: ICategoryServiceSearchView) {
            view.dismiss()
        }
    }

    /**
     * Removed once applied like every command here, so a view attaching after a delivered dismiss
     * does not receive it again.
     */
    override fun dismiss() {
        val command = DismissCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.dismiss()
        }
        viewCommands.afterApply(command)
    }

}
