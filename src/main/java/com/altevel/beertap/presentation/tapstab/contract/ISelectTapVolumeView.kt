/*
 * Adds tap, amount, price, weight and right-button calls to IBaseView; the interface-level
 * OneExecutionStateStrategy makes Moxy deliver each call once and then drop it.
 */
package com.altevel.beertap.presentation.tapstab.contract

import com.altevel.beertap.domain.model.BeerTapItemVM

import java.math.BigDecimal

import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

import ru.altevel.base.presentation.contract.IBaseView
import ru.altevel.mainmenu.data.db.model.ProductVariation

@StateStrategyType(OneExecutionStateStrategy::class)
interface ISelectTapVolumeView : IBaseView {

    /**
     * Either argument may be null; the state class forwards nulls unchanged.
     */
    fun updateWithTap(tap: BeerTapItemVM?, variation: ProductVariation?)

    fun updateTotalAmount(amount: String)

    fun updatePriceForOneItem(price: BigDecimal)

    fun updateWeightForOneItem(weight: BigDecimal)

    fun setRightButtonEnabled(enabled: Boolean)

    fun startRightButtonProgress()

    fun stopRightButtonProgress()
}
