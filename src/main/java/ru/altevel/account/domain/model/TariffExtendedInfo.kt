/*
 * Holds a subscription's tariff, expiry, status and device count, read through the Gson field
 * names given.
 */
package ru.altevel.account.domain.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.google.gson.annotations.SerializedName
import org.joda.time.LocalDateTime

/**
 * isActive compares status exactly, so "active" yields false; Jackson leaves it out of its output.
 */
data class TariffExtendedInfo(
    @SerializedName("tariff") val tariff: TariffExtendedData,
    @SerializedName("expired") val expired: LocalDateTime,
    @SerializedName("status") val status: String,
    @SerializedName("devicesCount") val devicesCount: Int,
) {

    /**
     * True - subscription status is ACTIVE.
     * False - any other status.
     */
    @Suppress("unused")
    @get:JsonIgnore
    val isActive: Boolean get() = status == "ACTIVE"
}
