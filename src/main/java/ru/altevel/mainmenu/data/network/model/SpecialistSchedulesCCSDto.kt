/*
 * Holds one specialist schedule record read from JSON. Gson binds each field by its
 * SerializedName, and Jackson also reads the data key. Every field except isDeleted is nullable,
 * so callers must null-check the ids and lists.
 */
package ru.altevel.mainmenu.data.network.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * Jackson skips unknown JSON keys here instead of failing, and scheduleData is filled from the key
 * data rather than from its own property name.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class SpecialistSchedulesCCSDto(
    @SerializedName("id")
    val id: UUID?,

    @SerializedName("isDeleted")
    val isDeleted: Boolean,

    @SerializedName("specialistId")
    val specialistId: UUID?,

    @SerializedName("sellPointId")
    val sellPointId: UUID?,

    @SerializedName("dateFrom")
    val dateFrom: List<Int>? = emptyList(),

    @SerializedName("dateTo")
    val dateTo: List<Int>? = emptyList(),

    @SerializedName("data")
    @JsonProperty("data")
    val scheduleData: List<ScheduleData>? = emptyList()
)
