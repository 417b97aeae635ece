package ru.zenlalio.operations.presentation.contracts

import androidx.annotation.StringRes
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.zenlalio.operations.presentation.model.CorrectionNds
import ru.zenlalio.print.lib.data.model.PaymentObjectType
import ru.zenlalio.print.lib.domain.model.CorrectionProduct
import ru.zenlalio.print.lib.domain.model.OperationTaxationType
import ru.zenlalio.print.lib.domain.model.TaxName
import ru.altevel.base.presentation.contract.IBaseView
import ru.altevel.mainmenu.data.db.model.ProductUnit

/**
 * Methods without their own annotation use OneExecutionStateStrategy. A call made while no view is
 * attached is queued and delivered once when a view attaches.
 */
@StateStrategyType(OneExecutionStateStrategy::class)
interface IOperationsCorrectionView : IBaseView {

    /**
     * With AddToEndSingleStrategy, only the latest call of this method is kept for
     * replay to a newly attached view.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateCorrectionNdsItems(correctionNdsItems: List<CorrectionNds>)

    /**
     * With AddToEndStrategy, every add and remove is kept and replayed in order, after the form's
     * mode below, so a newly attached view rebuilds the same product rows.
     */
    @StateStrategyType(AddToEndStrategy::class)
    fun addCorrectionProduct(item: CorrectionProduct)

    @StateStrategyType(AddToEndStrategy::class)
    fun removeCorrectionProduct(index: Int)

    /**
     * With SkipStrategy, the message reaches only views attached at call time and is never
     * replayed.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showLimitedTaxMessage(@StringRes resId: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setNewFfdViewState(
        currentTaxes: List<TaxName>,
        currentSnos: List<OperationTaxationType>,
        currentProductTypes: List<PaymentObjectType>,
        currentProductUnits: List<ProductUnit>
    )

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setOldFfdViewState()

    fun showFrError(code: Int, message: String?)
}
