/*
 * Applies edits to items of the current order, writes them through transaction sessions, then
 * recalculates order prices. Each public method wraps its work in a Completable, so nothing runs
 * until it is subscribed. Four of the five methods find the item through currentOrderProvider,
 * change it in memory, write it with modifyEntity inside a session closed by use, and chain
 * updatePriceForCurrentOrder with andThen. A persistence SQLException is logged and swallowed, so
 * the price update still runs. A domain exception thrown inside fromAction ends the Completable
 * with an error and skips that update.
 */
package ru.altevel.order.domain.usecase

import io.reactivex.Completable
import java.math.BigDecimal
import java.sql.SQLException
import java.util.UUID
import javax.inject.Inject
import ru.zenlalio.print.lib.data.model.PaymentObjectType
import ru.altevel.base.data.db.transaction.ITransactionSessionFactory
import ru.altevel.base.data.db.transaction.TransactionSessionType
import ru.altevel.base.di.PerApp
import ru.altevel.base.providers.IBuildInfoProvider
import ru.altevel.base.utils.extensions.timber
import ru.altevel.mainmenu.data.db.model.MenuModifierAndGroup
import ru.altevel.mainmenu.data.db.model.ProductType
import ru.altevel.mainmenu.data.db.model.ProductVariation
import ru.altevel.mainmenu.domain.exceptions.InvalidPaymentObjectTypeModifyException
import ru.altevel.mainmenu.domain.exceptions.ZeroRemaindersException
import ru.altevel.order.data.db.model.IOrderItem
import ru.altevel.order.data.db.model.OrderItem
import ru.altevel.order.data.db.model.OrderItemService
import ru.altevel.order.data.repository.contract.IOrderRepository
import ru.altevel.order.domain.provider.CurrentOrderProvider
import timber.log.Timber
import ru.altevel.base.data.db.model.BaseDbo

/**
 * Holds no mutable state of its own; the order being edited lives in currentOrderProvider and the
 * database, so the methods only read and change shared order state.
 */
