/*
 * Deletes the workshop entries of an order, and does so only in restaurant builds. On subscription
 * it reads the business type from IBuildInfoProvider, queries every workshop item for the given
 * order ID, and deletes each one through IOrderRepository. In any other business type the
 * Completable completes without touching the repository.
 */
package ru.altevel.order.domain.usecase

import io.reactivex.Completable
import java.util.UUID
import javax.inject.Inject
import ru.altevel.base.di.PerApp
import ru.altevel.base.providers.IBuildInfoProvider
import ru.altevel.base.utils.extensions.timber
import ru.altevel.order.data.repository.contract.IOrderRepository

@PerApp
class DeleteWorkshopItemsFromOrderSyncUseCase @Inject constructor(
    private val buildInfoProvider: IBuildInfoProvider,
    private val orderRepository: IOrderRepository
) {
    fun deleteWorkshopItemsFromOrder(orderId: UUID): Completable {
        // This log runs when the Completable is built. The business-type check and the deletions
        // run only on subscription.
        timber(this).i("deleteWorkshopItemsFromOrder orderId: ${orderId}")
        return Completable.fromAction {
            timber(this).i("business type: ${buildInfoProvider.businessType}")
            if (buildInfoProvider.isRestaurant) {
                val workshopItems = orderRepository.queryAllOrderItemsForWorkshopByOrderId(orderId)
                // Items are deleted one at a time. An exception from the repository stops the loop
                // and leaves the remaining items in place.
                for (workshop in workshopItems) {
                    timber(this).i("delete workshop item: ${workshop.name}")
                    orderRepository.queryDeleteOrderItemForWorkshop(workshop)
                }
            }
        }
    }
}
