/*
 * A Moxy view state that stands between the presenter and the attached IUpdBeerTapDocumentView
 * instances. Each view method wraps its arguments in a command and hands it to
 * viewCommands.beforeApply. It then returns early if no view is attached; otherwise it calls every
 * attached view directly and finishes with afterApply. All commands use OneExecutionStateStrategy.
 * Under that strategy, a command issued while no view is attached stays queued and is replayed
 * once through its apply method when a view attaches, then dropped. The inner command classes
 * capture their arguments so a replay repeats the original call exactly.
 */
package ru.altevel.upd.presentation.contract

import java.util.UUID

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

import ru.altevel.upd.presentation.model.BeerUpdDocument

// Moxy locates the view state by this class name
class `IUpdBeerTapDocumentView$$State` : MvpViewState<IUpdBeerTapDocumentView>(),
    IUpdBeerTapDocumentView {

    /**
     * Update view with document
     *
     * @param updDocument - document
     */
    override fun updateWithDocument(updDocument: BeerUpdDocument) {
        val command = UpdateWithDocumentCommand(updDocument)
        // beforeApply lets the strategy queue the command before any view receives it.
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, which leaves the command queued for the next view that
        // attaches.
        if (hasNotView()) {
            return
        }
        // Every attached view gets the call once, directly rather than through the command.
        for (view in views) {
            view.updateWithDocument(updDocument)
        }
        // afterApply lets the strategy remove the now-delivered command from the queue.
        viewCommands.afterApply(command)
    }

    /**
     * Show the removing from tap button
     */
    override fun showRemoveFromTapButton() {
        val command = ShowRemoveFromTapButtonCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showRemoveFromTapButton()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Show the edit button
     */
    override fun showEditButton() {
        val command = ShowEditButtonCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showEditButton()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Display remove beer from tap dialog
     */
    override fun showRemoveBeerFromTabDialog() {
        val command = ShowRemoveBeerFromTabDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showRemoveBeerFromTabDialog()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Hide the loading state of the right button
     */
    override fun hideRightButtonLoadingState() {
        val command = HideRightButtonLoadingStateCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.hideRightButtonLoadingState()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Opening BeerTapDocument edit screen
     *
     * @param id - document id
     */
    override fun openEditBeerTapDocumentFragment(id: UUID) {
        // The id is stored in the command, so a replay opens the same document.
        val command = OpenEditBeerTapDocumentFragmentCommand(id)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.openEditBeerTapDocumentFragment(id)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Close the view
     */
    override fun close() {
        // Commands without arguments still get a fresh instance per call, so two calls queued with
        // no view attached replay twice.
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

    /**
     * The string passed to ViewCommand is the command's tag, paired here with the one-execution
     * strategy.
     */
    inner class CloseCommand : ViewCommand<IUpdBeerTapDocumentView>(
        "close", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IUpdBeerTapDocumentView) {
            view.close()
        }
    }

    inner class OpenEditBeerTapDocumentFragmentCommand constructor(
        val id: UUID
    ) : ViewCommand<IUpdBeerTapDocumentView>(
        "openEditBeerTapDocumentFragment", OneExecutionStateStrategy::class.java
    ) {
        /**
         * Runs only when Moxy replays a queued command to a newly attached view.
         */
        override fun apply(view: IUpdBeerTapDocumentView) {
            view.openEditBeerTapDocumentFragment(id)
        }
    }

    inner class HideRightButtonLoadingStateCommand : ViewCommand<IUpdBeerTapDocumentView>(
        "hideRightButtonLoadingState", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IUpdBeerTapDocumentView) {
            view.hideRightButtonLoadingState()
        }
    }

    inner class ShowRemoveBeerFromTabDialogCommand : ViewCommand<IUpdBeerTapDocumentView>(
        "showRemoveBeerFromTabDialog", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IUpdBeerTapDocumentView) {
            view.showRemoveBeerFromTabDialog()
        }
    }

    inner class ShowEditButtonCommand : ViewCommand<IUpdBeerTapDocumentView>(
        "showEditButton", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IUpdBeerTapDocumentView) {
            view.showEditButton()
        }
    }

    inner class ShowRemoveFromTapButtonCommand : ViewCommand<IUpdBeerTapDocumentView>(
        "showRemoveFromTapButton", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IUpdBeerTapDocumentView) {
            view.showRemoveFromTapButton()
        }
    }

    /**
     * The command keeps the same document reference, so changes made to that object before replay
     * are what the view shows.
     */
    inner class UpdateWithDocumentCommand constructor(
        val updDocument: BeerUpdDocument
    ) : ViewCommand<IUpdBeerTapDocumentView>(
        "updateWithDocument", OneExecutionStateStrategy::class.java
    ) {
        /**
         * Replays the update with the stored document to a view attached after the original call.
         */
        override fun apply(view: IUpdBeerTapDocumentView) {
            view.updateWithDocument(updDocument)
        }
    }

}
