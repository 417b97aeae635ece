/*
 * Contract for the info screen: the dialogs and the catalog address run once, while setDeviceData
 * and setFnData use add-to-end-single, so only their latest values are kept and replayed to a view
 * that reattaches.
 */
package ru.altevel.settings.presentation.contract

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

import ru.altevel.base.presentation.contract.IBaseView

/**
 * Контракт для экрана "Информация"
 */
@StateStrategyType(OneExecutionStateStrategy::class)
interface ISettingsInfoView : IBaseView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setDeviceData(sellPointName: String, sellPointInn: String, deviceName: String)

    /**
     * This repeats the interface default, as do the next two methods.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showResetRegistrationDialog()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showLicenseInfoDialog()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showKgCatalogAddress(address: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setFnData(version: String, isError: Boolean)
}
