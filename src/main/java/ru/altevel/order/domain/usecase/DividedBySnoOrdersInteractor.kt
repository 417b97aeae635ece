/*
 * Splits the current order into sub-orders, one per taxation type, lets each be paid as the
 * current order, and then restores or closes the main order depending on pay-flow events.
 * divideOrderBySno groups and prices the items and services and publishes the groups to
 * currentDividedBySnoOrdersSubject. setDividedOrderAsCurrent moves one group onto a new order and
 * makes it current. Status names pushed into payFlowEventSubject then drive removal of the paid
 * group and rollbackToMainOrder. The three mutable fields tie these steps together, so the calls
 * must run in that order: divide, select, then the pay-flow event. The class also checks whether a
 * variation's taxation type may be added to the order.
 */
package ru.altevel.order.domain.usecase

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.math.BigDecimal
import java.util.UUID
import javax.inject.Inject
import ru.altevel.base.di.PerApp
import ru.altevel.base.utils.extensions.timber
import ru.altevel.mainmenu.data.db.model.TaxationType
import ru.altevel.mainmenu.domain.exceptions.InvalidSnoException
import ru.altevel.mainmenu.domain.exceptions.MarkingSnoException
import ru.altevel.mainmenu.domain.model.VariationModel
import ru.altevel.mainmenu.domain.model.VariationModelType
import ru.altevel.order.data.db.model.IOrderItem
import ru.altevel.order.data.db.model.Order
import ru.altevel.order.data.db.model.OrderItem
import ru.altevel.order.data.db.model.OrderItemService
import ru.altevel.order.data.repository.contract.IOrderRepository
import ru.altevel.order.domain.IOrderManager
import ru.altevel.order.domain.model.DividedBySnoOrder
import ru.altevel.order.domain.provider.CurrentOrderProvider
import ru.altevel.order.domain.provider.OnRepeatSnoDialogSubjectProvider
import ru.altevel.tables.domain.BoardsManager
import ru.altevel.fiscal.data.prefs.PrinterPreferencesHelper
import ru.altevel.base.data.db.transaction.ITransactionSessionFactory

