/*
 * Converts product units between the network DTO and the database entity. It copies id, deleted
 * flag, short name and type unchanged in both directions and applies no defaults.
 */
package ru.altevel.mainmenu.data.mapper

import javax.inject.Inject
import ru.altevel.base.data.mapper.IDataMapper
import ru.altevel.base.di.PerApp
import ru.altevel.mainmenu.data.db.model.ProductUnit
import ru.altevel.mainmenu.data.network.model.ProductUnitCCSDto

@PerApp
class ProductUnitMapper @Inject constructor() : IDataMapper<ProductUnit, ProductUnitCCSDto> {

    override fun toDataBase(model: ProductUnitCCSDto): ProductUnit {
        return ProductUnit().apply {
            id = model.id
            isDeleted = model.isDeleted
            shortName = model.shortName
            type = model.type
        }
    }

    override fun toNetwork(model: ProductUnit): ProductUnitCCSDto {
        return ProductUnitCCSDto(
            model.id,
            model.isDeleted,
            model.shortName,
            model.type
        )
    }

}
