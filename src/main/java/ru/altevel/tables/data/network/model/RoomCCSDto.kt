/*
 * Server room record, mapped for Jackson and Gson, with an optional name and sell point id.
 */
package ru.altevel.tables.data.network.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.google.gson.annotations.SerializedName
import java.util.UUID

@JsonIgnoreProperties(ignoreUnknown = true)
class RoomCCSDto(
    @SerializedName("id")
    val id: UUID,
    @SerializedName("isDeleted")
    val isDeleted: Boolean = false,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("sellPointId")
    val sellPointId: UUID? = null
)
