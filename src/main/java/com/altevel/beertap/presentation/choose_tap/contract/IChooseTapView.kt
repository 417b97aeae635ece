package com.altevel.beertap.presentation.choose_tap.contract

import com.altevel.beertap.domain.model.BeerTapItemVM
import java.util.UUID
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Each command reaches a view only once and then leaves the queue, unless it sets its own
 * strategy, so a reattached view gets no replay of it.
 */
@StateStrategyType(value = OneExecutionStateStrategy::class)
interface IChooseTapView : MvpView {

    /** Обновляет список кранов */
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun updateItems(items: List<BeerTapItemVM>)

    /** Отображает стадию выбора объема пива для выбранного крана */
    fun showSelectVolumeCard(id: UUID)
}
