/*
 * Common contract for a scale: its type, its current reading, and opening and closing its
 * connection.
 */
package ru.altevel.scales.domain.model

import ru.altevel.scales.sdk_pos.model.ScaleType

interface Scales {
    val type: ScaleType
    val commonWeightModel: CommonWeightModel

    fun initConnection()
    fun close()
}
