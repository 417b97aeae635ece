/*
 * Defines the screen contract that a Moxy presenter drives. The presenter pushes content, time
 * text, progress dialogs, the outcome of three data updates and a chain of migration dialogs,
 * always as ready-made values or flags.
 */
package ru.zenlalio.shift.presentation.conract

import moxy.MvpView
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.zenlalio.shift.domain.model.OpenShift

/**
 * With SkipStrategy on the interface, every method defaults to reaching only the views attached at
 * call time. Nothing is kept for replay to views that attach later.
 */
@StateStrategyType(SkipStrategy::class)
interface OpenShiftView: MvpView {

    fun showContent(pm: OpenShift)
    fun updateTime(time: String)
    fun showProgressDialog(isOpen: Boolean)
    fun closeProgressDialog(errorString: String)
    fun closeProgressDialog()
    fun showNeedCloseFrDialog(onClickListener:() -> Unit)
    fun updateDisplayText(displayText: String)
    fun setCurrentTotal(total: String)
    fun showStsUpdated()
    fun showStsError()
    fun showVatsUpdated()
    fun showVatsError()
    fun showPositionsUpdated()
    fun showPositionsError()
    fun showEmptyVats()
    fun showEmptySts()
    fun showEmptyPositions()
    fun showStartMigrationDialog()
    fun showLoadingMigrationDialog()
    fun showSuccessMigrationDialog()
    fun showFailMigrationDialog()
}
