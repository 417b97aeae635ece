/*
 * Converts a discount between its network DTO and storage, building the concrete Discount but
 * returning it as IDiscount.
 */
package ru.altevel.order.data.mapper

import javax.inject.Inject

import ru.altevel.base.data.mapper.IDataMapper
import ru.altevel.base.di.PerApp
import ru.altevel.loyalty.data.db.model.Discount
import ru.altevel.loyalty.data.db.model.IDiscount
import ru.altevel.loyalty.data.network.model.DiscountCCSDto

@PerApp
class DiscountMapper @Inject constructor() : IDataMapper<IDiscount, DiscountCCSDto> {

    override fun toDataBase(model: DiscountCCSDto): IDiscount =
            Discount(
                    value = model.value,
                    type = model.type
            )

    /**
     * Reads through the IDiscount properties discountValue and discountType, so any IDiscount
     * implementation can be sent, not only Discount.
     */
    override fun toNetwork(model: IDiscount): DiscountCCSDto =
            DiscountCCSDto(
                    value = model.discountValue,
                    type = model.discountType
            )
}
