/*
 * Pairs an item id with its stock quantity as received over the network.
 */
package ru.altevel.mainmenu.data.network.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.google.gson.annotations.SerializedName

import java.math.BigDecimal
import java.util.UUID

/**
 * quantity defaults to zero when it is not passed to the constructor.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class RemaindersCCSDto(
    @SerializedName("id")
    val id: UUID,

    @SerializedName("quantity")
    val quantity: BigDecimal = BigDecimal.ZERO
)
