/*
 * Product row built by OrderItemVM's OrderItem constructor, with an added showSno display flag.
 */
package ru.altevel.order.domain.model

import ru.altevel.mainmenu.data.db.model.MenuModifier
import ru.altevel.order.data.db.model.OrderItem

class OrderProductItemVM(
        orderItem: OrderItem,
        modifiers: List<MenuModifier>,
        isOptionsEnable: Boolean,
        val showSno: Boolean
) : OrderItemVM(orderItem, modifiers)
