/*
 * Builds and shows the list of active orders, with the current order in its own section above the
 * others. On first attach it subscribes to the shared order-update subject, and each emission
 * rebuilds the list through onUpdateOrders. Clicking an item switches the current order and then
 * closes the view. A separate action deletes all deferred orders and reports the result with a
 * toast. Every subscription is tied to the presenter's lifetime through untilDestroy. The list
 * subscription is also kept in ordersDisposable, so each rebuild replaces the previous one.
 */
package ru.altevel.order.presentation.deffered.presenter

import io.reactivex.android.schedulers.AndroidSchedulers
import ru.altevel.base.presentation.presenter.BasePresenter
import ru.altevel.base.providers.IResourceProvider
import ru.altevel.base.utils.extensions.subscribeIOAndObserveMain
import ru.altevel.base.utils.extensions.timber
import ru.altevel.order.R
import ru.altevel.order.domain.OrderInteractorSubjectProvider
import ru.altevel.order.domain.provider.CurrentOrderProvider
import ru.altevel.order.domain.usecase.ActiveOrdersUseCase
import ru.altevel.order.domain.usecase.OrderDefersUseCase
import ru.altevel.order.domain.usecase.UpdatePriceCurrentOrderSyncUseCase
import ru.altevel.order.presentation.deffered.contract.DeferredOrdersView
import ru.altevel.order.presentation.deffered.ui.model.ActiveOrderMapper
import ru.altevel.order.presentation.deffered.ui.model.DeferredOrderListItem
import timber.log.Timber
import java.util.UUID
import javax.inject.Inject
import io.reactivex.disposables.Disposable
import moxy.InjectViewState

@InjectViewState
class DeferredOrdersPresenter @Inject constructor(
        private val activeOrdersUseCase: ActiveOrdersUseCase,
        private val resourceProvider: IResourceProvider,
        private val orderDefersUseCase: OrderDefersUseCase,
        private val currentOrderProvider: CurrentOrderProvider,
        private val updatePriceCurrentOrderSyncUseCase: UpdatePriceCurrentOrderSyncUseCase
) : BasePresenter<DeferredOrdersView>() {

    /**
     * Turns each active order into a list row; onUpdateOrders casts the result to OrderItem.
     */
    private val orderMapper = ActiveOrderMapper()

    /**
     * Holds the latest list subscription so that onUpdateOrders can dispose it before starting a
     * new one.
     */
    private var ordersDisposable: Disposable? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Each update signal triggers a full rebuild; an error is only logged, and RxJava then
        // ends this subscription, so later updates are no longer received.
        OrderInteractorSubjectProvider
                .getOrderUpdateSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            onUpdateOrders()
                        },
                        {
                            Timber.tag(this@DeferredOrdersPresenter::class.java.simpleName).e(it)
                        }
                )
                .untilDestroy()
    }

    fun onItemClicked(itemId: UUID) {
        // Only after the switch succeeds is the list refreshed around the chosen id and the view
        // dismissed; on failure the view stays open and the error is only logged.
        updatePriceCurrentOrderSyncUseCase.changeCurrentOrderTo(itemId)
                .subscribeIOAndObserveMain()
                .subscribe(
                        {
                            activeOrdersUseCase.updateOrdersList(itemId)
                            viewState.dismiss()
                        },
                        {
                            timber().e(it)
                        }
                )
                .untilDestroy()
    }

    fun onUpdateOrders() {
        // Disposing first keeps just one list subscription pushing rows to the view when updates
        // arrive repeatedly.
        ordersDisposable?.dispose()
        activeOrdersUseCase.activeOrdersBehaviorSubject
                .map { activeOrders ->
                    val currentOrderId = currentOrderProvider.orderId
                    val orders = activeOrders
                            .sortedByDescending { it.createdDate }
                            .map { orderMapper.map(it) }
                    // Current order section first, then the remaining orders, newest first
                    ArrayList<DeferredOrderListItem>().apply {
                        if (currentOrderId != null) {
                            add(DeferredOrderListItem.OrderTitle(
                                    resourceProvider.getString(R.string.order_current_title)))
                            // If the current id matches no active order, the current title is
                            // shown with no rows under it.
                            addAll(orders.filter { (it as DeferredOrderListItem.OrderItem).itemId == currentOrderId })
                        }
                        // Example: orders A (current) and B give the current title, A, the
                        // deferred title, B; with only A, the deferred title still appears,
                        // followed by no rows.
                        if (activeOrders.isNotEmpty()) {
                            add(DeferredOrderListItem.OrderTitle(
                                    resourceProvider.getString(R.string.order_deferred_orders_title)))
                            addAll(orders.filter { (it as DeferredOrderListItem.OrderItem).itemId != currentOrderId })
                        }
                    }

                }
                .subscribeIOAndObserveMain()
                .subscribe(
                        {
                            viewState.show(it)
                        },
                        {
                            Timber.tag(this@DeferredOrdersPresenter::class.java.simpleName).e(it)
                        }
                )
                .also { ordersDisposable = it }
                .untilDestroy()
    }

    fun deleteAllDeferedOrders() {
        viewState.showLoadingView()
        orderDefersUseCase.deleteAllDeferredOrders()
                .subscribeIOAndObserveMain()
                .doAfterTerminate { viewState.hideLoadingView() }
                .subscribe(
                        {
                            viewState.showToast(R.string.delete_all_defered_orders_success, true)
                        },
                        {
                            timber().e(it)
                            viewState.showToast(R.string.delete_all_defered_orders_fail, false)
                        }
                )
                .untilDestroy()
    }
}
