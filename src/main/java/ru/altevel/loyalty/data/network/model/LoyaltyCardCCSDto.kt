/*
 * Describes one loyalty card record exchanged with the cloud cache server, with JSON keys matching
 * the property names.
 */
package ru.altevel.loyalty.data.network.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.google.gson.annotations.SerializedName
import java.util.UUID
import ru.altevel.base.data.network.model.InnerEntityIdDto

/**
 * Only id and isDeleted are non-nullable. The category arrives as a nested InnerEntityIdDto
 * object, not a bare UUID, and Jackson skips unknown JSON keys.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class LoyaltyCardCCSDto(
    @SerializedName("id")
    val id: UUID,

    @SerializedName("isDeleted")
    val isDeleted: Boolean,

    @SerializedName("clientId")
    val clientId: UUID?,

    @SerializedName("creatorId")
    val creatorId: UUID?,

    @SerializedName("loyaltyCardCategory")
    val loyaltyCardCategory: InnerEntityIdDto?,

    @SerializedName("number")
    val number: String?,
)
