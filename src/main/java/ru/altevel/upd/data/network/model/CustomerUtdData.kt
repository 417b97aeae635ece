/*
 * Gson-mapped payload that joins a DocumentData with a signed ReceiptConfirmation under menu and
 * storehouse UUIDs, plus an optional token, vendor code and error-ignoring flag.
 */
package ru.altevel.upd.data.network.model

import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * Only crptToken, vendorCode and ignoreErrors are declared nullable, so callers must handle their
 * absence.
 */
data class CustomerUtdData(
        @SerializedName("crptToken")
        val crptToken: String?,
        @SerializedName("documentData")
        val documentData: DocumentData,
        @SerializedName("menuId")
        val menuId: UUID,
        @SerializedName("signedBuyerUtd")
        val signedBuyerUtd: ReceiptConfirmation,
        @SerializedName("storehouseId")
        val storehouseId: UUID,
        @SerializedName("vendorCode")
        val vendorCode: String?,
        @SerializedName("ignoreErrors")
        val ignoreErrors: Boolean?
)
