/*
 * Splits or rewrites an existing order: stored lines are detached or given new quantities, the old
 * order's total is reset with its discounts and loyalty data cleared, and a copy of the old order
 * becomes a new active order that receives copies of chosen lines. Every method returns a lazy Rx
 * Completable or Single, so nothing is read or written until it is subscribed. The caller chains
 * them, feeding the Order emitted by createNewOrder into createOrderItemsForNewOrder. Each write
 * opens its own session from transactionSessionFactory and closes it through use.
 */
package ru.altevel.order.domain.usecase

import io.reactivex.Completable
import io.reactivex.Single
import java.math.BigDecimal
import java.util.UUID
import javax.inject.Inject
import org.apache.commons.lang3.SerializationUtils
import ru.altevel.base.data.db.transaction.ITransactionSessionFactory
import ru.altevel.base.data.prefs.PreferencesManager
import ru.altevel.base.di.PerApp
import ru.altevel.base.providers.IBuildInfoProvider
import ru.altevel.base.utils.getPriceWithoutRubBigDecimal
import ru.altevel.base.utils.extensions.timber
import ru.altevel.loyalty.data.db.model.LoyaltyDiscountType
import ru.altevel.order.data.db.model.Order
import ru.altevel.order.data.db.model.OrderStatus
import ru.altevel.order.data.db.queries.OrderQueries
import ru.altevel.order.domain.model.OrderItemVM

