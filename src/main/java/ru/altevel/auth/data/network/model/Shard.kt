/*
 * Holds one shard's server addresses parsed from JSON; only url and socketUrl are needed, and the
 * other four may be absent.
 */
package ru.altevel.auth.data.network.model

import com.fasterxml.jackson.annotation.JsonProperty

data class Shard(
    @JsonProperty("url")
    val url: String,
    @JsonProperty("socketUrl")
    val socketUrl: String,
    @JsonProperty("ccsUrl")
    val cssUrl: String? = null,
    @JsonProperty("uploadUrl")
    val uploadUrl: String? = null,
    @JsonProperty("mqttBroker")
    val mqttBroker: String? = null,
    @JsonProperty("alias")
    val alias: String? = null
)
