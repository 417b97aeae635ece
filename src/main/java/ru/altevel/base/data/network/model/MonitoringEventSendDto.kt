/*
 * Payload for a monitoring event, carrying company, device, version and serial number alongside a
 * list of string data entries.
 */
package ru.altevel.base.data.network.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.google.gson.annotations.SerializedName

/**
 * Gson takes its key names from SerializedName on the fields, so serialNumber travels as "sn";
 * Jackson skips unknown keys when reading.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class MonitoringEventSendDto(

    @field:SerializedName("companyId")
    var companyId: String? = null,

    @field:SerializedName("deviceId")
    var deviceId: String? = null,

    @field:SerializedName("version")
    val version: String = "",

    @field:SerializedName("sn")
    val serialNumber: String = "",

    @field:SerializedName("data")
    val data: List<String> = emptyList()
)
