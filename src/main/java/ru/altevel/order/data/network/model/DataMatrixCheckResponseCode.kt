package ru.altevel.order.data.network.model

import java.util.Date

/**
 * The check result for one code of a DataMatrixCheckResponse. Every flag may be absent.
 */
data class DataMatrixCheckResponseCode(
    val cis: String,
    val valid: Boolean?,
    val verified: Boolean?,
    val isBlocked: Boolean?,
    val sold: Boolean?,
    val utilised: Boolean?,
    val realizable: Boolean?,
    val grayZone: Boolean?,
    val isOwner: Boolean?,
    val producerInn: String?,
    val expireDate: Date?
)
