/*
 * Stands between a presenter and the attached boards views and implements the same interface, so
 * each call reaches the live views and is also recorded as a command. Every override builds a
 * command and hands it to viewCommands.beforeApply before checking for views, so it is stored even
 * when none is attached. It then calls each view directly and finally reports the delivery through
 * afterApply.
 */
package ru.altevel.tables.presentation.contract

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

import ru.altevel.tables.presentation.model.RoomVm

class `IBoardsActivityView$$State` : MvpViewState<IBoardsActivityView>(), IBoardsActivityView {

    inner class SetupTabsCommand internal constructor(@JvmField val rooms: List<RoomVm>) :
        ViewCommand<IBoardsActivityView>("setupTabs", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IBoardsActivityView) {
            view.setupTabs(rooms)
        }
    }

    override fun setupTabs(rooms: List<RoomVm>) {
        val command = SetupTabsCommand(rooms)
        // beforeApply runs before the view check, so under AddToEndSingleStrategy the newest rooms
        // list replaces any earlier setupTabs command even when no view is attached.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setupTabs(rooms)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Under OneExecutionStateStrategy, a selectBoard call runs once, on the view attached then or on
     * the next one, and is not replayed.
     */
    inner class SelectBoardCommand internal constructor() :
        ViewCommand<IBoardsActivityView>("selectBoard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IBoardsActivityView) {
            view.selectBoard()
        }
    }

    override fun selectBoard() {
        val command = SelectBoardCommand()

        viewCommands.beforeApply(command)

        // With no view, afterApply is skipped, so the selectBoard command stays queued and runs on
        // the next attach.
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.selectBoard()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowMigrationLoadingDialogCommand internal constructor(@JvmField val show: Boolean) :
        ViewCommand<IBoardsActivityView>("showMigrationLoadingDialog", AddToEndStrategy::class.java) {
        override fun apply(view: IBoardsActivityView) {
            view.showMigrationLoadingDialog(show)
        }
    }

    /**
     * This command is queued with AddToEndStrategy, so every show or hide is kept and replayed in
     * order; for example, true then false replays as open then close.
     */
    override fun showMigrationLoadingDialog(show: Boolean) {
        val command = ShowMigrationLoadingDialogCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showMigrationLoadingDialog(show)
        }

        viewCommands.afterApply(command)
    }
}
