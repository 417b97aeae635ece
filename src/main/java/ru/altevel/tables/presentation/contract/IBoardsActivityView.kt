/*
 * Moxy view contract for the boards screen: board selection, room tabs and a migration loading
 * dialog, with each annotation choosing how its call is kept for views attached later.
 */
package ru.altevel.tables.presentation.contract

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

import ru.altevel.tables.presentation.model.RoomVm

interface IBoardsActivityView : MvpView {
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun selectBoard()

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setupTabs(rooms: List<RoomVm>)

    fun showMigrationLoadingDialog(show: Boolean)
}
