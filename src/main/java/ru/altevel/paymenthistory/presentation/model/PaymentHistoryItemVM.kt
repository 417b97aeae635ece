/*
 * Holds one payment-history entry as a serializable view model whose id is fixed at construction
 * while every other property starts empty, zero or false and is set afterwards.
 */
package ru.altevel.paymenthistory.presentation.model

import java.io.Serializable
import java.math.BigDecimal
import java.util.Date
import java.util.UUID

import ru.zenlalio.terminal.domain.ReaderType
import ru.altevel.maindata.order.TradingType
import ru.altevel.maindata.payment.TransactionMethod

/**
 * Only id is in the constructor, so the generated equals, hashCode and toString use id alone, and
 * entries with equal ids compare equal whatever their other fields hold.
 */
data class PaymentHistoryItemVM(val id: UUID) : Serializable {
    companion object {
        private const val serialVersionUID = 8505577939637583601L
    }

    var creatorName: String? = null
    var createdTime: String? = null
    var createdDate: String? = null
    var sum: BigDecimal = BigDecimal.ZERO
    var cardSum: BigDecimal = BigDecimal.ZERO
    var cashSum: BigDecimal = BigDecimal.ZERO
    var comboItem: Boolean = false
    var paymentMethod: TransactionMethod? = null
    var tradingType: TradingType? = null
    var operationType: OperationType? = null
    var extId: String? = null
    var cardMask: String? = null
    var originalOperationId: UUID? = null
    var paymentScriptId: UUID? = null
    var printerErrorId: UUID? = null
    var detailItems: List<OrderDetailItemVM> = emptyList()
    var readerType: ReaderType? = null
    var paymentTransactionId: String? = null
    /**
     * Defaults to when the object is created unless reassigned.
     */
    var operationDate: Date = Date()
    var isTransport = false

    val isPartOfCombo get() = comboItem

    enum class OperationType {
        payment, refund
    }
}
