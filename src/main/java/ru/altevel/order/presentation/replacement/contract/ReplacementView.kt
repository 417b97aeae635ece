/*
 * Declares what a presenter can drive on the table replacement screen: room tabs, the board list,
 * a source board header that may be null, target selection, the result, and the right button
 * state.
 */
package ru.altevel.order.presentation.replacement.contract

import java.util.UUID

import moxy.MvpView

import ru.altevel.tables.domain.model.BoardReplacementVm
import ru.altevel.tables.presentation.model.RoomVm

interface ReplacementView : MvpView {

    fun setupTabWidget(rooms: List<RoomVm>)
    fun setupBoardRecycle(boardVms: List<BoardReplacementVm>)
    fun setHeaderBoardFrom(boardNumber: Int?)
    fun selectTableForReplacement(boardId: UUID)
    fun successfulReplacement()
    fun failedReplacement()
    fun setRightButtonEnabled(isEnabled: Boolean)

}
