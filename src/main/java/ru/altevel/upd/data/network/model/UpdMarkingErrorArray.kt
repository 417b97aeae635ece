/*
 * Same code and description keys as UpdMarkingError, but this model reads payload as a list of
 * strings.
 */
package ru.altevel.upd.data.network.model

import com.google.gson.annotations.SerializedName

data class UpdMarkingErrorArray(
    @SerializedName("code") override val code: String?,
    @SerializedName("description") override val description: String?,
    @SerializedName("payload") val updErrorPayload: List<String>?
) : IUpdMarkingError
