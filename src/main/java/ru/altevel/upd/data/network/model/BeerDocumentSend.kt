/*
 * Groups a list of codes with participant INN, KPP and FIAS identifiers, named for JSON through
 * Gson's SerializedName.
 */
package ru.altevel.upd.data.network.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable val without a default, so each one must be passed at construction,
 * even if only as null.
 */
data class BeerDocumentSend(
    @SerializedName("codes") val codes: List<Code>?,
    @SerializedName("participantInn") val participantInn: String?,
    @SerializedName("participantKpp") val participantKpp: String?,
    @SerializedName("fiasId") val fiasId: String?,
) {
    /**
     * Both dates stay plain strings, with no parsing or format check.
     */
    data class Code(
        @SerializedName("cis") val cis: String?,
        @SerializedName("connectDate") val connectDate: String?,
        @SerializedName("expirationDate") val expirationDate: String?,
    )
}
