/*
 * Declares the calls a presenter can make to the scales settings screen. Moxy wraps each call in a
 * command. Every method is delivered once, except the block view pair, which is kept for replay.
 */
package ru.altevel.settings.presentation.contract

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

import ru.zenlalio.hardware.domain.model.DeviceBean
import ru.altevel.base.domain.model.SubscriptionStateModel

/**
 * This class-level strategy applies to every method without its own annotation. Only showBlockView
 * and hideBlockView override it.
 */
@StateStrategyType(value = OneExecutionStateStrategy::class)
interface ISettingsScalesView : ISettingsHardwareView {

    /**
     * Заполнить список
     */
    fun onScalesListUpdated(list : List<DeviceBean>)

    fun onError()

    /**
     * Показать вью блокировки функционала
     */
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showBlockView(result : SubscriptionStateModel.Disabled)

    /**
     * Скрыть вью блокировки функционала
     */
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun hideBlockView()

}
