/*
 * Declares the updates a presenter can push to the printer-settings screen. Every method is
 * annotated with OneExecutionStateStrategy, which ISettingsPrintersView$$State mirrors in its
 * command for that method. As a result, a call made while no view is attached is delivered once
 * and then dropped.
 */
package ru.altevel.settings.presentation.contract

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.altevel.base.domain.model.SubscriptionStateModel

interface ISettingsPrintersView : MvpView {
    /**
     * A strategy changed here must also be changed in ISettingsPrintersView$$State, whose command
     * for each method passes OneExecutionStateStrategy explicitly.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showToast(str: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setShiftsReportSwitchToggle(toggled: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setCorrectionReportSwitchToggle(toggled: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setZeroSumsReportSwitchToggle(toggled: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setPaperCheckSwitchToggle(enabled: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setPaperCheckSwitch(enabled: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setCompanyEmail(companyEmail: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setCompanyEmailError(error: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun clearCompanyEmailError()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun requestFocusCompanyEmailError()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setRefundCheckSwitchToggle(enabled: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setTerminalReportSwitchToggle(toggled: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setTerminalSlipSwitchToggle(toggled: Boolean)

    /**
     * Takes only the Disabled case of SubscriptionStateModel, so a caller must narrow the state
     * first; the three methods below have the same requirement.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setZeroSumsReportsDisabledState(result: SubscriptionStateModel.Disabled)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setCorrectionReportDisabledState(result: SubscriptionStateModel.Disabled)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setShiftsReportDisabledState(result: SubscriptionStateModel.Disabled)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setCompanyEmailDisabledState(result: SubscriptionStateModel.Disabled)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setTerminalSlipBlockVisible(visible: Boolean)
}
