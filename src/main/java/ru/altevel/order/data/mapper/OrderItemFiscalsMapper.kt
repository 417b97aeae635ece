/*
 * Converts a fiscal line item of an order between the network DTO and the stored OrderItemFiscals,
 * handing the nested order, payment method, agent, supplier and marking data to the injected
 * mappers. Where a DTO field may be null, incoming data gets a default. The VAT rate is turned
 * from the server's string into a BigDecimal and back by the two private extension functions at
 * the end. The order is mapped in full when stored but sent back only as an id reference.
 */
package ru.altevel.order.data.mapper

import java.math.BigDecimal

import javax.inject.Inject

import ru.altevel.base.data.mapper.IDataMapper
import ru.altevel.base.data.network.model.InnerEntityIdDto
import ru.altevel.base.di.PerApp
import ru.altevel.mainmenu.data.mapper.MarkingDataMapper
import ru.altevel.mainmenu.data.network.model.PriceCCSDto
import ru.altevel.order.data.db.model.OrderItemFiscals
import ru.altevel.order.data.network.model.OrderItemFiscalsCCSDto

@PerApp
class OrderItemFiscalsMapper @Inject constructor(
        private val orderMapper: OrderMapper,
        private val paymentMethodMapper: PaymentMethodMapper,
        private val agentDataMapper: AgentDataMapper,
        private val supplierDataMapper: SupplierDataMapper,
        private val markingDataMapper: MarkingDataMapper
) : IDataMapper<OrderItemFiscals, OrderItemFiscalsCCSDto> {

    override fun toDataBase(model: OrderItemFiscalsCCSDto) : OrderItemFiscals{
        val orderItemFiscals = OrderItemFiscals()
        orderItemFiscals.id = model.id
        orderItemFiscals.order = model.order?.let { orderMapper.toDataBase(it) }
        orderItemFiscals.sellPointId = model.sellPointId
        orderItemFiscals.itemName = model.name
        // A missing quantity is stored as zero rather than null.
        orderItemFiscals.quantity = model.quantity ?: BigDecimal.ZERO
        orderItemFiscals.price = model.price?.value
        orderItemFiscals.unitPrice = model.unitPrice?.value
        orderItemFiscals.measurementUnit = model.measurementUnit
        // For example "20" becomes 20, "20/120" becomes 120 and "free" becomes -1.
        orderItemFiscals.vat = model.vat?.toTaxBigDecimal()
        orderItemFiscals.paymentMethod = model.paymentType?.let { paymentMethodMapper.toDataBase(it) }
        orderItemFiscals.paymentObject = model.paymentObject
        orderItemFiscals.agentSign = model.agentSign
        orderItemFiscals.agentData = model.agentData?.let { agentDataMapper.toDataBase(it) }
        orderItemFiscals.supplierData = model.supplierData?.let { supplierDataMapper.toDataBase(it) }
        // Received marking codes are kept as the real data matrix as well
        orderItemFiscals.setMarkingDatas(model.markingData?.let { markingDataMapper.toDataBase(it).map {
            it.realDataMatrix = it.dataMatrix
            it } })
        return orderItemFiscals
    }

    /**
     * Price and unit price are wrapped in PriceCCSDto only when present, so null stays null here,
     * unlike the campaign discount mapper.
     */
    override fun toNetwork(model: OrderItemFiscals) = OrderItemFiscalsCCSDto (
        id = model.id,
        order = model.order?.let {InnerEntityIdDto(it.id)},
        sellPointId = model.sellPointId,
        name = model.itemName,
        quantity = model.quantity,
        price = model.price?.let { PriceCCSDto(it) },
        unitPrice = model.unitPrice?.let { PriceCCSDto(it)},
        measurementUnit = model.measurementUnit,
        vat = model.vat.taxToDto(),
        paymentType = model.paymentMethod?.let { paymentMethodMapper.toNetwork(it) },
        paymentObject = model.paymentObject,
        agentSign = model.agentSign,
        agentData = model.agentData?.let { agentDataMapper.toNetwork(it) },
        supplierData = model.supplierData?.let { supplierDataMapper.toNetwork(it) },
        markingData = markingDataMapper.toNetwork(model.markingData)
    )

    // Compound rates "20/120" and "10/110" become 120 and 110, anything else unparsable becomes -1
    private fun String.toTaxBigDecimal(): BigDecimal{
        return try {
            BigDecimal(this)
        } catch (e: Exception){
            if (this == "20/120"){
                BigDecimal(120)
            }else if(this == "10/110"){
                BigDecimal(110)
            } else BigDecimal(-1)
        }
    }

    // Reverse of toTaxBigDecimal; -1 or a missing rate is sent as "free"
    private fun BigDecimal?.taxToDto(): String {
        // The when compares with BigDecimal equals, which also checks scale, so a stored 120.0
        // would not match 120 and would fall through to its plain string form. Both -1 and null
        // become "free", so "free" round-trips through toTaxBigDecimal as -1.
        return when(this) {
            BigDecimal(120) -> "20/120"
            BigDecimal(110) -> "10/110"
            BigDecimal(-1), null -> "free"
            else -> this.toString()
        }
    }
}
