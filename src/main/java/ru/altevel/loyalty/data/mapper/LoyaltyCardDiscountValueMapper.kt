/*
 * Converts loyalty card discount values between the network DTO and the database model. The scalar
 * fields are copied one to one in both directions. The linked card travels only as its id: inbound
 * it becomes a bare LoyaltyCard holding that id, and outbound it is wrapped in an
 * InnerEntityIdDto.
 */
package ru.altevel.loyalty.data.mapper

import javax.inject.Inject

import ru.altevel.base.data.mapper.IDataMapper
import ru.altevel.base.data.network.model.InnerEntityIdDto
import ru.altevel.base.di.PerApp
import ru.altevel.loyalty.data.db.model.LoyaltyCard
import ru.altevel.loyalty.data.db.model.LoyaltyCardDiscountValue
import ru.altevel.loyalty.data.network.model.LoyaltyCardDiscountValueCCSDto

@PerApp
class LoyaltyCardDiscountValueMapper @Inject constructor() :
    IDataMapper<LoyaltyCardDiscountValue, LoyaltyCardDiscountValueCCSDto> {

    override fun toDataBase(model: LoyaltyCardDiscountValueCCSDto): LoyaltyCardDiscountValue =
        LoyaltyCardDiscountValue().apply {
            id = model.id
            isDeleted = model.isDeleted
            discountPercent = model.discountPercent
            loyaltyCardCategoryId = model.loyaltyCardCategoryId
            // A missing card on the DTO leaves the link null. The stub sets only id, so its other
            // fields keep whatever LoyaltyCard() gives them.
            loyaltyCard = model.loyaltyCard?.let {
                LoyaltyCard().apply {
                    id = it.id
                }
            }
        }

    override fun toNetwork(model: LoyaltyCardDiscountValue): LoyaltyCardDiscountValueCCSDto {
        // A model with no card gives a null loyaltyCard in the DTO, not a wrapper around nothing.
        return LoyaltyCardDiscountValueCCSDto(
            id = model.id,
            isDeleted = model.isDeleted,
            discountPercent = model.discountPercent,
            loyaltyCard = model.loyaltyCard?.id?.let { InnerEntityIdDto(it) },
            loyaltyCardCategoryId = model.loyaltyCardCategoryId
        )
    }
}
