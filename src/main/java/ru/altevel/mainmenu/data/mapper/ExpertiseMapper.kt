/*
 * Maps an expertise record between the network DTO and the stored model in both directions. Name,
 * color, code and default flag go through the Expertise constructor, while id and deletion flag
 * are set on the created object afterwards.
 */
package ru.altevel.mainmenu.data.mapper

import javax.inject.Inject

import ru.altevel.base.data.mapper.IDataMapper
import ru.altevel.base.di.PerApp
import ru.altevel.mainmenu.data.db.model.Expertise
import ru.altevel.mainmenu.data.network.model.ExpertiseCCSDto

@PerApp
class ExpertiseMapper @Inject constructor() : IDataMapper<Expertise, ExpertiseCCSDto> {
    override fun toDataBase(model: ExpertiseCCSDto) =
        Expertise(
            name = model.name,
            color = model.color,
            code = model.code,
            isDefault = model.isDefault
        ).apply {
            // These two are not constructor parameters of Expertise, so they are assigned after
            // construction; leaving them out would drop the server id and deletion state.
            id = model.id
            isDeleted = model.isDeleted
        }

    override fun toNetwork(model: Expertise) =
        ExpertiseCCSDto(
            id = model.id,
            isDeleted = model.isDeleted,
            name = model.name,
            color = model.color,
            code = model.code,
            isDefault = model.isDefault
        )
}
