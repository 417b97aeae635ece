/*
 * Holds an order item's identity, name and discount data, and builds the label pair shown for a
 * discount. getDiscountPair returns a gift label for bonus items and nothing for a missing or zero
 * discount. Otherwise it returns a markup or discount label with the absolute amount as text.
 */
package ru.altevel.loyalty.presentation.model

import java.io.Serializable
import java.math.BigDecimal
import java.util.UUID
import ru.altevel.loyalty.data.db.model.Discount
import ru.altevel.loyalty.data.db.model.IDiscount
import ru.altevel.loyalty.domain.utils.LoyaltyUtils

const val MAX_ITEM_LENGHT = 128

open class LoyaltyOrderItemModel : Serializable {
    var itemId: UUID? = null
    // Names longer than MAX_ITEM_LENGHT are cut to that length
    var name: String? = null
        get() = if (field != null && field!!.length >= MAX_ITEM_LENGHT) field!!.substring(
            startIndex = 0,
            endIndex = MAX_ITEM_LENGHT
        ) else field
    var discount: Pair<String, String>? = null
    var discountAmount: BigDecimal? = null
    var manualDiscount: Discount? = null
    fun getDiscountPair(
        discount: IDiscount?,
        bonus: Boolean
    ): Pair<String, String>? {
        if (bonus)
            return Pair("Подарок", "")
        // compareTo is used instead of equals so that zero at any scale, such as 0.00, counts as
        // zero.
        if (discount == null
            || discount.discountValue.compareTo(BigDecimal.ZERO) == 0
        ) return null
        // A negative discount value is a markup
        val prefix = if (discount.discountValue.compareTo(BigDecimal.ZERO) == -1)
            "Наценка" else "Скидка"
        return Pair<String, String>(prefix, LoyaltyUtils.toStringAbs(discount))
    }

}
