package ru.altevel.order.data.network.model

import java.math.BigDecimal
import java.util.Date

/**
 * What the marking service knows about one code. requestedCis echoes the code that was asked for;
 * the other fields may be absent.
 */
data class DataMatrixCisInfo(
    val requestedCis: String,
    val productName: String?,
    val ownerInn: String?,
    val ownerName: String?,
    val status: String?,
    val expirationDate: Date?,
    val volumeSpecialPack: BigDecimal?
)
