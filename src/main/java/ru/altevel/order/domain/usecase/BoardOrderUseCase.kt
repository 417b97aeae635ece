/*
 * Serves orders to the board as `BoardOrderModel` values and forwards current-order selection.
 * Orders for a room come from `OrderQueries`. Order updates come from the shared
 * `OrderInteractorSubjectProvider` subject and pass through the same mapping. `setCurrentOrder`
 * stores the order through `OrderManagerActionsUseCase` and then pushes its id into the provider's
 * current-order-show subject. `emptyShowCurrentOrderEvent` swaps that shared subject for a fresh
 * one. `roomChangedSubject` is held here, but nothing in this class emits into it.
 */
package ru.altevel.order.domain.usecase

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.Locale
import java.util.UUID
import javax.inject.Inject
import kotlin.Pair
import ru.altevel.base.di.PerApp
import ru.altevel.base.utils.extensions.observeIO
import ru.altevel.base.utils.extensions.subscribeIO
import ru.altevel.base.utils.extensions.timber
import ru.altevel.order.data.db.model.Order
import ru.altevel.order.data.db.model.OrderStatus
import ru.altevel.order.data.db.queries.OrderQueries
import ru.altevel.order.domain.OrderInteractorSubjectProvider
import ru.altevel.order.domain.provider.CurrentOrderProvider
import ru.altevel.tables.contract.IBoardOrderUseCase
import ru.altevel.tables.domain.model.BoardOrderModel
import ru.altevel.tables.domain.model.BoardOrderStatus

@PerApp
class BoardOrderUseCase @Inject constructor(
    private val orderQueries: OrderQueries,
    private val orderManagerActionsUseCase: OrderManagerActionsUseCase,
    private val currentOrderProvider: CurrentOrderProvider,
) : IBoardOrderUseCase {
    /**
     * `BehaviorSubject` replays the latest pair to new subscribers. `getRoomChangedSubject` and
     * `onRoomChanged` return this same instance, and the first lets callers emit into it.
     */
    private val roomChangedSubject =
        BehaviorSubject.create<Pair<List<UUID>, List<BoardOrderModel>>>()

    override fun getRoomChangedSubject() = roomChangedSubject

    override fun getOrdersForRoom(roomID: UUID): List<BoardOrderModel> {
        // A null result from the query becomes an empty list.
        return orderQueries.queryOrderByRoomId(roomID)?.map {
            mapToBoardOrderModel(it)
        } ?: listOf()
    }

    override fun onRoomChanged(): Observable<Pair<List<UUID>, List<BoardOrderModel>>> {
        return roomChangedSubject
    }

    private fun mapToBoardOrderModel(order: Order): BoardOrderModel {
        // A missing `createdDate` is replaced with the current time at mapping time, so the same
        // order can map to a different timestamp on each call.
        return BoardOrderModel(
            order.id,
            order.boardId,
            order.createdBy,
            order.roomId,
            getCheckNumber(order),
            when (order.status) {
                // Five statuses map one-to-one. Every other status, `Active` included, becomes
                // `BoardOrderStatus.Active`.
                OrderStatus.BillCreation -> BoardOrderStatus.BillCreation
                OrderStatus.Withdraw -> BoardOrderStatus.Withdraw
                OrderStatus.Payment -> BoardOrderStatus.Payment
                OrderStatus.Cancel -> BoardOrderStatus.Cancel
                OrderStatus.Done -> BoardOrderStatus.Done
                else -> BoardOrderStatus.Active
            },
            order.orderTotalPrice,
            order.createdDate ?: System.currentTimeMillis(),
            order.comment
        )
    }

    override fun getOrderUpdateSubject(): Observable<BoardOrderModel> {
        return OrderInteractorSubjectProvider.getOrderUpdateSubject().map {
            mapToBoardOrderModel(it)
        }
    }

    private fun getCheckNumber(order: Order): String {
        // The check number is the first six characters of the UUID string in upper case, e.g. an
        // id starting "3f2a9c" gives "3F2A9C". Two orders can share it.
        return order.id.toString().substring(0, 6).uppercase(Locale.getDefault())
    }

    override fun emptyShowCurrentOrderEvent() {
        timber().i("emptyShowCurrentOrderEvent")
        // The new subject has no value and replaces the shared one, so anyone who takes the
        // subject afterwards sees no earlier current-order event. Subscribers of the old subject
        // stay attached to the old one.
        val updatedCurrentOrderShowSubject = BehaviorSubject.create<Any>()
        OrderInteractorSubjectProvider.setCurrentOrderShowUpdateSubject(
            updatedCurrentOrderShowSubject
        )
    }

    override fun emptyCurrentOrder() {
        timber().i("emptyCurrentOrder")
        currentOrderProvider.deleteOrder()
    }

    override fun setCurrentOrder(orderId: UUID) {
        timber().i("setCurrentOrder $orderId")
        // The subscription is not kept, and the empty error handler ignores failures, so a failed
        // store just emits nothing.
        orderManagerActionsUseCase
            .setAndStoreInPrefCurrentOrder(orderId)
            .doOnComplete {
                // The id is emitted only after storing completes, and it goes to whichever subject
                // the provider holds at that moment.
                OrderInteractorSubjectProvider.getCurrentOrderShowUpdateSubject().onNext(orderId)
            }
            .subscribeIO()
            .observeIO()
            .subscribe({}, {})
    }
}
