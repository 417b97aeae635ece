/*
 * Keeps a live list and count of active or payment orders, and re-queries the repository whenever
 * a board is selected or an order update is signalled. startObserveActiveOrders must be called
 * before the two BehaviorSubjects emit anything. Each new trigger replaces any query still
 * running, and every result goes to both subjects. updateOrdersList runs one extra query that
 * refreshes only the count, leaving out the given order. All subscriptions are collected in one
 * CompositeDisposable.
 */
package ru.altevel.order.domain.usecase

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.UUID
import javax.inject.Inject
import ru.altevel.account.domain.SubscriptionHelper
import ru.altevel.account.domain.model.Subscription
import ru.altevel.base.data.prefs.SellPointPreferencesHelper
import ru.altevel.base.di.PerApp
import ru.altevel.base.utils.extensions.observeIO
import ru.altevel.base.utils.extensions.subscribeIO
import ru.altevel.base.utils.extensions.addTo
import ru.altevel.base.utils.extensions.timber
import ru.altevel.order.data.repository.contract.IOrderRepository
import ru.altevel.order.domain.OrderInteractorSubjectProvider
import ru.altevel.order.domain.model.ActiveOrder
import ru.altevel.order.domain.provider.CurrentOrderProvider
import ru.altevel.tables.domain.BoardsManager
import io.reactivex.Observable

@PerApp
class ActiveOrdersUseCase @Inject constructor(
        private val boardsManager: BoardsManager,
        private val orderRepository: IOrderRepository,
        private val subscriptionHelper: SubscriptionHelper,
        private val sellPointPreferencesHelper: SellPointPreferencesHelper,
        private val currentOrderProvider: CurrentOrderProvider
) {

    /**
     * Replays the latest order list to new subscribers and stays empty until the first query
     * completes.
     */
    val activeOrdersBehaviorSubject = BehaviorSubject.create<List<ActiveOrder>>()
    /**
     * Counts the orders other than the current one.
     */
    val activeOrdersCounterBehaviorSubject = BehaviorSubject.create<Int>()
    private val compositeDisposable = CompositeDisposable()

    fun startObserveActiveOrders() {
        // startWith(Any()) fires an initial load without waiting for an event, and switchMapSingle
        // drops an older query's result if a newer trigger arrives first.
        val startActiveOrdersDisposable = Observable.merge(
                boardsManager.onBoardSelected(),
                OrderInteractorSubjectProvider.getOrderUpdateSubject())
                .startWith(Any())
                .switchMapSingle { getActiveOrders() }
                .subscribeIO()
                .observeIO()
                .subscribe({
                    activeOrdersBehaviorSubject.onNext(it)
                    // For example, three orders, one of which is the current order, emit a list of
                    // 3 above and a count of 2 here.
                    activeOrdersCounterBehaviorSubject.onNext(it.filter { it.itemId != currentOrderProvider.orderId }.size)
                }, { timber().e(it) })

        startActiveOrdersDisposable.addTo(compositeDisposable)
    }

    fun getActiveOrders(): Single<List<ActiveOrder>> = Single.fromCallable {
        // Filters by board only when both the sell point setting and the BOARDS subscription allow
        // it; otherwise null is passed as the board id.
        orderRepository.queryActiveOrPaymentOrders(if (isBoardsSupported) boardsManager.currentBoardId else null)
    }

    fun updateOrdersList(orderId: UUID) {
        getActiveOrders()
                .subscribeIO()
                .observeOn(Schedulers.io())
                .subscribe({
                    // Only the counter changes here and the list subject keeps its last value;
                    // orderId, not the current order, is the one left out.
                    activeOrdersCounterBehaviorSubject.onNext(it.filter { it.itemId != orderId }.size)
                }, { timber().e(it) })
                .addTo(compositeDisposable)
    }

    private val isBoardsSupported: Boolean
        get() = sellPointPreferencesHelper.isBoardsSupported() && subscriptionHelper.isEnabled(Subscription.BOARDS)
}
