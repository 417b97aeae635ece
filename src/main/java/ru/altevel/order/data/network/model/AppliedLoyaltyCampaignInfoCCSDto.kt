/*
 * Records which loyalty campaign was applied and the discount it gave as a PriceCCSDto. Both
 * fields default to null.
 */
package ru.altevel.order.data.network.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.UUID
import ru.altevel.mainmenu.data.network.model.PriceCCSDto

/**
 * Jackson skips unknown JSON keys here instead of failing, and Serializable allows Java
 * serialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class AppliedLoyaltyCampaignInfoCCSDto(

    @SerializedName("loyaltyCampaignId")
    var loyaltyCampaignId: UUID? = null,

    @SerializedName("discountValue")
    var discountValue: PriceCCSDto? = null

) : Serializable
