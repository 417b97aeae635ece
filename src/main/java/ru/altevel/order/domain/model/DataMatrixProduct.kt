/*
 * Data class pairing a product variation with optional marking data, a save flag and an optional
 * weight.
 */
package ru.altevel.order.domain.model

import java.math.BigDecimal
import ru.altevel.mainmenu.data.db.model.MarkingData
import ru.altevel.mainmenu.data.db.model.ProductVariation

data class DataMatrixProduct(
    val variation: ProductVariation,
    val markingData: MarkingData?,
    val save: Boolean,
    val weight: BigDecimal?
)
