/*
 * Converts a link between a modifier group and a modifier between network and stored forms. Each
 * end is delegated to its own injected mapper. Either end may be absent, and the result then holds
 * null for it, while id and deletion flag are copied directly.
 */
package ru.altevel.mainmenu.data.mapper

import javax.inject.Inject

import ru.altevel.base.data.mapper.IDataMapper
import ru.altevel.base.di.PerApp
import ru.altevel.mainmenu.data.db.model.MenuModifierGroupLink
import ru.altevel.mainmenu.data.network.model.MenuModifierGroupLinkCCSDto

@PerApp
class MenuModifierGroupLinkMapper @Inject constructor(
    private val menuModifierGroupMapper: MenuModifierGroupMapper,
    private val menuModifierMapper: MenuModifierMapper
) : IDataMapper<MenuModifierGroupLink, MenuModifierGroupLinkCCSDto> {

    /**
     * Both converted ends go into the MenuModifierGroupLink constructor. Id and isDeleted are then
     * set in apply, since the constructor does not take them.
     */
    override fun toDataBase(model: MenuModifierGroupLinkCCSDto) =
        MenuModifierGroupLink(
            menuModifierGroup = model.menuModifierGroup?.let(menuModifierGroupMapper::toDataBase),
            menuModifier = model.menuModifier?.let(menuModifierMapper::toDataBase)
        ).apply {
            id = model.id
            isDeleted = model.isDeleted
        }

    /**
     * The reverse path uses the toNetwork methods of the same two nested mappers, and skips either
     * end when it is null.
     */
    override fun toNetwork(model: MenuModifierGroupLink) =
        MenuModifierGroupLinkCCSDto(
            id = model.id,
            isDeleted = model.isDeleted,
            menuModifierGroup = model.menuModifierGroup?.let(menuModifierGroupMapper::toNetwork),
            menuModifier = model.menuModifier?.let(menuModifierMapper::toNetwork),
        )
}
