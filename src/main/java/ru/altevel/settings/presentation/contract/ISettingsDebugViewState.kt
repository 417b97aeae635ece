/*
 * Relays the debug screen's toasts, loading indicator and dismiss calls from the presenter to the
 * attached views. Each method wraps its arguments in a command and records it in the view state's
 * queue. It then forwards the call to every attached view and lets the queue drop the command
 * again, since every command here uses the one-execution strategy. The inner command classes hold
 * the same arguments so the queue can replay a call on a view that attaches later.
 */
package ru.altevel.settings.presentation.contract

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

import ru.altevel.base.presentation.ui.toasts.ToastType

class `ISettingsDebugView$$State` : MvpViewState<ISettingsDebugView>(), ISettingsDebugView {

	override fun showToast(arg0: Int, arg1: ToastType) {
		val command= ShowToastCommand(arg0, arg1)
		// The command is queued before delivery, so it is kept even if no view is attached yet.
		viewCommands.beforeApply(command)

		// Returning here skips afterApply, so the command stays queued until a view attaches.
		if (hasNotView()) return

		for (view in views) {
			view.showToast(arg0, arg1)
		}

		// Under the one-execution strategy this removes the command, so it is not replayed when
		// the view reattaches.
		viewCommands.afterApply(command)
	}

	override fun showToast(arg0: String, arg1: ToastType) {
		// The String overload needs its own command class, ShowToast1Command, because the Int
		// overload already uses ShowToastCommand; both carry the tag showToast.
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

	override fun dismiss() {
		val command= DismissCommand()
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		for (view in views) {
			view.dismiss()
		}

		viewCommands.afterApply(command)
	}

	inner class DismissCommand : ViewCommand<ISettingsDebugView>("dismiss", OneExecutionStateStrategy::class.java) {
		override fun apply(view: ISettingsDebugView) {
			view.dismiss()
		}
	}

	inner class HideLoadingIndicatorCommand : ViewCommand<ISettingsDebugView>("hideLoadingIndicator", OneExecutionStateStrategy::class.java) {
		override fun apply(view: ISettingsDebugView) {
			view.hideLoadingIndicator()
		}
	}

	/**
	 * Holds the Int pair so a queued showLoadingIndicator call can be replayed with the same
	 * values.
	 */
	inner class ShowLoadingIndicator1Command(val arg0: Int, val arg1: Int) : ViewCommand<ISettingsDebugView>("showLoadingIndicator", OneExecutionStateStrategy::class.java) {
		override fun apply(view: ISettingsDebugView) {
			view.showLoadingIndicator(arg0, arg1)
		}
	}

	inner class ShowLoadingIndicatorCommand(val arg0: String, val arg1: String) : ViewCommand<ISettingsDebugView>("showLoadingIndicator", OneExecutionStateStrategy::class.java) {
		override fun apply(view: ISettingsDebugView) {
			view.showLoadingIndicator(arg0, arg1)
		}
	}

	inner class ShowToast1Command(val arg0: String, val arg1: ToastType) : ViewCommand<ISettingsDebugView>("showToast", OneExecutionStateStrategy::class.java) {
		override fun apply(view: ISettingsDebugView) {
			view.showToast(arg0, arg1)
		}
	}

	inner class ShowToastCommand(val arg0: Int, val arg1: ToastType) : ViewCommand<ISettingsDebugView>("showToast", OneExecutionStateStrategy::class.java) {
		override fun apply(view: ISettingsDebugView) {
			view.showToast(arg0, arg1)
		}
	}
}
