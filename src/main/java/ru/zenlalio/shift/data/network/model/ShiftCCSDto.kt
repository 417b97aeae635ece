/*
 * Holds one shift record for network exchange, mapped to JSON keys by Gson's SerializedName. id
 * and isDeleted are fixed once built, while the remaining fields stay mutable. The data field
 * carries the nested RegisterShiftData.
 */
package ru.zenlalio.shift.data.network.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * With Jackson, JSON keys that match no property are skipped instead of failing deserialization.
 * When the constructor is called directly, the defaults below apply, such as an empty cashierName
 * and isFiscals set to true.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ShiftCCSDto(
        @SerializedName("id")
        val id: UUID,
        @SerializedName("isDeleted")
        val isDeleted: Boolean = false,
        @SerializedName("number")
        var number: String? = null,
        @SerializedName("openedAt")
        var openedAt: Long? = null,
        @SerializedName("closedAt")
        var closedAt: Long? = null,
        @SerializedName("deviceId")
        var deviceId: UUID? = null,
        @SerializedName("companyId")
        var companyId: String? = null,
        @SerializedName("cashierName")
        var cashierName: String = "",
        @SerializedName("cashierId")
        var cashierId: UUID? = null,
        @SerializedName("registerName")
        var registerName: String? = null,
        @SerializedName("fiscalDriveNumber")
        var fiscalDriveNumber: String? = null,
        @SerializedName("isFiscals")
        var isFiscals: Boolean = true,
        @SerializedName("data")
        var data: RegisterShiftData = RegisterShiftData()
)
