/*
 * Declares the welcome screen's view contract. The interface annotation makes
 * AddToEndSingleStrategy the default, so setApiSwitcher and setBusinessType keep their latest
 * value for views that reattach.
 */
package ru.altevel.auth.presentation.contract

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface RegistrationWelcomeView : MvpView {

    /**
     * This overrides the default so that navigation and the migration dialog run once and are not
     * repeated when a view is recreated.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun startRegistrationNewKassaScreen()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun startRegistrationScreen()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun startAuthByDeviceCodeScreen()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun startSingleApp()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showMigrationDialog()

    /**
     * Установка/обновление данных переключателя версии api
     */
    fun setApiSwitcher(text: String)

    /**
     * Установка редактируемой информации по бизнес типу
     */
    fun setBusinessType(typeId: Int)
}
