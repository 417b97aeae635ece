/*
 * Declares the settings-screen operations a presenter can drive, and uses annotations to set how
 * Moxy keeps each call for views that attach later. Every method is marked
 * OneExecutionStateStrategy, matching the strategy class each command in
 * ISettingsGeneralView$$State passes. Each call therefore reaches a view once, directly if one is
 * attached or otherwise on the next attach, and is then forgotten.
 */
package ru.altevel.settings.presentation.contract

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.altevel.base.domain.model.SubscriptionStateModel

/**
 * This is the interface-level default for methods that lack their own annotation. Every method
 * below overrides it with OneExecutionStateStrategy, so a method added without an annotation would
 * get AddToEndSingleStrategy instead.
 */
@StateStrategyType(value = AddToEndSingleStrategy::class)
interface ISettingsGeneralView : MvpView {

	/**
	 * One-shot delivery: a later reattach does not repeat this call, so a view rebuilt after the
	 * command was delivered needs a fresh call to get its expense switches.
	 */
	@StateStrategyType(value = OneExecutionStateStrategy::class)
	fun setExpensesState(useExpenses: Boolean, useExpensesByDefault: Boolean)
	@StateStrategyType(value = OneExecutionStateStrategy::class)
	fun setExpensesEnabled(useExpensesEnabled: Boolean, useExpensesByDefaultEnabled: Boolean)
	@StateStrategyType(value = OneExecutionStateStrategy::class)
	fun setRemaindersSwitchToggle(toggled: Boolean)
	@StateStrategyType(value = OneExecutionStateStrategy::class)
	fun setBelritraToggle(toggled: Boolean)
	@StateStrategyType(value = OneExecutionStateStrategy::class)
	fun setEncashmentOnCloseShiftToggle(toggled: Boolean)
	@StateStrategyType(value = OneExecutionStateStrategy::class)
	fun setIsLinearMenu(toggled: Boolean)
	@StateStrategyType(value = OneExecutionStateStrategy::class)
	fun setUseWeightBarcodes(toggled: Boolean)
	@StateStrategyType(value = OneExecutionStateStrategy::class)
	fun setRemaindersDisabledState(result: SubscriptionStateModel.Disabled)
	@StateStrategyType(value = OneExecutionStateStrategy::class)
	fun setRoundPriceState(enabled: Boolean)
	@StateStrategyType(value = OneExecutionStateStrategy::class)
	fun setCreateProductDisabled(result: SubscriptionStateModel.Disabled)
	@StateStrategyType(value = OneExecutionStateStrategy::class)
	fun setCheckRoundingDisabled(result: SubscriptionStateModel.Disabled)
	@StateStrategyType(value = OneExecutionStateStrategy::class)
	fun setLinearSwitchDisabled(result: SubscriptionStateModel.Disabled)
	@StateStrategyType(value = OneExecutionStateStrategy::class)
	fun setUseWeightBarcodesDisabled(result: SubscriptionStateModel.Disabled)
	@StateStrategyType(value = OneExecutionStateStrategy::class)
	fun setCreateProductByBarcodeScanState(enabled: Boolean)
	@StateStrategyType(value = OneExecutionStateStrategy::class)
	fun setOrderAddDirection(addOnTop: Boolean)
	@StateStrategyType(value = OneExecutionStateStrategy::class)
	fun setPaymentObjectListState(enabled: Boolean)
	@StateStrategyType(value = OneExecutionStateStrategy::class)
	fun setFreePriceSellingState(enabled: Boolean)
	@StateStrategyType(value = OneExecutionStateStrategy::class)
	fun setCheckRemaindersSwitchToggle(toggled: Boolean)
	@StateStrategyType(value = OneExecutionStateStrategy::class)
	fun setCheckRemaindersDisabledState(result: SubscriptionStateModel.Disabled)

	/**
	 * Visibility methods are one-shot too, so a recreated view does not get the last visibility
	 * back until the presenter calls these again.
	 */
	@StateStrategyType(value = OneExecutionStateStrategy::class)
	fun setCheckRemaindersSwitchVisibility(visible: Boolean)
	@StateStrategyType(value = OneExecutionStateStrategy::class)
	fun setProductGroupVisibility(visible: Boolean)
	@StateStrategyType(value = OneExecutionStateStrategy::class)
	fun setOrderPaymetnGroupVisibility(visible: Boolean)
	@StateStrategyType(value = OneExecutionStateStrategy::class)
	fun setExpensesGroupVisibility(visible: Boolean)
	@StateStrategyType(value = OneExecutionStateStrategy::class)
	fun setFFd12State(visible: Boolean)
	@StateStrategyType(value = OneExecutionStateStrategy::class)
	fun setSendDMWithoutResponseSwitch(toggled: Boolean)
	@StateStrategyType(value = OneExecutionStateStrategy::class)
	fun setSellDMWithoutRequestSwitch(toggled: Boolean)
	@StateStrategyType(value = OneExecutionStateStrategy::class)
	fun setSellDMWithErrorSwitch(toggled: Boolean)
	@StateStrategyType(value = OneExecutionStateStrategy::class)
	fun setWithoutStState(enabled: Boolean)
	/**
	 * The one method here named show rather than set; it is declared and queued like the rest.
	 */
	@StateStrategyType(value = OneExecutionStateStrategy::class)
	fun showWithoutStSwitch(show: Boolean)
}