@PerApp
class DividedBySnoOrdersInteractor @Inject constructor(
        val orderRepository: IOrderRepository,
        private val boardsManager: BoardsManager,
        val printerPreferencesHelper: PrinterPreferencesHelper,
        private val orderManager: IOrderManager,
        val orderManagerActionsUseCase: OrderManagerActionsUseCase,
        private val currentOrderProvider: CurrentOrderProvider,
        private val getOrderSnoUseCase: GetOrderSnoUseCase,
        private val onRepeatSnoDialogSubjectProvider: OnRepeatSnoDialogSubjectProvider,
        private val transactionSessionFactory: ITransactionSessionFactory,
        private val checkSnoUseCase: CheckSnoUseCase
) {

    /**
     * Captured from the provider by divideOrderBySno and marked done once the last group is paid,
     * then cleared.
     */
    var currentMainOrderId: UUID? = null
    /**
     * Saved by setDividedOrderAsCurrent before the provider switches to the divided order; while
     * it is null, rollbackToMainOrder does nothing.
     */
    var currentMainOrder: Order? = null

    /**
     * Group currently being paid; it is null outside a payment and cleared by both
     * removeCurrentDividedOrder and rollbackToMainOrder.
     */
    private var selectedForPaymentDividedBySnoOrder: DividedBySnoOrder? = null

    private enum class InnerPayFlowStatus {
        CLOSE, OPEN, SUCCESSFUL_PAYMENT, ERROR_DURING_PAYMENT
    }

    /**
     * The init block subscribes to this subject, and no scheduler is applied, so each onNext runs
     * snoOrdersAfterPayflow on the emitting thread.
     */
    val payFlowEventSubject: PublishSubject<String> = PublishSubject.create()

    /**
     * Holds the groups still unpaid; removeCurrentDividedOrder mutates this same list instance in
     * place and then re-emits it.
     */
    var currentDividedBySnoOrdersSubject: BehaviorSubject<MutableList<DividedBySnoOrder>> = BehaviorSubject.create()

    init {
        payFlowEventSubject.subscribe { snoOrdersAfterPayflow(it) }
    }

    /**
     * CLOSE and unrecognised names roll back; OPEN and ERROR_DURING_PAYMENT change nothing. A
     * success with no selected group is ignored.
     */
    private fun snoOrdersAfterPayflow(payflowStatusName: String) {
        val payFlowStatus = mapPayflowStatusNameToInnerStatus(payflowStatusName)

        when (payFlowStatus) {
            InnerPayFlowStatus.CLOSE -> rollbackToMainOrder()
            InnerPayFlowStatus.SUCCESSFUL_PAYMENT -> {
                if (selectedForPaymentDividedBySnoOrder != null) {
                    // Removal must come first: rollback clears the selection, and it re-prices the
                    // main order from the groups left. With groups of 300 and 200, paying the 300
                    // group leaves the main order priced at 200.
                    removeCurrentDividedOrder()
                    rollbackToMainOrder()

                    // If the subject never received a list, the value is null, the check is false
                    // and the repeat dialog is shown.
                    val ordersToPay = currentDividedBySnoOrdersSubject.value
                    // All divided orders are paid: close the main order
                    if (ordersToPay?.isEmpty() == true) {
                        currentMainOrderId?.let { orderId ->
                            orderRepository.setOrderDoneById(orderId)
                            boardsManager.updateCurrentRoom()
                        }
                        // The current order is deleted even when no main order id was captured.
                        currentOrderProvider.deleteOrder()
                        currentMainOrderId = null
                    } else {
                        onRepeatSnoDialogSubjectProvider.subjectInstance.onNext(Unit)
                    }

                    // Emitted after either branch, whether the order was closed or the dialog was
                    // requested.
                    orderManager.refreshOrderAfterSnoPaymentSubject.onNext(Unit)
                }
            }
            else -> {}
        }
    }

    /**
     * Only more than one distinct taxation type gives true; an empty or single list gives false.
     */
    fun checkOrderHasMultipleSno(): Single<Boolean> =
            getOrderSnoUseCase.getCurrentOrderSnoList()
                    .map { taxationTypes -> taxationTypes.size > 1 }

    /**
     * The main order id is read eagerly at call time, but the grouping runs on each subscription.
     * With no current order, the result is an empty list and nothing is published. Items and
     * services that share a taxation type form one group. Groups come in hash-set order, except
     * that each group with marked items is inserted at index 0.
     */
    fun divideOrderBySno(): Single<List<DividedBySnoOrder>> {
        currentMainOrderId = currentOrderProvider.orderId
        return Single.fromCallable {
            val mainOrder = currentOrderProvider.order ?: return@fromCallable listOf()
            val items = currentOrderProvider.orderItemList
            val services = currentOrderProvider.orderItemServiceList

            val dividedByTaxationTypeItems = divideByTaxationType(items)
            val dividedByTaxationTypeServices = divideServicesByTaxationType(services)

            val dividedOrders = arrayListOf<DividedBySnoOrder>()

            val keys = hashSetOf<TaxationType>()
            keys.addAll(dividedByTaxationTypeItems.keys)
            keys.addAll(dividedByTaxationTypeServices.keys)

            for (key in keys) {
                val dividedItems = dividedByTaxationTypeItems[key]
                val dividedServices = dividedByTaxationTypeServices[key]

                // Each side is null when the type has no entries and counts as zero then. An item
                // of 500 with a discount of 50 plus a service of 100 gives 550.
                val itemsPrice = dividedItems
                        ?.fold(BigDecimal.ZERO) { acc, orderItem -> acc.add(getOrderItemPrice(orderItem)) }
                val servicesPrice = dividedServices
                        ?.fold(BigDecimal.ZERO) { acc,
                                                  orderItemService -> acc.add(getOrderItemPrice(orderItemService)) }
                val totalPrice = (itemsPrice ?: BigDecimal.ZERO).add(servicesPrice ?: BigDecimal.ZERO)

                val dividedBySnoOrder = DividedBySnoOrder(
                        order = mainOrder,
                        orderItems = dividedItems,
                        orderItemServices = dividedServices,
                        taxationType = key,
                        price = totalPrice
                )
                // Orders with marked items go first
                if (dividedBySnoOrder.hasMarkedItems()) {
                    dividedOrders.add(0, dividedBySnoOrder)
                } else {
                    dividedOrders.add(dividedBySnoOrder)
                }
            }
            // Published before it is returned, so subject subscribers and the caller share one
            // list instance.
            currentDividedBySnoOrdersSubject.onNext(dividedOrders)
            return@fromCallable dividedOrders
        }
    }

    /**
     * Modifier amounts are updated on the item before its total is read; the net price is the
     * total minus discountAmount.
     */
    private fun getOrderItemPrice(orderItem: IOrderItem) : BigDecimal {
        orderManagerActionsUseCase.updateOrderItemModifiersAmount(orderItem)
        return orderItem.getTotalPrice().subtract(orderItem.discountAmount)
    }

    /**
     * Catalog items are typed by catalogData, other items by productVariationId. Input order is
     * kept within each list, and empty input gives an empty map.
     */
    private fun divideByTaxationType(items: List<OrderItem>): HashMap<TaxationType, MutableList<OrderItem>> {
        val resultHashMap: HashMap<TaxationType, MutableList<OrderItem>> = hashMapOf()
        for (orderItem in items) {
            val taxationType: TaxationType = if (orderItem.isCatalogItem) {
                getOrderSnoUseCase.getTaxationTypeForCatalogItem(orderItem.catalogData)
            } else {
                getOrderSnoUseCase.getTaxationTypeForProductVariation(orderItem.productVariationId)
            }

            val list: MutableList<OrderItem> = resultHashMap[taxationType]
                    ?: mutableListOf()
            list.add(orderItem)
            resultHashMap[taxationType] = list
        }
        return resultHashMap
    }

    /**
     * Same grouping as for items, with each service typed through the use case.
     */
    private fun divideServicesByTaxationType(items: List<OrderItemService>): HashMap<TaxationType, MutableList<OrderItemService>> {
        val resultHashMap: HashMap<TaxationType, MutableList<OrderItemService>> = hashMapOf()
        for (service in items) {
            val taxationType: TaxationType = getOrderSnoUseCase.getTaxationTypeForService(service)

            val list: MutableList<OrderItemService> = resultHashMap[taxationType]
                    ?: mutableListOf()
            list.add(service)
            resultHashMap[taxationType] = list
        }
        return resultHashMap
    }

    /**
     * Creates the divided order and re-points every item and service of the group to it in one
     * transaction session. The main order must be read from the provider before createOrder
     * replaces it. Items of the other groups stay on the main order.
     */
    fun setDividedOrderAsCurrent(dividedBySnoOrder: DividedBySnoOrder): Completable {
        return Completable.fromAction {
            val dividedOrder = dividedBySnoOrder.transformToOrder()
            val list = arrayListOf<IOrderItem>()
            dividedBySnoOrder.orderItems?.let { list.addAll(it
            ) }
            dividedBySnoOrder.orderItemServices?.let { list.addAll(it) }

            // use closes the session even if a step throws; the selection and main order are then
            // not recorded.
            transactionSessionFactory.create().use { transactionSession ->
                transactionSession.createEntity(dividedOrder)
                for (orderItem in list) {
                    orderItem.order = dividedOrder
                    // Each concrete type is saved separately; an IOrderItem of any other type gets
                    // its order set but is not saved.
                    if (orderItem is OrderItem) {
                        transactionSession.modifyEntity(orderItem)
                    }
                    if (orderItem is OrderItemService) {
                        transactionSession.modifyEntity(orderItem)
                    }
                }
            }
            selectedForPaymentDividedBySnoOrder = dividedBySnoOrder
            currentMainOrder = currentOrderProvider.order
            currentOrderProvider.createOrder(dividedOrder, list, true)
        }
    }

    /**
     * Removes the selected group from the list by equality and re-emits it. This is a no-op when
     * nothing is selected or the subject holds no list.
     */
    private fun removeCurrentDividedOrder() {
        selectedForPaymentDividedBySnoOrder?.let {
            currentDividedBySnoOrdersSubject.value?.let { list ->
                list.remove(it)
                currentDividedBySnoOrdersSubject.onNext(list)
            }
            selectedForPaymentDividedBySnoOrder = null
        }
    }

    /**
     * Moves the selected group's items and services back to the main order through the repository.
     * It then sets the main price to the sum of the groups still listed. On CLOSE, nothing has
     * been removed, so the full total is restored.
     */
    fun rollbackToMainOrder() {
        currentMainOrder?.let {  mainOrder ->

            // Move items of the selected divided order back to the main order
            selectedForPaymentDividedBySnoOrder?.orderItems?.let {
                for (orderItem in it) {
                    orderRepository.updateOrderIdInOrderItem(orderItem.id, mainOrder.id)
                }
            }

            selectedForPaymentDividedBySnoOrder?.orderItemServices?.let{
                for (orderItemService in it){
                    orderRepository.updateOrderIdInOrderItemService(orderItemService.id, mainOrder.id)
                }
            }

            // For example, groups of 300 and 200 still listed give a main order price of 500.
            var totalPrice = BigDecimal.ZERO
            currentDividedBySnoOrdersSubject.value?.let {
                for (dividedBySnoOrder in it) {
                    totalPrice = totalPrice.add(dividedBySnoOrder.price)
                }
            }
            mainOrder.price = totalPrice
            updateOrderInDb(mainOrder)
            // Makes the provider hold the main order again, in place of the divided one.
            currentOrderProvider.updateOrder(mainOrder)

            currentMainOrder = null
            selectedForPaymentDividedBySnoOrder = null
        }
    }

    private fun updateOrderInDb(order: Order) {
        transactionSessionFactory.create().use { transactionSession ->
            transactionSession.modifyEntity(order)
        }
    }

    fun checkSnoIsAvailable(taxationType: TaxationType?): Boolean {
        return checkSnoUseCase.checkSnoIsAvailable(taxationType)
    }

    /**
     * A product variation is typed from its product variation and a service from itself. A
     * specialist is typed from its parent service, looked up by parentId. Any other type gives
     * null.
     */
    fun getVariationSno(variationModel: VariationModel): TaxationType? {
        return when (variationModel.variationModelType) {
            VariationModelType.PRODUCT -> {
                val productVariation = orderRepository.queryProductVariationById(variationModel.id)
                productVariation?.taxationType
            }
            VariationModelType.SERVICE -> {
                val service = orderRepository.queryServiceById(variationModel.id)
                service?.taxationType
            }
            VariationModelType.SPECIALIST -> {
                val service = orderRepository.queryServiceById(variationModel.parentId!!)
                service?.taxationType
            }
            else -> null
        }
    }

    /**
     * Checks availability first; InvalidSnoException ends the chain before the marking check. A
     * null type is passed to the availability check unchanged.
     */
    fun checkVariationSnoIsAvailable(variationModel: VariationModel): Completable {
        return Completable.fromCallable {
            val taxationType = getVariationSno(variationModel)
            if (!checkSnoIsAvailable(taxationType)) {
                timber().i("validateSno: failed")
                throw InvalidSnoException()
            }
            timber().i("validateSno: success")
        }.andThen(checkMarkingSno(variationModel))
    }

    /**
     * Applies only when isFFD12 is set. The check fails only for a marked variation whose type is
     * known, when the marked-item list is non-empty and lacks that type. For example, if the
     * marked items are all type A, adding a marked type B fails, while an unmarked B passes.
     */
    private fun checkMarkingSno(variationModel: VariationModel): Completable {
        if (!printerPreferencesHelper.isFFD12()) {
            return Completable.complete()
        }
        return getOrderSnoUseCase.getMarkedOrderItemSnoList()
                .map {
                    // The variation's type is looked up again here, so the repository is queried a
                    // second time.
                    val sno = getVariationSno(variationModel)
                    if (sno != null) {
                        if (it.isNotEmpty() && (!it.contains(sno)) && variationModel.isMarked) {
                            throw MarkingSnoException()
                        }
                    }
                    variationModel
                }.ignoreElement()
    }

    /**
     * Exact, case-sensitive match: any other string maps to CLOSE and therefore triggers a
     * rollback.
     */
    private fun mapPayflowStatusNameToInnerStatus(payflowStatusName: String): InnerPayFlowStatus {
        return when (payflowStatusName) {
            "ERROR_DURING_PAYMENT" -> InnerPayFlowStatus.ERROR_DURING_PAYMENT
            "OPEN" -> InnerPayFlowStatus.OPEN
            "CLOSE" -> InnerPayFlowStatus.CLOSE
            "SUCCESSFUL_PAYMENT" -> InnerPayFlowStatus.SUCCESSFUL_PAYMENT
            else -> InnerPayFlowStatus.CLOSE
        }
    }
}
