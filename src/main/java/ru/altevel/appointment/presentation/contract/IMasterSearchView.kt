package ru.altevel.appointment.presentation.contract

import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.altevel.base.presentation.contract.IBaseSearchView
import ru.altevel.mainmenu.data.db.model.Specialist

/**
 * Both calls use AddToEndStrategy, so they stay queued and replay on every reattach.
 */
interface IMasterSearchView : IBaseSearchView<Specialist> {
    @StateStrategyType(AddToEndStrategy::class)
    fun showMasterList(specialists: List<Specialist>)

    @StateStrategyType(AddToEndStrategy::class)
    fun showAppointmentView(specialist: Specialist)
}
