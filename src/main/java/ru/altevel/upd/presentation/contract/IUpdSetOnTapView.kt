/*
 * Declares the operations a presenter can call on the screen that assigns a product to a beer tap:
 * loading the tap document and tap list, showing the chosen values, reporting errors, toggling the
 * right button and closing the screen.
 */
package ru.altevel.upd.presentation.contract

import java.util.Date
import java.util.UUID

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

import ru.altevel.upd.domain.model.UpdBeerTapVM
import ru.altevel.upd.domain.model.UpdSetBeerTapVM
import ru.altevel.upd.presentation.presenter.UpdSetOnTapPresenter

/**
 * The class-level strategy applies to every method, so a call made while no screen is attached is
 * delivered once when one attaches and is not repeated after that.
 */
@StateStrategyType(OneExecutionStateStrategy::class)
interface IUpdSetOnTapView : MvpView {

    fun setupCurrentTapDocument(currentTapDocument: UpdSetBeerTapVM)

    fun setupTapList(beerTaps: List<UpdBeerTapVM>)

    fun showSelectedTap(beerTapVM: UpdBeerTapVM)

    fun showSelectedDataMatrix(dataMatrix: String)

    fun showChZExpireDate(expireDate: Date?)

    fun showSelectedName(name: String)

    fun showProductVariations(items: List<Pair<String, UUID>>)

    fun showSelectedExpireDate(expireDate: Date)

    fun showSelectedQuantity(quantity: String)

    fun showError(errorModel: UpdSetOnTapPresenter.ErrorModel)

    fun showTapsNotFoundError()

    fun cleanError()

    fun closeAndUpdateDocuments()

    fun enableRightButton()

    fun disableRightButton()

    fun hideLoadingState()
}
