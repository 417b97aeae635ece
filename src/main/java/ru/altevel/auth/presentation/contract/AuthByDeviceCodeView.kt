/*
 * Declares the device-code activation screen's view calls. Because of the interface-level
 * annotation, each method here runs once unless it is marked AddToEndSingleStrategy.
 */
package ru.altevel.auth.presentation.contract

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = OneExecutionStateStrategy::class)
interface AuthByDeviceCodeView: BaseActivationView {

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setupSelectedApi(selectedApi: String)

    fun startPinScreen()

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun startLoadScreen()

    fun showDeviceCodeError()

    /**
     * Calling showRegistrationError(message) passes isDialog = true, and the override in
     * AuthByDeviceCodeView$$State inherits this default.
     */
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showRegistrationError(message: Int, isDialog: Boolean = true)

    fun showUnknownError(responseCode: Int)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showProgress(show: Boolean)

    fun startDeviceCodeInformationDialog()

}
