/*
 * Defers the current order when the Completable is subscribed. It stamps the order with the
 * current time, clears its QR code link and transaction id, and sends the order with its items to
 * the server. It then empties the current order and stores it in preferences.
 */
package ru.altevel.order.domain.usecase

import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import ru.altevel.base.di.PerApp
import ru.altevel.base.utils.extensions.timber
import ru.altevel.order.domain.provider.CurrentOrderProvider

@PerApp
class DeferCurrentOrderSyncUseCase @Inject constructor(
    private val currentOrderProvider: CurrentOrderProvider,
    private val orderManagerActionsUseCase: OrderManagerActionsUseCase,
    private val sendAllOrderDataToServerSyncUseCase: SendAllOrderDataToServerSyncUseCase,
) {

    fun deferCurrentOrder(): Completable {
        timber().i("deferCurrentOrder")

        // The order is checked at call time. If there is none, nothing is sent or stored.
        if (currentOrderProvider.order == null) {
            timber().i("empty current order, will do nothing")

            return Completable.complete()
        }

        return Single.fromCallable {
            currentOrderProvider.order?.apply {
                // The qualified this makes timber() log under the use case, because inside apply
                // this is the order.
                this@DeferCurrentOrderSyncUseCase.timber().i("current order: ${currentOrderProvider.order?.id}")
                time = System.currentTimeMillis()
                qrCodeLink = null
                qrCodeTransactionId = null
            }

            currentOrderProvider.order!!
        }.flatMapCompletable { order ->
            timber().i("sendAllOrderDataToServerSyncUseCase for deffered order ${order.id}")

            // With andThen, the order is emptied only after the send completes. If sending fails,
            // the error propagates and the current order is kept.
            sendAllOrderDataToServerSyncUseCase.sendAllOrderDataToServer(
                order,
                currentOrderProvider.orderItems
            ).andThen(storeCurrentOrder())
        }
    }

    private fun storeCurrentOrder(): Completable {
        return Completable.fromAction {
            orderManagerActionsUseCase.emptyAndStoreInPrefCurrentOrder()
        }
    }
}
