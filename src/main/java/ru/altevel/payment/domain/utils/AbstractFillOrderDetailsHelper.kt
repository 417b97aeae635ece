/*
 * Base for helpers that build order detail lists for a transaction method. Subclasses implement
 * fillDetails and may call correctDiscount, which uses the injected KirgiziaUseCase to fold a tax
 * correction into a detail's discount.
 */
package ru.altevel.payment.domain.utils

import java.math.BigDecimal
import java.util.ArrayList
import ru.altevel.kirgizia.data.model.db.KirgiziaSt
import ru.altevel.kirgizia.data.model.db.KirgiziaVat
import ru.altevel.kirgizia.domain.usecase.KirgiziaUseCase
import ru.altevel.loyalty.data.db.model.Discount
import ru.altevel.maindata.payment.TransactionMethod
import ru.altevel.payment.data.db.model.AbstractDetails

abstract class AbstractFillOrderDetailsHelper(
        private val kirgiziaUseCase: KirgiziaUseCase
) {

    abstract fun fillDetails(transactionMethod: TransactionMethod, needToFillMarkingData: Boolean): ArrayList<out AbstractDetails>

    /**
     * Replaces the detail's discount in place with a new Discount. Its value is the old value
     * (zero when absent) plus the correction computed from the sale price, quantity and
     * uncorrected discount.
     */
    protected fun correctDiscount(details: AbstractDetails, stCash: KirgiziaSt?,
                                  taxValue: KirgiziaVat?) {
        val discountWithoutCorrection = details.discount?.discountValue ?: BigDecimal.ZERO
        val discountValueWithCorrection = discountWithoutCorrection.add(
                kirgiziaUseCase.correctDiscount(stCash, taxValue, details.salePrice,
                        details.quantity, discountWithoutCorrection)
        )
        details.discount = Discount(discountValueWithCorrection)
    }

}
