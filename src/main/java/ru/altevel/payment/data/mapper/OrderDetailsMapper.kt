/*
 * Converts a whole order's contents between the stored OrderDetails and OrderDetailsCCSDto. It
 * combines an optional manual discount, the product line items and the service lines. Each part
 * goes to its own injected mapper, with DetailsMapper handling the product lines.
 */
package ru.altevel.payment.data.mapper

import javax.inject.Inject

import ru.zenlalio.core.rest_synchronization.data.mapper.DetailServiceMapper
import ru.altevel.base.data.mapper.IDataMapper
import ru.altevel.base.di.PerApp
import ru.altevel.loyalty.data.db.model.Discount
import ru.altevel.order.data.mapper.DiscountMapper
import ru.altevel.payment.data.db.model.OrderDetails
import ru.altevel.payment.data.network.model.OrderDetailsCCSDto

@PerApp
class OrderDetailsMapper @Inject constructor(
        val discountMapper: DiscountMapper,
        val detailsMapper: DetailsMapper,
        val detailServiceMapper: DetailServiceMapper
) : IDataMapper<OrderDetails, OrderDetailsCCSDto> {
    /**
     * The manual discount stays null when absent. Otherwise the discountMapper result is cast to
     * Discount, and another runtime type would throw ClassCastException. Both detail lists are
     * copied into new ArrayLists.
     */
    override fun toDataBase(model: OrderDetailsCCSDto) : OrderDetails{
        return OrderDetails(
                manualDiscount = model.manualDiscount?.let { discountMapper.toDataBase(it) as Discount },
                details = ArrayList(detailsMapper.toDataBase(model.details)),
                serviceDetails = ArrayList(detailServiceMapper.toDataBase(model.serviceDetails)))
    }

    /**
     * Lists go to the network DTO exactly as the child mappers return them, without a further
     * ArrayList copy.
     */
    override fun toNetwork(model: OrderDetails) : OrderDetailsCCSDto{
        return OrderDetailsCCSDto(
                manualDiscount = model.manualDiscount?.let { discountMapper.toNetwork(it) },
                details = detailsMapper.toNetwork(model.details),
                serviceDetails = detailServiceMapper.toNetwork(model.serviceDetails)
        )
    }
}
