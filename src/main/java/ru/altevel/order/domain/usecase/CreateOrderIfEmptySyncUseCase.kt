/*
 * Returns the current order, creating and saving a new active order when there is none or when the
 * existing one can be deleted. The work runs inside Single.fromCallable, so nothing happens until
 * subscription. The new order is registered with the order manager use case, filled from the
 * current user, shift, board and preferences, written through a transaction session, and finally
 * made current in CurrentOrderProvider.
 */
package ru.altevel.order.domain.usecase

import io.reactivex.Single
import java.math.BigDecimal
import java.sql.SQLException
import javax.inject.Inject
import ru.altevel.account.domain.ICredentialsManager
import ru.altevel.base.data.db.transaction.ITransactionSessionFactory
import ru.altevel.base.data.prefs.PreferencesManager
import ru.altevel.base.di.PerApp
import ru.altevel.base.providers.IBuildInfoProvider
import ru.altevel.base.utils.extensions.timber
import ru.altevel.order.data.db.model.Order
import ru.altevel.order.data.db.model.OrderStatus
import ru.altevel.order.domain.provider.CurrentOrderProvider
import ru.altevel.tables.domain.BoardsManager
import timber.log.Timber

@PerApp
class CreateOrderIfEmptySyncUseCase @Inject constructor(
    private val sessionFactory: ITransactionSessionFactory,
    private val credentialsManager: ICredentialsManager,
    private val currentOrderProvider: CurrentOrderProvider,
    private val orderManagerActionsUseCase: OrderManagerActionsUseCase,
    private val preferencesManager: PreferencesManager,
    private val boardsManager: BoardsManager,
    private val buildInfoProvider: IBuildInfoProvider
) {

    fun createOrderIfEmpty(): Single<Order> {
        timber().i("createOrderIfEmpty")
        return Single.fromCallable {
            timber().i("current order: ${currentOrderProvider.order?.description}")
            // A non-null order is returned as is only when canBeDeleted() is false; otherwise a
            // new order replaces it.
            if (currentOrderProvider.order == null || currentOrderProvider.order?.canBeDeleted() == true) {
                val newOrder = Order()
                timber().i("create new order: $newOrder")
                // createNewOrder is called before the fields below are filled in, so it receives a
                // bare Order.
                orderManagerActionsUseCase.createNewOrder(newOrder)
                try {
                    val currentTime = System.currentTimeMillis()
                    newOrder.apply {
                        createdDate = currentTime
                        time = currentTime
                        status = OrderStatus.Active
                        createdBy = credentialsManager.getCurrentUser().id
                        price = BigDecimal.ZERO
                        shiftId = preferencesManager.lastShiftId
                        // Board and room are set only when a board is currently selected;
                        // otherwise they keep the Order defaults.
                        if (boardsManager.currentBoardId != null) {
                            boardId = boardsManager.currentBoardId
                            roomId = boardsManager.getCurrentRoom()
                        }
                        if (buildInfoProvider.isRestaurant) {
                            orderNumber = preferencesManager.lastOrderNumber
                        }
                    }
                    sessionFactory.create().use { it.createEntity(newOrder) }
                } catch (e: SQLException) {
                    Timber.e(e)
                }
                timber().i("add order: $newOrder")
                currentOrderProvider.createOrder(newOrder)
                return@fromCallable newOrder
            }
            return@fromCallable currentOrderProvider.order
        }
    }

}
