/*
 * Pairs order detail items with an optional, nullable payment history item for refund preparation.
 */
package ru.altevel.paymenthistory.domain.model

import ru.altevel.paymenthistory.presentation.model.OrderDetailItemVM
import ru.altevel.paymenthistory.presentation.model.PaymentHistoryItemVM

class RefundPreparationEvent(
    val items: List<OrderDetailItemVM>,
    val vm: PaymentHistoryItemVM?
)
