/*
 * Declares the operations a presenter uses to drive the scanner settings screen, extending the
 * hardware view contract. The Moxy state class records each call and passes it to the attached
 * view, using the strategy each method declares.
 */
package ru.altevel.settings.presentation.contract

import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.zenlalio.qasl_reader_lib.description.ScannerDescription
import ru.zenlalio.qasl_reader_lib.description.ScannerType
import ru.altevel.base.utils.diff_match_patch
import ru.altevel.settings.presentation.model.ScannerSettingsError

interface ISettingsScannersView : ISettingsHardwareView {
    fun showScannerList(list: List<ScannerDescription>)
    fun hideScannerList()

    /**
     * One-execution calls reach a view once and are not replayed when it is recreated.
     * showCheckScanner below is marked the same way, and the unannotated methods are queued by the
     * state class with AddToEndStrategy.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSlowMode(show: Boolean)

    fun hideScannerSettings()

    fun showHidSettings(scannerType: ScannerType)

    fun showVComSettings(scannerType: ScannerType)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCheckScanner()

    fun hideCheckScanner()

    fun showCodeOk()

    fun showCodeFail(diff: List<diff_match_patch.Diff>, showFixButton: Boolean)

    fun showNoSubscription()

    fun showAtolScannerProfit(show: Boolean)

    fun showChargingMode(show: Boolean)

    fun showError(scannerSettingsError: ScannerSettingsError)

    fun showCheckVersion()
}
