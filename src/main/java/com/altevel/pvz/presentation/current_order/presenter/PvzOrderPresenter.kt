/*
 * Drives the current-order screen: setCurrentOrder selects the order through the interactor and
 * loads it with its items. Fiscal item updates that the helper matches to the current order reload
 * it. The loaded order is kept in currentOrder, which showItems, the pay check and the update
 * handler all read, so each of them does nothing until the first load succeeds.
 */
package com.altevel.pvz.presentation.current_order.presenter

import com.altevel.pvz.domain.PvzOrderInteractor
import com.altevel.pvz.domain.model.PvzOrderVM
import com.altevel.pvz.presentation.current_order.contract.IPvzOrderView

import java.util.UUID

import javax.inject.Inject

import moxy.InjectViewState

import ru.altevel.base.presentation.presenter.BasePresenter
import ru.altevel.base.presentation.ui.toasts.ToastType
import ru.altevel.base.utils.extensions.subscribeIO
import ru.altevel.base.utils.extensions.subscribeIOAndObserveMain
import ru.altevel.base.utils.extensions.timber
import ru.altevel.order.domain.OrderInteractorSubjectProvider
import ru.altevel.order.domain.usecase.CheckSnoUseCase
import ru.altevel.order.domain.usecase.OrderStatesUseCase
import ru.altevel.pvz.R

@InjectViewState
class PvzOrderPresenter @Inject constructor(
    private val pvzOrderInteractor: PvzOrderInteractor,
    private val helper: OrderStatesUseCase,
    private val checkSnoUseCase: CheckSnoUseCase
) : BasePresenter<IPvzOrderView>() {

    /**
     * Null until loadOrder's first success; assigned on the main thread.
     */
    private var currentOrder: PvzOrderVM? = null

    override fun attachView(view: IPvzOrderView?) {
        super.attachView(view)
        // Subscribed on each view attach. Events that arrive before setCurrentOrder has loaded an
        // order are ignored.
        initOrderUpdatesSubscription()
    }

    fun setCurrentOrder(orderId: UUID) {
        // Selecting and loading run as independent subscriptions, so the load does not wait for
        // the selection to finish, and a selection error is only logged.
        pvzOrderInteractor.selectOrder(orderId)
            .subscribeIO()
            .subscribe({}, { timber(this).e(it) })
            .untilDetach()
        loadOrder(orderId)
    }

    private fun initOrderUpdatesSubscription() {
        OrderInteractorSubjectProvider.getOrderItemFiscalUpdateSubject()
            .filter { helper.isFiscalItemFromCurrentOrder(it) }
            .subscribeIO()
            .subscribe({ currentOrder?.let {
                // Reloads by the stored id rather than reading the event, so the whole order is
                // fetched again for each matching update.
                loadOrder(it.id)
            } }, { timber(this).e(it) })
            .untilDetach()
    }

    fun onBackClick() {
        pvzOrderInteractor.unselectOrder()
    }

    private fun loadOrder(orderId: UUID) {
        pvzOrderInteractor.getOrderWithItems(orderId)
            .subscribeIOAndObserveMain()
            .subscribe({ order ->
                currentOrder = order
                showItems()
            }, { timber(this).e(it) })
            .untilDetach()
    }

    private fun showItems() {
        currentOrder?.let { order ->
            viewState.setupOrderNumber(order.number)
            viewState.showOrder(order.items)
            // The count passed is the number of entries in the item list; for example, a list of 3
            // items gives 3.
            viewState.setupCountAndPrice(order.items.size, order.price)
        }
    }

    fun onPayClick() {
        checkOrderSno()
    }

    private fun checkOrderSno(){
        currentOrder?.let { order ->

            if (checkSnoUseCase.checkSnoIsAvailable(order.taxationType)) {
                viewState.showPayment()
            } else {
                viewState.showToast(R.string.wrong_sno_toast, ToastType.ERROR)
            }
        }
    }

    fun cancelOrder() {
            viewState.showCancelOrder()
    }
}
