/*
 * Relays setWaterOwnerToggle from the presenter to every attached view through a queued command,
 * which is removed once applied so it is never replayed.
 */
package ru.altevel.settings.presentation.contract

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `ISettingMarkingWaterView$$State` : MvpViewState<ISettingMarkingWaterView>(), ISettingMarkingWaterView {

	override fun setWaterOwnerToggle(toggled: Boolean, enabled: Boolean) {
		val command= SetWaterOwnerToggleCommand(toggled, enabled)
		viewCommands.beforeApply(command)

		// With no view attached, the command stays queued and is applied when a view attaches.
		if (hasNotView()) return

		for (view in views) {
			view.setWaterOwnerToggle(toggled, enabled)
		}

		viewCommands.afterApply(command)
	}

	inner class SetWaterOwnerToggleCommand(val toggled: Boolean, val enabled: Boolean) : ViewCommand<ISettingMarkingWaterView>("setWaterOwnerToggle", OneExecutionStateStrategy::class.java) {
		override fun apply(view: ISettingMarkingWaterView) {
			view.setWaterOwnerToggle(toggled, enabled)
		}
	}
}
