/*
 * Holds an optional Vat, read from JSON key "type", plus nullable byte codes.
 */
package ru.zenlalio.print.lib.data.model

import com.google.gson.annotations.SerializedName

data class VatType(
    @SerializedName("type")
    val vat: Vat? = null,

    @SerializedName("vatCode")
    val vatCode: Byte? = null,

    @SerializedName("salesCode")
    val salesCode: Byte? = null
)
