/*
 * Describes one loyalty card discount value record exchanged with the cloud cache server.
 */
package ru.altevel.loyalty.data.network.model

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import java.util.UUID
import ru.altevel.base.data.network.model.InnerEntityIdDto

/**
 * The card is referenced through a nested InnerEntityIdDto, while its category is a plain UUID in
 * loyaltyCardCategoryId. Every field except id and isDeleted may be null.
 */
data class LoyaltyCardDiscountValueCCSDto(
    @SerializedName("id")
    val id: UUID,

    @SerializedName("isDeleted")
    val isDeleted: Boolean,

    @SerializedName("discountPercent")
    val discountPercent: BigDecimal?,

    @SerializedName("loyaltyCard")
    val loyaltyCard: InnerEntityIdDto?,

    @SerializedName("loyaltyCardCategoryId")
    val loyaltyCardCategoryId: UUID?,
)
