/*
 * Relays every info screen call from the presenter to the attached views through the view state's
 * command queue. Each method builds a command with its arguments, records it with beforeApply,
 * forwards the call to every view and finishes with afterApply. setDeviceData and setFnData
 * commands use add-to-end-single, so the newest one replaces any earlier one of its kind and stays
 * queued for replay on reattach. Every other command uses one-execution and leaves the queue after
 * it is applied.
 */
package ru.altevel.settings.presentation.contract

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

import ru.altevel.base.presentation.ui.toasts.ToastType

class `ISettingsInfoView$$State` : MvpViewState<ISettingsInfoView>(), ISettingsInfoView {

	override fun setDeviceData(sellPointName: String, sellPointInn: String, deviceName: String) {
		val command= SetDeviceDataCommand(sellPointName, sellPointInn, deviceName)
		// Add-to-end-single drops any earlier SetDeviceDataCommand here and appends this one, so a
		// view that attaches later gets only the latest seller and device values.
		viewCommands.beforeApply(command)

		// If no view is attached the call ends here, but the command is already queued and will be
		// applied on attach.
		if (hasNotView()) return

		for (view in views) {
			view.setDeviceData(sellPointName, sellPointInn, deviceName)
		}

		// For add-to-end-single this leaves the command queued, which lets the screen restore its
		// device data.
		viewCommands.afterApply(command)
	}

	override fun showResetRegistrationDialog() {
		val command= ShowResetRegistrationDialogCommand()
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		for (view in views) {
			view.showResetRegistrationDialog()
		}

		// One-execution removes the dialog command here, so the dialog is not shown again when the
		// view reattaches.
		viewCommands.afterApply(command)
	}

	override fun showLicenseInfoDialog() {
		val command= ShowLicenseInfoDialogCommand()
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		for (view in views) {
			view.showLicenseInfoDialog()
		}

		viewCommands.afterApply(command)
	}

	/**
	 * The address is shown once; a view that was not attached at call time still receives it on
	 * attach.
	 */
	override fun showKgCatalogAddress(address: String) {
		val command= ShowKgCatalogAddressCommand(address)
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		for (view in views) {
			view.showKgCatalogAddress(address)
		}

		viewCommands.afterApply(command)
	}

	override fun setFnData(version: String, isError: Boolean) {
		val command= SetFnDataCommand(version, isError)
		// As with setDeviceData, only the newest version and error flag stay queued.
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		for (view in views) {
			view.setFnData(version, isError)
		}

		viewCommands.afterApply(command)
	}

	override fun showToast(arg0: Int, arg1: ToastType) {
		val command= ShowToastCommand(arg0, arg1)
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		for (view in views) {
			view.showToast(arg0, arg1)
		}

		viewCommands.afterApply(command)
	}

	override fun showToast(arg0: String, arg1: ToastType) {
		// The Int and String overloads map to separate command classes, the second with the suffix
		// 1, while sharing the method's tag.
		val command= ShowToast1Command(arg0, arg1)
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		for (view in views) {
			view.showToast(arg0, arg1)
		}

		viewCommands.afterApply(command)
	}

	override fun showLoadingIndicator(arg0: String, arg1: String) {
		val command= ShowLoadingIndicatorCommand(arg0, arg1)
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		for (view in views) {
			view.showLoadingIndicator(arg0, arg1)
		}

		viewCommands.afterApply(command)
	}

	override fun showLoadingIndicator(arg0: Int, arg1: Int) {
		val command= ShowLoadingIndicator1Command(arg0, arg1)
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		for (view in views) {
			view.showLoadingIndicator(arg0, arg1)
		}

		viewCommands.afterApply(command)
	}

	override fun hideLoadingIndicator() {
		val command= HideLoadingIndicatorCommand()
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		for (view in views) {
			view.hideLoadingIndicator()
		}

		viewCommands.afterApply(command)
	}

