/*
 * Declares the scanner menu view, adding no methods to IBaseMenuView and defaulting to
 * SkipStrategy.
 */
package ru.altevel.mainmenu.presentation.menu.contract

import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = SkipStrategy::class)
interface ScannerMenuView : IBaseMenuView
