/*
 * Adds a free-price item, one not tied to a menu product, to the current order as a single Rx
 * Completable chain: checks run first, then the item is stored, then the order's prices are
 * recalculated. The entry method chains the precondition checks (advance order, payment on a
 * board, taxation system against an offset-advance item), creation of the order if none exists,
 * and the database write through a transaction session. If the order already holds a matching
 * unmarked item, that item's quantity grows instead of a new row being added. Otherwise a new
 * OrderItem is filled from the model, given marking data when a data matrix is present, stored and
 * added to currentOrderProvider, whose in-memory order and items must stay in step with the
 * database.
 */
package ru.altevel.order.domain.usecase

import io.reactivex.Completable
import java.sql.SQLException
import javax.inject.Inject
import kotlin.collections.listOf
import ru.altevel.account.domain.SubscriptionHelper
import ru.altevel.account.domain.model.Subscription
import ru.altevel.base.data.db.transaction.ITransactionSessionFactory
import ru.altevel.base.di.PerApp
import ru.altevel.base.utils.UuidUtil
import ru.altevel.base.utils.extensions.timber
import ru.altevel.mainmenu.data.db.model.MarkingData
import ru.altevel.mainmenu.data.db.model.ProductType
import ru.altevel.mainmenu.data.repository.contract.INewFreePriceRepository
import ru.altevel.mainmenu.domain.datamatrix.DataMatrixInteractor
import ru.altevel.mainmenu.domain.exceptions.AddFreePriceToAdvanceOrderException
import ru.altevel.mainmenu.domain.exceptions.CurrentOrderInPaymentException
import ru.altevel.mainmenu.domain.exceptions.MultiplySnoToAdvanceOrderException
import ru.altevel.mainmenu.domain.model.AddFreePriceItemModel
import ru.altevel.order.data.db.model.DataMatrixStatus
import ru.altevel.order.data.db.model.Order
import ru.altevel.order.data.db.model.OrderItem
import ru.altevel.order.data.db.model.OrderStatus
import ru.altevel.order.data.repository.contract.IOrderRepository
import ru.altevel.order.domain.provider.CurrentOrderProvider
import ru.altevel.tables.domain.BoardsManager
import timber.log.Timber

/**
 * Has no mutable fields of its own; every call reads and changes the order held by
 * currentOrderProvider.
 */
