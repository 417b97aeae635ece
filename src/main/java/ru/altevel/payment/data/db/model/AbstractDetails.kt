/*
 * Computes prices for a payment detail row from abstract properties that subclasses supply:
 * payment method, custom amount, quantity, sale price, gift flag, discount and menu modifiers.
 * Modifier prices are summed first, with a null price counted as zero. The payment method then
 * decides whether the result is the custom amount or a line sum that subtracts the discount. A
 * separate unit price leaves out quantity and discount, and two flags split ADVANCE rows by their
 * custom amount.
 */
package ru.altevel.payment.data.db.model

import java.math.BigDecimal

import ru.zenlalio.print.lib.data.model.PaymentMethod
import ru.altevel.base.utils.extensions.isZero
import ru.altevel.loyalty.data.db.model.Discount

abstract class AbstractDetails {

    abstract var paymentMethod: PaymentMethod?
    abstract var customPaymentAmount: BigDecimal?

    abstract var quantity: BigDecimal?
    abstract var salePrice: BigDecimal?

    abstract var fullSalePriceForCredit: BigDecimal?

    abstract var isGift: Boolean

    abstract var discount: Discount?

    abstract var menuModifiers: ArrayList<DetailMenuModifier>

    /**
     * The first matching branch wins, and any null result falls back to zero, including a
     * non-positive line sum. Example: sale 100, modifiers 20, quantity 2, discount 30 and
     * FULL_PAYMENT with custom amount 50 gives 240 - 30 - 50 = 160. With custom amount 300 the sum
     * is negative, so the result is 0.
     */
    val fullPrice: BigDecimal
        get() {
            var modifiersPrice = BigDecimal.ZERO
            for (menuModifier in menuModifiers) {
                modifiersPrice = modifiersPrice.add(menuModifier.price ?: BigDecimal.ZERO)
            }

            return when {
                isGift -> BigDecimal.ZERO
                // Prepayment and credit-type methods return the custom amount unchanged, so a null
                // amount yields zero.
                paymentMethod == PaymentMethod.PREPAYMENT || paymentMethod == PaymentMethod.FULL_PREPAYMENT -> customPaymentAmount
                paymentMethod == PaymentMethod.CREDIT || paymentMethod == PaymentMethod.PARTIAL_PAYMENT || paymentMethod == PaymentMethod.CREDIT_PAYMENT -> customPaymentAmount
                // The custom amount is compared with equals, so a null amount also takes this
                // branch, where it is subtracted as zero.
                paymentMethod == PaymentMethod.FULL_PAYMENT && customPaymentAmount != BigDecimal.ZERO -> {
                    val itemSum = getTotalPrice(modifiersPrice).subtract(discount?.value ?: BigDecimal.ZERO).subtract(customPaymentAmount ?: BigDecimal.ZERO)
                    if (itemSum > BigDecimal.ZERO) itemSum else null
                }
                else -> {
                    val itemSum = getTotalPrice(modifiersPrice).subtract(discount?.value ?: BigDecimal.ZERO)
                    if (itemSum > BigDecimal.ZERO) itemSum else null
                }
            } ?: BigDecimal.ZERO
        }

    // (sale price + modifiers price) * quantity, zero for gifts or a missing sale price
    private fun getTotalPrice(modifiersPrice: BigDecimal?): BigDecimal {
        return if (isGift) {
            BigDecimal.ZERO
        } else {
            salePrice?.add(modifiersPrice ?: BigDecimal.ZERO)?.multiply(quantity ?: BigDecimal.ZERO) ?: BigDecimal.ZERO
        }
    }

    /**
     * Gives the unit price plus modifiers, with no quantity or discount applied. Example: sale 100
     * with modifiers 20 and 5 gives 125.
     */
    val priceForFiscalRegister: BigDecimal
        get() {
            if (isGift) return BigDecimal.ZERO
            var modifiersPrice = BigDecimal.ZERO
            for (menuModifier in menuModifiers) {
                modifiersPrice = modifiersPrice.add(menuModifier.price ?: BigDecimal.ZERO)
            }
            // A missing sale price returns zero at once, even when modifiers have prices.
            return (salePrice ?: return BigDecimal.ZERO)
                .add(modifiersPrice)
        }

    /**
     * A null custom amount makes the safe call yield null, which is not false, so the result is
     * false.
     */
    val isOffsetAdvance: Boolean get() {
        return paymentMethod == PaymentMethod.ADVANCE && customPaymentAmount?.isZero() == false
    }

    /**
     * signum ignores scale, so 0.00 counts as zero, and a null amount is also treated as zero.
     */
    val isAdvance: Boolean get() {
        return paymentMethod == PaymentMethod.ADVANCE && (customPaymentAmount ?: BigDecimal.ZERO).signum() == 0
    }
}
