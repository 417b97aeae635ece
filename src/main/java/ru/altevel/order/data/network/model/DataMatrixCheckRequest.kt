/*
 * Request body listing the codes to check, with an optional inn that defaults to null.
 */
package ru.altevel.order.data.network.model

data class DataMatrixCheckRequest(
    val codes: List<String>,
    val inn: String? = null
)
