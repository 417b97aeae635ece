/*
 * Declares the commands a presenter uses to fill the phone, email and company email fields, mark
 * one of them active, show their errors, show or hide the company email field, set the
 * send-feedback control and close the screen. By default Moxy keeps the latest call of each
 * command and replays it to a view that attaches again.
 */
package ru.altevel.payment.presentation.contract

import androidx.annotation.StringRes

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

import ru.altevel.base.domain.model.SubscriptionStateModel

@StateStrategyType(AddToEndSingleStrategy::class)
interface IDigitalReceiptFragment : MvpView {

    fun showCompanyEmail(visible: Boolean)

    fun setEmail(email: String)

    fun setPhone(phone: String)

    fun setCompanyEmail(email: String)

    fun setPhoneActive()

    fun setEmailActive()

    fun setCompanyEmailActive()

    /**
     * One-execution commands run once and are not replayed when the view is recreated, so a
     * restored screen does not close or release itself again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun close()

    fun setEmailError(@StringRes error: Int)

    fun setPhoneError(@StringRes error: Int)

    fun setCompanyEmailError(@StringRes error: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setSendFeedbackState(disabled: SubscriptionStateModel.Disabled)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setSendFeedbackEnabledAndChecked(enabled: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun releaseComponent()

}
