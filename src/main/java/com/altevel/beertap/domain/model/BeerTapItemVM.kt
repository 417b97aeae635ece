/*
 * One tap's display row: id, name, assigned marking quantities, formatted expiry date and
 * variation; all but id may be null.
 */
package com.altevel.beertap.domain.model

import java.math.BigDecimal
import java.util.UUID
import ru.altevel.mainmenu.data.db.model.MarkingData
import ru.altevel.mainmenu.data.db.model.ProductVariation

data class BeerTapItemVM(
    val id: UUID,
    val tapName: String?,
    val capacity: BigDecimal?,
    val remainder: BigDecimal?,
    val validTill: String?,
    val markingData: MarkingData?,
    val variation: ProductVariation?
)
