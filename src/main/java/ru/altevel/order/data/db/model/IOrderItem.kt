/*
 * Defines an order line with default logic for pricing, discounts and payment-method flags, built
 * on the loyalty item contract. Implementors store price, modifiers, discount and the editable
 * fields; the default members derive totals and flags from them. The unit price plus the current
 * modifier price, zeroed for bonus items, is scaled to money and then multiplied by quantity.
 * Percentage discounts are taken from that total, and a loyalty discount written in is stored back
 * as an absolute discount.
 */
package ru.altevel.order.data.db.model

import java.io.Serializable
import java.math.BigDecimal
import java.util.UUID

import ru.zenlalio.print.lib.data.model.PaymentMethod
import ru.zenlalio.print.lib.data.model.PaymentObjectType
import ru.altevel.base.utils.extensions.percents
import ru.altevel.base.utils.extensions.setMoneyScale
import ru.altevel.loyalty.data.db.model.Discount
import ru.altevel.loyalty.data.db.model.IDiscount
import ru.altevel.loyalty.data.db.model.ILoyaltyOrderItem
import ru.altevel.loyalty.data.db.model.LoyaltyDiscountType
import ru.altevel.mainmenu.data.db.model.MenuModifierAndGroup
import ru.altevel.mainmenu.data.db.model.ProductType

interface IOrderItem : ILoyaltyOrderItem, Serializable {
    fun copy(): IOrderItem

    val orderId: UUID?
    var itemName: String?
    var price: BigDecimal?
    var order: Order?
    val productType: ProductType?
        get() = null
    val supplierId: UUID?
        get() = null
    var paymentObjectType: PaymentObjectType?
    var appliedLoyaltyCampaignIds: ArrayList<AppliedLoyaltyCampaignInfo>?
    var menuModifiers: ArrayList<MenuModifierAndGroup>
    var discount: Discount?
    var freePriceTaxSection: Int
    val taxValueSection: Byte
    var currentModifiersPriceForOneItem: BigDecimal?

    val discountAmount: BigDecimal
        get() {
            // The local copy allows a smart cast on the mutable property. An absolute discount
            // returns its value, and any other type passes its value to percents on the full
            // total. A missing value counts as zero.
            val discount = discount
            return if (discount != null) {
                if (discount.discountType == LoyaltyDiscountType.Absolute) discount.value ?: BigDecimal.ZERO
                else getTotalPrice().percents(discount.value ?: BigDecimal.ZERO)
            } else BigDecimal.ZERO
        }

    val description: String
        get() = toString()

    /**
     * Builds a new list on each read, so changing the result leaves menuModifiers untouched.
     */
    override val menuModifierIds: ArrayList<UUID>
        get() = ArrayList(menuModifiers.map(MenuModifierAndGroup::menuModifierId))

    /**
     * Bonus items, both advance kinds and credit-payment lines are excluded from loyalty.
     */
    override val isValidForLoyalty: Boolean
        get() = !isBonus && !isAdvance && !isOffsetAdvance && paymentMethod != PaymentMethod.CREDIT_PAYMENT

    override fun isCampaignApplied(campaignId: UUID): Boolean {
        // A null campaign list yields false.
        return appliedLoyaltyCampaignIds?.any { it.loyaltyCampaignId == campaignId } == true
    }

    override val isAnyDiscountApplied: Boolean
        get() = !appliedLoyaltyCampaignIds.isNullOrEmpty()

    override var loyaltyDiscount: BigDecimal
        get() = (discount?.discountValue ?: BigDecimal.ZERO)
        set(value) {
            // Any assignment replaces the whole discount, including a percentage one, with an
            // absolute discount of that amount.
            discount = Discount(value, LoyaltyDiscountType.Absolute)
        }

    var manualDiscount: Discount?

    override val manualLoyaltyDiscount: IDiscount?
        get() = manualDiscount

    /**
     * A null or zero custom amount makes this a plain advance. A positive amount makes it an
     * offset advance instead, and a negative amount makes it neither.
     */
    val isAdvance: Boolean
        get() = paymentMethod == PaymentMethod.ADVANCE && (customPaymentAmount ?: BigDecimal.ZERO).signum() == 0

    val isCommonCreditPayment: Boolean
        get() = paymentMethod == PaymentMethod.CREDIT_PAYMENT

    val isCredit: Boolean
        get() = paymentMethod == PaymentMethod.PARTIAL_PAYMENT || paymentMethod == PaymentMethod.CREDIT || paymentMethod == PaymentMethod.CREDIT_PAYMENT

    val isCustomPayment: Boolean
        get() = isCredit || paymentMethod == PaymentMethod.FULL_PREPAYMENT || paymentMethod == PaymentMethod.PREPAYMENT

    override val isOffsetAdvance: Boolean
        get() = paymentMethod == PaymentMethod.ADVANCE && (customPaymentAmount ?: BigDecimal.ZERO) > BigDecimal.ZERO

    /**
     * True for FULL_PAYMENT unless the custom amount compares equal to zero, so a null amount also
     * counts. setDefaultPaymentType sets zero, so a reset item is not an offset prepayment.
     */
    val isOffsetPrepayment: Boolean
        get() = paymentMethod == PaymentMethod.FULL_PAYMENT &&
            customPaymentAmount.let { it == null || it.compareTo(BigDecimal.ZERO) != 0 }

    val isPrepayment: Boolean
        get() = paymentMethod == PaymentMethod.PREPAYMENT || paymentMethod == PaymentMethod.FULL_PREPAYMENT

    fun updateQuantity(newQuantity: BigDecimal)

    fun setDefaultPaymentType() {
        customPaymentAmount = BigDecimal.ZERO
        paymentMethod = PaymentMethod.FULL_PAYMENT
    }

    override val priceValue: BigDecimal
        get() = price ?: BigDecimal.ZERO

    /**
     * Example: price 100, modifiers 20 and quantity 3 give 120.00 per item and 360.00 in total.
     * The money scale is applied to both the unit amount and the product.
     */
    override fun getTotalPrice(useModifiersPrice: Boolean): BigDecimal = getTotalPriceForOneItem(useModifiersPrice)
        .multiply(quantity)
        .setMoneyScale()

    fun getTotalPriceForOneItem(useModifiersPrice: Boolean = true): BigDecimal {
        val modifiersPrice: BigDecimal = if (useModifiersPrice) {
            currentModifiersPriceForOneItem ?: BigDecimal.ZERO
        } else {
            BigDecimal.ZERO
        }

        // A bonus item costs nothing, whatever its price and modifiers.
        val priceForOneWithoutDiscountAndBonus: BigDecimal = if (isBonus) {
            BigDecimal.ZERO
        } else {
            priceValue.plus(modifiersPrice)
        }

        return priceForOneWithoutDiscountAndBonus.setMoneyScale()
    }
}
