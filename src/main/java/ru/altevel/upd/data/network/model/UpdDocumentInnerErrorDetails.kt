/*
 * Identifies one failing item by a title and its GTIN, as Gson reads it.
 */
package ru.altevel.upd.data.network.model

import com.google.gson.annotations.SerializedName

data class UpdDocumentInnerErrorDetails (
    @SerializedName("title")
    val title: String,
    @SerializedName("gtin")
    val gtin: String
)
