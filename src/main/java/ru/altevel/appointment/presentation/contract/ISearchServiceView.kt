package ru.altevel.appointment.presentation.contract

import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.altevel.base.presentation.contract.IBaseSearchView
import ru.altevel.mainmenu.data.db.model.Service

/**
 * The list and title calls stay queued and replay on reattach; the appointment view is opened
 * only once and is not reopened by a recreated screen.
 */
interface ISearchServiceView : IBaseSearchView<Service> {
    @StateStrategyType(AddToEndStrategy::class)
    fun showServices(services: List<Service>)

    @StateStrategyType(AddToEndStrategy::class)
    fun setCategoryTitle(title: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showAppointmentView(service: Service)
}
