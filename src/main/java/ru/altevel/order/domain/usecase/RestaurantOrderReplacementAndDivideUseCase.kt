/*
 * Moves a restaurant order between boards and rooms, and loads and splits an order into two
 * orders. Reads go to the order and menu queries on the IO scheduler, and most streams deliver
 * their results on the Android main thread. Writes for a split are passed on to
 * OrderReplaceAndDivideSyncUseCase. The divide flow starts either from
 * boardsManager.divideOrderSubject or from initDivideOrderProcess. Both load the order with its
 * items and push them into divideProcessItemsSubject. A weight or metric choice is relayed through
 * a private PublishSubject, and refreshCurrentOrder reloads the old order after a split.
 */
package ru.altevel.order.domain.usecase

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import java.util.UUID

import javax.inject.Inject

import ru.altevel.account.domain.ICredentialsManager
import ru.altevel.base.di.PerApp
import ru.altevel.base.utils.Optional
import ru.altevel.base.utils.extensions.createOptional
import ru.altevel.base.utils.extensions.subscribeIOAndObserveMain
import ru.altevel.base.utils.extensions.timber
import ru.altevel.mainmenu.data.db.model.ProductUnit
import ru.altevel.mainmenu.data.db.model.ProductVariation
import ru.altevel.mainmenu.data.db.queries.MenuAndProductsQueries
import ru.altevel.mainmenu.data.repository.contract.IProductVariationRepository
import ru.altevel.order.data.db.model.IOrderItem
import ru.altevel.order.data.db.model.Order
import ru.altevel.order.data.db.model.OrderItem
import ru.altevel.order.data.db.queries.OrderQueries
import ru.altevel.order.domain.IOrderManager
import ru.altevel.order.domain.model.DivideOrderItemClick
import ru.altevel.order.domain.model.DivideWeightOrMetricItem
import ru.altevel.order.domain.model.OrderItemVM
import ru.altevel.order.domain.model.OrderServiceItemVM
import ru.altevel.order.domain.provider.CurrentOrderProvider
import ru.altevel.tables.domain.BoardsManager
import ru.altevel.tables.domain.model.BoardReplacementVm
import ru.altevel.tables.presentation.model.RoomVm

