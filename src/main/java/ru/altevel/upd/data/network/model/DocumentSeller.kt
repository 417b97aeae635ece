/*
 * Gson model of a document's seller, where inn and name are required and kpp and status are
 * optional.
 */
package ru.altevel.upd.data.network.model

import com.google.gson.annotations.SerializedName

data class DocumentSeller(
    @SerializedName("inn")
    val inn: String,
    @SerializedName("kpp")
    val kpp: String?,
    @SerializedName("name")
    val name: String,
    @SerializedName("status")
    val status: String?
)
