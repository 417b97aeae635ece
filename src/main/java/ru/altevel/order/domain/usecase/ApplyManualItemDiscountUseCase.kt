/*
 * Sets a manual discount on one line of the current order, then recalculates the order's prices as
 * one Completable.
 */
package ru.altevel.order.domain.usecase

import io.reactivex.Completable
import java.util.UUID
import javax.inject.Inject
import ru.altevel.base.di.PerApp
import ru.altevel.loyalty.data.db.model.Discount
import ru.altevel.order.domain.provider.CurrentOrderProvider

@PerApp
class ApplyManualItemDiscountUseCase @Inject constructor(
    private val currentOrderProvider: CurrentOrderProvider,
    private val updatePriceCurrentOrderSyncUseCase: UpdatePriceCurrentOrderSyncUseCase
) {

    fun applyManualDiscountToOrderItem(orderItemId: UUID, manualDiscount: Discount): Completable {
        return Completable.fromAction {
            // An unknown id changes no item, but prices are still recalculated; a found item gets
            // a new Discount built from the given value and type.
            val orderItem = currentOrderProvider.getItem { orderItemId == it.id }
            orderItem?.manualDiscount = Discount(manualDiscount.value, manualDiscount.type)
        }.andThen(updatePriceCurrentOrderSyncUseCase.updatePriceForCurrentOrder())
    }
}
