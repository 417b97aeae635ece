/*
 * Feeds the screen that lists orders split by SNO and starts payment for the one the user picks.
 * After the first view attaches, it watches the interactor's current orders, turns them into
 * presentation items and tells the view to show them or close. onChequeSelected reads the latest
 * value of that same subject, so it works on the list last pushed.
 */
package ru.altevel.order.presentation.sno.presenter

import javax.inject.Inject

import java.math.BigDecimal
import java.util.UUID

import moxy.InjectViewState

import ru.altevel.base.presentation.presenter.BasePresenter
import ru.altevel.base.presentation.ui.utils.Money
import ru.altevel.base.presentation.ui.utils.QaslDateTimeUtil
import ru.altevel.base.utils.extensions.RxSchedulersTransformer
import ru.altevel.order.domain.model.DividedBySnoOrder
import ru.altevel.order.domain.usecase.DividedBySnoOrdersInteractor
import ru.altevel.order.presentation.sno.contract.IDividedBySnoOrdersView
import ru.altevel.order.presentation.sno.ui.model.DividedBySnoOrderPM

import timber.log.Timber

@InjectViewState
class DividedBySnoOrdersPresenter @Inject constructor(
    private val dividedBySnoOrdersInteractor: DividedBySnoOrdersInteractor
) : BasePresenter<IDividedBySnoOrdersView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // The flag is recomputed on each emission, and compareTo ignores scale, so a price of 0.00
        // counts as zero; e.g. prices 100 and 0 give true, and only the 0 item is marked
        // selectable.
        dividedBySnoOrdersInteractor.currentDividedBySnoOrdersSubject
            .map { currentOrders ->
                val existsMarkedItems = currentOrders.any { order ->
                    order.price.compareTo(BigDecimal.ZERO) == 0
                }
                currentOrders.map { order ->
                    convertToPresentationModel(order, existsMarkedItems)
                }
            }
            .compose(RxSchedulersTransformer.getIOToMainTransformer())
            .subscribe({ orders: List<DividedBySnoOrderPM> ->
                if (orders.isEmpty()) {
                    // An empty list closes the screen rather than showing nothing.
                    viewState.close()
                } else {
                    viewState.showCurrentOrders(orders)
                }
            }, {
                Timber.tag(javaClass.simpleName).e(it)
                // After an error the subscription ends and no further lists arrive, and the
                // button's progress is stopped.
                viewState.stopRightButtonProgress()
            })
            .untilDestroy()
    }

    fun onChequeSelected(itemId: UUID) {
        val currentOrders = dividedBySnoOrdersInteractor.currentDividedBySnoOrdersSubject.value

        val selectedOrder = currentOrders?.find { it.id == itemId }
        val orderWithMarkedItems = currentOrders?.find { it.hasMarkedItems() }

        // A null selectedOrder also takes this branch when some order has marked items, since its
        // id then differs; e.g. with orders A (marked) and B, picking B shows the dialog and
        // picking A goes on to payment. With no match and no marked order nothing happens.
        if (orderWithMarkedItems != null && orderWithMarkedItems.id != selectedOrder?.id) {
            viewState.showMarkingSnoDialog()
        } else if (selectedOrder != null) {
            dividedBySnoOrdersInteractor.setDividedOrderAsCurrent(selectedOrder)
                .compose(RxSchedulersTransformer.getIOToMainTransformerCompletable())
                .subscribe({
                    // Runs only once the interactor has stored the order as current.
                    viewState.startPaymentDialog()
                }, {
                    Timber.tag(javaClass.simpleName).e(it)
                })
        }
    }

    fun convertToPresentationModel(
        order: DividedBySnoOrder,
        hasZeroPriceItems: Boolean
    ): DividedBySnoOrderPM.OrderItem =
        DividedBySnoOrderPM.OrderItem(
            order.id,
            QaslDateTimeUtil.getFormattedDataTimeFromTimeMills(order.time).getTimeInFormat(
                QaslDateTimeUtil.QFormat.DDMMYYYY_HHMM
            ),
            Money.createOrZero(order.price),
            order.taxationType.displayTextRes,
            // When zero-priced orders exist, only those stay selectable
            !hasZeroPriceItems || Money.createOrZero(order.price) <= Money.zero()
        )
}
