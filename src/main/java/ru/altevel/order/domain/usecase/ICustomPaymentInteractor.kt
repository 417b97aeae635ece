/*
 * Contract for taking a payment amount against one order item, with a prepayment flag, and for
 * getting that item's total amount.
 */
package ru.altevel.order.domain.usecase

import io.reactivex.Completable
import io.reactivex.Single
import java.math.BigDecimal
import ru.altevel.base.presentation.ui.utils.Money
import ru.altevel.order.data.db.model.IOrderItem

interface ICustomPaymentInteractor {

    fun accept(amount: Money, orderItem: IOrderItem, isPrepayment: Boolean): Completable

    fun getTotalAmount(orderItem: IOrderItem): Single<BigDecimal>
}
