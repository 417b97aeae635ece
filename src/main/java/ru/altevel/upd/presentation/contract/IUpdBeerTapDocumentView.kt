/*
 * A screen contract for one beer tap document: show it, toggle buttons, confirm removal, open
 * editing, close. The class-level OneExecutionStateStrategy makes every call run once per
 * delivery.
 */
package ru.altevel.upd.presentation.contract

import java.util.UUID

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

import ru.altevel.upd.presentation.model.BeerUpdDocument

@StateStrategyType(value = OneExecutionStateStrategy::class)
interface IUpdBeerTapDocumentView : MvpView {

    fun updateWithDocument(updDocument: BeerUpdDocument)

    fun showRemoveFromTapButton()
    fun showEditButton()

    fun showRemoveBeerFromTabDialog()
    fun hideRightButtonLoadingState()

    fun openEditBeerTapDocumentFragment(id: UUID)
    fun close()
}
