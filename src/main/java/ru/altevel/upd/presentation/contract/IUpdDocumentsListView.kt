/*
 * Declares the commands a documents-list screen accepts from its presenter. These cover refreshing
 * the common and beer-tap document lists, opening, adding or editing a document, loading and
 * progress indicators, Int error messages, a date-range picker, and the tab and status-filter
 * state.
 */
package ru.altevel.upd.presentation.contract

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.altevel.upd.presentation.model.BeerUpdDocument
import ru.altevel.upd.presentation.model.UpdDocument
import ru.altevel.upd.presentation.presenter.StatusFilters
import java.util.Date
import java.util.UUID

/**
 * The strategy named here applies to every method below, so each call is kept only until a view
 * has run it once.
 */
@StateStrategyType(OneExecutionStateStrategy::class)
interface IUpdDocumentsListView : MvpView {

    fun updateCommonDocsList(list: List<UpdDocument>, isSimpleDocsMode: Boolean)
    fun updateBeerTapsDocsList(list: List<BeerUpdDocument>, isSimpleDocsMode: Boolean)

    fun showDocument(updDocument: UpdDocument)

    fun showAddBeerDocument()
    fun showBeerTapDocument(updDocument: BeerUpdDocument)
    fun showEditBeerTapDocumentFragment(id: UUID)

    fun showLoadingIndicator(message: Int)
    fun hideLoadingIndicator()

    fun showErrorMessage(message: Int)

    fun showSelectDateDialog(from: Date, to: Date)

    fun showInnerProgressBar()
    fun hideInnerProgressBar()

    fun updateTabsState(isSimpleDocsMode: Boolean)

    fun setFilterState(filter: StatusFilters, selected: Boolean, isSimpleDocsMode: Boolean)
}
