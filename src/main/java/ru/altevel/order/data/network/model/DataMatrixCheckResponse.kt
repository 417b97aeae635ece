/*
 * Check result with a status code, a description, a nullable list of per-code results, a request
 * id and a timestamp.
 */
package ru.altevel.order.data.network.model

data class DataMatrixCheckResponse(
    val code: Int,
    val description: String,
    val codes: List<DataMatrixCheckResponseCode>?,
    val reqId: String,
    val reqTimestamp: Long
)
