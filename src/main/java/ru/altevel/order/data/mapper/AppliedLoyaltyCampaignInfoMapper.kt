/*
 * Maps the loyalty campaign applied to an order between its network and stored forms. The campaign
 * id is copied as is, while the discount travels wrapped in a PriceCCSDto on the network side and
 * as a bare BigDecimal in storage.
 */
package ru.altevel.order.data.mapper

import java.math.BigDecimal

import javax.inject.Inject

import ru.altevel.base.data.mapper.IDataMapper
import ru.altevel.base.di.PerApp
import ru.altevel.mainmenu.data.network.model.PriceCCSDto
import ru.altevel.order.data.db.model.AppliedLoyaltyCampaignInfo
import ru.altevel.order.data.network.model.AppliedLoyaltyCampaignInfoCCSDto

@PerApp
class AppliedLoyaltyCampaignInfoMapper @Inject constructor() :
        IDataMapper<AppliedLoyaltyCampaignInfo, AppliedLoyaltyCampaignInfoCCSDto> {

    override fun toDataBase(model: AppliedLoyaltyCampaignInfoCCSDto): AppliedLoyaltyCampaignInfo =
            AppliedLoyaltyCampaignInfo(
                    loyaltyCampaignId = model.loyaltyCampaignId,
                    discountValue = model.discountValue?.value
            )

    /**
     * A stored null discount is sent as PriceCCSDto(0), so null does not survive a round trip:
     * toDataBase then reads it back as zero.
     */
    override fun toNetwork(model: AppliedLoyaltyCampaignInfo): AppliedLoyaltyCampaignInfoCCSDto =
            AppliedLoyaltyCampaignInfoCCSDto(
                    loyaltyCampaignId = model.loyaltyCampaignId,
                    discountValue = PriceCCSDto(model.discountValue ?: BigDecimal.ZERO)
            )
}
