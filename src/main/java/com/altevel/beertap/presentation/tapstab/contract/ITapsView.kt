/*
 * Adds showSelectTapVolume and updateItems to IBaseView; the interface-level
 * OneExecutionStateStrategy makes Moxy deliver each call once, then drop it.
 */
package com.altevel.beertap.presentation.tapstab.contract

import com.altevel.beertap.domain.model.BeerTapItemVM

import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

import ru.altevel.base.presentation.contract.IBaseView

@StateStrategyType(OneExecutionStateStrategy::class)
interface ITapsView : IBaseView {

    fun showSelectTapVolume(tap: BeerTapItemVM)

    fun updateItems(taps: List<BeerTapItemVM>)
}
