/*
 * Converts loyalty cards between the network DTO and the database model, copying the scalar fields
 * and reducing the linked category to its id in both directions. Inbound data is normalised: a
 * null number becomes an empty string, and a missing creator is filled in.
 */
package ru.altevel.loyalty.data.mapper

import java.util.UUID

import javax.inject.Inject

import ru.altevel.base.data.mapper.IDataMapper
import ru.altevel.base.data.network.model.InnerEntityIdDto
import ru.altevel.base.di.PerApp
import ru.altevel.loyalty.data.db.model.LoyaltyCard
import ru.altevel.loyalty.data.db.model.LoyaltyCardCategory
import ru.altevel.loyalty.data.network.model.LoyaltyCardCCSDto

@PerApp
class LoyaltyCardMapper @Inject constructor() : IDataMapper<LoyaltyCard, LoyaltyCardCCSDto> {

    override fun toDataBase(model: LoyaltyCardCCSDto): LoyaltyCard =
        LoyaltyCard().apply {
            id = model.id
            isDeleted = model.isDeleted
            number = model.number.orEmpty()
            clientId = model.clientId
            // Each call with a null creatorId generates a new random UUID, so mapping the same DTO
            // twice yields two different creator ids.
            creatorId = model.creatorId ?: UUID.randomUUID()

            // The category is a stub that carries only the id. A null category on the DTO leaves
            // the link null.
            loyaltyCardCategory = model.loyaltyCardCategory?.let { category ->
                LoyaltyCardCategory().apply {
                    id = category.id
                }
            }
        }

    override fun toNetwork(model: LoyaltyCard): LoyaltyCardCCSDto =
        LoyaltyCardCCSDto(
            id = model.id,
            isDeleted = model.isDeleted,
            number = model.number.orEmpty(),
            clientId = model.clientId,
            creatorId = model.creatorId,
            loyaltyCardCategory = model.loyaltyCardCategory
                ?.let { InnerEntityIdDto(it.id) }
        )
}
