/*
 * Holds an absolute and a relative discount, both starting at zero. inc adds another wrapper into
 * this one in place, and ordering uses only the absolute part.
 */
package ru.altevel.loyalty.domain.model

import java.math.BigDecimal

data class DiscountWrapper(var absolute: BigDecimal? = BigDecimal.ZERO,
                           var relative: BigDecimal? = BigDecimal.ZERO) : Comparable<DiscountWrapper> {

    /**
     * A null source leaves both values at zero.
     */
    constructor(discountWrapper: DiscountWrapper?) : this() {
        discountWrapper?.let {
            this.absolute = discountWrapper.absolute
            this.relative = discountWrapper.relative
        }
    }

    // A missing absolute value counts as zero
    fun isZero(): Boolean = (absolute?.compareTo(BigDecimal.ZERO) ?: 0) == 0

    /**
     * The absolute value of both wrappers must be non-null.
     */
    override fun compareTo(other: DiscountWrapper): Int = absolute!!.compareTo(other.absolute)

    fun inc(itemEffect: DiscountWrapper): DiscountWrapper {
        // A null own value takes the other's value, so null plus 5 gives 5.
        this.absolute = this.absolute?.add(itemEffect.absolute) ?: itemEffect.absolute
        this.relative = this.relative?.add(itemEffect.relative) ?: itemEffect.relative
        return this
    }
}
