/*
 * Declares the commands a presenter sends to the activation-code screen, with Moxy strategies
 * deciding which of them are replayed to a re-attached view.
 */
package ru.altevel.auth.presentation.contract

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Methods without their own annotation use this strategy: only the latest call of each is kept and
 * replayed when a view attaches.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface ActivationCodeView : BaseActivationView {

    fun updateWaitTime(timeLeft: Int)

    /**
     * Navigation and error commands run once on a view and are then dropped, so a re-attached view
     * does not repeat them.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun startPinScreen()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun startLoadScreen()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showRegistrationError(message: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showUnknownError(responseCode: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun resetAuthCode()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDeviceCodeError()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showTooManyAttemptsDialog()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setRequestCodeButtonEnabled(enabled: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showProgress(show: Boolean)

    fun setApiLabel(text: String)

    fun updateAuthorizationHintMessage()
}