@PerApp
class RestaurantOrderReplacementAndDivideUseCase @Inject constructor(
        private val currentOrderProvider: CurrentOrderProvider,
        private val pvRepository: IProductVariationRepository,
        private val databaseRepository: OrderQueries,
        private val menuAndProductsQueries: MenuAndProductsQueries,
        private val orderManagerActionsUseCase: OrderManagerActionsUseCase,
        private val boardsManager: BoardsManager,
        private val orderManager: IOrderManager,
        private val menuOptiosUseCase: MenuOptionsUseCase,
        val credentialsManager: ICredentialsManager,
        private val moveOrderToAnotherBoardSyncUseCase: MoveOrderToAnotherBoardSyncUseCase,
        private val orderReplaceAndDivideSyncUseCase: OrderReplaceAndDivideSyncUseCase
) {

    /**
     * Holds the latest loaded order as a pair of its header view model and its item view models.
     * Because it is a BehaviorSubject, a late subscriber still gets the last pair. The producers
     * here only emit when the order row exists.
     */
    var divideProcessItemsSubject: BehaviorSubject<Pair<OrderItemVM?, List<OrderItemVM>?>> = BehaviorSubject.create()
    /**
     * Hot relay with no replay: a choice pushed before anyone subscribes to
     * divideWeightOrMetricVariationUpdates is lost.
     */
    private val weightOrMetricChooseSubject = PublishSubject.create<DivideWeightOrMetricItem>()

    init {
        // Each divide request from the board side starts a new load. Because of flatMap, loads for
        // several order ids can overlap, and their results may arrive in any order.
        boardsManager.divideOrderSubject.flatMap { getOrderWhichWillDivideSoon(it) }
                .subscribeIOAndObserveMain()
                .subscribe({
                    divideProcessItemsSubject.onNext(Pair(it?.first, it?.second))
                }, {
                    // An error ends this subscription after it is logged, so divideOrderSubject
                    // events after that are not handled.
                    timber().e(it)
                })
    }

    /**
     * Runs the same load as the init subscription, for one order id. The result reaches callers
     * only through divideProcessItemsSubject, not as a return value.
     */
    fun initDivideOrderProcess(orderId: UUID) {
        getOrderWhichWillDivideSoon(orderId)
                .subscribeIOAndObserveMain()
                .subscribe({
                    divideProcessItemsSubject.onNext(Pair(it?.first, it?.second))
                }, {
                    timber().e(it)
                })
    }

    /**
     * Builds one entry per board of the room, in the order that boardsManager returns the board
     * ids.
     */
    fun getBoardViewModelsForReplacementUseCase(roomId: UUID, boardFromId: UUID): Observable<List<BoardReplacementVm>> {
        return Observable.fromCallable {
            boardsManager.getBoardsForRoom(roomId)
        }.subscribeOn(Schedulers.io())
                .map { boardsIds ->
                    mutableListOf<BoardReplacementVm>().apply {
                        val ordersForRoom = boardsManager.getOrdersForRoom(roomId)
                        // Fallback name when the room is missing from boardsManager.getRooms().
                        val roomName = boardsManager.getRooms().find { it.id == roomId }?.name
                                ?: "Имя зала не найденно"
                        // Pre-incremented, so the first board gets number 1 and the third gets 3.
                        // This matches the index plus one that getBoardNumber computes.
                        var counter = 0L
                        boardsIds.forEach {
                            add(BoardReplacementVm().apply {
                                    this.boardId = it
                                    this.boardNumber = ++counter
                                    // A board with any order in the room is CURRENT if it is
                                    // boardFromId, otherwise RESERVED; a board with no order is
                                    // FREE. For example, if boardFromId has no order yet, it is
                                    // marked FREE, not CURRENT.
                                    this.typeOfBoard = when {
                                        ordersForRoom.find { order -> order.boardId == it } != null -> {
                                            if (boardFromId == it) {
                                                BoardReplacementVm.TypeOfBoard.CURRENT
                                            } else {
                                                BoardReplacementVm.TypeOfBoard.RESERVED
                                            }
                                        }
                                        else -> BoardReplacementVm.TypeOfBoard.FREE
                                    }
                                    // Computed by the same rule as typeOfBoard, so the view model
                                    // keeps a separate copy of the starting state.
                                    this.savedTypeOfBoard = when {
                                        ordersForRoom.find { order -> order.boardId == it } != null -> {
                                            if (boardFromId == it) {
                                                BoardReplacementVm.TypeOfBoard.CURRENT
                                            } else {
                                                BoardReplacementVm.TypeOfBoard.RESERVED
                                            }
                                        }
                                        else -> BoardReplacementVm.TypeOfBoard.FREE
                                    }
                                    this.roomName = roomName
                                    this.roomId = roomId
                            })
                        }
                    }.toList()
                }
    }

    /**
     * boardsManager.getRooms() runs when this method is called, on the caller's thread, not at
     * subscription, and no scheduler is set.
     */
    fun getRoomsVm(): Single<List<RoomVm>> {
        return Observable.fromIterable(boardsManager.getRooms()).map {
            RoomVm(it)
        }.toList()
    }

    fun getBoardNumber(boardFromId: UUID, roomId: UUID): Observable<Int> {
        return Observable.fromCallable {
            // indexOf returns -1 for a board not in the room, which makes the result 0; otherwise
            // it is the 1-based position.
            boardsManager.getBoardsForRoom(roomId).indexOf(boardFromId) + 1
        }
    }

    /**
     * The room step runs only after the board move completes; if the move fails,
     * replaceOrderToNewRoom's action is not run.
     */
    fun replaceOrderToAnotherBoard(selectBoard: BoardReplacementVm, orderId: UUID, roomFromId: UUID): Completable {
        return moveOrderToAnotherBoardSyncUseCase.moveOrderToSelectedBoard(selectBoard, orderId)
                .andThen(replaceOrderToNewRoom(roomFromId, selectBoard.roomId, orderId))
    }

    /**
     * Both queries run on the IO thread and are paired by zip. A null query result is wrapped as
     * Optional.None, because RxJava 2 streams cannot carry null.
     */
    fun getOrderWhichWillDivideSoon(orderId: UUID): Observable<Pair<OrderItemVM, List<OrderItemVM>>?> {
        return Observable.zip(
                Observable.fromCallable {
                    databaseRepository.queryOrderById(orderId)?.createOptional() ?: Optional.None
                },
                Observable.fromCallable {
                    databaseRepository.queryAllOrderItemsByOrderId(orderId)?.createOptional() ?: Optional.None
                }, BiFunction { o: Optional<Order>, u: Optional<List<IOrderItem>> ->
            Pair(o, u)
        }
        )
                .subscribeOn(Schedulers.io())
                .flatMap {
                    val orderItems = mutableListOf<OrderItemVM>()
                    val order = it.first.let { first -> if (first is Optional.Some) first.item else null }
                    val items = it.second.let { second -> if (second is Optional.Some) second.item else null }

                    val orderVm = order?.let { foundOrder -> OrderItemVM(foundOrder, "", false) }

                    items?.forEach { item ->
                        val orderItem = item as OrderItem
                        val modifiers = orderManagerActionsUseCase.getModifiers(orderItem.menuModifierIds)
                        orderItems.add(OrderItemVM(orderItem, modifiers))
                    }
                    // Emits nothing when the order row is missing; a missing item list still gives a
                    // pair with an empty list.
                    orderVm?.let { vm ->
                        Observable.just<Pair<OrderItemVM, List<OrderItemVM>>?>(Pair(vm, orderItems))
                    } ?: Observable.empty<Pair<OrderItemVM, List<OrderItemVM>>?>()
                }
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Returns true only when the variation's product unit is WEIGHT or DECIMAL. Free-price items
     * and OrderServiceItemVM return false without any query.
     */
    fun checkItemIsMetricOrWeight(divideOrderItem: DivideOrderItemClick): Observable<Boolean> {
        if (divideOrderItem.orderItemVm.isFreePrice || divideOrderItem.orderItemVm is OrderServiceItemVM) {
            return Observable.fromCallable { false }
        }
        // The id is force-unwrapped inside the callable, so a null id fails the stream at
        // subscription rather than throwing here.
        val selectedVariationId = divideOrderItem.orderItemVm.selectedVariationId
        return Observable.fromCallable {
            pvRepository.queryProductVariationById(selectedVariationId!!)?.createOptional() ?: Optional.None
        }.subscribeOn(Schedulers.io())
                .filter {
                    it is Optional.Some
                }
                .flatMap { productVariation ->
                    Observable.fromCallable {
                        // productUnitId is force-unwrapped, and a null unit returned from the
                        // query would fail the stream, since RxJava 2 rejects null values.
                        menuAndProductsQueries.queryProductUnitWithId((productVariation as Optional.Some<ProductVariation>).item.productUnitId!!)
                    }
                }
                .map { productUnit ->
                    when {
                        productUnit.type == null -> false
                        productUnit.type == ProductUnit.ProductUnitType.INTEGER -> false
                        productUnit.type == ProductUnit.ProductUnitType.WEIGHT -> true
                        productUnit.type == ProductUnit.ProductUnitType.DECIMAL -> true
                        else -> false
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun divideWeightOrMetricVariationAction(divideWeightOrMetricItem: DivideWeightOrMetricItem) {
        weightOrMetricChooseSubject.onNext(divideWeightOrMetricItem)
    }

    /**
     * The subject emits on whichever thread calls divideWeightOrMetricVariationAction, so
     * subscribeOn only moves the subscribe step. observeOn is what puts the items on the main
     * thread.
     */
    fun divideWeightOrMetricVariationUpdates(): Observable<DivideWeightOrMetricItem> = weightOrMetricChooseSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Runs synchronously on the caller's thread. It returns null when the variation or its unit is
     * missing, but throws when a found variation has a null productUnitId.
     */
    fun getVariationUnitShortName(selectedVariationId: UUID): String? {
        val variation = pvRepository.queryProductVariationById(selectedVariationId)
        return variation?.let {
            menuAndProductsQueries.queryProductUnitWithId(it.productUnitId!!)?.shortName
        }
    }

    fun deleteOrderItems(itemsToRemove: List<UUID>?): Completable {
        return orderReplaceAndDivideSyncUseCase.deleteOrderItems(itemsToRemove)
    }

    fun modificationOrderItems(itemsToModification: List<OrderItemVM>?): Completable {
        return orderReplaceAndDivideSyncUseCase.modificationOrderItems(itemsToModification)
    }

    fun changeOldOrderTotalPrice(orderId: UUID?, oldTotalPrice: String): Single<UUID> {
        return orderReplaceAndDivideSyncUseCase.changeOldOrderTotalPrice(orderId, oldTotalPrice)
    }

    fun createNewOrder(newTotalPrice: String, oldOrderId: UUID): Single<Order> {
        // The current user's id is read when this method is called and passed to the sync use case
        // along with the old order id.
        return orderReplaceAndDivideSyncUseCase.createNewOrder(newTotalPrice, oldOrderId, credentialsManager.getCurrentUser().id)
    }

    fun createOrderItemsForNewOrder(newOrder: Order, itemsToModification: List<OrderItemVM>?): Completable {
        return orderReplaceAndDivideSyncUseCase.createOrderItemsForNewOrder(newOrder, itemsToModification)
    }

    /**
     * The order manager refresh runs after the reload step whether or not the old order was the
     * current one.
     */
    fun refreshCurrentOrder(oldOrderId: UUID?) : Completable {
        return Completable.fromAction {
            //если меняем заказ который уже был в ордер менеджере и он активный то перечитываем его и меняем ордер менеджер на новую сумму
            if (currentOrderProvider.orderId == oldOrderId && oldOrderId != null) {
                timber().d("will refresh current order $oldOrderId because it is active")
                val order = databaseRepository.queryOrderById(oldOrderId)
                currentOrderProvider.createOrder(order)
            }
        }.andThen(orderManager.refreshCurrentOrderAfterDivideAction())


    }

    /**
     * roomToId may be null, and a null target counts as different from roomFromId, so
     * boardsManager is notified in that case.
     */
    private fun replaceOrderToNewRoom(roomFromId: UUID, roomToId: UUID?, orderId: UUID): Completable {
        return Completable.fromAction {
            if (roomFromId != roomToId) {
                boardsManager.newReplacementOrderForRoomAction(orderId)
            }
        }
    }

    fun deleteEmptyOrderItems(): Completable {
        // The query runs on whatever thread subscribes, since no scheduler is set here.
        return Completable.fromRunnable {
            databaseRepository.queryAllOrderItemsWithoutOrderIdAndDeleteIt()
        }
    }

}