	/**
	 * dismiss is one-execution too, so a view that attaches later gets it only if none was
	 * attached when it was sent.
	 */
	override fun dismiss() {
		val command= DismissCommand()
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		for (view in views) {
			view.dismiss()
		}

		viewCommands.afterApply(command)
	}

	/**
	 * Each command class passes its tag and strategy to ViewCommand, and the queue reads the
	 * strategy from here, so changing it changes replay behaviour.
	 */
	inner class DismissCommand : ViewCommand<ISettingsInfoView>("dismiss", OneExecutionStateStrategy::class.java) {
		override fun apply(view: ISettingsInfoView) {
			view.dismiss()
		}
	}

	inner class HideLoadingIndicatorCommand : ViewCommand<ISettingsInfoView>("hideLoadingIndicator", OneExecutionStateStrategy::class.java) {
		override fun apply(view: ISettingsInfoView) {
			view.hideLoadingIndicator()
		}
	}

	inner class ShowLoadingIndicator1Command(val arg0: Int, val arg1: Int) : ViewCommand<ISettingsInfoView>("showLoadingIndicator", OneExecutionStateStrategy::class.java) {
		override fun apply(view: ISettingsInfoView) {
			view.showLoadingIndicator(arg0, arg1)
		}
	}

	inner class ShowLoadingIndicatorCommand(val arg0: String, val arg1: String) : ViewCommand<ISettingsInfoView>("showLoadingIndicator", OneExecutionStateStrategy::class.java) {
		override fun apply(view: ISettingsInfoView) {
			view.showLoadingIndicator(arg0, arg1)
		}
	}

	inner class ShowToast1Command(val arg0: String, val arg1: ToastType) : ViewCommand<ISettingsInfoView>("showToast", OneExecutionStateStrategy::class.java) {
		override fun apply(view: ISettingsInfoView) {
			view.showToast(arg0, arg1)
		}
	}

	inner class ShowToastCommand(val arg0: Int, val arg1: ToastType) : ViewCommand<ISettingsInfoView>("showToast", OneExecutionStateStrategy::class.java) {
		override fun apply(view: ISettingsInfoView) {
			view.showToast(arg0, arg1)
		}
	}

	/**
	 * This add-to-end-single strategy is what keeps the latest setFnData call replayable.
	 */
	inner class SetFnDataCommand(val version: String, val isError: Boolean) : ViewCommand<ISettingsInfoView>("setFnData", AddToEndSingleStrategy::class.java) {
		override fun apply(view: ISettingsInfoView) {
			view.setFnData(version, isError)
		}
	}

	inner class ShowKgCatalogAddressCommand(val address: String) : ViewCommand<ISettingsInfoView>("showKgCatalogAddress", OneExecutionStateStrategy::class.java) {
		override fun apply(view: ISettingsInfoView) {
			view.showKgCatalogAddress(address)
		}
	}

	inner class ShowLicenseInfoDialogCommand : ViewCommand<ISettingsInfoView>("showLicenseInfoDialog", OneExecutionStateStrategy::class.java) {
		override fun apply(view: ISettingsInfoView) {
			view.showLicenseInfoDialog()
		}
	}

	inner class ShowResetRegistrationDialogCommand : ViewCommand<ISettingsInfoView>("showResetRegistrationDialog", OneExecutionStateStrategy::class.java) {
		override fun apply(view: ISettingsInfoView) {
			view.showResetRegistrationDialog()
		}
	}

	/**
	 * Holds the three strings so the queued call can be replayed unchanged on a new view.
	 */
	inner class SetDeviceDataCommand(val sellPointName: String, val sellPointInn: String, val deviceName: String) : ViewCommand<ISettingsInfoView>("setDeviceData", AddToEndSingleStrategy::class.java) {
		override fun apply(view: ISettingsInfoView) {
			view.setDeviceData(sellPointName, sellPointInn, deviceName)
		}
	}
}
