package ru.altevel.settings.presentation.contract

import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

import ru.altevel.base.presentation.contract.IBaseView

/**
 * Контракт для экрана "Отладка"
 */
@StateStrategyType(OneExecutionStateStrategy::class)
interface ISettingsDebugView : IBaseView
