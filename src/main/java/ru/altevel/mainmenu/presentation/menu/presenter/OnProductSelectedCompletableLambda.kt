/*
 * Adds the chosen variation to the order through presenter.tryToAddToOrder. When the scanned
 * string parses as a DataMatrix for the variation's product type and carries a weight, that weight
 * replaces the caller's weight model.
 */
package ru.altevel.mainmenu.presentation.menu.presenter

import io.reactivex.CompletableSource
import java.math.BigDecimal
import ru.altevel.mainmenu.data.db.model.MarkingData
import ru.altevel.mainmenu.data.db.model.ProductVariation
import ru.altevel.mainmenu.domain.model.WeightBarcodeModel

/** Adds the selected variation to the order, taking the weight from the DataMatrix if it has one. */
internal class OnProductSelectedCompletableLambda(
    private val weightBarcodeModel: WeightBarcodeModel?,
    private val presenter: BaseMenuPresenter<*>,
    private val initialScannedString: String
) : (Pair<ProductVariation, MarkingData?>) -> CompletableSource {

    override fun invoke(pair: Pair<ProductVariation, MarkingData?>): CompletableSource {
        val pv = pair.first
        val markingData = pair.second
        // Keeps the caller's model when parsing gives null or no weight.
        var model = weightBarcodeModel
        val parsedDataMatrix = presenter.dataMatrixInteractor.parseDataMatrix(initialScannedString, pv.productType)
        if (parsedDataMatrix != null) {
            val weight = parsedDataMatrix.weight
            if (weight != null) {
                // Quantity and units are set only on existing marking data; units stay null when
                // the variation has no unit.
                if (markingData != null) {
                    markingData.quantity = weight
                }
                if (markingData != null) {
                    val productUnit = pv.productUnit
                    markingData.units = productUnit?.shortName
                }
                // Splits the weight into whole and fractional text: 1.250 gives "1", and its
                // remainder "0.250" minus the leading "0." gives "250".
                model = WeightBarcodeModel("", weight.toInt().toString(), weight.remainder(BigDecimal.ONE).toString().substring(2))
            }
        }
        return presenter.tryToAddToOrder(pv, markingData, model)
    }
}
