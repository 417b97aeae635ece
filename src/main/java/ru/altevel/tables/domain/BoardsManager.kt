/*
 * Holds the app-wide current room and selected board and relays order events from
 * IBoardOrderUseCase. setCurrentRoom records the room, loads its orders and board ids, and pushes
 * the pair into the use case's room-changed subject, which onRoomChanged exposes. selectBoard
 * feeds onBoardSelected, and replacement order ids reach subscribers on the Android main thread.
 */
package ru.altevel.tables.domain

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.UUID
import javax.inject.Inject
import ru.altevel.base.data.prefs.SellPointPreferencesHelper
import ru.altevel.base.di.PerApp
import ru.altevel.tables.contract.IBoardOrderUseCase
import ru.altevel.tables.data.BoardRepository
import ru.altevel.tables.data.RoomRepository
import ru.altevel.tables.data.db.model.Room
import ru.altevel.tables.domain.model.BoardModel
import ru.altevel.tables.domain.model.BoardOrderModel
import timber.log.Timber

@PerApp
class BoardsManager @Inject constructor(
    private val sellPointPreferencesHelper: SellPointPreferencesHelper,
    private val boardOrderUseCase: IBoardOrderUseCase,
    private val boardRepository: BoardRepository,
    private val roomRepository: RoomRepository
) {

    private var roomID: UUID? = null
    private var board: BoardModel? = null

    /**
     * A BehaviorSubject replays its latest id to each new subscriber.
     */
    val divideOrderSubject: BehaviorSubject<UUID> = BehaviorSubject.create<UUID>()

    private val replacementOrderForRoomSubject: PublishSubject<UUID> =
        PublishSubject.create<UUID>()

    val orderUpdateSubject: Observable<BoardOrderModel>
        get() = boardOrderUseCase.getOrderUpdateSubject()

    fun onRoomChanged(): Observable<Pair<List<UUID>, List<BoardOrderModel>>> {
        return boardOrderUseCase.onRoomChanged()
    }

    private val boardSelectedSubject: PublishSubject<BoardModel> = PublishSubject.create<BoardModel>()

    fun onBoardSelected(): Observable<BoardModel> {
        return boardSelectedSubject
    }

    fun getOrdersForRoom(roomID: UUID): List<BoardOrderModel> {
        return boardOrderUseCase.getOrdersForRoom(roomID)
    }

    fun getRooms(): List<Room> {
        // Rooms are filtered by the stored sell point id, and a null result becomes an empty list.
        return roomRepository.getRooms(sellPointPreferencesHelper.getSellPointId()).orEmpty()
    }

    fun getBoardsForRoom(roomID: UUID): List<UUID> {
        // Only board ids are kept, and a null repository result gives an empty list.
        return boardRepository.getBoardsForRoom(roomID)?.map { it.id }.orEmpty()
    }

    fun getCurrentRoom(): UUID? {
        return roomID
    }

    val currentBoardId: UUID?
        get() {
        return board?.boardId
    }

    fun getCurrentBoard(): BoardModel? {
        return board
    }

    fun selectBoard(boardModel: BoardModel) {
        // Stored before emitting so that a subscriber calling getCurrentBoard sees the new board.
        board = boardModel

        boardSelectedSubject.onNext(boardModel)
    }

    fun getReplacementOrderForRoomUpdates(): Observable<UUID> {
        return replacementOrderForRoomSubject
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun newReplacementOrderForRoomAction(orderId: UUID) {
        replacementOrderForRoomSubject.onNext(orderId)
    }

    fun updateCurrentRoom() {
        // Does nothing until setCurrentRoom has stored a room.
        roomID?.let {
            setCurrentRoom(it)
        }
    }

    // Loads the room's orders and board ids together and publishes them as a room change
    fun setCurrentRoom(roomID: UUID) {
        // Set before loading, so getCurrentRoom returns the new id even while data is still
        // loading or if loading fails.
        this.roomID = roomID

        Observable.fromCallable { getOrdersForRoom(roomID) }.subscribeOn(Schedulers.io())
            .zipWith(Observable.fromCallable { getBoardsForRoom(roomID) }) { orders, boards ->
                Pair(boards, orders.toMutableList())
            }
            .subscribe(
                {
                    boardOrderUseCase.getRoomChangedSubject().onNext(it)
                }, {
                    Timber.tag(this::class.java.simpleName).e(it)
                }
            )
    }

    fun updateCurrentOrder(orderId: UUID?) {
        // The show-order event is cleared first in both cases, and a null id clears the current
        // order.
        boardOrderUseCase.emptyShowCurrentOrderEvent()
        if (orderId == null) {
            boardOrderUseCase.emptyCurrentOrder()
        } else {
            boardOrderUseCase.setCurrentOrder(orderId)
        }
    }

}
