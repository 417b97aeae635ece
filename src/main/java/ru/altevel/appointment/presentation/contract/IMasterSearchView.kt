package ru.altevel.appointment.presentation.contract

import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.altevel.base.presentation.contract.IBaseSearchView
import ru.altevel.mainmenu.data.db.model.Specialist

/**
 * showMasterList uses AddToEndStrategy, so it stays queued and replays on every reattach;
 * showAppointmentView runs once and is then dropped from the queue.
 */
interface IMasterSearchView : IBaseSearchView<Specialist> {
    @StateStrategyType(AddToEndStrategy::class)
    fun showMasterList(specialists: List<Specialist>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showAppointmentView(specialist: Specialist)
}
