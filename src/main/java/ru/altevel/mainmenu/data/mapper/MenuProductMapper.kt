/*
 * Converts menu products between the network DTO and the database entity, and can also build an
 * entity that holds only an id from an inner-entity reference. Every field is set as a property on
 * an entity created with no arguments.
 */
package ru.altevel.mainmenu.data.mapper

import java.math.BigDecimal
import javax.inject.Inject
import ru.altevel.base.data.mapper.IDataMapper
import ru.altevel.base.data.network.model.InnerEntityIdDto
import ru.altevel.base.di.PerApp
import ru.altevel.mainmenu.data.db.model.MenuProduct
import ru.altevel.mainmenu.data.network.model.MenuProductCCSDto

@PerApp
class MenuProductMapper @Inject constructor() : IDataMapper<MenuProduct, MenuProductCCSDto> {

    override fun toDataBase(model: MenuProductCCSDto): MenuProduct {
        return MenuProduct().apply {
            id = model.id
            isDeleted = model.isDeleted
            name = model.name
            image = model.image
            searchName = model.searchName
            // A missing price becomes zero here, and toNetwork applies the same default, so
            // neither conversion produces a null price.
            price = model.price ?: BigDecimal.ZERO
            workshopsIds = model.workshops
        }
    }

    override fun toNetwork(model: MenuProduct): MenuProductCCSDto {
        return MenuProductCCSDto(
            model.id,
            model.isDeleted,
            model.name,
            model.image,
            model.price ?: BigDecimal.ZERO,
            model.workshopsIds,
            model.searchName
        )
    }

    /**
     * Sets only id and leaves every other field as MenuProduct() creates it.
     */
    fun toDataBase(model: InnerEntityIdDto): MenuProduct {
        return MenuProduct().apply {
            id = model.id
        }
    }

}
