/*
 * Maps a link between two menu items in both directions, converting both ends through
 * MenuItemMapper, which in turn converts their menus, products and categories. Either end may be
 * null and then stays null. Unlike the other mappers here, this class has no PerApp annotation.
 */
package ru.altevel.mainmenu.data.mapper

import javax.inject.Inject

import ru.altevel.base.data.mapper.IDataMapper
import ru.altevel.mainmenu.data.db.model.MenuItemMenuItem
import ru.altevel.mainmenu.data.network.model.MenuItemMenuItemCCSDto

class MenuItemMenuItemMapper @Inject constructor(
    private val menuItemMapper: MenuItemMapper
) : IDataMapper<MenuItemMenuItem, MenuItemMenuItemCCSDto> {

    override fun toDataBase(model: MenuItemMenuItemCCSDto) = MenuItemMenuItem().apply {
        id = model.id
        isDeleted = model.isDeleted
        // children is a single menu item passed straight to the same mapper as parent, not a
        // collection.
        children = model.children?.let(menuItemMapper::toDataBase)
        parent = model.parent?.let(menuItemMapper::toDataBase)
    }

    override fun toNetwork(model: MenuItemMenuItem) =
        MenuItemMenuItemCCSDto(
            id = model.id,
            isDeleted = model.isDeleted,
            parent = model.parent?.let(menuItemMapper::toNetwork),
            children = model.children?.let(menuItemMapper::toNetwork)
        )
}
