/*
 * Drives the order-divide dialog, moving item quantities between the old order and the new one and
 * then saving the split. Item clicks arrive through divideOrderItemClickSubject and are paired
 * with the use case's weight-or-metric check. They become decrement/increment commands, or a
 * dialog asking for a partial amount, whose result comes back through the use case's
 * variation-update stream. Saving runs as a chain: modificationOldOrder updates the old order and
 * asks the view to start newOrderCreation, which builds the new order; refreshCurrentOrder reloads
 * by the oldOrderId that the first step stored. Click, update and sum subscriptions are recreated
 * on every attachView and tied to untilDetach, while the items subscription is made once and tied
 * to untilDestroy.
 */
package ru.altevel.order.presentation.divide.presenter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.math.BigDecimal
import java.util.UUID

import javax.inject.Inject

import moxy.InjectViewState

import ru.altevel.base.data.prefs.PreferencesManager
import ru.altevel.base.presentation.presenter.BasePresenter
import ru.altevel.base.utils.analytics.SigmaAnalytics
import ru.altevel.base.utils.extensions.equalsSenseScale
import ru.altevel.base.utils.extensions.orZero
import ru.altevel.base.utils.extensions.subscribeIOAndObserveMain
import ru.altevel.base.utils.extensions.RxSchedulersTransformer
import ru.altevel.base.utils.extensions.timber
import ru.altevel.order.domain.model.DivideOrderItemClick
import ru.altevel.order.domain.model.DivideOrderType
import ru.altevel.order.domain.model.OrderItemVM
import ru.altevel.order.domain.model.RecalculateTotalSumEntity
import ru.altevel.order.domain.usecase.RestaurantOrderReplacementAndDivideUseCase
import ru.altevel.order.presentation.divide.contract.DivideView

import timber.log.Timber

