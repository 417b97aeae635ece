/*
 * Converts ActiveOrder and OrderItemVM objects into DeferredOrderListItem.OrderItem rows. Both map
 * overloads format the creation date and time through QaslDateTimeUtil. Both also derive the shown
 * order number from the start of the item id.
 */
package ru.altevel.order.presentation.deffered.ui.model

import java.util.Locale
import java.util.UUID
import ru.altevel.base.presentation.ui.utils.DateTimeUtil
import ru.altevel.base.presentation.ui.utils.QaslDateTimeUtil
import ru.altevel.order.domain.model.ActiveOrder
import ru.altevel.order.domain.model.OrderItemVM

class ActiveOrderMapper {
    fun map(activeOrder: ActiveOrder): DeferredOrderListItem.OrderItem {
        // The date and time parts come back as a pair; first and second are passed in that order
        // to formatDateWithTime.
        val createdDateTime = DateTimeUtil.getDateAndTime(activeOrder.createdDate)
        return DeferredOrderListItem.OrderItem(
            itemId = activeOrder.itemId,
            orderCreateTime = QaslDateTimeUtil.formatDateWithTime(
                createdDateTime.first,
                createdDateTime.second
            ),
            totalPrice = activeOrder.totalPrice.toFloat(),
            lastCashier = activeOrder.readableName,
            orderNumb = getCheckNumber(activeOrder),
            comment = activeOrder.comment
        )
    }

    /**
     * A null itemId throws at the !! below. A null date, time or cashier becomes an empty string
     * instead.
     */
    fun map(orderItemVM: OrderItemVM): DeferredOrderListItem.OrderItem {
        return DeferredOrderListItem.OrderItem(
            itemId = orderItemVM.itemId!!,
            orderCreateTime = QaslDateTimeUtil.formatDateWithTime(
                orderItemVM.orderCreateDate.orEmpty(),
                orderItemVM.orderCreateTime.orEmpty()
            ),
            totalPrice = orderItemVM.totalPrice.toFloat(),
            lastCashier = orderItemVM.lastCashier.orEmpty(),
            orderNumb = getCheckNumber(orderItemVM),
            comment = orderItemVM.comment
        )
    }

    private fun getCheckNumber(activeOrder: ActiveOrder?) = getExtId(activeOrder?.itemId)

    private fun getCheckNumber(orderItemVM: OrderItemVM?) = getExtId(orderItemVM?.itemId)

    /**
     * Keeps the first six characters of the UUID text, uppercased, so "3f2a9c1e-…" gives "3F2A9C".
     * A null id gives an empty string.
     */
    private fun getExtId(id: UUID?) =
        id?.toString()?.substring(0, 6)?.uppercase(Locale.getDefault()).orEmpty()
}