@PerApp
class AddFreePriceItemInCurrentOrderSyncUseCase @Inject constructor(
    private val orderRepository: IOrderRepository,
    private val currentOrderProvider: CurrentOrderProvider,
    private val updatePriceCurrentOrderSyncUseCase: UpdatePriceCurrentOrderSyncUseCase,
    private val newFreePriceRepository: INewFreePriceRepository,
    private val subscriptionHelper: SubscriptionHelper,
    private val boardsManager: BoardsManager,
    private val sessionFactory: ITransactionSessionFactory,
    private val getOrderSnoUseCase: GetOrderSnoUseCase,
    private val createOrderIfEmptySyncUseCase: CreateOrderIfEmptySyncUseCase,
    private val dataMatrixInteractor: DataMatrixInteractor,
    private val checkDataMatrixStatusUseCase: CheckDataMatrixStatusUseCase
) {

    /**
     * Any exception thrown in a step ends the chain with that error, so the later steps do not run
     * and prices are recalculated only after the item is stored.
     */
    fun addFreePriceItemInCurrentOrder(addFreePriceItemModel: AddFreePriceItemModel): Completable {
        timber().i("addFreePriceItemInCurrentOrder model: $addFreePriceItemModel")
        // The calls passed to andThen run while the chain is built, so the offsetAdvanceOrderItem
        // null check in getCheckOffsetAdvanceMultiplySnoConditionCompletable reads the provider at
        // that moment; checkConditionForCurrentOrder runs only on subscribe.
        return Completable.fromAction { checkConditionForCurrentOrder() }
            .andThen(getCheckOffsetAdvanceMultiplySnoConditionCompletable())
            .andThen(addItemInOrderInternal(addFreePriceItemModel))
            .andThen(updatePriceCurrentOrderSyncUseCase.updatePriceForCurrentOrder())
    }

    private fun addItemInOrderInternal(addFreePriceItemModel: AddFreePriceItemModel): Completable {
        timber().i("addItemInOrderInternal free price model: $addFreePriceItemModel")
        timber().i("current order: ${currentOrderProvider.order?.description}")
        // The created order, if any, is dropped by ignoreElement; the action below reads the order
        // back from the provider, and if it is still null nothing is added and the chain completes
        // without error.
        return createOrderIfEmptySyncUseCase.createOrderIfEmpty()
            .ignoreElement()
            .andThen(Completable.fromAction {
                val order = currentOrderProvider.order
                if (order != null) {
                    // Built before the merge lookup, so catalog data is copied only when a catalog
                    // position is present, and the object is discarded when an existing item is
                    // merged instead.
                    val orderItem = OrderItem().apply {
                        addFreePriceItemModel.catalogPosition?.let {
                            catalogData = it.toJson()
                            paymentObjectType = it.getPaymentObjectType()
                            Timber.i("Catalog data saved for $this")
                        }
                    }

                    Timber.i("Create new OrderItem=%s for Order.id=%s", orderItem, order)

                    // a free-price item with the same name, price and tax section is merged by quantity
                    val existingOrderItem: OrderItem? = currentOrderProvider
                        .orderItems
                        .lastOrNull {
                            // Beyond the existing comment's terms, merging needs a model without a
                            // data matrix and an item with no menu product; the type check skips
                            // list entries that are not OrderItem. BigDecimal equality depends on
                            // scale, so the model price is set to scale 2: 10.5 becomes 10.50 to
                            // match a stored 10.50. With no rounding mode, setScale throws
                            // ArithmeticException for a value with more than two decimals, such as
                            // 1.005. lastOrNull takes the most recent match.
                            it is OrderItem &&
                                    addFreePriceItemModel.dataMatrix == null &&
                                    it.menuProductId == null &&
                                    it.name == addFreePriceItemModel.name &&
                                    it.price == addFreePriceItemModel.price.setScale(2) &&
                                    it.freePriceTaxSection == addFreePriceItemModel.taxSection
                        } as OrderItem?

                    if (existingOrderItem != null) {
                        // Kept so the in-memory item can be restored if the write fails: 2 plus 3
                        // gives 5, and an SQLException puts it back to 2 before rethrowing.
                        val previousQuantity = existingOrderItem.quantity
                        existingOrderItem.quantity = existingOrderItem.quantity.add(addFreePriceItemModel.quantity)
                        try {
                            // use closes the session whether the write succeeds or throws.
                            sessionFactory.create().use { session ->
                                session.modifyEntity(existingOrderItem)
                            }
                        } catch (e: SQLException) {
                            Timber.e(e)
                            existingOrderItem.quantity = previousQuantity
                            throw e
                        }
                        // The provider is updated only after the database write succeeds.
                        currentOrderProvider.updateItem(existingOrderItem)
                    } else {
                        // Fills the item and refreshes the order before the insert; if the insert
                        // fails, the item is never added to the provider.
                        updateCurrentOrder(orderItem, order, addFreePriceItemModel)
                        try {
                            sessionFactory.create().use { session ->
                                session.createEntity(orderItem)
                            }
                        } catch (e: SQLException) {
                            Timber.e(e)
                            throw e
                        }
                        timber().i("add item to current order with id: ${orderItem.id}")
                        currentOrderProvider.addItem(orderItem)
                    }
                }
            })
    }

    private fun updateCurrentOrder(
        orderItem: OrderItem,
        currentOrder: Order,
        addFreePriceItemModel: AddFreePriceItemModel
    ) {
        timber().i("updateCurrentOrder order item id: ${orderItem.id} order id: ${currentOrder.id} free price model: $addFreePriceItemModel")

        // Set only when the model has a pack count; with quantity 3 and pack count 20 the string
        // is "3/20", and toInt drops fractions, so 2.5 gives "2/…".
        val packCount = addFreePriceItemModel.packCount?.let {
            val packCountString =
                "${addFreePriceItemModel.quantity.toInt()}/${it.toInt()}"
            packCountString
        }
        // Marking data exists only for a model with a data matrix; the stripped form of the code
        // and the full scanned string are both kept.
        val markingData: MarkingData? = addFreePriceItemModel.dataMatrix?.let { dataMatrix ->
            val dataMatrixWithoutCryptoTail = dataMatrixInteractor.getDataMatrixWithoutCryptoTail(
                dataMatrix,
                addFreePriceItemModel.productType
            )
            // Here a missing product type becomes TOBACCO, while the item's own
            // freePriceProductType below falls back to OTHER.
            MarkingData(
                dataMatrixWithoutCryptoTail,
                false,
                UuidUtil.NIL_UUID,
                (addFreePriceItemModel.productType ?: ProductType.TOBACCO).name,
                null,
                null,
                null,
                dataMatrix,
                packCount
            ).apply {
                // Only weighted milk and beer in litres carry quantity and unit on the marking
                // data; other goods keep MarkingData's own values.
                if (addFreePriceItemModel.isMarkedWeightMilk || addFreePriceItemModel.isBeerInLitres) {
                    quantity = addFreePriceItemModel.quantity
                    units = addFreePriceItemModel.unit
                }
            }
        }

        with(orderItem) {
            order = currentOrder
            itemName = addFreePriceItemModel.name
            price = addFreePriceItemModel.price
            quantity = addFreePriceItemModel.quantity
            freePriceTaxSection = addFreePriceItemModel.taxSection
            freePriceProductUnitId = addFreePriceItemModel.productUnitId
            paymentObjectType = addFreePriceItemModel.paymentObjectType
            freePriceProductType = addFreePriceItemModel.productType ?: ProductType.OTHER
            this.packCount = addFreePriceItemModel.packCount
            this.isExcise = addFreePriceItemModel.isExcise ?: false
            this.isMarked = addFreePriceItemModel.isMarked ?: false

            // Each marking entry gets a matching status record whose sync and FFD12 states start
            // as UNKNOWN and whose pack count string and quantity are taken from the marking data.
            markingData?.let {
                addMarkingData(listOf(markingData))
                addMarkingDataStatus(
                    DataMatrixStatus(
                        markingData.id,
                        markingData.dataMatrix,
                        markingData.realDataMatrix,
                        0L,
                        null,
                        null,
                        null,
                        null,
                        DataMatrixStatus.SyncStatus.UNKNOWN,
                        null,
                        DataMatrixStatus.FFD12Status.UNKNOWN,
                        0,
                        null,
                        null,
                        null,
                        markingData.packCountString,
                        markingData.quantity
                    )
                )
            }
        }
        // Runs on the filled item before it is written to the database.
        checkDataMatrixStatusUseCase.checkDataMatrixStatus(orderItem)
        timber().i("refresh order repository")
        orderRepository.orderRefresh(currentOrder)
    }

    /**
     * The advance-order check comes first, so an advance order fails with
     * AddFreePriceToAdvanceOrderException even when it is also in payment.
     */
    private fun checkConditionForCurrentOrder() {
        timber().i("checkConditionForCurrentOrder")
        checkCurrentOrderIsAdvance()
        checkCurrentOrderInPayment()
    }

    private fun checkCurrentOrderIsAdvance() {
        timber().i("checkCurrentOrderIsAdvance")
        if (currentOrderProvider.isCurrentOrderAdvance()) {
            timber().i("throw AddFreePriceToAdvanceOrderException")
            throw AddFreePriceToAdvanceOrderException
        }
    }

    private fun checkCurrentOrderInPayment() {
        timber().i("checkCurrentOrderInPayment status: ${currentOrderProvider.order?.status} board id: ${boardsManager.currentBoardId}")
        // Throws only when all three hold: the order is in Payment, the tariff includes boards,
        // and a board is selected; a null order leaves the status comparison false.
        if (currentOrderProvider.order?.status == OrderStatus.Payment && isTariffIncludeBoards() && boardsManager.currentBoardId != null) {
            timber().i("throw CurrentOrderInPaymentException")
            throw CurrentOrderInPaymentException()
        }
    }

    private fun getCheckOffsetAdvanceMultiplySnoConditionCompletable(): Completable {
        timber().i("getCheckOffsetAdvanceMultiplySnoConditionCompletable")
        // With no offset advance item there is nothing whose taxation system could clash, so the
        // check is skipped.
        if (currentOrderProvider.offsetAdvanceOrderItem == null) {
            timber().i("offset advance item is null")
            return Completable.complete()
        }

        // The item's taxation type is looked up with null as the product variation and must be one
        // of the current order's taxation systems; otherwise the chain fails with
        // MultiplySnoToAdvanceOrderException.
        return getOrderSnoUseCase.getCurrentOrderSnoList()
            .doOnSuccess { taxationTypes ->
                timber().i("taxation types: $taxationTypes")
                val taxationType =
                    getOrderSnoUseCase.getTaxationTypeForProductVariation(null)
                timber().i("item taxation type: $taxationType")
                if (taxationType !in taxationTypes) {
                    timber().i("throw MultiplySnoToAdvanceOrderException")
                    throw MultiplySnoToAdvanceOrderException
                }
            }
            .ignoreElement()
    }

    private fun isTariffIncludeBoards(): Boolean {
        // Both flags are required; when the sell point flag is false, the subscription is not
        // checked.
        val isBoard = newFreePriceRepository.querySellPointForIsBoardSupportingFlag() && subscriptionHelper.isEnabled(Subscription.BOARDS)
        timber().i("isTariffIncludeBoards: $isBoard")
        return isBoard
    }
}