@InjectViewState
class DivideDialogPresenter @Inject constructor(
    private val restaurantOrderReplacementAndDivideUseCase: RestaurantOrderReplacementAndDivideUseCase,
    private val preferenceManager: PreferencesManager
) : BasePresenter<DivideView>() {

    /**
     * The view pushes item clicks here, but the subscription is only made in attachView. A
     * PublishSubject does not replay, so clicks sent while no view is attached are lost.
     */
    val divideOrderItemClickSubject: PublishSubject<DivideOrderItemClick> = PublishSubject.create()
    /**
     * Each emitted entity goes unchanged to the view's recalculateTotalSum on the main thread.
     */
    val recalculateTotalSumSubject: PublishSubject<RecalculateTotalSumEntity> =
        PublishSubject.create()

    /**
     * Set from the result of modificationOldOrder and read by refreshCurrentOrder, which gets null
     * if that chain has not succeeded.
     */
    private var oldOrderId: UUID? = null
    /**
     * Holds the id of the order created in newOrderCreation.
     */
    private var newOrderId: UUID? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Items to divide come as a pair, and the view is initialized only when both halves are
        // non-null. Empty pairs, such as the Pair(null, null) that destroyView sends, are skipped.
        restaurantOrderReplacementAndDivideUseCase.divideProcessItemsSubject
            .subscribeIOAndObserveMain()
            .subscribe({
                if (it.first != null && it.second != null) {
                    viewState.initArgs(it.first!!.itemId!!, it.second!!)
                }
            }, {
                timber().e(it)
            }).untilDestroy()

    }

    override fun destroyView(view: DivideView) {
        // Resets the use case's shared items stream to an empty pair before the view is torn down.
        restaurantOrderReplacementAndDivideUseCase.divideProcessItemsSubject.onNext(Pair(null, null))
        super.destroyView(view)
    }

    override fun attachView(view: DivideView?) {
        super.attachView(view)
        // Subscriptions are recreated on each attach and tied to untilDetach, so they must be
        // rebuilt for every newly attached view.
        initSubs()
        notifyLoyaltyBreaking()
    }

    private fun initSubs() {
        divideOrderItemClickSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap {
                // zip with a single just(click) emits at most one pair: the click together with
                // the first weight-or-metric answer.
                Observable.zip(
                    Observable.just(it),
                    restaurantOrderReplacementAndDivideUseCase.checkItemIsMetricOrWeight(it),
                    { itemClick, isMetricOrWeight -> Pair(itemClick, isMetricOrWeight) }
                )
            }
            .subscribe({ pair ->
                val click = pair.first
                val isMetricOrWeight = pair.second

                // OLD moves the item from the old order into the new one, and NEW moves it back.
                // Plain items are moved directly, while weight or metric items open a dialog for
                // the amount.
                when (click.divideOrderType) {
                    DivideOrderType.OLD -> {
                        when {
                            // A when takes its first true branch, so a marked position is rejected
                            // before any size check. If the item is unmarked and orderItemsSize is
                            // 0 or less, no branch matches and the click does nothing.
                            click.isMarked -> viewState.showErrorMarkedPosition()
                            // With more than one position in the old order, any positive quantity
                            // can be moved, with no lower limit on what remains.
                            click.orderItemsSize > 1 -> if (isMetricOrWeight) {
                                viewState.showDivideFragmentDialogForWeightOrMetricVariation(
                                    click.orderItemVm,
                                    click.divideOrderType
                                )
                            } else {
                                // A null quantity counts as zero, so a null or zero quantity makes
                                // the click do nothing.
                                if (click.orderItemVm.quantity.orZero() > BigDecimal.ZERO) {
                                    viewState.decrementOrderItemQuantity(
                                        click.orderItemVm.itemId!!,
                                        DivideOrderType.OLD
                                    )
                                    viewState.incrementOrderItemQuantity(
                                        click.orderItemVm,
                                        DivideOrderType.NEW
                                    )
                                }
                            }
                            click.orderItemsSize == 1 -> {
                                if (isMetricOrWeight) {
                                    // The extra false argument is passed only when a single
                                    // position remains in the old order.
                                    viewState.showDivideFragmentDialogForWeightOrMetricVariation(
                                        click.orderItemVm,
                                        click.divideOrderType,
                                        false
                                    )
                                } else {
                                    // With a single position left, a quantity equal to one is
                                    // refused with the at-least-one-position error, since moving
                                    // it would leave the old order without items. A quantity of 2
                                    // is still moved.
                                    if (click.orderItemVm.quantity.orZero()
                                            .equalsSenseScale(BigDecimal.ONE)
                                    ) {
                                        viewState.showErrorAtLeastOnePosition()
                                    } else {
                                        if (click.orderItemVm.quantity.orZero() > BigDecimal.ZERO) {
                                            viewState.decrementOrderItemQuantity(
                                                click.orderItemVm.itemId!!,
                                                DivideOrderType.OLD
                                            )
                                            viewState.incrementOrderItemQuantity(
                                                click.orderItemVm,
                                                DivideOrderType.NEW
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Moving back into the old order has no marked check or size check.
                    DivideOrderType.NEW -> {
                        if (isMetricOrWeight) {
                            viewState.showDivideFragmentDialogForWeightOrMetricVariation(
                                click.orderItemVm,
                                click.divideOrderType
                            )
                        } else {
                            if (click.orderItemVm.quantity.orZero() > BigDecimal.ZERO) {
                                viewState.decrementOrderItemQuantity(
                                    click.orderItemVm.itemId!!,
                                    DivideOrderType.NEW
                                )
                                viewState.incrementOrderItemQuantity(
                                    click.orderItemVm,
                                    DivideOrderType.OLD
                                )
                            }
                        }
                    }
                }
            }, Timber.tag(javaClass.simpleName)::e)
            .untilDetach()

        // Applies amounts chosen in the weight/metric dialog. The source side is decremented using
        // the item's quantity, and the other side is incremented by dividedCount. No scheduler is
        // set here, so the callback runs on whatever thread the use case's stream delivers on.
        restaurantOrderReplacementAndDivideUseCase.divideWeightOrMetricVariationUpdates()
            .subscribe({
                when (it.divideOrderType) {
                    DivideOrderType.OLD -> {
                        viewState.decrementOrderItemQuantity(
                            it.orderItemVm.itemId!!,
                            DivideOrderType.OLD,
                            it.orderItemVm.quantity
                        )
                        viewState.incrementOrderItemQuantity(
                            it.orderItemVm,
                            DivideOrderType.NEW,
                            it.dividedCount
                        )
                    }
                    DivideOrderType.NEW -> {
                        viewState.decrementOrderItemQuantity(
                            it.orderItemVm.itemId!!,
                            DivideOrderType.NEW,
                            it.orderItemVm.quantity,

                            )
                        viewState.incrementOrderItemQuantity(
                            it.orderItemVm,
                            DivideOrderType.OLD,
                            it.dividedCount
                        )
                    }
                }
            }, {
                Timber.tag(javaClass.simpleName)
                    .e(it, "Something went wrong while dividing weight or metric variation")
            })
            .untilDetach()

        recalculateTotalSumSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                viewState.recalculateTotalSum(it)
            }, { throwable ->
                Timber.tag(javaClass.simpleName).e(throwable, "Can't recalculate total sum")
            }).untilDetach()
    }

    private fun notifyLoyaltyBreaking() {
    }

    /**
     * Adds up non-gift positions as price × quantity, plus each non-blank modifier price ×
     * quantity. For example, price 100, quantity 2 and modifiers "10" and "" give 200 + 20 = 220.
     * A null list returns zero, and a modifier string that is not a number makes BigDecimal throw
     * NumberFormatException.
     */
    fun calculatePriceWithoutDiscount(orderItemVMList: List<OrderItemVM>?): BigDecimal {
        var sum = BigDecimal.ZERO
        orderItemVMList?.let {
            it.forEach { orderItemVM ->
                if (!orderItemVM.checkVariationIsGift()) {
                    //стоимость блюда
                    val itemPrice = orderItemVM.price.orZero() * orderItemVM.quantity.orZero()
                    //стоимость модификаторов
                    val itemModsPrice = if (orderItemVM.subItems.isNotEmpty()) {
                        orderItemVM.subItems
                            .filter { !it.second.isBlank() }
                            .map {
                                BigDecimal(it.second)
                            }.fold(BigDecimal.ZERO) { total, price ->
                                total + (orderItemVM.quantity.orZero() * price)
                            }
                    } else {
                        BigDecimal.ZERO
                    }
                    val positionTotalPrice = itemPrice + itemModsPrice
                    sum += positionTotalPrice
                }
            }
        }
        return sum
    }

    /**
     * First step of saving the split. andThen starts each step only after the previous one
     * completes, so items are deleted, then modified, then the old order's total is set. The id
     * that results is kept in oldOrderId and the view is told to run the second step. Any failure
     * stops the chain and shows the divide error.
     */
    fun modificationOldOrder(
        orderId: UUID?,
        oldTotalPrice: String,
        itemsToModification: List<OrderItemVM>?,
        itemsToRemove: List<UUID>?
    ) {
        restaurantOrderReplacementAndDivideUseCase.deleteOrderItems(itemsToRemove)
            .andThen(
                restaurantOrderReplacementAndDivideUseCase.modificationOrderItems(
                    itemsToModification
                )
            )
            .andThen(
                restaurantOrderReplacementAndDivideUseCase.changeOldOrderTotalPrice(
                    orderId,
                    oldTotalPrice
                )
            )
            .subscribeIOAndObserveMain()
            .subscribe({
                oldOrderId = it
                viewState.newOrderCreation()
            }, {
                timber().e(it)
                viewState.showOrderDivideError()
            })
            .untilDetach()
    }

    /**
     * Second step of saving the split. It creates the new order for the given oldOrderId
     * parameter, which shadows the field, and records the new order's id. It then adds the moved
     * items and deletes empty order items. Analytics are sent only after the whole chain succeeds.
     */
    fun newOrderCreation(newTotalPrice: String, itemsToModification: List<OrderItemVM>?, oldOrderId: UUID) {
        restaurantOrderReplacementAndDivideUseCase.createNewOrder(newTotalPrice, oldOrderId)
            .flatMapCompletable {
                newOrderId = it.id
                restaurantOrderReplacementAndDivideUseCase.createOrderItemsForNewOrder(
                    it,
                    itemsToModification
                )
            }
            .andThen(
                restaurantOrderReplacementAndDivideUseCase.deleteEmptyOrderItems()
            )
            .compose(RxSchedulersTransformer.getIOToMainTransformerCompletable())
            .subscribe({

                viewState.dividingSuccess()
                SigmaAnalytics.divideOrder()
            }, {
                timber().e(it)
                viewState.showOrderDivideError()
            }).untilDetach()
    }

    /**
     * Refreshes using the oldOrderId field, which is set only by modificationOldOrder. The view
     * closes on success, while a failure is only logged and the dialog stays open.
     */
    fun refreshCurrentOrder() {
        restaurantOrderReplacementAndDivideUseCase.refreshCurrentOrder(oldOrderId)
            .subscribeIOAndObserveMain()
            .subscribe({
                Timber.d("refresh current order completed")
                viewState.close()
            }, {
                Timber.e(it)
            }).untilDetach()
    }
}
