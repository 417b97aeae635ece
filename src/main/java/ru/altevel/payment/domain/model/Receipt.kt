/*
 * Immutable receipt model handed to the print library through `IReceipt`. Unless a caller
 * overrides them, the type defaults to `buy` and the base fiscal number, base receipt number,
 * agent info and supplier info default to null. The only derived value is `totalDiscount`,
 * computed from `items`.
 */
package ru.altevel.payment.domain.model

import java.math.BigDecimal
import ru.zenlalio.print.lib.config.ReceiptPaymentType
import ru.zenlalio.print.lib.data.IReceipt
import ru.zenlalio.print.lib.data.model.AgentInfo
import ru.zenlalio.print.lib.data.model.BaseEntity
import ru.zenlalio.print.lib.data.model.ClientInfo
import ru.zenlalio.print.lib.data.model.Operator
import ru.zenlalio.print.lib.data.model.PaymentItem
import ru.zenlalio.print.lib.data.model.PrinterTaxationType
import ru.zenlalio.print.lib.data.model.ReceiptItem
import ru.zenlalio.print.lib.data.model.SupplierInfo

data class Receipt(
    override val electronically: Boolean,
    override val type: ReceiptPaymentType = ReceiptPaymentType.buy,
    override val taxationType: PrinterTaxationType,
    override val operator: Operator,
    override val clientInfo: ClientInfo,
    override val items: List<BaseEntity>,
    override val payments: List<PaymentItem>,
    override val total: BigDecimal,
    override val postItems: List<BaseEntity>,
    override val baseFmNumber: String? = null,
    override val baseReceiptNumber: Int? = null,
    override val agentInfo: AgentInfo? = null,
    override val supplierInfo: SupplierInfo? = null,
) : IReceipt {
    /**
     * Recomputed on every read by folding over `items`, starting from zero. An empty list yields
     * `ZERO`, and `postItems` are never counted. Example: ReceiptItems with discounts 10 and 5.50
     * plus one other entity give 15.50.
     */
    override val totalDiscount: BigDecimal
        get() = items.fold(BigDecimal.ZERO) { discount, product ->
            if (product is ReceiptItem) {
                // Only `ReceiptItem` entries have `infoDiscountAmount`, so they alone add to the
                // running sum.
                discount.add(product.infoDiscountAmount)
            } else {
                // Any other `BaseEntity` kind passes the running total through unchanged.
                discount
            }
        }
}
