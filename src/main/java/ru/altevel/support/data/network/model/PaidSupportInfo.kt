/*
 * Paid-support response. With no @SerializedName, Gson matches JSON keys to these exact property
 * names.
 */
package ru.altevel.support.data.network.model

data class PaidSupportInfo(
    val from: Long,
    val to: Long,
    val name: String,
    val email: String,
    val address: String,
    val phone: String
)
