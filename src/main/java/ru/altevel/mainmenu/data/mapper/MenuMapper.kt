/*
 * Maps menus between the network DTO and the stored model, and offers an overload that builds a
 * Menu from an id-only reference. Only the id, the deletion flag and the workshop switch are
 * carried.
 */
package ru.altevel.mainmenu.data.mapper

import javax.inject.Inject

import ru.altevel.base.data.mapper.IDataMapper
import ru.altevel.base.data.network.model.InnerEntityIdDto
import ru.altevel.base.di.PerApp
import ru.altevel.mainmenu.data.db.model.Menu
import ru.altevel.mainmenu.data.network.model.MenuCCSDto

@PerApp
class MenuMapper @Inject constructor() : IDataMapper<Menu, MenuCCSDto> {

    override fun toDataBase(model: MenuCCSDto) = Menu().apply {
        id = model.id
        isDeleted = model.isDeleted
        // The DTO's enableWorkshops is stored as isEnableWorkshops; the id-only overload below
        // leaves it at the Menu default.
        isEnableWorkshops = model.enableWorkshops
    }

    fun toDataBase(model: InnerEntityIdDto) = Menu().apply {
        id = model.id
    }

    override fun toNetwork(model: Menu) =
        MenuCCSDto(
            id = model.id,
            isDeleted = model.isDeleted,
            enableWorkshops = model.isEnableWorkshops
        )
}
