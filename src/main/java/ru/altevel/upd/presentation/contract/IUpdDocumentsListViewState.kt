/*
 * Relays each call made on the documents-list view to the attached views, and records it so that a
 * view attaching later still receives it. Every override follows the same order: wrap the
 * arguments in a command object, register it with viewCommands through beforeApply, return early
 * if no view is attached, call the method on each attached view, then report completion through
 * afterApply. The inner command classes hold the arguments and replay them on a single view
 * through apply. All commands use OneExecutionStateStrategy, so each one is kept only until it has
 * run once.
 */
package ru.altevel.upd.presentation.contract

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.altevel.upd.presentation.model.BeerUpdDocument
import ru.altevel.upd.presentation.model.UpdDocument
import ru.altevel.upd.presentation.presenter.StatusFilters
import java.util.Date
import java.util.UUID

/**
 * Acts as the view the presenter talks to: it implements IUpdDocumentsListView itself and forwards
 * each call to the real views held by MvpViewState.
 */
class `IUpdDocumentsListView$$State` : MvpViewState<IUpdDocumentsListView>(), IUpdDocumentsListView {

    /**
     * If no view is attached, the list is not lost: it reaches the next view that attaches,
     * through UpdateCommonDocsListCommand.apply.
     */
    override fun updateCommonDocsList(list: List<UpdDocument>, isSimpleDocsMode: Boolean) {
        val command = UpdateCommonDocsListCommand(
            list, isSimpleDocsMode)
        // Registering the command before the view check is what lets a call survive while no view
        // is attached; moving this below the return would drop such calls.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, so under OneExecutionStateStrategy the command stays
        // queued instead of being cleared.
        if (hasNotView()) return

        // views may hold several views, and each one receives the same arguments.
        for (view in views) {
            view.updateCommonDocsList(list, isSimpleDocsMode)
        }

        // Reached only after every attached view has been called; for this strategy it removes the
        // command, so a view attaching later will not get this list again.
        viewCommands.afterApply(command)
    }

    /**
     * Same flow as updateCommonDocsList, for the beer-tap list; the two lists travel as separate
     * commands, so both can be queued at once while detached.
     */
    override fun updateBeerTapsDocsList(list: List<BeerUpdDocument>, isSimpleDocsMode: Boolean) {
        val command = UpdateBeerTapsDocsListCommand(
            list, isSimpleDocsMode)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.updateBeerTapsDocsList(list, isSimpleDocsMode)
        }

