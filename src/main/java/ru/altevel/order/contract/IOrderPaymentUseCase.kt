/*
 * Contract for creating a transport payment of a given sum for ticket data, returned as a
 * Completable.
 */
package ru.altevel.order.contract

import io.reactivex.Completable

import java.math.BigDecimal

import ru.altevel.transport.domain.model.TicketData

interface IOrderPaymentUseCase {

    fun createTransportPayment(sum: BigDecimal, ticketData: TicketData): Completable

}
