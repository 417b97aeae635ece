/*
 * Runs after the rules for the dialog's product type load, and its result is turned into a pair by
 * the caller. The steps run in a fixed order: the rule gate, creating the data, copying the id,
 * the checks and then the save.
 */
package ru.altevel.mainmenu.presentation.menu.presenter

import io.reactivex.SingleSource
import ru.altevel.base.utils.analytics.SigmaAnalytics
import ru.altevel.mainmenu.data.db.model.MarkingData
import ru.altevel.mainmenu.data.db.model.MarkingRules
import ru.altevel.mainmenu.data.db.model.ProductVariation
import ru.altevel.mainmenu.domain.exceptions.DataMatrixNotFoundException
import ru.altevel.mainmenu.presentation.menu.contract.IBaseMenuView

/**
 * Creates marking data for a DataMatrix that is not known yet, if the marking rules
 * allow selling without documents, runs the checks and saves the data.
 */
internal class HandleDataMatrixRulesLambda(
    private val presenter: BaseMenuPresenter<*>,
    private val dataMatrix: String,
    private val params: IBaseMenuView.ScanDataMatrixDialogParams,
    private val markingData: MarkingData?,
    private val productVariation: ProductVariation
) : (MarkingRules) -> SingleSource<MarkingData> {

    override fun invoke(markingRules: MarkingRules): SingleSource<MarkingData> {
        // When the rules forbid selling without documents, an analytics event is logged and the
        // unknown code is rejected.
        if (!markingRules.sellWithoutDocs) {
            SigmaAnalytics.userErrorEvent("DM_NOT_FOUND")
            throw DataMatrixNotFoundException()
        }
        val data = presenter.dataMatrixInteractor
            .createMarkingDataForVariation(dataMatrix, params.productVariationId, params.productType)
        // Copies the id of marking data found earlier onto the newly created data.
        if (markingData != null) {
            data.id = markingData.id
        }
        // andThen subscribes to the save only after the checks complete, so a failed check skips
        // saving; the Single emits what the save returns.
        return presenter.scanProductUseCase
            .runDataMatrixChecks(params.price, productVariation, data, HandleDataMatrixShowErrorRef(presenter.viewState))
            .andThen(presenter.dataMatrixInteractor.saveMarkingDataForVariation(data))
    }
}
