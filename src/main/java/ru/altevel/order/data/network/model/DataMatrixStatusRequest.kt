package ru.altevel.order.data.network.model

/**
 * One code to look up. requestType defaults to km, the kind for ordinary marked goods.
 */
data class DataMatrixStatusRequest(
    val dmcodes: String,
    val requestType: DMRequestType = DMRequestType.km
)
