/*
 * Gson-mapped order details with an optional manual discount plus lists of item and service detail
 * records.
 */
package ru.altevel.payment.data.network.model

import com.google.gson.annotations.SerializedName
import ru.altevel.loyalty.data.network.model.DiscountCCSDto

/**
 * Mutable properties default to no discount and two empty lists when built without arguments.
 */
data class OrderDetailsCCSDto(
    @SerializedName("manualDiscount")
    var manualDiscount: DiscountCCSDto? = null,
    @SerializedName("details")
    var details: List<DetailsCCSDto> = arrayListOf(),
    @SerializedName("serviceDetails")
    var serviceDetails: List<DetailServiceCCSDto> = arrayListOf()
)
