/*
 * Describes everything a receipt exposes for printing: payments, money totals, sold items and post
 * items, operator, taxation, client, the optional agent and supplier data, and the operation type.
 * Fields that refer to a base receipt, and the agent and supplier details, are nullable.
 */
package ru.zenlalio.print.lib.data

import java.math.BigDecimal
import ru.zenlalio.print.lib.config.ReceiptPaymentType
import ru.zenlalio.print.lib.data.model.AgentInfo
import ru.zenlalio.print.lib.data.model.BaseEntity
import ru.zenlalio.print.lib.data.model.ClientInfo
import ru.zenlalio.print.lib.data.model.Operator
import ru.zenlalio.print.lib.data.model.PaymentItem
import ru.zenlalio.print.lib.data.model.PrinterTaxationType
import ru.zenlalio.print.lib.data.model.SupplierInfo

interface IReceipt {
    val payments: List<PaymentItem>
    val total: BigDecimal
    val totalDiscount: BigDecimal
    val items: List<BaseEntity>
    val postItems: List<BaseEntity>
    val electronically: Boolean
    val baseFmNumber: String?
    /**
     * Null when the receipt has no base document; the same holds for baseFmNumber, agentInfo and
     * supplierInfo.
     */
    val baseReceiptNumber: Int?
    val operator: Operator
    val taxationType: PrinterTaxationType
    val agentInfo: AgentInfo?
    val clientInfo: ClientInfo
    val supplierInfo: SupplierInfo?
    val type: ReceiptPaymentType
}
