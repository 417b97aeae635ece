/*
 * Attaches a loyalty card, or only a client, to the order held by CurrentOrderProvider and saves
 * it. The work sits inside a Completable, so it runs only on subscription, and with no current
 * order it completes without changes. The card is looked up by id, its client, id and number are
 * copied onto the order, applied bonus balls are reset, and the order is written through a
 * transaction session. On SQLException the changed in-memory fields are restored from a snapshot
 * and the error is rethrown.
 */
package ru.altevel.order.domain.usecase

import io.reactivex.Completable
import java.sql.SQLException
import java.util.UUID
import javax.inject.Inject
import ru.altevel.base.data.db.transaction.ITransactionSessionFactory
import ru.altevel.base.di.PerApp
import ru.altevel.base.utils.UuidUtil
import ru.altevel.base.utils.extensions.timber
import ru.altevel.loyalty.data.db.model.LoyaltyCard
import ru.altevel.order.data.db.model.Order
import ru.altevel.order.data.repository.contract.IOrderRepository
import ru.altevel.order.domain.provider.CurrentOrderProvider
import timber.log.Timber

@PerApp
class AddLoyaltyCardToOrderSyncUseCase @Inject constructor(
    private val sessionFactory: ITransactionSessionFactory,
    private val currentOrderProvider: CurrentOrderProvider,
    private val orderRepository: IOrderRepository
) {

    fun addLoyaltyCardToOrder(clientId: UUID, loyaltyCardId: UUID?): Completable {
        timber().i("addLoyaltyCardToOrder client id: $clientId loyalty card id: $loyaltyCardId")

        return Completable.fromAction {
            timber().i("current order: ${currentOrderProvider.order?.description}")

            currentOrderProvider.order?.let { order ->
                val loyaltyCard = getLoyaltyCard(loyaltyCardId)

                timber().i("found loyalty card: $loyaltyCard")

                // Snapshot taken before any change so the catch block can restore the four fields
                // that applyLoyaltyCardInfo sets.
                val previous = order.copy()
                applyLoyaltyCardInfo(loyaltyCard, order, clientId)

                try {
                    sessionFactory.create().use {
                        // Only a timestamp of 0 is replaced, so a creation time set earlier is
                        // kept.
                        if (order.createdTimeStamp == 0L) {
                            order.createdTimeStamp = System.currentTimeMillis()
                        }
                        it.modifyEntity(order)
                    }
                } catch (e: SQLException) {
                    Timber.e(e)
                    // The order in memory goes back to what is stored.
                    order.clientId = previous.clientId
                    order.loyaltyCardId = previous.loyaltyCardId
                    order.loyaltyCardNumber = previous.loyaltyCardNumber
                    order.appliedBonusBallsQuantity = previous.appliedBonusBallsQuantity
                    throw e
                }
            }
        }
    }


    private fun getLoyaltyCard(loyaltyCardId: UUID?): LoyaltyCard? {
        // A null id skips the query and yields null, which applyLoyaltyCardInfo treats as no card.
        return loyaltyCardId?.let { orderRepository.queryLoyaltyCardById(loyaltyCardId) }
    }


    private fun applyLoyaltyCardInfo(
        loyaltyCard: LoyaltyCard?,
        order: Order,
        clientId: UUID
    ) {

        timber().i("applyLoyaltyCardInfo card id: ${loyaltyCard?.id} order id: ${order.id} client id: $clientId")

        if (loyaltyCard == null) {
            // Without a card, the given client stays unless it is NIL_UUID; for example NIL_UUID
            // with a null card id leaves the order with no client and no card.
            if (clientId != UuidUtil.NIL_UUID) {
                order.clientId = clientId
            } else {
                order.clientId = null
            }
            order.loyaltyCardId = null
            order.loyaltyCardNumber = null

        } else {
            // With a card, the card's client replaces the clientId argument.
            order.clientId = loyaltyCard.clientId
            order.loyaltyCardId = loyaltyCard.id
            order.loyaltyCardNumber = loyaltyCard.number
        }

        // Runs in both branches, so any change of card or client drops bonus balls already
        // applied.
        order.appliedBonusBallsQuantity = 0L
    }

}
