/*
 * Display levels for the call-center number, read from lowercase JSON strings.
 */
package ru.altevel.support.data.network.model

import com.google.gson.annotations.SerializedName

enum class VisualizationLevel {
    /**
     * Gson yields null rather than failing when it meets an unmapped string.
     */
    @SerializedName("default")
    DEFAULT,
    @SerializedName("accented")
    ACCENTED
}
