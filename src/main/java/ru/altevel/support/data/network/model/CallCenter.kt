/*
 * Gson model that pairs a support phone number with how prominently it is shown.
 */
package ru.altevel.support.data.network.model

import com.google.gson.annotations.SerializedName

const val DEFAULT_SUPPORT_PHONE = "8 800 555 01 00"

/**
 * Because every parameter has a default, a no-argument constructor exists, so Gson keeps these
 * defaults for absent keys. An explicit JSON null still overwrites them.
 */
data class CallCenter(
    @SerializedName("number")
    var number: String = DEFAULT_SUPPORT_PHONE,
    @SerializedName("visualizationLevel")
    var visualizationLevel: VisualizationLevel = VisualizationLevel.DEFAULT
)
