/*
 * Converts a menu item and its nested menu, product and category between network and stored forms.
 * Each nested part is delegated to its own injected mapper. A nested value is converted only when
 * present, so a null reference on one side stays null on the other.
 */
package ru.altevel.mainmenu.data.mapper

import javax.inject.Inject

import ru.altevel.base.data.mapper.IDataMapper
import ru.altevel.base.di.PerApp
import ru.altevel.mainmenu.data.db.model.MenuItem
import ru.altevel.mainmenu.data.network.model.MenuItemCCSDto

@PerApp
class MenuItemMapper @Inject constructor(
    private val menuMapper: MenuMapper,
    private val productMapper: MenuProductMapper,
    private val categoryMapper: MenuCategoryMapper
) : IDataMapper<MenuItem, MenuItemCCSDto> {

    /**
     * The declared type of each DTO field decides which toDataBase overload the callable reference
     * picks: the full one or the id-only one of MenuMapper and MenuCategoryMapper.
     */
    override fun toDataBase(model: MenuItemCCSDto) = MenuItem().apply {
        id = model.id
        isDeleted = model.isDeleted
        menu = model.menu?.let(menuMapper::toDataBase)
        product = model.product?.let(productMapper::toDataBase)
        category = model.category?.let(categoryMapper::toDataBase)
    }

    override fun toNetwork(model: MenuItem) =
        MenuItemCCSDto(
            id = model.id,
            isDeleted = model.isDeleted,
            menu = model.menu?.let(menuMapper::toNetwork),
            product = model.product?.let(productMapper::toNetwork),
            category = model.category?.let(categoryMapper::toNetwork)
        )
}
