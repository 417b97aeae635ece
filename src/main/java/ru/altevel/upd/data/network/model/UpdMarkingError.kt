/*
 * Gson model of a marking error whose payload is one UpdErrorPayload object, exposed through
 * IUpdMarkingError.
 */
package ru.altevel.upd.data.network.model

import com.google.gson.annotations.SerializedName

data class UpdMarkingError(
    @SerializedName("code") override val code: String?,
    @SerializedName("description") override val description: String?,
    @SerializedName("payload") val updErrorPayload: UpdErrorPayload?
) : IUpdMarkingError