        viewCommands.afterApply(command)
    }

    override fun showDocument(updDocument: UpdDocument) {
        val command = ShowDocumentCommand(
            updDocument)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showDocument(updDocument)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Carries no arguments, so the command only records that the call happened; two calls made
     * while detached queue two commands, and both are delivered once a view attaches.
     */
    override fun showAddBeerDocument() {
        val command = ShowAddBeerDocumentCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showAddBeerDocument()
        }

        viewCommands.afterApply(command)
    }

    override fun showBeerTapDocument(updDocument: BeerUpdDocument) {
        val command = ShowBeerTapDocumentCommand(
            updDocument)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showBeerTapDocument(updDocument)
        }

        viewCommands.afterApply(command)
    }

    override fun showEditBeerTapDocumentFragment(id: UUID) {
        val command = ShowEditBeerTapDocumentFragmentCommand(
            id)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showEditBeerTapDocumentFragment(id)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The Int message is passed unchanged to every view; this class gives it no meaning of its
     * own.
     */
    override fun showLoadingIndicator(message: Int) {
        val command = ShowLoadingIndicatorCommand(
            message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showLoadingIndicator(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Queued separately from showLoadingIndicator; a show followed by a hide while detached are
     * both replayed in that order, leaving the indicator hidden.
     */
    override fun hideLoadingIndicator() {
        val command = HideLoadingIndicatorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.hideLoadingIndicator()
        }

        viewCommands.afterApply(command)
    }

    override fun showErrorMessage(message: Int) {
        val command = ShowErrorMessageCommand(
            message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showErrorMessage(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * from and to are forwarded exactly as given; nothing here checks that from precedes to.
     */
    override fun showSelectDateDialog(from: Date, to: Date) {
        val command = ShowSelectDateDialogCommand(
            from, to)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showSelectDateDialog(from, to)
        }

        viewCommands.afterApply(command)
    }

    override fun showInnerProgressBar() {
        val command = ShowInnerProgressBarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showInnerProgressBar()
        }

        viewCommands.afterApply(command)
    }

    override fun hideInnerProgressBar() {
        val command = HideInnerProgressBarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.hideInnerProgressBar()
        }

        viewCommands.afterApply(command)
    }

    override fun updateTabsState(isSimpleDocsMode: Boolean) {
        val command = UpdateTabsStateCommand(
            isSimpleDocsMode)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.updateTabsState(isSimpleDocsMode)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Carries the filter, its selected flag and the mode together, so a replay reproduces the
     * exact combination the presenter set.
     */
    override fun setFilterState(filter: StatusFilters, selected: Boolean, isSimpleDocsMode: Boolean) {
        val command = SetFilterStateCommand(
            filter, selected, isSimpleDocsMode)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setFilterState(filter, selected, isSimpleDocsMode)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each command class pairs a tag naming the interface method with the strategy class. It also
     * stores the call's arguments, so apply can repeat the call on one view when the queue is
     * replayed.
     */
    inner class SetFilterStateCommand(val filter: StatusFilters, val selected: Boolean, val isSimpleDocsMode: Boolean) : ViewCommand<IUpdDocumentsListView>("setFilterState", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IUpdDocumentsListView) {
            view.setFilterState(filter, selected, isSimpleDocsMode)
        }
    }

    inner class UpdateTabsStateCommand(val isSimpleDocsMode: Boolean) : ViewCommand<IUpdDocumentsListView>("updateTabsState", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IUpdDocumentsListView) {
            view.updateTabsState(isSimpleDocsMode)
        }
    }

    inner class HideInnerProgressBarCommand : ViewCommand<IUpdDocumentsListView>("hideInnerProgressBar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IUpdDocumentsListView) {
            view.hideInnerProgressBar()
        }
    }

    inner class ShowInnerProgressBarCommand : ViewCommand<IUpdDocumentsListView>("showInnerProgressBar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IUpdDocumentsListView) {
            view.showInnerProgressBar()
        }
    }

    inner class ShowSelectDateDialogCommand(val from: Date, val to: Date) : ViewCommand<IUpdDocumentsListView>("showSelectDateDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IUpdDocumentsListView) {
            view.showSelectDateDialog(from, to)
        }
    }

    inner class ShowErrorMessageCommand(val message: Int) : ViewCommand<IUpdDocumentsListView>("showErrorMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IUpdDocumentsListView) {
            view.showErrorMessage(message)
        }
    }

    inner class HideLoadingIndicatorCommand : ViewCommand<IUpdDocumentsListView>("hideLoadingIndicator", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IUpdDocumentsListView) {
            view.hideLoadingIndicator()
        }
    }

    inner class ShowLoadingIndicatorCommand(val message: Int) : ViewCommand<IUpdDocumentsListView>("showLoadingIndicator", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IUpdDocumentsListView) {
            view.showLoadingIndicator(message)
        }
    }

    inner class ShowEditBeerTapDocumentFragmentCommand(val id: UUID) : ViewCommand<IUpdDocumentsListView>("showEditBeerTapDocumentFragment", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IUpdDocumentsListView) {
            view.showEditBeerTapDocumentFragment(id)
        }
    }

    inner class ShowBeerTapDocumentCommand(val updDocument: BeerUpdDocument) : ViewCommand<IUpdDocumentsListView>("showBeerTapDocument", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IUpdDocumentsListView) {
            view.showBeerTapDocument(updDocument)
        }
    }

    inner class ShowAddBeerDocumentCommand : ViewCommand<IUpdDocumentsListView>("showAddBeerDocument", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IUpdDocumentsListView) {
            view.showAddBeerDocument()
        }
    }

    inner class ShowDocumentCommand(val updDocument: UpdDocument) : ViewCommand<IUpdDocumentsListView>("showDocument", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IUpdDocumentsListView) {
            view.showDocument(updDocument)
        }
    }

    /**
     * Stores the list as it was passed; no copy is made here.
     */
    inner class UpdateBeerTapsDocsListCommand(val list: List<BeerUpdDocument>, val isSimpleDocsMode: Boolean) : ViewCommand<IUpdDocumentsListView>("updateBeerTapsDocsList", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IUpdDocumentsListView) {
            view.updateBeerTapsDocsList(list, isSimpleDocsMode)
        }
    }

    /**
     * Applied to a view that attaches while this command is still queued, giving that view the
     * list from the original call.
     */
    inner class UpdateCommonDocsListCommand(val list: List<UpdDocument>, val isSimpleDocsMode: Boolean) : ViewCommand<IUpdDocumentsListView>("updateCommonDocsList", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IUpdDocumentsListView) {
            view.updateCommonDocsList(list, isSimpleDocsMode)
        }
    }
}