@PerApp
class ModifyItemInOrderSyncUseCase @Inject constructor(
    private val orderRepository: IOrderRepository,
    private val currentOrderProvider: CurrentOrderProvider,
    private val orderManagerActionsUseCase: OrderManagerActionsUseCase,
    private val transactionSessionFactory: ITransactionSessionFactory,
    private val updatePriceCurrentOrderSyncUseCase: UpdatePriceCurrentOrderSyncUseCase,
    private val buildInfoProvider: IBuildInfoProvider
) {

    /**
     * Marks every given item as fully printed by copying quantity into printedQuantity, then
     * writes the items one by one in a single ONLY_LOCAL session. A failed write is logged and the
     * loop moves on, so the other items are still saved, while the failed item keeps its changed
     * printedQuantity in memory. No price recalculation is chained here.
     */
    fun updateOrderItemsPrintedQuantity(
        orderItems: List<OrderItem>
    ): Completable {
        timber().i("updateOrderItemsPrintedQuantity orderItems: ${orderItems.map { it.description }}")
        return Completable.fromRunnable {
            transactionSessionFactory.create(TransactionSessionType.ONLY_LOCAL).use { session ->
                for (orderItem in orderItems) {
                    orderItem.printedQuantity = orderItem.quantity
                    timber().i("update item: ${orderItem.description} printed quantity: ${orderItem.printedQuantity}")
                    try {
                        session.modifyEntity(orderItem)
                    } catch (e: SQLException) {
                        Timber.e(e)
                    }
                }
            }
        }
    }

    /**
     * Only OrderItemService items are changed; a missing id or any other item type writes nothing,
     * yet the price update still runs. A null price or newSpecialistId keeps the current value,
     * while quantity is always replaced.
     */
    fun modifyItemInOrder(
        orderItemId: UUID,
        newSpecialistId: UUID?,
        quantity: BigDecimal,
        price: BigDecimal?
    ): Completable {
        timber().i("modifyItemInOrder orderItemId: $orderItemId newSpecialistId: $newSpecialistId quantity: $quantity price: $price")
        return Completable.fromAction {
            val orderItem: IOrderItem? =
                currentOrderProvider.findOrderItemById(orderItemId, false)
            timber().i("found order item: ${orderItem?.description.orEmpty()}")
            // The specialist is looked up before the item type is checked, so this query runs even
            // when the item is later skipped.
            val specialist = if (newSpecialistId != null) {
                orderRepository.querySpecialistById(newSpecialistId)
            } else {
                null
            }
            timber().i("found specialist: $specialist")
            if (orderItem is OrderItemService) {
                orderItem.setDefaultPaymentType()
                if (price != null) {
                    orderItem.price = price
                }
                orderItem.quantity = quantity
                if (specialist != null) {
                    orderItem.specialist = specialist
                }
                try {
                    // Uses the default session type, unlike the ONLY_LOCAL session used for
                    // printed quantities; the try also covers session creation, so a failure there
                    // is logged too.
                    transactionSessionFactory.create().use { session ->
                        session.modifyEntity(orderItem)
                    }
                } catch (e: SQLException) {
                    Timber.e(e)
                }
            }
        }.andThen(
            updatePriceCurrentOrderSyncUseCase.updatePriceForCurrentOrder()
        )
    }

    /**
     * Rewrites name, price, quantity, tax section and payment object type, but writes only when at
     * least one of them differs. In the Kirgizia build it first rejects a payment object type
     * whose expense flag differs from that of other items.
     */
    fun modifyItemInOrder(
        orderItemId: UUID,
        newName: String,
        newPrice: BigDecimal,
        newQuantity: BigDecimal,
        newTaxSection: Int,
        newPaymentObjectType : PaymentObjectType
    ): Completable {
        timber().i("modifyItemInOrder orderItemId: $orderItemId newName: $newName newPrice: $newPrice newQuantity: $newQuantity newTaxSection: $newTaxSection")
        return Completable.fromAction {
            val orderItem: IOrderItem? =
                currentOrderProvider.findOrderItemById(orderItemId, false)
            if (orderItem != null) {
                timber().i("found order item: ${orderItem.description}")
                // BigDecimal values are compared with compareTo, so 10.0 and 10.00 count as equal,
                // whereas equals would report a change. A null stored price or quantity makes
                // compareTo yield null, which is not 0, so it counts as a change. The tax section
                // is narrowed with toByte, so 300 compares as 44.
                val hasChanges = orderItem.price?.compareTo(newPrice) != 0 ||
                        orderItem.name != newName ||
                        orderItem.quantity?.compareTo(newQuantity) != 0 ||
                        orderItem.taxValueSection != newTaxSection.toByte() ||
                        orderItem.paymentObjectType != newPaymentObjectType

                timber(orderItem).i("item has changes: $hasChanges")

                // This check runs before hasChanges is used and before any write, so a throw
                // leaves the item untouched and the price update is skipped. In the first branch
                // an item with a null paymentObjectType counts as not expense and blocks the
                // change; in the second it does not block.
                if (buildInfoProvider.isKirgizia) {
                    if (newPaymentObjectType.isExpense && currentOrderProvider.anyItems {
                            it.paymentObjectType?.isExpense != true
                        }) {
                        timber(orderItem).i("Kirgizia not PAYMENT_FUNDS items exist")
                        throw InvalidPaymentObjectTypeModifyException()
                    } else if (!newPaymentObjectType.isExpense && currentOrderProvider.anyItems {
                            it.paymentObjectType?.isExpense == true
                        }) {
                        timber(orderItem).i("Kirgizia PAYMENT_FUNDS items exist")
                        throw InvalidPaymentObjectTypeModifyException()
                    }
                }

                // setDefaultPaymentType is called before the new values are assigned, matching the
                // order used in the other edit paths.
                if (hasChanges) {
                    orderItem.setDefaultPaymentType()
                    orderItem.price = newPrice
                    orderItem.itemName = newName
                    orderItem.quantity = newQuantity
                    orderItem.freePriceTaxSection = newTaxSection
                    orderItem.paymentObjectType = newPaymentObjectType
                    try {
                        timber(orderItem).i("update order item: ${orderItem.description}")
                        transactionSessionFactory.create().use { session ->
                            session.modifyEntity(orderItem as BaseDbo)
                        }
                        // The order is refreshed from the repository after the write and before
                        // the chained price update; when there is no current order this step is
                        // skipped.
                        currentOrderProvider.order?.let(orderRepository::orderRefresh)
                    } catch (e: SQLException) {
                        Timber.e(e)
                    }
                }
            }
        }.andThen(
            updatePriceCurrentOrderSyncUseCase.updatePriceForCurrentOrder()
        )
    }

    /**
     * Unlike the other overload, this one has no change detection: any item that is an OrderItem
     * is written, and it also sets the marked and excise flags. Other item types and unknown ids
     * write nothing. productType is only logged.
     */
    fun modifyItemInOrder(
        orderItemId: UUID,
        newName: String,
        newPrice: BigDecimal,
        newQuantity: BigDecimal,
        newTaxSection: Int,
        newPaymentObjectType : PaymentObjectType,
        productType: ProductType,
        isExcise: Boolean,
        isMarked: Boolean
    ): Completable {
        timber().i("modifyItemInOrder orderItemId: $orderItemId newName: $newName newPrice: $newPrice newQuantity: $newQuantity newTaxSection: $newTaxSection")
        timber().i("productType: ${productType}, isExcise:  ${isExcise}, isMarked: ${isMarked}")
        return Completable.fromAction {
            val orderItem: IOrderItem? =
                currentOrderProvider.findOrderItemById(orderItemId, false)
            if (orderItem != null) {
                timber().i("found order item: ${orderItem.description}")
                if (orderItem is OrderItem) {
                    // The fields are assigned inside the session block, so an exception thrown
                    // while creating the session leaves the item unchanged in memory.
                    try {
                        timber(orderItem).i("update order item: ${orderItem.description}")
                        transactionSessionFactory.create().use { session ->
                            orderItem.apply {
                                price = newPrice
                                itemName = newName
                                quantity = newQuantity
                                freePriceTaxSection = newTaxSection
                                quantity = newQuantity
                                this.isMarked = isMarked
                                this.isExcise = isExcise
                                paymentObjectType = newPaymentObjectType
                            }
                            session.modifyEntity(orderItem)
                        }
                        currentOrderProvider.order?.let(orderRepository::orderRefresh)
                    } catch (e: SQLException) {
                        Timber.e(e)
                    }
                }
            }
        }.andThen(
            updatePriceCurrentOrderSyncUseCase.updatePriceForCurrentOrder()
        )
    }

    /**
     * Changes the variation, modifiers, quantity, price and pack count of an item. If another item
     * already has the same variation and modifiers, the edited item is deleted and its quantity is
     * added to that item. Otherwise the item is updated in place when something changed. A stock
     * check can throw ZeroRemaindersException on either path.
     */
    fun modifyItemVariationsInOrder(
        orderItemId: UUID,
        newVariationId: UUID,
        newList: List<MenuModifierAndGroup>,
        modifiersPriceForOneItem: BigDecimal,
        newQuantity: BigDecimal,
        newPrice: BigDecimal?,
        checkRemainders: Boolean,
        packCount: BigDecimal?
    ): Completable {
        timber().i("modifyItemVariationsInOrder orderItemId: $orderItemId newVariationId: $newVariationId newList: $newList newQuantity: $newQuantity newPrice: $newPrice")
        return Completable.fromAction {
            val orderItem: IOrderItem? = currentOrderProvider.findOrderItemById(orderItemId, false)
            if (orderItem != null) {
                timber().i("found order item: ${orderItem.description}")
                // позиция заказа с той же вариацией и модификаторами, с которой объединяется изменяемая
                var collisionItem = currentOrderProvider.findOrderItemByVariationAndModifiers(
                    newVariationId,
                    newList,
                    false,
                    orderItem.price
                )
                // The match is searched with the edited item's current price, not newPrice, so
                // only an item at that price is merged into.
                timber().i("found collision item: $collisionItem")
                // The search can return the edited item itself when its variation and modifiers
                // are unchanged. Clearing it makes that case an in-place update rather than
                // deleting the item and merging it into itself.
                if (collisionItem == orderItem) {
                    collisionItem = null
                }
                val variation: ProductVariation? =
                    orderRepository.queryProductVariationById(newVariationId)
                timber().i("found variation: $variation")
                // One session is shared by every write on both branches, and it is closed even
                // when ZeroRemaindersException is thrown inside it.
                transactionSessionFactory.create().use { session ->
                    if (collisionItem == null) {
                        if (orderItem is OrderItem) {
                            val hasChanges =
                                orderItem.quantity?.compareTo(newQuantity) != 0 || orderItem.productVariation != variation || orderItem.price?.compareTo(
                                    newPrice
                                ) != 0 || orderItem.menuModifierIds != newList || orderItem.name != variation?.name || orderItem.packCount != packCount
                            // The stock check below does not depend on hasChanges, so it can throw
                            // even when nothing would be written.
                            timber(orderItem).i("has changes: $hasChanges")
                            // For example, with remainderQuantity 5 and newQuantity 6, compareTo
                            // returns 1 and the exception is thrown, but only when remainders are
                            // requested and the tariff check returns true. A variation with no
                            // remainder quantity is never checked.
                            if (variation?.remainderQuantity != null
                                && checkRemainders
                                && newQuantity.compareTo(variation.remainderQuantity) > 0
                                && orderManagerActionsUseCase.needToCheckZeroRemaindersViaTariff()
                            ) {
                                throw ZeroRemaindersException(
                                    variation.id,
                                    newList,
                                    modifiersPriceForOneItem,
                                    price = variation.price,
                                    quantity = newQuantity,
                                    packCount = packCount
                                )
                            }
                            // When nothing differs, no write or refresh happens here, and only the
                            // chained price update runs.
                            if (hasChanges) {
                                orderItem.setDefaultPaymentType()
                                orderItem.quantity = newQuantity
                                orderItem.productVariation = variation
                                orderItem.price = newPrice
                                orderItem.packCount = packCount
                                @Suppress("UNCHECKED_CAST")
                                orderItem.menuModifiers = newList as ArrayList<MenuModifierAndGroup>
                                orderItem.currentModifiersPriceForOneItem = modifiersPriceForOneItem
                                orderItem.itemName = variation?.fullName
                                // Computed from the quantity just assigned, so it reflects the new
                                // stock state of the item.
                                orderItem.noRemainderLeft =
                                    orderManagerActionsUseCase.remaindersLeft(
                                        orderItem.quantity,
                                        variation?.remainderQuantity,
                                        newList
                                    )
                                try {
                                    timber(orderItem).i("update order item: ${orderItem.description}")
                                    session.modifyEntity(orderItem)
                                    currentOrderProvider.order?.let(orderRepository::orderRefresh)
                                } catch (e: SQLException) {
                                    Timber.e(e)
                                }
                            }
                        }
                    } else {
                        // This check runs before the delete, so a throw leaves both items as they
                        // are, and the price recalculation does not run.
                        if (variation?.remainderQuantity != null
                            && checkRemainders && newQuantity.compareTo(variation.remainderQuantity) > 0
                            && orderManagerActionsUseCase.needToCheckZeroRemaindersViaTariff()
                        ) {
                            throw ZeroRemaindersException(
                                variation?.id,
                                newList,
                                modifiersPriceForOneItem,
                                price = variation?.price,
                                quantity = newQuantity,
                                packCount = packCount
                            )
                        }
                        // The edited item is removed from both the database and the provider's
                        // in-memory order before the matching item is updated.
                        try {
                            timber(orderItem).i("delete order item: ${orderItem.description}")
                            session.deleteEntity(orderItem as BaseDbo)
                            currentOrderProvider.deleteItem(orderItem)
                        } catch (e: SQLException) {
                            Timber.e(e)
                        }
                        orderItem.currentModifiersPriceForOneItem = modifiersPriceForOneItem
                        // For example, a matching item with quantity 2 and newQuantity 3 becomes
                        // 5.
                        collisionItem.quantity = (collisionItem.quantity.add(newQuantity))
                        // Pack count is replaced by the edited item's value rather than summed,
                        // while quantity is summed.
                        collisionItem.packCount = packCount
                        // Recomputed from the merged quantity, so in the example above the stock
                        // state is judged for 5 units, not 3.
                        collisionItem.noRemainderLeft =
                            orderManagerActionsUseCase.remaindersLeft(
                                collisionItem.quantity,
                                variation?.remainderQuantity,
                                newList
                            )
                        // The order is refreshed after the merged item is written, so the chained
                        // price update sees the deletion and the new quantity.
                        try {
                            timber(orderItem).i("update collision item: ${collisionItem.description}")
                            session.modifyEntity(collisionItem)
                            currentOrderProvider.order?.let(orderRepository::orderRefresh)
                        } catch (e: SQLException) {
                            Timber.e(e)
                        }
                    }
                }
            }
        }.andThen(
            updatePriceCurrentOrderSyncUseCase.updatePriceForCurrentOrder()
        )
    }
}
