/*
 * Loads orders from PvzOrderInteractor and sends them to the view. It loads on first attach and
 * again each time the shared order update subject emits. Each result either shows the empty screen
 * or hides it and sends the list. A tap opens the order's item screen, and back press clears the
 * selected order.
 */
package com.altevel.pvz.presentation.orders_screen.presenter

import com.altevel.pvz.domain.PvzOrderInteractor
import com.altevel.pvz.domain.model.PvzOrderVM
import com.altevel.pvz.presentation.orders_screen.contract.IPvzView
import javax.inject.Inject
import moxy.InjectViewState
import ru.altevel.base.presentation.presenter.BasePresenter
import ru.altevel.base.utils.extensions.subscribeIOAndObserveMain
import ru.altevel.base.utils.extensions.timber
import ru.altevel.order.domain.OrderInteractorSubjectProvider

@InjectViewState
class PvzPresenter @Inject constructor(
    private val pvzOrderInteractor: PvzOrderInteractor
) : BasePresenter<IPvzView>() {

    /**
     * Holds the last loaded list. Each load clears and refills it, and updateOrders gets this same
     * list object.
     */
    private var currentItems: MutableList<PvzOrderVM> = mutableListOf()

    /**
     * This runs once per presenter instance, so loading is not repeated when a view reattaches.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadOrders()
    }

    override fun attachView(view: IPvzView?) {
        super.attachView(view)
        // Subscribed on each view attach, as detach disposes it.
        initUpdatesSubscription()
    }

    private fun initUpdatesSubscription() {
        OrderInteractorSubjectProvider
            .getOrderUpdateSubject()
            .subscribe({
                loadOrders()
            },
                {
                    timber().e(it)
                    initUpdatesSubscription()
                }).untilDetach()
    }

    private fun loadOrders() {
        pvzOrderInteractor
            .getOrders()
            .subscribeIOAndObserveMain()
            .subscribe({ orders ->
                currentItems.clear()
                currentItems.addAll(orders)
                // On an empty result only the empty screen is shown. updateOrders is not sent, so
                // the last list command stays the one that is replayed.
                if (currentItems.isEmpty()) {
                    viewState.showEmptyScreen()
                } else {
                    viewState.hideEmptyScreen()
                    viewState.updateOrders(currentItems)
                }
            }, {
                timber().e(it)
            }).untilDetach()
    }

    fun onOrder(order: PvzOrderVM) {
        openOrderItemsScreen(order)
    }

    private fun openOrderItemsScreen(order: PvzOrderVM) {
        viewState.openOrderItemsScreen(order)
    }

    fun onBackPressed() {
        pvzOrderInteractor.unselectOrder()
    }
}
