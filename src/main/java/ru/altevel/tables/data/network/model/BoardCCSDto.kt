/*
 * Board record as received from the server, readable by both Jackson and Gson, with an optional
 * nested room.
 */
package ru.altevel.tables.data.network.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.google.gson.annotations.SerializedName
import java.util.UUID

@JsonIgnoreProperties(ignoreUnknown = true)
data class BoardCCSDto(
    @SerializedName("id")
    val id: UUID,
    @SerializedName("isDeleted")
    val isDeleted: Boolean = false,
    @SerializedName("room")
    val room: RoomCCSDto? = null
)
