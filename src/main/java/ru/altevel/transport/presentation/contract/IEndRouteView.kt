/*
 * Commands a presenter sends to the end-of-route screen: form filling, progress and error display,
 * and a switch to the open-shift view.
 */
package ru.altevel.transport.presentation.contract

import moxy.MvpView
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.zenlalio.shift.presentation.model.CloseShiftViewModel
import ru.altevel.transport.data.db.model.TransportType

/**
 * SkipStrategy stores nothing, so calls made while no view is attached are lost.
 */
@StateStrategyType(value = SkipStrategy::class)
interface IEndRouteView : MvpView {

    fun fillForm(closeShiftViewModel: CloseShiftViewModel)

    fun showProgressDialog(header: Int, text: Int)

    fun closeProgressDialog()

    fun showOpenShiftView()

    fun showErrorMessage(errorMessage: String)

    fun showSnackBar(messageId: Int, isError: Boolean)

    fun setTransportType(type: TransportType)
}
