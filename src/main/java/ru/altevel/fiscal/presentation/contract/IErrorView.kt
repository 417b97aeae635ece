/*
 * Moxy view contract for the error dialog. By default only the latest command is kept for a
 * reattached view, but opening the support chat is delivered once.
 */
package ru.altevel.fiscal.presentation.contract

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SingleStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Error popup dialog representation
 */
@StateStrategyType(
	value = SingleStateStrategy::class,
)
interface IErrorView : MvpView {

	fun showSupportHint(supportPhone: String, errorId: String, cashRegisterId: String)

	@StateStrategyType(
		value = OneExecutionStateStrategy::class,
	)
	fun openSupportChat(errorCode: Int, deviceUid: String)
}
