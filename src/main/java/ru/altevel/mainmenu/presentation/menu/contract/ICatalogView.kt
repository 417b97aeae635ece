/*
 * Declares the catalog screen contract on top of IBaseMenuView; the class-level
 * OneExecutionStateStrategy gives each call here a one-time delivery, held until a view attaches.
 */
package ru.altevel.mainmenu.presentation.menu.contract

import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

import ru.altevel.kirgizia.data.model.db.KirgiziaPosition
import ru.altevel.kirgizia.presentation.model.CatalogPositionModel

@StateStrategyType(OneExecutionStateStrategy::class)
interface ICatalogView : IBaseMenuView {

    fun showProgress()

    fun hideProgress()

    fun updateCatalog(catalog: List<KirgiziaPosition>)

    fun showPositionDialog(vm: CatalogPositionModel)
}
