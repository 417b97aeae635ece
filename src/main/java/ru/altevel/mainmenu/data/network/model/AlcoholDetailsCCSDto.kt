/*
 * Describes alcohol details in cloud cache exchanges, with Gson field names and Jackson skipping
 * unknown properties.
 */
package ru.altevel.mainmenu.data.network.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.google.gson.annotations.SerializedName

/**
 * Defaults describe marked, packed alcohol with no code.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class AlcoholDetailsCCSDto(
        @SerializedName("alcohol")
        val alcohol: Boolean = true,

        @SerializedName("alcoholMarked")
        val alcoholMarked: Boolean = true,

        @SerializedName("alcoholUnpacked")
        val alcoholUnpacked: Boolean = false,

        @SerializedName("alcoholCode")
        val alcoholCode: String? = null
)
