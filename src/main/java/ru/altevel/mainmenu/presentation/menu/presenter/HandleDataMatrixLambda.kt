/*
 * Turns a lookup result of a variation and its marking data into a Single of that pair. When both
 * parts are present and the variation matches the dialog's variation id, the known data is checked
 * and the pair is emitted unchanged. Otherwise the dialog's variation is loaded and the marking
 * rules decide, through HandleDataMatrixRulesLambda and HandleDataMatrixPairLambda, whether new
 * data is created.
 */
package ru.altevel.mainmenu.presentation.menu.presenter

import io.reactivex.SingleSource
import ru.altevel.mainmenu.data.db.model.MarkingData
import ru.altevel.mainmenu.data.db.model.ProductVariation
import ru.altevel.mainmenu.domain.exceptions.DataMatrixFromAnotherProductNotSoldException
import ru.altevel.mainmenu.domain.exceptions.DataMatrixFromAnotherProductSoldException
import ru.altevel.mainmenu.domain.exceptions.ProductNotFoundException
import ru.altevel.mainmenu.presentation.menu.contract.IBaseMenuView

/**
 * Checks a scanned DataMatrix against the product variation expected by the dialog.
 * A known DataMatrix of the same variation is checked directly, otherwise the marking
 * rules decide whether new marking data may be created.
 */
internal class HandleDataMatrixLambda(
    private val dataMatrix: String,
    private val params: IBaseMenuView.ScanDataMatrixDialogParams,
    private val presenter: BaseMenuPresenter<*>
) : (Pair<ProductVariation?, MarkingData?>) -> SingleSource<out Pair<ProductVariation?, MarkingData?>> {

    override fun invoke(pair: Pair<ProductVariation?, MarkingData?>): SingleSource<out Pair<ProductVariation?, MarkingData?>> {
        val pv = pair.first
        val markingData = pair.second
        if (markingData != null) {
            // The scanned string is stored on any found data before the checks, so both branches
            // carry it forward.
            markingData.realDataMatrix = dataMatrix
        }
        val productVariationId = params.productVariationId
        // A code tied to a variation other than the dialog's is rejected, and the exception type
        // tells whether that code was already sold.
        if (pv != null && productVariationId != pv.id) {
            if (markingData != null && markingData.isSold) {
                throw DataMatrixFromAnotherProductSoldException()
            }
            throw DataMatrixFromAnotherProductNotSoldException()
        }
        // The else branch covers a missing variation or missing marking data; found data is still
        // passed along so its id can be reused.
        return if (pv != null && markingData != null) {
            presenter.scanProductUseCase
                .runDataMatrixChecks(params.price, pv, markingData, HandleDataMatrixChecksErrorRef(presenter.viewState))
                .toSingleDefault(pair)
        } else {
            // No variation for the dialog's id ends the Single with ProductNotFoundException.
            val variationById = presenter.menuUseCase.getVariationById(params.productVariationId)
                ?: throw ProductNotFoundException()
            val markingRules = presenter.dataMatrixInteractor.getMarkingRules(params.productType)
            val rulesLambda = HandleDataMatrixRulesLambda(presenter, dataMatrix, params, markingData, variationById)
            val pairLambda = HandleDataMatrixPairLambda(variationById)
            markingRules
                .flatMap { rulesLambda(it) }
                .map { pairLambda(it) }
        }
    }
}
