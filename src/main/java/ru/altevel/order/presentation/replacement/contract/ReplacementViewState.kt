/*
 * Stands between a presenter and any attached ReplacementView. Each interface call becomes a
 * command object that is queued in viewCommands, delivered to every attached view and kept for
 * replay. Queuing happens before the attached-view check, so a call made while no view is attached
 * still reaches a view that attaches later. Every command uses AddToEndStrategy, which appends and
 * never drops entries, so the queue grows with each call and a new view receives the whole history
 * in call order.
 */
package ru.altevel.order.presentation.replacement.contract

import java.util.UUID

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy

import ru.altevel.tables.domain.model.BoardReplacementVm
import ru.altevel.tables.presentation.model.RoomVm

class `ReplacementView$$State` :
    MvpViewState<ReplacementView>(),
    ReplacementView {

    /**
     * beforeApply records the command under its strategy. With no view the method stops there and
     * leaves delivery to replay. Otherwise each view is called directly rather than through
     * command.apply, and afterApply then lets the strategy adjust the queue.
     */
    override fun setupTabWidget(rooms: List<RoomVm>) {
        val command = SetupTabWidgetCommand(rooms)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setupTabWidget(rooms)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each call adds another entry, so after three calls a newly attached view gets
     * setupBoardRecycle three times, oldest list first.
     */
    override fun setupBoardRecycle(boardVms: List<BoardReplacementVm>) {
        val command = SetupBoardRecycleCommand(boardVms)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setupBoardRecycle(boardVms)
        }
        viewCommands.afterApply(command)
    }

    /**
     * A null boardNumber is queued and replayed as null.
     */
    override fun setHeaderBoardFrom(boardNumber: Int?) {
        val command = SetHeaderBoardFromCommand(boardNumber)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setHeaderBoardFrom(boardNumber)
        }
        viewCommands.afterApply(command)
    }

    override fun selectTableForReplacement(boardId: UUID) {
        val command = SelectTableForReplacementCommand(boardId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.selectTableForReplacement(boardId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Result commands are queued as well, so a view that attaches later also receives
     * successfulReplacement or failedReplacement.
     */
    override fun successfulReplacement() {
        val command = SuccessfulReplacementCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.successfulReplacement()
        }
        viewCommands.afterApply(command)
    }

    override fun failedReplacement() {
        val command = FailedReplacementCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.failedReplacement()
        }
        viewCommands.afterApply(command)
    }

    /**
     * After calls with true and then false, both replay in that order, so the view ends with the
     * button disabled.
     */
    override fun setRightButtonEnabled(isEnabled: Boolean) {
        val command = SetRightButtonEnabledCommand(isEnabled)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setRightButtonEnabled(isEnabled)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The tag string identifies the command to its strategy; apply is what replay runs on a newly
     * attached view.
     */
    inner class SetupTabWidgetCommand(val rooms: List<RoomVm>) :
        ViewCommand<ReplacementView>("setupTabWidget", AddToEndStrategy::class.java) {

        override fun apply(view: ReplacementView) {
            view.setupTabWidget(rooms)
        }
    }

    inner class SetupBoardRecycleCommand(val boardVms: List<BoardReplacementVm>) :
        ViewCommand<ReplacementView>("setupBoardRecycle", AddToEndStrategy::class.java) {

        override fun apply(view: ReplacementView) {
            view.setupBoardRecycle(boardVms = boardVms)
        }
    }

    inner class SetHeaderBoardFromCommand(val boardNumber: Int?) :
        ViewCommand<ReplacementView>("setHeaderBoardFrom", AddToEndStrategy::class.java) {

        override fun apply(view: ReplacementView) {
            view.setHeaderBoardFrom(boardNumber = boardNumber)
        }
    }

    inner class SelectTableForReplacementCommand(val boardId: UUID) :
        ViewCommand<ReplacementView>("selectTableForReplacement", AddToEndStrategy::class.java) {

        override fun apply(view: ReplacementView) {
            view.selectTableForReplacement(boardId = boardId)
        }
    }

    /**
     * This command carries no data, so queued instances differ only by identity.
     */
    inner class SuccessfulReplacementCommand :
        ViewCommand<ReplacementView>("successfulReplacement", AddToEndStrategy::class.java) {

        override fun apply(view: ReplacementView) {
            view.successfulReplacement()
        }
    }

    inner class FailedReplacementCommand :
        ViewCommand<ReplacementView>("failedReplacement", AddToEndStrategy::class.java) {

        override fun apply(view: ReplacementView) {
            view.failedReplacement()
        }
    }

    inner class SetRightButtonEnabledCommand(val isEnabled: Boolean) :
        ViewCommand<ReplacementView>("setRightButtonEnabled", AddToEndStrategy::class.java) {

        override fun apply(view: ReplacementView) {
            view.setRightButtonEnabled(isEnabled)
        }
    }

}
