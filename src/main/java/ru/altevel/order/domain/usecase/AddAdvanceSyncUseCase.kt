/*
 * Adds an advance-payment item to the current order as a Completable. The item is created, linked
 * to the current order, checked against two rules, stored through a transaction session and then
 * added to the in-memory current order. Nothing runs until the Completable is subscribed, and any
 * exception thrown along the way becomes its error. The order must have no items yet, and it must
 * not be in payment while boards are enabled and a board is selected.
 */
package ru.altevel.order.domain.usecase

import io.reactivex.Completable
import io.reactivex.Single
import java.math.BigDecimal
import java.sql.SQLException
import javax.inject.Inject
import ru.altevel.account.domain.SubscriptionHelper
import ru.altevel.account.domain.model.Subscription
import ru.altevel.base.data.db.transaction.ITransactionSessionFactory
import ru.altevel.base.di.PerApp
import ru.altevel.base.utils.extensions.timber
import ru.altevel.mainmenu.data.repository.contract.INewFreePriceRepository
import ru.altevel.mainmenu.domain.exceptions.AddAdvanceToNotEmptyOrderException
import ru.altevel.mainmenu.domain.exceptions.CurrentOrderInPaymentException
import ru.altevel.order.data.db.model.OrderItem
import ru.altevel.order.data.db.model.OrderStatus
import ru.altevel.order.domain.provider.CurrentOrderProvider
import ru.altevel.tables.domain.BoardsManager
import timber.log.Timber

@PerApp
class AddAdvanceSyncUseCase @Inject constructor(
        private val currentOrderProvider: CurrentOrderProvider,
        private val boardsManager: BoardsManager,
        private val newFreePriceRepository: INewFreePriceRepository,
        private val subscriptionHelper: SubscriptionHelper,
        private val transactionSessionFactory: ITransactionSessionFactory
) {

    fun addAdvanceToOrder(amount: BigDecimal, taxSection: Int): Completable {
        timber().i("add advance to order amount: $amount")
        return Single.fromCallable {
            OrderItem.createAdvance(amount, taxSection)
        }
                .doOnSuccess { orderItem: OrderItem ->
                    orderItem.order = currentOrderProvider.order
                    // Runs after the item is linked but before anything is stored, so a rejected
                    // advance writes nothing to the database.
                    checkCurrentOrderInPaymentOrThrow()
                    // An advance may only be the first item, so an order with even one item makes
                    // the Completable fail.
                    if (currentOrderProvider.orderItems.isNotEmpty()) {
                        timber().i("throw add advance to not empty order exception")
                        throw AddAdvanceToNotEmptyOrderException()
                    }
                    try {
                        // use closes the session even when createEntity throws.
                        transactionSessionFactory.create().use { session ->
                            session.createEntity(orderItem)
                        }
                    } catch (e: SQLException) {
                        Timber.e(e)
                        // Rethrown after logging so that the Completable errors and the item never
                        // reaches the in-memory order.
                        throw e
                    }
                    addToNewCurrentOrder(orderItem)
                }
                .ignoreElement()
    }

    @Throws(CurrentOrderInPaymentException::class)
    private fun checkCurrentOrderInPaymentOrThrow() {
        timber().i("check current order in payment with status: ${currentOrderProvider.order?.status} current board: ${boardsManager.currentBoardId}")
        // All three conditions must hold. For example, a Payment order with boards enabled but no
        // selected board passes this check.
        if (currentOrderProvider.order?.status == OrderStatus.Payment && doesTariffIncludeBoards() && boardsManager.currentBoardId != null) {
            timber().i("throw current order in payment exception")
            throw CurrentOrderInPaymentException()
        }
    }

    private fun doesTariffIncludeBoards() = newFreePriceRepository.querySellPointForIsBoardSupportingFlag() &&
            subscriptionHelper.isEnabled(Subscription.BOARDS)

    private fun addToNewCurrentOrder(orderItem: OrderItem) {
        timber().i("addToNewCurrentOrder orderItem: %s", orderItem)
        // orderItem.order was taken from the provider before the write, so this compares it with
        // whatever order is current now and skips the add if the order became null or changed.
        if (currentOrderProvider.order != null && orderItem.order!!.id == currentOrderProvider.order!!.id) {
            currentOrderProvider.addItem(orderItem)
        }
    }
}
