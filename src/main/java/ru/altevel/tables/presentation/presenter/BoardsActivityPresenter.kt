/*
 * Presents room tabs and board selection for a Moxy view, driven by BoardsManager. On first attach
 * it picks a current room, starts a terminal connection and mirrors the migration flag into a
 * loading dialog. Each attach subscribes to board selections and reloads the rooms on the IO
 * scheduler, pushing tabs to the view only when the list has changed. Subscriptions end on detach
 * or destroy.
 */
package ru.altevel.tables.presentation.presenter

import io.reactivex.Single

import java.util.UUID

import javax.inject.Inject

import moxy.InjectViewState

import ru.zenlalio.terminal.domain.manager.TerminalManager
import ru.altevel.base.domain.usecase.ISynchronizationUseCase
import ru.altevel.base.presentation.presenter.BasePresenter
import ru.altevel.base.utils.extensions.RxSchedulersTransformer
import ru.altevel.base.utils.extensions.subscribeIOAndObserveMain
import ru.altevel.base.utils.extensions.timber
import ru.altevel.tables.data.db.model.Room
import ru.altevel.tables.domain.BoardsManager
import ru.altevel.tables.domain.model.BoardModel
import ru.altevel.tables.presentation.contract.IBoardsActivityView
import ru.altevel.tables.presentation.model.RoomVm

@InjectViewState
class BoardsActivityPresenter @Inject constructor(
        private val syncUseCase: ISynchronizationUseCase,
        private val boardsManager: BoardsManager,
        private val terminalManager: TerminalManager
) : BasePresenter<IBoardsActivityView>() {

    /**
     * Last room list sent to the view. It starts empty, so if the manager also returns an empty
     * list, no tabs are ever set up.
     */
    private var rooms: List<Room> = listOf()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        updateRoomsAndOrders()
        tryToConnectTerminal()

        syncUseCase.appMigrationSubject
                .subscribeIOAndObserveMain()
                .subscribe({ viewState.showMigrationLoadingDialog(!it)}, { timber().e(it) })
                .untilDestroy()
    }

    override fun attachView(view: IBoardsActivityView) {
        super.attachView(view)
        // This subscription is made again on every attach and disposed on detach, so board
        // selections are handled only while a view is attached.
        boardsManager.onBoardSelected().subscribeIOAndObserveMain()
                .subscribe({ boardModel ->
                    selectBoard(boardModel)
                })
                .untilDetach()

        // The filter turns an unchanged list into an empty Maybe, which skips setupTabs. The cache
        // is updated in doOnSuccess before the rooms are mapped to RoomVm.
        Single.fromCallable { boardsManager.getRooms()}
                .filter { it != rooms }
                .doOnSuccess { rooms = it }
                .map(this::getRoomsPM)
                .compose(RxSchedulersTransformer.getIOToMainTransformerMaybe())
                .subscribe({ roomsPM ->
                    viewState.setupTabs(roomsPM)
                }, {timber().e(it)})
                .untilDetach()
    }


    private fun tryToConnectTerminal(){
        if (!terminalManager.isCurrentTerminalConnected()){
            terminalManager.connectTerminal()
        }
    }

    fun updateRoomsAndOrders() {
        var currentRoom = boardsManager.getCurrentRoom()
        // Falls back to the first cached room when the manager has no current room. If both are
        // missing, nothing is selected.
        if (currentRoom == null && rooms.isNotEmpty()) {
            currentRoom = rooms[0].id
        }

        currentRoom?.let {
            selectRoom(it)
        }
    }

    fun selectRoom(roomID: UUID?) {
        // A null id is ignored and the current room stays as it was.
        roomID?.let { it ->
            boardsManager.setCurrentRoom(it)
        }
    }

    private fun selectBoard(boardModel: BoardModel) {
        val orderId = boardModel.orderId
        // The manager's current order is updated before the view is told that a board was
        // selected.
        boardsManager.updateCurrentOrder(orderId)

        viewState.selectBoard()
    }

    private fun getRoomsPM(rooms: List<Room>): List<RoomVm> {
        return rooms.map { RoomVm(it) }
    }
}
