/*
 * Converts one order line between its stored form OrderItem and its network form OrderItemCCSDto,
 * handing each nested part to an injected mapper (order, discounts, product, category, variation,
 * marking data, modifiers, loyalty campaign info, payment method). Going to the database, nested
 * DTOs become full stored objects. Going to the network, order, product, category and variation
 * shrink to id references, and missing values are replaced by defaults. The two directions are not
 * symmetric, so a round trip does not rebuild the nested objects.
 */
package ru.altevel.order.data.mapper

import java.math.BigDecimal

import javax.inject.Inject

import ru.altevel.base.data.mapper.IDataMapper
import ru.altevel.base.data.network.model.InnerEntityIdDto
import ru.altevel.base.di.PerApp
import ru.altevel.base.utils.UuidUtil
import ru.altevel.loyalty.data.db.model.Discount
import ru.altevel.mainmenu.data.mapper.MarkingDataMapper
import ru.altevel.mainmenu.data.mapper.MenuCategoryMapper
import ru.altevel.mainmenu.data.mapper.MenuProductMapper
import ru.altevel.mainmenu.data.mapper.ProductVariationMapper
import ru.altevel.mainmenu.data.network.model.PriceCCSDto
import ru.altevel.order.data.db.model.OrderItem
import ru.altevel.order.data.network.model.OrderItemCCSDto

@PerApp
class OrderItemMapper @Inject constructor(
    private val orderMapper: OrderMapper,
    private val discountMapper: DiscountMapper,
    private val menuProductMapper: MenuProductMapper,
    private val productVariationMapper: ProductVariationMapper,
    private val menuCategoryMapper: MenuCategoryMapper,
    private val markingDataMapper: MarkingDataMapper,
    private val mmAndGroupMapper: MenuModifierAndGroupMapper,
    private val appliedLoyaltyCampaignInfoMapper: AppliedLoyaltyCampaignInfoMapper,
    private val paymentMethodMapper: PaymentMethodMapper
) : IDataMapper<OrderItem, OrderItemCCSDto> {

    /**
     * Builds the stored item field by field. A missing quantity becomes zero and missing modifiers
     * become an empty list, while other absent nested objects stay null.
     */
    override fun toDataBase(model: OrderItemCCSDto): OrderItem {
        return OrderItem().apply {
            id = model.id
            isDeleted = model.isDeleted
            order = model.order?.let {
                orderMapper.toDataBase(it)
            }
            quantity = model.quantity ?: BigDecimal.ZERO
            itemName = model.name
            // Only the amount is kept from the price wrapper, so a missing price stays null here
            // and toNetwork sends it as zero.
            price = model.price?.value
            isBonus = model.isBonus
            paymentMethod = model.paymentType?.let { paymentMethodMapper.toDataBase(it) }
            customPaymentAmount = model.customPaymentAmount
            deviceId = model.deviceId
            sellPointId = model.sellPointId
            appliedLoyaltyCampaignIds = model.appliedLoyaltyCampaignIds?.let { ArrayList(appliedLoyaltyCampaignInfoMapper.toDataBase(it)) }
            // The mapper result is cast with as?, so a result that is not a Discount leaves the
            // field null instead of throwing.
            discount = discountMapper.toDataBase(model.discount) as? Discount
            manualDiscount = model.manualDiscount?.let { discountMapper.toDataBase(it) as? Discount }
            menuProduct = model.menuProduct?.let { menuProductMapper.toDataBase(it) }
            parentCategory = model.parentCategory?.let { menuCategoryMapper.toDataBase(it) }
            productVariation = model.productVariation?.let { productVariationMapper.toDataBase(it) }
            freePriceTaxSection = model.freePriceTaxSection
            alcoholStamps = model.alcoholStamps?.let { ArrayList(it) }
            // Each mapped marking record is stamped with this item's id as orderItemId before it
            // is handed to setMarkingData, which links the records to the item. A null list is
            // passed through as null.
            setMarkingData(model.markingData?.let { markingData ->
                ArrayList(markingDataMapper.toDataBase(markingData).apply {
                    forEach { it.orderItemId = model.id }
                })
            })
            menuModifiers = model.menuModifiers?.let { ArrayList(mmAndGroupMapper.toDataBase(it)) } ?: ArrayList()
            isMarked = model.isMarked
            isExcise = model.isExcise
            packCount = model.packCount
        }
    }

    /**
     * Fills gaps with defaults: a missing discount or manual discount is sent as the mapping of a
     * new Discount(), a missing price as zero, a missing name as an empty string, and a missing
     * device or sell point as NIL_UUID.
     */
    override fun toNetwork(model: OrderItem): OrderItemCCSDto {
        // marking data without a product variation is not sent
        val showedInClient = model.markingDatas.filter { it.productVariationId != UuidUtil.NIL_UUID }

        return OrderItemCCSDto(
            id = model.id,
            isDeleted = model.isDeleted,
            discount = discountMapper.toNetwork(model.discount ?: Discount()),
            manualDiscount = discountMapper.toNetwork(model.manualDiscount ?: Discount()),
            order = model.order?.let {
                // Only the order's id is sent, whereas toDataBase maps the full nested order.
                InnerEntityIdDto(it.id)
            },
            menuProduct = model.menuProduct?.let {
                InnerEntityIdDto(it.id)
            },
            parentCategory = model.parentCategory?.let {
                InnerEntityIdDto(it.id)
            },
            quantity = model.quantity,
            menuModifiers = mmAndGroupMapper.toNetwork(model.menuModifiers),
            name = model.itemName.orEmpty(),
            price = PriceCCSDto(model.price ?: BigDecimal.ZERO),
            appliedLoyaltyCampaignIds = model.appliedLoyaltyCampaignIds?.let { appliedLoyaltyCampaignInfoMapper.toNetwork(it) } ?: emptyList(),
            isBonus = model.isBonus,
            paymentType = model.paymentMethod?.let { paymentMethodMapper.toNetwork(it) },
            customPaymentAmount = model.customPaymentAmount,
            deviceId = model.deviceId ?: UuidUtil.NIL_UUID,
            sellPointId = model.sellPointId ?: UuidUtil.NIL_UUID,
            productVariation = model.productVariation?.let { InnerEntityIdDto(it.id) },
            freePriceTaxSection = model.freePriceTaxSection,
            alcoholStamps = model.alcoholStamps,
            markingData = markingDataMapper.toNetwork(showedInClient),
            isMarked = model.isMarked,
            isExcise = model.isExcise,
            packCount = model.packCount
        )
    }
}
