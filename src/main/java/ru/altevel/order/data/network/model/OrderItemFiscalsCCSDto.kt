/*
 * Carries one order item's fiscal details as a JSON model mapped by Gson, nesting price, payment,
 * agent, supplier and marking DTOs from other packages.
 */
package ru.altevel.order.data.network.model

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal
import java.util.UUID

import ru.zenlalio.print.lib.data.network.model.PaymentMethodCCSDto
import ru.altevel.base.data.network.model.InnerEntityIdDto
import ru.altevel.mainmenu.data.network.model.MarkingDataCCSDto
import ru.altevel.mainmenu.data.network.model.PriceCCSDto

data class OrderItemFiscalsCCSDto(
    @SerializedName("id") val id: UUID,
    @SerializedName("order") val order: InnerEntityIdDto?,
    @SerializedName("sellPointId") val sellPointId: UUID?,
    @SerializedName("name") val name: String?,
    @SerializedName("quantity") val quantity: BigDecimal?,
    @SerializedName("price") val price: PriceCCSDto?,
    @SerializedName("unitPrice") val unitPrice: PriceCCSDto?,
    @SerializedName("measurementUnit") val measurementUnit: String?,
    @SerializedName("vat") val vat: String?,
    @SerializedName("paymentType") val paymentType: PaymentMethodCCSDto?,
    @SerializedName("paymentObject") val paymentObject: String?,
    @SerializedName("agentSign") val agentSign: String?,
    @SerializedName("agentData") val agentData: AgentDataCCSDto?,
    @SerializedName("supplierData") val supplierData: SupplierDataCCSDto?,
    @SerializedName("markingData") val markingData: List<MarkingDataCCSDto>?
)
