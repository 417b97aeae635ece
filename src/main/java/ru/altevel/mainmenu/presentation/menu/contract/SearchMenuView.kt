/*
 * Declares the search screen's view calls on top of IBaseMenuView; the interface-level
 * SkipStrategy annotation means each call reaches only the views attached at call time, as the
 * matching commands show.
 */
package ru.altevel.mainmenu.presentation.menu.contract

import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.altevel.mainmenu.domain.model.IMenuSearchItemModel
import ru.altevel.mainmenu.presentation.menu.model.MenuPresentationType

@StateStrategyType(SkipStrategy::class)
interface SearchMenuView : IBaseMenuView {

    fun updateDataSet(dataSet: List<IMenuSearchItemModel>)

    fun changeMenuHoldersType(menuPresentationType: MenuPresentationType)

    fun setSearchTextTo(barcode: String)

    fun showProgressBar(show: Boolean)

    fun showRemains(show: Boolean)
}
