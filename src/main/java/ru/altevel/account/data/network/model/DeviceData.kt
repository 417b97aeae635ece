/*
 * Device fields read from JSON, with unknown properties ignored and absent ones left null.
 */
package ru.altevel.account.data.network.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class DeviceData(
    @field:JsonProperty("uid") var uid: String? = null,
    @field:JsonProperty("orderNumberPrefix") var orderNumberPrefix: String? = null
)
