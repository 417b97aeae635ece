/*
 * Bundles the inputs for adding one item to an order: the variation, selected modifiers with their
 * per-item price, quantity, category, stamps, optional price value and pack count, marking data
 * and a remainder-check flag.
 */
package ru.altevel.order.domain.model

import java.math.BigDecimal
import java.util.UUID
import ru.altevel.mainmenu.data.db.model.MarkingData
import ru.altevel.mainmenu.data.db.model.MenuModifierAndGroup
import ru.altevel.mainmenu.domain.model.VariationModel

data class AddOrderItemParams(
    val variation: VariationModel,
    val modifierAndGroupArrayList: List<MenuModifierAndGroup>,
    val modifiersPriceForOneItem: BigDecimal,
    val quantity: BigDecimal, // количество
    val currentMenuCategoryId: UUID?,
    val stamps: List<String>?,
    val priceValue: BigDecimal?,
    val markingData: List<MarkingData>,
    val checkRemainders: Boolean,
    val packCount: BigDecimal?,
)
