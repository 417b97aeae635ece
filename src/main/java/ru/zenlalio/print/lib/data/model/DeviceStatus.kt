/*
 * Device status snapshot; Gson maps each field from the JSON key in its SerializedName annotation.
 */
package ru.zenlalio.print.lib.data.model

import com.google.gson.annotations.SerializedName

data class DeviceStatus(

    @SerializedName("blocked") val blocked: Boolean,
    @SerializedName("coverOpened") val coverOpened: Boolean,
    @SerializedName("currentDateTime") val currentDateTime: String,
    @SerializedName("fiscal") val fiscal: Boolean,
    @SerializedName("fnFiscal") val fnFiscal: Boolean,
    @SerializedName("fnPresent") val fnPresent: Boolean,
    @SerializedName("paperPresent") val paperPresent: Boolean,
    @SerializedName("cashDrawerOpened") val cashDrawerOpened: Boolean,
    @SerializedName("shift") val shift: ShiftState
) {
    /**
     * True only if all three flags are true; fiscal and fnPresent true with fnFiscal false gives
     * false.
     */
    fun isFiscalized(): Boolean = fiscal && fnPresent && fnFiscal
}
