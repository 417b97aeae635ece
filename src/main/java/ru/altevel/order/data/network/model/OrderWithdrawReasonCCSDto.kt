/*
 * Withdraw reason record from the network, keyed by UUID; Gson maps keys by SerializedName and
 * Jackson skips unknown keys.
 */
package ru.altevel.order.data.network.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.google.gson.annotations.SerializedName

import java.util.UUID

@JsonIgnoreProperties(ignoreUnknown = true)
data class OrderWithdrawReasonCCSDto(
    @SerializedName("id")
    val id: UUID,

    @SerializedName("isDeleted")
    val isDeleted: Boolean = false,

    @SerializedName("name")
    val name: String? = null,
)
