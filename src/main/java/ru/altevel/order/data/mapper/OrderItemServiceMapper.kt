/*
 * Does the same two-way conversion for service order lines, between OrderItemService and
 * OrderItemServiceCCSDto, with service, specialist and appointment in place of product data. Going
 * to the database, it builds nested order, service and specialist objects through their mappers
 * and keeps only the appointment's id. Going to the network, it sends order, service, specialist
 * and appointment as id references and fills missing discounts, price, name, device and sell point
 * with defaults.
 */
package ru.altevel.order.data.mapper

import java.math.BigDecimal

import javax.inject.Inject

import ru.altevel.base.data.mapper.IDataMapper
import ru.altevel.base.data.network.model.InnerEntityIdDto
import ru.altevel.base.di.PerApp
import ru.altevel.base.utils.UuidUtil
import ru.altevel.loyalty.data.db.model.Discount
import ru.altevel.mainmenu.data.mapper.ServiceMapper
import ru.altevel.mainmenu.data.mapper.SpecialistMapper
import ru.altevel.mainmenu.data.network.model.PriceCCSDto
import ru.altevel.order.data.db.model.OrderItemService
import ru.altevel.order.data.network.model.OrderItemServiceCCSDto

@PerApp
class OrderItemServiceMapper @Inject constructor(
    private val orderMapper: OrderMapper,
    private val serviceMapper: ServiceMapper,
    private val specialistMapper: SpecialistMapper,
    private val discountMapper: DiscountMapper,
    private val appliedLoyaltyCampaignInfoMapper: AppliedLoyaltyCampaignInfoMapper,
    private val paymentMethodMapper: PaymentMethodMapper
) : IDataMapper<OrderItemService, OrderItemServiceCCSDto> {

    override fun toDataBase(model: OrderItemServiceCCSDto): OrderItemService {
        return OrderItemService().apply {
            id = model.id
            isDeleted = model.isDeleted
            order = model.order?.let {
                orderMapper.toDataBase(it)
            }
            // A missing quantity is stored as zero rather than null.
            quantity = model.quantity ?: BigDecimal.ZERO
            itemName = model.name
            price = model.price?.value
            isBonus = model.isBonus
            paymentMethod = model.paymentType?.let { paymentMethodMapper.toDataBase(it) }
            customPaymentAmount = model.customPaymentAmount
            deviceId = model.deviceId
            sellPointId = model.sellPointId
            // The campaign ids go to the mapper without a null check, unlike the item mapper's
            // version, and the result is copied into a new ArrayList.
            appliedLoyaltyCampaignIds = ArrayList(appliedLoyaltyCampaignInfoMapper.toDataBase(model.appliedLoyaltyCampaignIds))
            // A null discount gives null. Because of the as? cast, a mapped result that is not a
            // Discount also gives null.
            discount = model.discount?.let { discountMapper.toDataBase(it) } as? Discount
            manualDiscount = model.manualDiscount?.let { discountMapper.toDataBase(it) } as? Discount
            service = model.service?.let { serviceMapper.toDataBase(it) }
            // Only the appointment's id is stored. toNetwork wraps the same id back into an
            // InnerEntityIdDto.
            appointmentId = model.appointment?.id
            specialist = model.specialist?.let { specialistMapper.toDataBase(it) }
            // Expertise is cleared on every import, and toNetwork does not send it.
            expertise = null
        }
    }

    /**
     * A missing campaign list is sent as an empty list, and a missing device or sell point as
     * NIL_UUID, so these DTO fields always carry a value.
     */
    override fun toNetwork(model: OrderItemService): OrderItemServiceCCSDto {
        return OrderItemServiceCCSDto(
            id = model.id,
            isDeleted = model.isDeleted,
            discount = discountMapper.toNetwork(model.discount ?: Discount()),
            manualDiscount = discountMapper.toNetwork(model.manualDiscount ?: Discount()),
            order = model.order?.let {
                // Only the order's id is sent, not the full order that toDataBase builds.
                InnerEntityIdDto(it.id)
            },
            service = model.service?.let {
                InnerEntityIdDto(it.id)
            },
            quantity = model.quantity,
            name = model.itemName.orEmpty(),
            price = PriceCCSDto(model.price ?: BigDecimal.ZERO),
            appliedLoyaltyCampaignIds = model.appliedLoyaltyCampaignIds?.let { appliedLoyaltyCampaignInfoMapper.toNetwork(it) } ?: emptyList(),
            isBonus = model.isBonus,
            paymentType = model.paymentMethod?.let { paymentMethodMapper.toNetwork(it) },
            customPaymentAmount = model.customPaymentAmount,
            deviceId = model.deviceId ?: UuidUtil.NIL_UUID,
            sellPointId = model.sellPointId ?: UuidUtil.NIL_UUID,
            appointment = model.appointmentId?.let { InnerEntityIdDto(it) },
            specialist = model.specialist?.let { InnerEntityIdDto(it.id) }
        )
    }
}
