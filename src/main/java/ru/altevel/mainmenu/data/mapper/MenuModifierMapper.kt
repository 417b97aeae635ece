/*
 * Converts menu modifiers between the network DTO and the database entity. Unit, unit id and
 * remainder quantity go through the entity constructor, and the other fields are set as properties
 * afterwards, with defaults filled in where one side allows null.
 */
package ru.altevel.mainmenu.data.mapper

import java.math.BigDecimal
import javax.inject.Inject
import ru.altevel.base.data.mapper.IDataMapper
import ru.altevel.base.di.PerApp
import ru.altevel.mainmenu.data.db.model.MenuModifier
import ru.altevel.mainmenu.data.network.model.MenuModifierCCSDto
import ru.altevel.mainmenu.data.network.model.PriceCCSDto

@PerApp
class MenuModifierMapper @Inject constructor() : IDataMapper<MenuModifier, MenuModifierCCSDto> {

    override fun toDataBase(model: MenuModifierCCSDto): MenuModifier {
        return MenuModifier(
            model.productUnit,
            model.productUnitId,
            model.remainderQuantity
        ).apply {
            id = model.id
            isDeleted = model.isDeleted
            name = model.name
            price = model.price?.value
            // A missing sort order is stored as zero.
            sortOrder = (model.sortOrder ?: 0L).toBigDecimal()
            setBarcodes(model.barcodes)
        }
    }

    /**
     * Drops null barcode entries and turns a null list into an empty one, and sends a null price
     * as zero. A null sort order stays null, while a fractional one is truncated, so 2.7 becomes
     * 2.
     */
    override fun toNetwork(model: MenuModifier): MenuModifierCCSDto {
        return MenuModifierCCSDto(
            id = model.id,
            isDeleted = model.isDeleted,
            name = model.name,
            price = PriceCCSDto(model.price ?: BigDecimal.ZERO),
            productUnit = model.productUnit,
            productUnitId = model.productUnitId,
            barcodes = model.barcodes()?.filterNotNull() ?: emptyList(),
            remainderQuantity = model.remainderQuantity,
            sortOrder = model.sortOrder?.toLong()
        )
    }

}
