/*
 * Declares the workshop settings screen contract. It adds printer list, printer status,
 * add-printer result, progress and subscription-block calls to ISettingsHardwareView.
 * ISettingsWorkshopView$$State implements it, taking each command's strategy from these
 * annotations.
 */
package ru.altevel.settings.presentation.contract

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.altevel.base.domain.model.SubscriptionStateModel
import ru.altevel.settings.presentation.model.PrinterListItem
import ru.altevel.settings.presentation.model.ScreenState

/**
 * Each method defaults to SkipStrategy unless it carries its own annotation, as the block-view
 * pair does.
 */
@StateStrategyType(SkipStrategy::class)
interface ISettingsWorkshopView : ISettingsHardwareView {
    fun changeState(state: ScreenState)

    fun updatePrinters(printers: List<PrinterListItem>)

    fun onPrinterStatusChanged(
        item: PrinterListItem,
        workshopName: String,
        deviceName: String
    )

    fun onPrinterAdded()

    fun onAddPrinterError(throwable: Throwable)

    fun showProgress(show: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showBlockView(result: SubscriptionStateModel.Disabled)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hideBlockView()
}
