/*
 * Builds stored menu categories either from a full network DTO or from an id-only reference, and
 * converts stored categories back to the full DTO. The id-only overload yields a category with
 * just the id set, and every other field keeps the default of MenuCategory.
 */
package ru.altevel.mainmenu.data.mapper

import javax.inject.Inject

import ru.altevel.base.data.mapper.IDataMapper
import ru.altevel.base.data.network.model.InnerEntityIdDto
import ru.altevel.base.di.PerApp
import ru.altevel.mainmenu.data.db.model.MenuCategory
import ru.altevel.mainmenu.data.network.model.MenuCategoryCCSDto

@PerApp
class MenuCategoryMapper @Inject constructor() : IDataMapper<MenuCategory, MenuCategoryCCSDto> {

    override fun toDataBase(model: MenuCategoryCCSDto) = MenuCategory().apply {
            id = model.id
            isDeleted = model.isDeleted
            // A null name from the network is stored as an empty string. toNetwork then sends that
            // empty string back, not null.
            name = model.name ?: ""
            color = model.color
            productCount = model.productCount
            showOnDevice = model.showOnDevice
            taxationType = model.taxationType
    }

    /**
     * This overload serves references that carry only an id, so the resulting category has no
     * name, color or counts of its own.
     */
    fun toDataBase(model: InnerEntityIdDto) = MenuCategory().apply {
        id = model.id
    }

    override fun toNetwork(model: MenuCategory) =
        MenuCategoryCCSDto(
            id = model.id,
            isDeleted = model.isDeleted,
            name = model.name,
            color = model.color,
            productCount = model.productCount,
            showOnDevice = model.showOnDevice,
            taxationType = model.taxationType
        )
}
