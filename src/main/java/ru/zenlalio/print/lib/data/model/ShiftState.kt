/*
 * Lists shift states, which Gson reads and writes as lowercase names.
 */
package ru.zenlalio.print.lib.data.model

import com.google.gson.annotations.SerializedName

enum class ShiftState {
    @SerializedName("closed")
    CLOSED,

    @SerializedName("opened")
    OPENED,

    @SerializedName("expired")
    EXPIRED
}
