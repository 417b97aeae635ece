/*
 * Converts modifier groups between the network DTO and the database entity in both directions.
 * Name, required flag and condition type go through the entity constructor, while id and the
 * deleted flag are set afterwards as properties, so both directions carry the same five values.
 */
package ru.altevel.mainmenu.data.mapper

import javax.inject.Inject
import ru.altevel.base.data.mapper.IDataMapper
import ru.altevel.base.di.PerApp
import ru.altevel.mainmenu.data.db.model.MenuModifierGroup
import ru.altevel.mainmenu.data.network.model.MenuModifierGroupCCSDto

@PerApp
class MenuModifierGroupMapper @Inject constructor() : IDataMapper<MenuModifierGroup, MenuModifierGroupCCSDto> {

    override fun toDataBase(model: MenuModifierGroupCCSDto): MenuModifierGroup {
        return MenuModifierGroup(
            model.name,
            model.isRequired,
            model.conditionType
        ).apply {
            id = model.id
            isDeleted = model.isDeleted
        }
    }

    override fun toNetwork(model: MenuModifierGroup): MenuModifierGroupCCSDto {
        return MenuModifierGroupCCSDto(
            model.id,
            model.isDeleted,
            model.name,
            model.isRequired,
            model.conditionType
        )
    }

}
