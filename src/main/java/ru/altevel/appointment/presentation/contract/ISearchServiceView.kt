package ru.altevel.appointment.presentation.contract

import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.altevel.base.presentation.contract.IBaseSearchView
import ru.altevel.mainmenu.data.db.model.Service

/**
 * All three calls stay queued and replay on reattach, so a recreated screen also reopens the
 * appointment view.
 */
interface ISearchServiceView : IBaseSearchView<Service> {
    @StateStrategyType(AddToEndStrategy::class)
    fun showServices(services: List<Service>)

    @StateStrategyType(AddToEndStrategy::class)
    fun setCategoryTitle(title: String)

    @StateStrategyType(AddToEndStrategy::class)
    fun showAppointmentView(service: Service)
}
