/*
 * Holds a client's name and inn, both mutable and defaulting to null.
 */
package ru.altevel.order.data.network.model

import com.google.gson.annotations.SerializedName

data class ClientDataCCSDto(
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("inn")
    var inn: String? = null
)
