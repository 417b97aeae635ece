/*
 * Holds one storehouse as Gson reads it, with its ids as UUIDs and its sell points as plain
 * strings.
 */
package ru.altevel.upd.data.network.model

import com.google.gson.annotations.SerializedName
import java.util.UUID

data class Storehouse (
    @SerializedName("id")
    val id: UUID,

    @SerializedName("address")
    val address: String?,

    @SerializedName("code")
    val code: String?,

    @SerializedName("name")
    val name: String,

    @SerializedName("sellPointGroupId")
    val sellPointGroupId: UUID,

    @SerializedName("sellPoints")
    val sellPoints: List<String>
)
