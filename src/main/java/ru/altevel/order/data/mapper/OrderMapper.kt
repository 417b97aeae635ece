/*
 * Converts orders in both directions between the network DTO and the database entity. Discount and
 * order-type conversion is handed to the injected mappers. toDataBase fills the entity's
 * constructor with defaults for absent numbers, prices and flags. It then sets the id, the
 * deletion flag, the loyalty discount and the selected campaigns. toNetwork reads these back and
 * wraps reason ids and prices in their DTO types. It also puts UuidUtil.NIL_UUID in place of a
 * missing sell point or device. A third overload builds an order that holds only an id.
 */
package ru.altevel.order.data.mapper

import com.google.gson.Gson
import java.math.BigDecimal
import javax.inject.Inject
import ru.altevel.base.data.mapper.IDataMapper
import ru.altevel.base.data.network.model.InnerEntityIdDto
import ru.altevel.base.di.PerApp
import ru.altevel.base.utils.UuidUtil
import ru.altevel.mainmenu.data.network.model.PriceCCSDto
import ru.altevel.order.data.db.model.Order
import ru.altevel.order.data.db.model.OrderSelectedCampaigns
import ru.altevel.order.data.network.model.ClientDataCCSDto
import ru.altevel.order.data.network.model.OrderCCSDto

/**
 * Mapper for [Order]
 */
@PerApp
class OrderMapper @Inject constructor(
    private val discountMapper: DiscountMapper,
    private val orderTypeMapper: OrderTypeMapper,
) : IDataMapper<Order, OrderCCSDto> {

    /**
     * Null counts and time become 0L, null prices become BigDecimal.ZERO and a null
     * manual-discount flag becomes false. For example, a DTO with no price yields an order priced
     * at zero. The reason objects are cut down to their ids, and clientData is split into
     * customerInn and customerName.
     */
    override fun toDataBase(model: OrderCCSDto): Order {
        // The DTO's number field goes into numberPvz. The campaigns are stored as JSON of an
        // OrderSelectedCampaigns wrapper, and the list itself is assigned again below.
        val order = Order(
            loyaltyCardNumber = model.loyaltyCardNumber,
            loyaltyCardId = model.loyaltyCardId,
            clientId = model.clientId,
            type = model.type?.let(orderTypeMapper::toDataBase),
            roomId = model.roomId,
            createdBy = model.createdBy,
            withDrawReason = model.withDrawReason?.id,
            cancelReason = model.cancelReason?.id,
            appliedBonusBallsQuantity = model.appliedBonusBallsQuantity ?: 0L,
            time = model.time ?: 0L,
            status = model.status,
            boardId = model.boardId,
            price = model.price?.value ?: BigDecimal.ZERO,
            comment = model.comment,
            selectedCampaignsJson = model.selectedCampaigns?.let { Gson().toJson(OrderSelectedCampaigns(it)) },
            createdDate = model.createdDate,
            manualDiscount = model.manualDiscount ?: false,
            priceWithoutDiscount = model.priceWithoutDiscount?.value ?: BigDecimal.ZERO,
            deviceId = model.deviceId,
            sellPointId = model.sellPointId,
            numberPvz = model.number,
            taxationSystem = model.taxationSystem,
            customerInn = model.clientData?.inn,
            customerName = model.clientData?.name
        )
        // id and isDeleted are not constructor parameters, so they are set after construction. A
        // null isDeleted counts as not deleted.
        order.id = model.id
        order.isDeleted = model.isDeleted ?: false
        // The discount value and type are passed separately. Both are null when the DTO carries no
        // discount.
        order.setLoyaltyDiscount(model.discount?.value, model.discount?.type)
        // The raw campaign list is kept next to the JSON form built in the constructor call.
        order.selectedCampaigns = model.selectedCampaigns
        return order
    }

    /**
     * Prices are always wrapped in PriceCCSDto, so a price that was null on the way in comes back
     * as zero. Reason ids are wrapped back into InnerEntityIdDto, and clientData is sent only when
     * a name or INN exists.
     */
    override fun toNetwork(model: Order): OrderCCSDto =
        OrderCCSDto(
            id = model.id,
            isDeleted = model.isDeleted,
            loyaltyCardNumber = model.loyaltyCardNumber,
            loyaltyCardId = model.loyaltyCardId,
            clientId = model.clientId,
            discount = model.loyaltyDiscount?.let(discountMapper::toNetwork),
            type = model.type?.let(orderTypeMapper::toNetwork),
            roomId = model.roomId,
            createdBy = model.createdBy,
            withDrawReason = model.withDrawReason?.let(::InnerEntityIdDto),
            cancelReason = model.cancelReason?.let(::InnerEntityIdDto),
            appliedBonusBallsQuantity = model.appliedBonusBallsQuantity,
            time = model.time,
            status = model.status,
            boardId = model.boardId,
            price = PriceCCSDto(model.price),
            comment = model.comment,
            selectedCampaigns = model.selectedCampaigns,
            createdDate = model.createdDate,
            manualDiscount = model.isManualDiscount,
            priceWithoutDiscount = PriceCCSDto(model.priceWithoutDiscount),
            sellPointId = model.sellPointId ?: UuidUtil.NIL_UUID,
            deviceId = model.deviceId ?: UuidUtil.NIL_UUID,
            number = model.numberPvz,
            taxationSystem = model.taxationSystem,
            clientData = mapClientDataToOrderDto(model)
        )

    /**
     * Only the id is copied from the reference; every other field keeps the Order defaults.
     */
    fun toDataBase(model: InnerEntityIdDto): Order =
        Order().apply { id = model.id }

    /**
     * Returns ClientData from [order] if ClientData isn't null else return null.
     *
     * @param order [Order]
     * @return ClientDataCCSDto or null
     */
    private fun mapClientDataToOrderDto(order: Order): ClientDataCCSDto? {
        // Either field is enough to send client data, and the missing one stays null in the DTO.
        // When both are null no clientData is sent, which matches how toDataBase reads
        // clientData?.inn and clientData?.name.
        return if (order.customerName != null || order.customerInn != null) {
            ClientDataCCSDto(
                name = order.customerName,
                inn = order.customerInn
            )
        } else null
    }
}
