/*
 * Checked exception whose parameters all have defaults, so a thrower names only the ones it knows.
 * The modifier and marking lists default to empty and the per-item modifiers price to zero. The
 * id, category id, stamps, price, quantity and pack count default to null, so a catcher must check
 * them before use.
 */
package ru.altevel.mainmenu.domain.exceptions

import java.math.BigDecimal
import java.util.UUID

import ru.altevel.mainmenu.data.db.model.MarkingData
import ru.altevel.mainmenu.data.db.model.MenuModifierAndGroup

class ZeroRemaindersException(
    val id: UUID? = null,
    val modifiers: List<MenuModifierAndGroup> = emptyList(),
    val modifiersPriceForOneItem: BigDecimal = BigDecimal.ZERO,
    val categoryId: UUID? = null,
    val markingData: List<MarkingData> = emptyList(),
    val stamps: List<String>? = null,
    val price: BigDecimal? = null,
    val quantity: BigDecimal? = null,
    val packCount: BigDecimal? = null
) : Exception()
