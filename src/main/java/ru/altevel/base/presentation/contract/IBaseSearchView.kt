/*
 * Extends the base view contract with commands for showing, updating and searching a list of items
 * of type T.
 */
package ru.altevel.base.presentation.contract

import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

import ru.altevel.base.presentation.ui.adapter.SearchListAdapter

/**
 * Moxy one-execution strategy: each command reaches an attached view once and is not replayed
 * after reattachment.
 */
@StateStrategyType(OneExecutionStateStrategy::class)
interface IBaseSearchView<T> : IBaseView {

    fun showLoadingIndicator()

    fun updateItem(item: T, state: SearchListAdapter.UpdateState)

    fun updateItems(items: List<T>)

    fun updateItemsWithSearchString(items: List<T>, searchString: String)

    fun setSearchText(text: String, submit: Boolean)

}
