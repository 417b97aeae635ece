/*
 * Describes an order type read from the remote service, with Jackson skipping unknown JSON keys.
 */
package ru.altevel.order.data.network.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.google.gson.annotations.SerializedName

import java.util.UUID

import ru.altevel.order.data.db.model.OrderSign

/**
 * Every field but id has a default: not deleted, no name, defaultOrder true and no order sign.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class OrderTypeCCSDto(
    @SerializedName("id")
    val id: UUID,
    @SerializedName("isDeleted")
    val isDeleted: Boolean = false,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("defaultOrder")
    val defaultOrder: Boolean = true,
    @SerializedName("orderSign")
    val orderSign: OrderSign? = null,
)
