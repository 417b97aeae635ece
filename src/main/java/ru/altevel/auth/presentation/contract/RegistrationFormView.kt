/*
 * Declares the commands a registration form presenter sends to its screen: a validation status for
 * each field, the button state, error notices and three navigation steps. The class-level
 * SkipStrategy drops status, button and error calls made while no screen is attached, but the
 * navigation calls override it with OneExecutionStateStrategy.
 */
package ru.altevel.auth.presentation.contract

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

import ru.altevel.auth.domain.model.AccountRegistration
import ru.altevel.auth.domain.model.RegistrationDataStatus

@StateStrategyType(SkipStrategy::class)
interface RegistrationFormView : MvpView {

    fun setEmailStatus(status: RegistrationDataStatus)
    fun setPhoneStatus(status: RegistrationDataStatus)
    fun setCodeStatus(status: RegistrationDataStatus)
    fun setLicenseStatus(status: RegistrationDataStatus)

    fun setRegistrationButtonEnabled(isEnabled: Boolean)

    fun showErrorNotification(errorMessageId: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun startAccountRegistrationScreen(accountRegistration: AccountRegistration)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun startWelcomeScreen()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun startActivationNewScreen(clearPhone: String)
}
