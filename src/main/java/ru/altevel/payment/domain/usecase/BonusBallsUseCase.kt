/*
 * Works out and applies loyalty bonus-ball payments for the current order, which it reads through
 * IOrderManager and CurrentOrderProvider. requestBonusInfo caps how many balls can be spent: the
 * limit is the order total minus the items that are excluded from loyalty. applyBonusBalls
 * confirms a ball count and adds it to the manual discount as an absolute amount. resetBonusBalls
 * confirms zero balls and subtracts the balls that had been applied. One ball counts as one unit
 * of money, so apply and reset only undo each other when they use the same quantity.
 */
package ru.altevel.payment.domain.usecase

import io.reactivex.Single
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject
import ru.altevel.base.utils.extensions.timber
import ru.altevel.loyalty.data.db.model.Discount
import ru.altevel.loyalty.data.db.model.IDiscount
import ru.altevel.loyalty.data.db.model.ILoyaltyOrderItem
import ru.altevel.loyalty.data.db.model.LoyaltyDiscountType
import ru.altevel.order.domain.IOrderManager
import ru.altevel.order.domain.provider.CurrentOrderProvider
import ru.altevel.payment.domain.model.BonusBallsVM

class BonusBallsUseCase
@Inject
constructor(
        private val orderManager: IOrderManager,
        private val currentOrderProvider: CurrentOrderProvider
) {

    // The view model is built when this method is called, not when the Single is subscribed,
    // because Single.just wraps a value that is already computed.
    fun requestBonusInfo(): Single<BonusBallsVM> {
        val clientBonusInformation = orderManager.clientBonusInformation
        val balls = clientBonusInformation.first
        val appliedBallQ = currentOrderProvider.order?.appliedBonusBallsQuantity ?: 0
        var priceForLoyalty = BigDecimal.ZERO
        val orderTotalPrice = (currentOrderProvider.order?.orderTotalPrice?.setScale(0, RoundingMode.UP)?.toLong() ?: 0)

        currentOrderProvider.orderItems.forEach {
            if (!it.canTakePartInLoyaltyDiscountDivideProcess()) {
                priceForLoyalty = priceForLoyalty.add(it.getTotalPrice())
            }
        }

        // Example: a total of 1050.40 rounds up to 1051, and items that cannot take part in
        // loyalty sum to 300.20, which rounds up to 301, so at most 750 balls can be spent. A
        // negative difference becomes 0. The first VM field is then min(750, balance).
        val maxPossibleDiscount = (orderTotalPrice - priceForLoyalty.setScale(0, RoundingMode.UP).longValueExact()).takeIf { it > 0 }
                ?: 0

        val vm = BonusBallsVM(
                BigDecimal(Math.min(maxPossibleDiscount, balls)),
                balls,
                appliedBallQ,
                clientBonusInformation.second
        )

        timber().i("[MOB-5187] - $vm")

        return Single.just(vm)
    }

    fun applyBonusBalls(appliedBallsQuantity: Long) {
        orderManager.confirmBonusBallsForCurrentOrder(appliedBallsQuantity)
        timber().i("[MOB-5187] applyBonusBalls = $appliedBallsQuantity")
        // This is read after the ball count is confirmed. The !! throws NullPointerException when
        // the order has no manual discount.
        val previousOrderDiscount : IDiscount =  orderManager.currentOrderManualDiscount!!

        val priceWithoutDiscount= currentOrderProvider.order?.priceWithoutDiscount?.setScale(0, RoundingMode.UP) ?: BigDecimal.ZERO
        val orderTotalPrice = getOrderTotalPrice(priceWithoutDiscount, currentOrderProvider.orderItems)

        // A Relative discount is a percentage, so it is turned into money against the
        // loyalty-eligible total. For example, 10 percent of 1000 gives 100.00 at two decimals,
        // and adding 200 balls makes the new absolute discount 300.00.
        val previousOrderDiscountValue : BigDecimal = if(previousOrderDiscount.discountType==LoyaltyDiscountType.Relative)
                orderTotalPrice.multiply(previousOrderDiscount.discountValue).divide(BigDecimal(100), 2, RoundingMode.HALF_UP)
        else
            previousOrderDiscount.discountValue

        val newDiscountValue: BigDecimal = previousOrderDiscountValue.add(BigDecimal(appliedBallsQuantity))
        val alteredOrderDiscount: Discount= Discount(newDiscountValue, LoyaltyDiscountType.Absolute)

        orderManager.setManualDiscount(alteredOrderDiscount, true, false)
    }



    fun resetBonusBalls() {
        val appliedBallsQuantity = currentOrderProvider.order?.appliedBonusBallsQuantity ?: 0
        val appliedBallsQuantityDec = BigDecimal(appliedBallsQuantity)
        orderManager.confirmBonusBallsForCurrentOrder(0)
        val currentDiscount: IDiscount = orderManager.currentOrderDiscount!!
         // The balls are subtracted only when both the applied balls and the current discount are
         // non-zero; for example, 300 absolute minus 200 balls leaves 100. Otherwise a
         // non-Relative discount is written back unchanged as Absolute, and a Relative one is not
         // touched.
         if (appliedBallsQuantityDec.compareTo((BigDecimal.ZERO))!=0 && currentDiscount.discountValue.compareTo(BigDecimal.ZERO)!=0) {

            val newDiscountValue: BigDecimal = currentDiscount.discountValue.subtract(appliedBallsQuantityDec)
            val resetDiscount: Discount = Discount(newDiscountValue, LoyaltyDiscountType.Absolute)
            orderManager.setManualDiscount(resetDiscount, true, false)
        } else if(currentDiscount.discountType != LoyaltyDiscountType.Relative){
             val newDiscountValue = currentDiscount.discountValue
             val resetDiscount: Discount = Discount(newDiscountValue, LoyaltyDiscountType.Absolute)
             orderManager.setManualDiscount(resetDiscount, true, false)
        }

    }


    // Sums the prices of items that are not valid for loyalty and subtracts them from the given
    // price, clamping at zero. For example, 1000 minus 250 gives 750, while 1000 minus 1200 gives
    // 0.
    private fun getOrderTotalPrice(orderTotalPriceWithoutDiscount:BigDecimal,orderItems:List<ILoyaltyOrderItem> ): BigDecimal {
        var orderTotalPrice:BigDecimal = BigDecimal.ZERO
        var priceForLoyalty:BigDecimal = BigDecimal.ZERO
        orderItems.forEach{orderItem:ILoyaltyOrderItem ->
            priceForLoyalty = priceForLoyalty.add(if (orderItem.isValidForLoyalty) {
                BigDecimal.ZERO
            } else {
                orderItem.getTotalPrice()
            })
           }

        orderTotalPrice=orderTotalPriceWithoutDiscount.subtract(priceForLoyalty)

        if(orderTotalPrice<BigDecimal.ZERO){ // never go below zero
            orderTotalPrice=BigDecimal.ZERO
        }

        return  orderTotalPrice
    }


}
