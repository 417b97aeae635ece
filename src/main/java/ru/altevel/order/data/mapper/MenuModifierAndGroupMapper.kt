/*
 * Copies the modifier id and modifier group id pair between the network DTO and the stored
 * MenuModifierAndGroup, unchanged in both directions.
 */
package ru.altevel.order.data.mapper

import javax.inject.Inject

import ru.altevel.base.data.mapper.IDataMapper
import ru.altevel.base.di.PerApp
import ru.altevel.mainmenu.data.db.model.MenuModifierAndGroup
import ru.altevel.order.data.network.model.MenuModifierAndGroupCCSDto

@PerApp
class MenuModifierAndGroupMapper @Inject constructor() : IDataMapper<MenuModifierAndGroup, MenuModifierAndGroupCCSDto> {

    /**
     * The return type is inferred from the constructor call as MenuModifierAndGroup, which matches
     * the interface's database type.
     */
    override fun toDataBase(model: MenuModifierAndGroupCCSDto) = MenuModifierAndGroup(
                    menuModifierId = model.menuModifierId,
                    menuModifierGroupId = model.menuModifierGroupId
            )

    override fun toNetwork(model: MenuModifierAndGroup): MenuModifierAndGroupCCSDto = MenuModifierAndGroupCCSDto(
            menuModifierId = model.menuModifierId,
            menuModifierGroupId = model.menuModifierGroupId
    )
}
