/*
 * Describes one schedule slot as three integer lists for the date, the start time and the finish
 * time.
 */
package ru.altevel.mainmenu.data.network.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.google.gson.annotations.SerializedName

/**
 * Each list defaults to empty, and nothing here checks their lengths or value ranges.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ScheduleData(
    @SerializedName("date")
    val date: List<Int> = emptyList(),

    @SerializedName("startTime")
    val startTime: List<Int> = emptyList(),

    @SerializedName("finishTime")
    val finishTime: List<Int> = emptyList()
)
