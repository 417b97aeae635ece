/*
 * Converts a discount between its network DTO and its database model in both directions, copying
 * only value and type, so any other field on either side is not carried across.
 */
package ru.altevel.loyalty.data.mapper

import javax.inject.Inject

import ru.altevel.base.data.mapper.IDataMapper
import ru.altevel.base.di.PerApp
import ru.altevel.loyalty.data.db.model.Discount
import ru.altevel.loyalty.data.network.model.DiscountCCSDto

@PerApp
class DiscountMapper @Inject constructor() : IDataMapper<Discount, DiscountCCSDto> {

    override fun toDataBase(model: DiscountCCSDto): Discount =
        Discount(value = model.value, type = model.type)

    override fun toNetwork(model: Discount): DiscountCCSDto =
        DiscountCCSDto(value = model.value, type = model.type)
}
