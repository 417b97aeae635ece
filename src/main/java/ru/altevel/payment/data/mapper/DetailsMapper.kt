/*
 * Converts order line items between the stored Details and the DetailsCCSDto network form. Nested
 * parts go to the injected mappers for loyalty campaigns, menu modifiers, marking data and payment
 * method, and scalar fields are copied across. Two rules make round trips line up. A missing
 * product variation id is stored as UuidUtil.NIL_UUID and sent back as null. The payment object
 * type goes through the paired PaymentObjectTypeCCSDto.to and from calls.
 */
package ru.altevel.payment.data.mapper

import javax.inject.Inject

import ru.zenlalio.print.lib.data.network.model.PaymentObjectTypeCCSDto
import ru.altevel.base.data.mapper.IDataMapper
import ru.altevel.base.di.PerApp
import ru.altevel.base.utils.UuidUtil
import ru.altevel.mainmenu.data.network.model.PriceCCSDto
import ru.altevel.mainmenu.data.mapper.MarkingDataMapper
import ru.altevel.order.data.mapper.AppliedLoyaltyCampaignInfoMapper
import ru.altevel.order.data.mapper.PaymentMethodMapper
import ru.altevel.payment.data.db.model.Details
import ru.altevel.payment.data.network.model.DetailsCCSDto

@PerApp
class DetailsMapper @Inject constructor(
        val markingDataMapper: MarkingDataMapper,
        val paymentMethodMapper: PaymentMethodMapper,
        val appliedLoyaltyCampaignInfoMapper: AppliedLoyaltyCampaignInfoMapper,
        val detailMenuModifierMapper: DetailMenuModifierMapper
) : IDataMapper<Details, DetailsCCSDto> {
    /**
     * The nested network lists are wrapped in new ArrayLists before they are stored. A null
     * productVariationId becomes NIL_UUID, so the stored field always holds a value. For example,
     * a DTO with no variation id stores NIL_UUID, and toNetwork turns it back into null. Nullable
     * prices keep only their value, and the optional campaign ids, alcohol stamps and payment type
     * stay null when absent.
     */
    override fun toDataBase(model: DetailsCCSDto): Details {
        return Details(
                appliedLoyaltyCampaignIds = model.appliedLoyaltyCampaignIds?.let { ArrayList(appliedLoyaltyCampaignInfoMapper.toDataBase(it)) },
                alcoholStampsArray = model.alcoholStamps?.let { ArrayList(it) },
                quantity = model.quantity,
                productVariationId = model.productVariationId ?: UuidUtil.NIL_UUID,
                salePrice = model.salePrice?.value,
                customProductName = model.customProductName,
                isGift = model.isGift,
                discount = model.discount,
                menuModifiers = ArrayList(detailMenuModifierMapper.toDataBase(model.menuModifiers)),
                productVariationPrice = model.productVariationPrice?.value,
                productUnitId = model.productUnitId,
                menuProductId = model.menuProductId,
                menuName = model.menuName,
                variationName = model.variationName,
                productVariationTaxSection = model.productVariationTaxSection,
                markingData = ArrayList(markingDataMapper.toDataBase(model.markingData)),
                paymentMethod = model.paymentType?.let { paymentMethodMapper.toDataBase(it) },
                customPaymentAmount = model.customPaymentAmount,
                paymentObjectType = model.paymentObjectType.let {
                    // Stored form of the payment object type, reversed by
                    // PaymentObjectTypeCCSDto.from in toNetwork.
                    PaymentObjectTypeCCSDto.to(it)
                },
                productVariationStCode = model.productVariationStCode,
                isMarked = model.isMarked,
                isExcise = model.isExcise,
                positionNumber = model.positionNumber,
                packCount = model.packCount
        )
    }

    /**
     * Builds the network line item. Any productVariationId equal to NIL_UUID is sent as null, and
     * present prices are wrapped back into PriceCCSDto. The alcohol stamps list is passed through
     * as it is, without copying.
     */
    override fun toNetwork(model: Details): DetailsCCSDto {
        return DetailsCCSDto(
                appliedLoyaltyCampaignIds = model.appliedLoyaltyCampaignIds?.let { ArrayList(appliedLoyaltyCampaignInfoMapper.toNetwork(it)) },
                alcoholStamps = model.alcoholStampsArray,
                quantity = model.quantity,
                productVariationId = model.productVariationId.takeIf { it != UuidUtil.NIL_UUID },
                salePrice = model.salePrice?.let { PriceCCSDto(it) },
                customProductName = model.customProductName,
                isGift = model.isGift,
                discount = model.discount,
                menuModifiers = detailMenuModifierMapper.toNetwork(model.menuModifiers),
                productVariationPrice = model.productVariationPrice?.let { PriceCCSDto(it) },
                productUnitId = model.productUnitId,
                menuProductId = model.menuProductId,
                menuName = model.menuName,
                variationName = model.variationName,
                productVariationTaxSection = model.productVariationTaxSection,
                markingData = markingDataMapper.toNetwork(
                        model.markingData.filterNot {
                            // Marking entries whose productVariationId is NIL_UUID are dropped
                            // unless the detail is a PVZ detail. For example, with one NIL_UUID
                            // entry and one real entry and isPvzDetails false, only the real entry
                            // is sent. With isPvzDetails true, both are sent. toDataBase does not
                            // filter, so the stored list keeps every entry.
                            it.productVariationId == UuidUtil.NIL_UUID &&
                                    !model.isPvzDetails
                        }
                ),
                paymentType = model.paymentMethod?.let { paymentMethodMapper.toNetwork(it) },
                customPaymentAmount = model.customPaymentAmount,
                paymentObjectType = model.paymentObjectType.let {
                    PaymentObjectTypeCCSDto.from(it)
                },
                productVariationStCode = model.productVariationStCode,
                isMarked = model.isMarked,
                isExcise = model.isExcise,
                positionNumber = model.positionNumber,
                packCount = model.packCount
        )
    }
}
