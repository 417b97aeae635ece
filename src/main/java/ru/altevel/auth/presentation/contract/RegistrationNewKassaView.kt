/*
 * Declares the screen contract that a presenter drives while registering a device. It has result
 * callbacks for the phone, activation code and code checks, done-button toggles, field clears,
 * error messages and three navigation calls. The interface-level SkipStrategy sends ordinary calls
 * only to a view attached at that moment.
 */
package ru.altevel.auth.presentation.contract

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.altevel.auth.domain.model.DeviceRegistration

@StateStrategyType(SkipStrategy::class)
interface RegistrationNewKassaView : MvpView {

    fun phoneIsOk()

    fun phoneWrongFormat()

    fun phoneAlreadyExists()

    fun phoneNotFound()

    fun activationCodeIsOk()

    fun activationCodeNotFound()

    fun activationCodeAlreadyIssued()

    fun codeIsOk()

    fun codeNotFound()

    fun enableDoneButton()

    fun disableDoneButton()

    fun showPhoneDoesNotBelongToOwner()

    fun showLicenseCodeFromWrongTariff()

    fun showDeviceTariffLimitExceeded()

    fun showDeviceBusinessDoesNotMatchWithCompany()

    fun clearPhone()

    fun clearPartnerCode()

    fun clearActivationCode()

    fun partnerCodeNotMatches()

    fun activationCodeNotMatches()

    /**
     * Overrides the interface default so that navigation requested while no view is attached is
     * kept and delivered once after a view attaches, rather than dropped.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun startWelcomeScreen()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun startRegistrationScreen(clearPhone: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun startDeviceRegistrationScreen(deviceRegistration: DeviceRegistration)
}