@PerApp
class OrderReplaceAndDivideSyncUseCase @Inject constructor(
    private val databaseRepository: OrderQueries,
    private val transactionSessionFactory: ITransactionSessionFactory,
    private val preferencesManager: PreferencesManager,
    private val buildInfoProvider: IBuildInfoProvider
) {

    /**
     * A null list completes without doing anything, and ids with no stored item are logged and
     * skipped. All detaches in one call share a single session.
     */
    fun deleteOrderItems(itemsToRemove: List<UUID>?): Completable {
        timber().i("deleteOrderItems itemsToRemove: $itemsToRemove")
        return Completable.fromRunnable {
            transactionSessionFactory.create().use { session ->
                itemsToRemove?.forEach {
                    val orderItemToRemove = databaseRepository.queryOrderItemById(it)
                    timber().i("found order item: ${orderItemToRemove?.description} for id: $it")
                    // Detach the item from its order instead of deleting the row
                    orderItemToRemove?.let {
                        it.order = null
                        session.modifyEntity(it)
                    }
                }
            }
        }
    }

    /**
     * Unlike deleteOrderItems, a null list gives an error Completable instead of an empty
     * completion. A null itemId throws inside the runnable and reaches the subscriber as onError.
     */
    fun modificationOrderItems(itemsToModification: List<OrderItemVM>?): Completable {
        timber().i("modificationOrderItems itemsToModification: ${itemsToModification?.map { it.orderItem?.description }}")
        val modificationCompletable = itemsToModification?.let { items ->
            Completable.fromRunnable {
                transactionSessionFactory.create().use { session ->
                    items.forEach {
                        val orderItemToModification = databaseRepository.queryOrderItemById(it.itemId!!)
                        timber().i("found order item: ${orderItemToModification?.description} for id: ${it.itemId}")
                        it.quantity.let { quantity ->
                            timber().i("new quantity: $quantity")
                            val modifiedOrderItem = orderItemToModification?.let {
                                // Kotlin's != calls BigDecimal.equals, which compares scale, so a
                                // stored 2 against a new 2.0 counts as a change and the item is
                                // rewritten. A stored 3 against a new 3 leaves the item untouched,
                                // loyalty data included.
                                if(it.quantity != quantity) {
                                    // A null new quantity is saved as zero.
                                    it.quantity = quantity ?: BigDecimal.ZERO
                                    // Campaigns and the loyalty discount are cleared so none carry
                                    // over to the new quantity.
                                    it.appliedLoyaltyCampaignIds = null
                                    it.loyaltyDiscount = BigDecimal.ZERO
                                    it
                                } else null
                            }
                            modifiedOrderItem?.let {
                                session.modifyEntity(it)
                            }
                        }
                    }
                }
            }
        } ?: Completable.error(IllegalArgumentException("itemsToModification is null!"))
        return modificationCompletable
    }

    /**
     * Resets the old order to the given total, which is a price string parsed by
     * getPriceWithoutRubBigDecimal. Both price and priceWithoutDiscount get that value, and manual
     * and loyalty discounts, bonus balls, client and loyalty card links are cleared. If no order
     * is found, nothing is saved but the id is still emitted.
     */
    fun changeOldOrderTotalPrice(orderId: UUID?, oldTotalPrice: String): Single<UUID> {
        timber().i("changeOldOrderTotalPrice orderId: $orderId oldTotalPrice: $oldTotalPrice")
        val changeOldOrderTotalPriceSingle = Single.fromCallable {
            orderId?.let {
                val orderToChangeTotalPrice = databaseRepository.queryOrderById(it)
                timber().i("found order: ${orderToChangeTotalPrice?.description}")
                orderToChangeTotalPrice?.let {
                    it.price = oldTotalPrice.getPriceWithoutRubBigDecimal()
                    it.manualDiscount = false
                    it.setLoyaltyDiscount(BigDecimal.ZERO, LoyaltyDiscountType.Absolute)
                    it.appliedBonusBallsQuantity = 0
                    it.clientId = null
                    it.loyaltyCardId = null
                    it.loyaltyCardNumber = null
                    // Campaigns become an empty list here, while createNewOrder sets them to null.
                    it.selectedCampaigns = arrayListOf()
                    it.priceWithoutDiscount = oldTotalPrice.getPriceWithoutRubBigDecimal()
                    timber().i("update order: $it")
                    transactionSessionFactory.create().use { session ->
                        session.modifyEntity(it)
                    }
                    it
                }
                orderToChangeTotalPrice
            }
            // The value of the let above is discarded and the Single emits the id. A null orderId
            // skips the update and throws here, so the subscriber gets onError.
            orderId!!
        }
        return changeOldOrderTotalPriceSingle
    }

    /**
     * The new order is a full copy of the old one, so every field not reset below keeps the old
     * order's value. If the old order is missing, newOrder!! throws and the Single fails.
     */
    fun createNewOrder(newTotalPrice: String, oldOrderId: UUID, userId: UUID): Single<Order> {
        timber().i("createNewOrder newTotalPrice: $newTotalPrice oldOrderId: $oldOrderId userId: $userId")
        val createNewOrderSingle = Single.fromCallable {
            val orderForCreateNewOrder = databaseRepository.queryOrderById(oldOrderId)
            timber().i("found older order: ${orderForCreateNewOrder?.description}")
            // SerializationUtils.clone makes a deep copy through Java serialization, so Order must
            // be Serializable.
            val newOrder = orderForCreateNewOrder?.let { SerializationUtils.clone(it) }
            newOrder?.let {
                val newOrderTotalPriceBigDecimal = newTotalPrice.getPriceWithoutRubBigDecimal()
                it.time = System.currentTimeMillis()
                it.createdBy = userId
                it.price = newOrderTotalPriceBigDecimal
                it.priceWithoutDiscount = newOrderTotalPriceBigDecimal
                it.status = OrderStatus.Active
                it.manualDiscount = false
                it.setLoyaltyDiscount(BigDecimal.ZERO, LoyaltyDiscountType.Absolute)
                it.appliedBonusBallsQuantity = 0
                it.clientId = null
                it.loyaltyCardId = null
                it.loyaltyCardNumber = null
                it.selectedCampaigns = null

                // Restaurant builds take the order number from preferences; in other builds the
                // cloned number stays.
                if(buildInfoProvider.isRestaurant) {
                    it.orderNumber = preferencesManager.lastOrderNumber
                }

                it.comment = null

                if (orderForCreateNewOrder?.boardId != null) it.boardId = orderForCreateNewOrder.boardId
                // A fresh random id is given before createEntity so the copy is created under its
                // own id.
                val newOrderId = UUID.randomUUID()
                it.id = newOrderId
                timber().i("create order: $it")
                transactionSessionFactory.create().use { session ->
                    session.createEntity(it)
                }
            }
            newOrder!!
        }
        return createNewOrderSingle
    }

    /**
     * For each view model the stored item is loaded, given a new id, quantity and order, and
     * created with its loyalty data cleared, each in its own session. A null list completes
     * without work, missing items are skipped, and a null itemId fails the Completable.
     */
    fun createOrderItemsForNewOrder(newOrder: Order, itemsToModification: List<OrderItemVM>?): Completable {
        timber().i("createOrderItemsForNewOrder newOrder: ${newOrder.description} itemsToModification: ${itemsToModification?.map { it.orderItem?.description }}")
        return Completable.fromRunnable {
            itemsToModification?.forEach { itemModification ->
                val orderItemForCreate = databaseRepository.queryOrderItemById(itemModification.itemId!!)
                timber().i("found order item: ${orderItemForCreate?.description} for id: ${itemModification.itemId}")
                // Copy the old item under a new id into the new order
                orderItemForCreate?.let {
                    val newOrderItemId = UUID.randomUUID()
                    it.id = newOrderItemId
                    // The quantity comes from the view model and a null becomes zero: a stored
                    // line of 5 with a view-model quantity of 2 produces a line of 2 in the new
                    // order.
                    it.quantity = itemModification.quantity ?: BigDecimal.ZERO
                    it.order = newOrder
                    it.appliedLoyaltyCampaignIds = null
                    it.loyaltyDiscount = BigDecimal.ZERO
                    timber().i("create order item: ${it.description}")
                    transactionSessionFactory.create().use { session ->
                        session.createEntity(it)
                    }
                }
            }
        }
    }
}
