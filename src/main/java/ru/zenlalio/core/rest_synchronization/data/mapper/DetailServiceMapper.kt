/*
 * Converts a detail-service line between its network DTO and its database entity in both
 * directions. Loyalty-campaign lists and payment methods go to two injected sub-mappers. Both
 * directions call the target constructor mostly by position, so argument order, not field name,
 * decides where each value lands.
 */
package ru.zenlalio.core.rest_synchronization.data.mapper

import javax.inject.Inject

import ru.altevel.base.data.mapper.IDataMapper
import ru.altevel.base.di.PerApp
import ru.altevel.mainmenu.data.network.model.PriceCCSDto
import ru.altevel.order.data.mapper.AppliedLoyaltyCampaignInfoMapper
import ru.altevel.order.data.mapper.PaymentMethodMapper
import ru.altevel.payment.data.db.model.DetailService
import ru.altevel.payment.data.network.model.DetailServiceCCSDto

/**
 * Scoped per app, so every injection point in that component reuses this instance and its two
 * sub-mappers.
 */
@PerApp
class DetailServiceMapper @Inject constructor(
    val appliedLoyaltyCampaignInfoMapper: AppliedLoyaltyCampaignInfoMapper,
    val paymentMethodMapper: PaymentMethodMapper
) : IDataMapper<DetailService, DetailServiceCCSDto> {

    override fun toDataBase(model: DetailServiceCCSDto): DetailService {
        // Nullable nested values pass through as null via ?.let. A DTO with no salePrice gives
        // null in both price slots, because salePrice.value fills two positions. A missing
        // campaign list stays null rather than becoming empty, and a present one is copied into a
        // new ArrayList.
        return DetailService(
            model.menuName,
            model.variationName,
            model.menuServiceId,
            model.serviceVariationId,
            model.serviceId,
            model.specialistId,
            model.appointmentId,
            model.parlorId,
            model.totalMinutes,
            model.salePrice?.value,
            model.productUnitId,
            model.serviceVariationTaxSection,
            model.salePrice?.value,
            model.appliedLoyaltyCampaignInfos?.let { ArrayList(appliedLoyaltyCampaignInfoMapper.toDataBase(it)) },
            model.gift,
            model.discount,
            model.quantity,
            model.customProductName,
            paymentMethod = model.paymentType?.let { paymentMethodMapper.toDataBase(it) },
            customPaymentAmount = model.customPaymentAmount,
            positionNumber = model.positionNumber,
            serviceStCode = model.serviceVariationStCode
        )
    }

    override fun toNetwork(model: DetailService): DetailServiceCCSDto {
        // The stored salePrice is wrapped into a separate PriceCCSDto for each of its two slots,
        // and serviceVariationTaxSection is written to two positions. productUnitId comes near the
        // end here, unlike its earlier place in toDataBase, so the two constructors order their
        // parameters differently and each call must be kept in step with its own target.
        return DetailServiceCCSDto(
            model.menuName,
            model.variationName,
            model.menuServiceId,
            model.serviceVariationId,
            model.serviceId,
            model.specialistId,
            model.appointmentId,
            model.parlorId,
            model.totalMinutes,
            model.salePrice?.let { PriceCCSDto(it) },
            model.serviceVariationTaxSection,
            model.salePrice?.let { PriceCCSDto(it) },
            model.appliedLoyaltyCampaignInfos?.let { ArrayList(appliedLoyaltyCampaignInfoMapper.toNetwork(it)) },
            model.isGift,
            model.discount,
            model.quantity,
            model.customProductName,
            model.paymentMethod?.let { paymentMethodMapper.toNetwork(it) },
            model.customPaymentAmount,
            model.serviceVariationTaxSection,
            model.productUnitId,
            model.positionNumber,
            model.serviceStCode
        )
    }
}
