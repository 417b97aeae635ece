/*
 * Declares what the pin activation screen can be told to do. Methods without their own annotation
 * use AddToEndSingleStrategy, so their latest call is replayed to a newly attached view.
 */
package ru.altevel.auth.presentation.contract

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface ActivationPinView : MvpView{

    fun setPinApiLabel(text: String)

    /**
     * This error, and the two other methods marked the same way below, are delivered once and not
     * replayed.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showPinCodeError(messageId: Int)

    fun gotoLoadScreen()

    fun showStartView()

    fun showOpenShiftView(isTransport: Boolean)

    fun showCloseShiftView(isTransport: Boolean)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showOffline()

    fun showProgress(show: Boolean)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showBlockedTokenDialog(tokenStatusText: String)

    fun showCloudView()

    fun hideCloudView()

    fun buildPlankAppUpdate(version: String, url: String)
}
