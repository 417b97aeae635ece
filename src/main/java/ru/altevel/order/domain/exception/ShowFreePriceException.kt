/*
 * Exception that hands an OrderItemVM to its catcher rather than an error message.
 */
package ru.altevel.order.domain.exception

import ru.altevel.order.domain.model.OrderItemVM

class ShowFreePriceException(val orderItemVM: OrderItemVM) : Exception()
