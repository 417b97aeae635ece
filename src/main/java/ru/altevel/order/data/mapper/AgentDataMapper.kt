/*
 * Converts agent payment data between the network DTO and the stored AgentData model by copying
 * the same seven fields by name in each direction. Nothing is defaulted or converted, so a value
 * read by toDataBase comes back unchanged from toNetwork.
 */
package ru.altevel.order.data.mapper

import javax.inject.Inject

import ru.altevel.base.data.mapper.IDataMapper
import ru.altevel.base.di.PerApp
import ru.altevel.mainmenu.data.db.model.AgentData
import ru.altevel.order.data.network.model.AgentDataCCSDto

/**
 * Has no dependencies, so the injector can build it directly; OrderItemFiscalsMapper uses it for
 * the agentData field of a fiscal item.
 */
@PerApp
class AgentDataMapper @Inject constructor() : IDataMapper<AgentData, AgentDataCCSDto> {

    override fun toDataBase(model: AgentDataCCSDto): AgentData = AgentData(
            transferOpPhone = model.transferOpPhone,
            agentOperation = model.agentOperation,
            paymentAgentPhone = model.paymentAgentPhone,
            acceptanceOpPhone = model.acceptanceOpPhone,
            transferOpName = model.transferOpName,
            transferOpAddress = model.transferOpAddress,
            transferOpInn = model.transferOpInn
    )

    override fun toNetwork(model: AgentData): AgentDataCCSDto = AgentDataCCSDto(
            transferOpPhone = model.transferOpPhone,
            agentOperation = model.agentOperation,
            paymentAgentPhone = model.paymentAgentPhone,
            acceptanceOpPhone = model.acceptanceOpPhone,
            transferOpName = model.transferOpName,
            transferOpAddress = model.transferOpAddress,
            transferOpInn = model.transferOpInn
    )
}
