/*
 * Converts product-to-modifier-group links between the network DTO and the database entity. The
 * nested product and group are handed to their own injected mappers, the sell point id is copied
 * as is, and id and the deleted flag are set after construction.
 */
package ru.altevel.mainmenu.data.mapper

import javax.inject.Inject
import ru.altevel.base.data.mapper.IDataMapper
import ru.altevel.base.di.PerApp
import ru.altevel.mainmenu.data.db.model.MenuProductMenuModifierGroupLink
import ru.altevel.mainmenu.data.network.model.MenuProductMenuModifierGroupLinkCCSDto

@PerApp
class MenuProductMenuModifierGroupLinkMapper @Inject constructor(
        private val menuModifierGroupMapper: MenuModifierGroupMapper,
        private val menuProductMapper: MenuProductMapper
) :
        IDataMapper<MenuProductMenuModifierGroupLink, MenuProductMenuModifierGroupLinkCCSDto> {

    /**
     * A null nested product or group stays null instead of being converted, so a link can be
     * stored with either side missing.
     */
    override fun toDataBase(model: MenuProductMenuModifierGroupLinkCCSDto): MenuProductMenuModifierGroupLink {
        return MenuProductMenuModifierGroupLink(
            model.menuProduct?.let { menuProductMapper.toDataBase(it) },
            model.menuModifierGroup?.let { menuModifierGroupMapper.toDataBase(it) },
            model.sellPointId
        ).apply {
            id = model.id
            isDeleted = model.isDeleted
        }
    }

    /**
     * Mirrors toDataBase by calling the nested mappers' toNetwork, with the same null handling.
     */
    override fun toNetwork(model: MenuProductMenuModifierGroupLink): MenuProductMenuModifierGroupLinkCCSDto {
        return MenuProductMenuModifierGroupLinkCCSDto(
            model.id,
            model.isDeleted,
            model.menuProduct?.let { menuProductMapper.toNetwork(it) },
            model.menuModifierGroup?.let { menuModifierGroupMapper.toNetwork(it) },
            model.sellPointId
        )
    }

}
