/*
 * Wraps the loyalty use cases in RxJava Singles. One call loads the discounts that apply to an
 * order and its items, and another turns that list into discount info for the order. The combined
 * method chains the two. Because fromCallable defers the call, no use case runs until a subscriber
 * attaches, and any exception it throws reaches the subscriber as an error.
 */
package ru.altevel.loyalty.domain

import io.reactivex.Single
import java.util.UUID
import javax.inject.Inject
import ru.altevel.loyalty.data.db.model.IDiscount
import ru.altevel.loyalty.data.db.model.ILoyaltyOrder
import ru.altevel.loyalty.data.db.model.ILoyaltyOrderItem
import ru.altevel.loyalty.domain.model.DiscountList
import ru.altevel.loyalty.domain.model.OrderDiscountInfo
import ru.altevel.loyalty.domain.usecase.DiscountInfoUseCase
import ru.altevel.loyalty.domain.usecase.LoyaltyGetDiscountsUseCase

class NewLoyaltyManager @Inject constructor(
        private val discountInfoUseCase: DiscountInfoUseCase,
        private val loyaltyGetDiscountsUseCase: LoyaltyGetDiscountsUseCase) {

    fun getAllActualDiscounts(order: ILoyaltyOrder,
                              orderItems: List<ILoyaltyOrderItem>,
                              currentSelectedCampaignIds: List<UUID>? = null,
                              lastSelectedCampaignId: UUID? = null,
                              currentManualDiscount: IDiscount? = null
                              ): Single<DiscountList> {
        return Single.fromCallable {
            loyaltyGetDiscountsUseCase.loadDiscounts(order, orderItems, currentSelectedCampaignIds, lastSelectedCampaignId, currentManualDiscount) }
    }

    fun getDiscountInfo(discountList: DiscountList,
                        order: ILoyaltyOrder,
                        orderItems: List<ILoyaltyOrderItem>): Single<OrderDiscountInfo> {
        return Single.fromCallable { discountInfoUseCase.getDiscountInfo(discountList, order, orderItems) }
    }

    /**
     * Calls getAllActualDiscounts with the selected campaigns, the last campaign and the manual
     * discount left null, then passes the resulting list to getDiscountInfo. If loading fails, the
     * second step never runs.
     */
    fun calculateActualDiscountsAndGetDiscountInfo(order: ILoyaltyOrder, orderItems: List<ILoyaltyOrderItem>): Single<OrderDiscountInfo> {
        return getAllActualDiscounts(order, orderItems).flatMap { discountList ->
            getDiscountInfo(discountList, order, orderItems)
        }
    }
}
