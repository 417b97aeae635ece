/*
 * Pairs the fixed variation with the saved marking data, so the rules branch emits the same pair
 * type as the known-data branch.
 */
package ru.altevel.mainmenu.presentation.menu.presenter

import ru.altevel.mainmenu.data.db.model.MarkingData
import ru.altevel.mainmenu.data.db.model.ProductVariation

internal class HandleDataMatrixPairLambda(
    private val pv: ProductVariation
) : (MarkingData) -> Pair<ProductVariation, MarkingData> {

    override fun invoke(insertedMarkingData: MarkingData): Pair<ProductVariation, MarkingData> {
        return Pair(pv, insertedMarkingData)
    }
}
