/*
 * Maps marking rules between the network DTO and the stored model in both directions. The DTO's
 * productType corresponds to productTypeName in the stored model. Id and deletion flag are set
 * after construction.
 */
package ru.altevel.mainmenu.data.mapper

import javax.inject.Inject

import ru.altevel.base.data.mapper.IDataMapper
import ru.altevel.base.di.PerApp
import ru.altevel.mainmenu.data.db.model.MarkingRules
import ru.altevel.mainmenu.data.network.model.MarkingRulesCCSDto

@PerApp
class MarkingRulesMapper @Inject constructor() : IDataMapper<MarkingRules, MarkingRulesCCSDto> {
    override fun toDataBase(model: MarkingRulesCCSDto) = MarkingRules(
        productTypeName = model.productType,
        sellWithoutDocs = model.sellWithoutDocs,
        sellByMaxFixedPrice = model.sellByMaxFixedPrice
    ).apply {
        // The MarkingRules constructor here takes only the three rule fields, so id and isDeleted
        // are assigned in apply.
        id = model.id
        isDeleted = model.isDeleted
    }

    override fun toNetwork(model: MarkingRules) = MarkingRulesCCSDto(
        id = model.id,
        isDeleted = model.isDeleted,
        sellByMaxFixedPrice = model.sellByMaxFixedPrice,
        sellWithoutDocs = model.sellWithoutDocs,
        productType = model.productTypeName
    )
}
