/*
 * Converts menu modifiers between the stored DetailMenuModifier and the DetailMenuModifierCCSDto
 * network form. The identifier fields are copied unchanged, and only the price changes shape
 * between a bare value and a PriceCCSDto wrapper.
 */
package ru.altevel.payment.data.mapper

import javax.inject.Inject

import ru.altevel.base.data.mapper.IDataMapper
import ru.altevel.base.di.PerApp
import ru.altevel.mainmenu.data.network.model.PriceCCSDto
import ru.altevel.payment.data.db.model.DetailMenuModifier
import ru.altevel.payment.data.network.model.DetailMenuModifierCCSDto

@PerApp
class DetailMenuModifierMapper @Inject constructor(): IDataMapper<DetailMenuModifier, DetailMenuModifierCCSDto> {
    override fun toDataBase(model: DetailMenuModifierCCSDto) : DetailMenuModifier{
        // When the network price wrapper is absent, the stored price is null.
        return DetailMenuModifier(
                menuModifierGroupId = model.menuModifierGroupId,
                menuModifierId = model.menuModifierId,
                productUnitId = model.productUnitId,
                price = model.price?.value
        )
    }

    override fun toNetwork(model: DetailMenuModifier) :DetailMenuModifierCCSDto{
        // A null stored price becomes a null wrapper, not a PriceCCSDto around null.
        return DetailMenuModifierCCSDto(
                menuModifierGroupId = model.menuModifierGroupId,
                menuModifierId = model.menuModifierId,
                productUnitId = model.productUnitId,
                price = model.price?.let { PriceCCSDto(it) }
        )
    }
}
