/*
 * Declares no methods; its AddToEndSingleStrategy default would cover any method declared here.
 */
package ru.altevel.auth.presentation.contract

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface RegistrationChooseView : MvpView
