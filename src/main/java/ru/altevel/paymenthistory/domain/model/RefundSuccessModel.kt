/*
 * Data class grouping a refund's results: the original payment, client info, refunded items, cash
 * and card sums, and comment, plus an optional reader type, slip and ticket data.
 */
package ru.altevel.paymenthistory.domain.model

import java.math.BigDecimal
import java.util.ArrayList
import ru.zenlalio.print.lib.data.model.ClientInfo
import ru.zenlalio.terminal.domain.ReaderType
import ru.altevel.payment.data.db.model.PaymentOperation
import ru.altevel.paymenthistory.presentation.model.OrderDetailItemVM
import ru.altevel.transport.domain.model.TicketData

data class RefundSuccessModel(
    val readerType: ReaderType?,
    val originalPayment: PaymentOperation,
    val clientInfo: ClientInfo,
    val resultDataFromAdapter: ArrayList<OrderDetailItemVM>,
    val cashSum: BigDecimal,
    val cardSum: BigDecimal,
    val comment: String,
    val slip: String?,
    val ticketData: TicketData?
)
