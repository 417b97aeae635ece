/*
 * Holds one order cancellation reason as read from network JSON, keyed by its UUID id.
 */
package ru.altevel.order.data.network.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * Jackson skips JSON fields with no matching property instead of failing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class OrderCancelReasonCCSDto(
    @SerializedName("id")
    val id: UUID,
    @SerializedName("isDeleted")
    val isDeleted: Boolean = false,
    @SerializedName("name")
    val name: String? = null
)
