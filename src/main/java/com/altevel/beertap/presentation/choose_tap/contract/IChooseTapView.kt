package com.altevel.beertap.presentation.choose_tap.contract

import com.altevel.beertap.domain.model.BeerTapItemVM
import java.util.UUID
import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Each command reaches a view only once and then leaves the queue, so a reattached view gets no
 * replay.
 */
@StateStrategyType(value = OneExecutionStateStrategy::class)
interface IChooseTapView : MvpView {

    /** Обновляет список кранов */
    fun updateItems(items: List<BeerTapItemVM>)

    /** Отображает стадию выбора объема пива для выбранного крана */
    fun showSelectVolumeCard(id: UUID)
}
