/*
 * Converts a supplier between its network DTO and its database entity, copying name, description,
 * inn, agent type and agent data straight across.
 */
package ru.altevel.mainmenu.data.mapper

import javax.inject.Inject

import ru.altevel.base.data.mapper.IDataMapper
import ru.altevel.mainmenu.data.db.model.Supplier
import ru.altevel.mainmenu.data.network.model.SupplierCCSDto

class SupplierMapper @Inject constructor() : IDataMapper<Supplier, SupplierCCSDto> {
    /**
     * id, isDeleted, agentData and phones are set after construction; the DTO's phoneNumbers maps
     * to the entity's phones and back again in toNetwork.
     */
    override fun toDataBase(model: SupplierCCSDto): Supplier = Supplier(
            name = model.name,
            description = model.description,
            inn = model.inn,
            agentType = model.agentType
    ).apply {
        id = model.id
        isDeleted = model.isDeleted
        agentData = model.agentData
        phones = model.phoneNumbers
    }

    override fun toNetwork(model: Supplier): SupplierCCSDto = SupplierCCSDto(
            id = model.id,
            isDeleted = model.isDeleted,
            name = model.name,
            description = model.description,
            agentType = model.agentType,
            inn = model.inn,
            agentData = model.agentData,
            phoneNumbers = model.phones
    )
}
