/*
 * Supplier details from the network; every field is nullable, and phone holds a list of strings.
 */
package ru.altevel.order.data.network.model

import com.google.gson.annotations.SerializedName

data class SupplierDataCCSDto(
    @SerializedName("name")
    val name: String?,

    @SerializedName("phone")
    val phone: List<String>?,

    @SerializedName("inn")
    val inn: String?,
)
