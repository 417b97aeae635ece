/*
 * Scale of type UNKNOWN whose connection calls do nothing and whose every reading is a new
 * all-null model, so isNull() is always true.
 */
package ru.altevel.scales.domain.model

import ru.altevel.scales.sdk_pos.model.ScaleType

class UnknownScales : Scales {
    override val type = ScaleType.UNKNOWN
    override val commonWeightModel: CommonWeightModel
        get() = CommonWeightModel()

    override fun initConnection() {
    }

    override fun close() {
    }
}
