/*
 * Contract for board order use cases: finding orders by room, selecting or clearing the current
 * order, and Rx streams of order updates and room changes.
 */
package ru.altevel.tables.contract

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

import java.util.UUID

import ru.altevel.tables.domain.model.BoardOrderModel

interface IBoardOrderUseCase {

    fun getOrdersForRoom(roomID: UUID): List<BoardOrderModel>

    fun setCurrentOrder(orderId: UUID)

    fun emptyCurrentOrder()

    fun emptyShowCurrentOrderEvent()

    fun getOrderUpdateSubject(): Observable<BoardOrderModel>

    /**
     * A BehaviorSubject replays its latest pair of IDs and orders to each new subscriber.
     */
    fun getRoomChangedSubject(): BehaviorSubject<Pair<List<UUID>, List<BoardOrderModel>>>

    fun onRoomChanged(): Observable<Pair<List<UUID>, List<BoardOrderModel>>>

}
