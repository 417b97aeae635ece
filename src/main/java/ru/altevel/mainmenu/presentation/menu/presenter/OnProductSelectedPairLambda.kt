/*
 * Logs the found record's id, stamps it with the original scanned string and pairs it with the
 * fixed variation.
 */
package ru.altevel.mainmenu.presentation.menu.presenter

import ru.altevel.base.utils.extensions.timber
import ru.altevel.mainmenu.data.db.model.MarkingData
import ru.altevel.mainmenu.data.db.model.ProductVariation

internal class OnProductSelectedPairLambda(
    private val presenter: BaseMenuPresenter<*>,
    private val pv: ProductVariation,
    private val initialScannedString: String
) : (MarkingData) -> Pair<ProductVariation, MarkingData> {

    override fun invoke(markingData: MarkingData): Pair<ProductVariation, MarkingData> {
        presenter.timber().d("Found dm: id=" + markingData.id)
        // The record is changed in place, so later steps work with exactly the string that was
        // scanned.
        markingData.realDataMatrix = initialScannedString
        return Pair(pv, markingData)
    }
}
