/*
 * Stands between the service-search presenter and its views. Each call is wrapped in a
 * ViewCommand, recorded in the shared viewCommands queue, forwarded to every attached view and
 * then finished through afterApply. A newly attached view receives what is in the queue, so the
 * queue decides what a recreated screen shows. showServices and setCategoryTitle use
 * AddToEndStrategy and stay queued for every later attach. showAppointmentView and each inherited
 * search-view command use OneExecutionStateStrategy and leave the queue once delivered.
 */
package ru.altevel.appointment.presentation.contract

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.altevel.base.presentation.ui.adapter.SearchListAdapter
import ru.altevel.base.presentation.ui.toasts.ToastType
import ru.altevel.mainmenu.data.db.model.Service

/**
 * Presenters call this object through ISearchServiceView. views holds the currently attached
 * views, which may be none or several, and each one receives every call.
 */
class `ISearchServiceView$$State` : MvpViewState<ISearchServiceView>(), ISearchServiceView {

    override fun showServices(services: List<Service>) {
        val command = ShowServicesCommand(services)
        // Recording comes first, so a services list sent before any view attaches still reaches
        // it. Under AddToEndStrategy each call adds an entry and does not replace an earlier list.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showServices(services)
        }

        // Leaves the AddToEndStrategy command queued, so a view that attaches later is given this
        // services list again.
        viewCommands.afterApply(command)
    }

    override fun setCategoryTitle(title: String) {
        val command = SetCategoryTitleCommand(title)
        // Queued with AddToEndStrategy, so calling setCategoryTitle(a) and then
        // setCategoryTitle(b) makes both replay on attach in that order, and the view ends with b
        // as its title.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setCategoryTitle(title)
        }

        viewCommands.afterApply(command)
    }

    override fun showAppointmentView(service: Service) {
        val command = ShowAppointmentViewCommand(service)
        // Queued before the attach check, so an appointment request made while detached is not
        // lost; it runs on the next attach.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showAppointmentView(service)
        }

        // Removes the one-shot command after the views have run it, so a recreated screen does not
        // open the appointment view a second time.
        viewCommands.afterApply(command)
    }

    /**
     * From here to dismiss the methods come from the base search view. Each builds a
     * OneExecutionStateStrategy command and otherwise follows the same order: record, deliver,
     * finish.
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

    override fun updateItems(list: List<Service>) {
        // Unlike showServices, this update leaves the queue once shown, so a later reattach
        // replays the queued showServices calls but not this update.
        val command = UpdateItemsCommand(list)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.updateItems(list)
        }

        viewCommands.afterApply(command)
    }

    override fun updateItemsWithSearchString(list: List<Service>, searchString: String) {
        val command = UpdateItemsWithSearchStringCommand(list, searchString)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.updateItemsWithSearchString(list, searchString)
        }

        viewCommands.afterApply(command)
    }

    override fun setSearchText(searchString: String, isFromState: Boolean) {
        // The command captures isFromState at call time, so a replay on attach passes the original
        // value rather than one read at attach.
        val command = SetSearchTextCommand(searchString, isFromState)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setSearchText(searchString, isFromState)
        }

        viewCommands.afterApply(command)
    }

    override fun updateItem(item: Service, state: SearchListAdapter.UpdateState) {
        // A waiting item update replays with the same UpdateState it was sent with; several
        // updates for one item replay one by one in call order.
        val command = UpdateItemCommand(item, state)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.updateItem(item, state)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The Int and String toast overloads use separate command classes, ShowToastCommand and
     * ShowToast1Command, which share the tag showToast. The class chosen here fixes which overload
     * apply calls.
     */
    override fun showToast(messageId: Int, type: ToastType) {
        val command = ShowToastCommand(messageId, type)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showToast(messageId, type)
        }

        viewCommands.afterApply(command)
    }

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
     * Id-based overload, stored in ShowLoadingIndicator2Command; the title and message ids are
     * passed through unchanged.
     */
    override fun showLoadingIndicator(titleId: Int, messageId: Int) {
        val command = ShowLoadingIndicator2Command(titleId, messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showLoadingIndicator(titleId, messageId)
        }

        viewCommands.afterApply(command)
    }

    override fun hideLoadingIndicator() {
        // If a show and a hide are both sent while detached, both wait in the queue and run in
        // call order on attach, leaving the indicator hidden.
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

    override fun dismiss() {
        val command = DismissCommand()
        viewCommands.beforeApply(command)

        // Returns early when detached, leaving the dismiss queued to run once a view next
        // attaches.
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.dismiss()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each inner command keeps the arguments of one call and repeats that call in apply. The
     * string argument is its tag and the class argument is its queue strategy.
     */
    inner class DismissCommand : ViewCommand<ISearchServiceView>(
            "dismiss",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ISearchServiceView) {
            view.dismiss()
        }
    }

    inner class HideLoadingIndicatorCommand : ViewCommand<ISearchServiceView>(
            "hideLoadingIndicator",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ISearchServiceView) {
            view.hideLoadingIndicator()
        }
    }

    inner class ShowLoadingIndicator2Command(
            val titleId: Int,
            val messageId: Int
    ) : ViewCommand<ISearchServiceView>(
            "showLoadingIndicator",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ISearchServiceView) {
            view.showLoadingIndicator(titleId, messageId)
        }
    }

    inner class ShowLoadingIndicator1Command(
            val title: String,
            val message: String
    ) : ViewCommand<ISearchServiceView>(
            "showLoadingIndicator",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ISearchServiceView) {
            view.showLoadingIndicator(title, message)
        }
    }

    inner class ShowToast1Command(
            val message: String,
            val type: ToastType
    ) : ViewCommand<ISearchServiceView>(
            "showToast",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ISearchServiceView) {
            view.showToast(message, type)
        }
    }

    inner class ShowToastCommand(
            val messageId: Int,
            val type: ToastType
    ) : ViewCommand<ISearchServiceView>(
            "showToast",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ISearchServiceView) {
            view.showToast(messageId, type)
        }
    }

    inner class UpdateItemCommand(
            val item: Service,
            val state: SearchListAdapter.UpdateState
    ) : ViewCommand<ISearchServiceView>(
            "updateItem",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ISearchServiceView) {
            view.updateItem(item, state)
        }
    }

    inner class SetSearchTextCommand(
            val searchString: String,
            val isFromState: Boolean
    ) : ViewCommand<ISearchServiceView>(
            "setSearchText",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ISearchServiceView) {
            view.setSearchText(searchString, isFromState)
        }
    }

    inner class UpdateItemsWithSearchStringCommand(
            val list: List<Service>,
            val searchString: String
    ) : ViewCommand<ISearchServiceView>(
            "updateItemsWithSearchString",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ISearchServiceView) {
            view.updateItemsWithSearchString(list, searchString)
        }
    }

    inner class UpdateItemsCommand(
            val list: List<Service>
    ) : ViewCommand<ISearchServiceView>(
            "updateItems",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ISearchServiceView) {
            view.updateItems(list)
        }
    }

    inner class ShowLoadingIndicatorCommand : ViewCommand<ISearchServiceView>(
            "showLoadingIndicator",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ISearchServiceView) {
            view.showLoadingIndicator()
        }
    }

    /**
     * OneExecutionStateStrategy runs this command once and drops it from the queue, so it does
     * not replay on a later attach.
     */
    inner class ShowAppointmentViewCommand(
            val service: Service
    ) : ViewCommand<ISearchServiceView>(
            "showAppointmentView",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ISearchServiceView) {
            view.showAppointmentView(service)
        }
    }

    /**
     * One of the two commands in this class under AddToEndStrategy, matching ISearchServiceView's
     * annotation on setCategoryTitle.
     */
    inner class SetCategoryTitleCommand(
            val title: String
    ) : ViewCommand<ISearchServiceView>(
            "setCategoryTitle",
            AddToEndStrategy::class.java
    ) {
        override fun apply(view: ISearchServiceView) {
            view.setCategoryTitle(title)
        }
    }

    /**
     * The other AddToEndStrategy command; every queued instance replays on each attach with the
     * services list from its own call.
     */
    inner class ShowServicesCommand(
            val services: List<Service>
    ) : ViewCommand<ISearchServiceView>(
            "showServices",
            AddToEndStrategy::class.java
    ) {
        override fun apply(view: ISearchServiceView) {
            view.showServices(services)
        }
    }

}
