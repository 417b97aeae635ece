/*
 * Declares what a presenter sends to the service-creation screen: unit and tax lists, service
 * data, connection state, progress, errors, messages, a success dialog and dismissal.
 */
package ru.altevel.mainmenu.presentation.createProduct.contract

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.altevel.mainmenu.data.db.model.ProductUnit
import ru.altevel.mainmenu.data.db.model.Service
import ru.altevel.mainmenu.data.network.model.Tax
import ru.altevel.mainmenu.domain.model.CreateProductError

/**
 * Every method uses AddToEndSingleStrategy unless it declares its own strategy.
 */
@StateStrategyType(value = AddToEndSingleStrategy::class)
interface ICreateServiceView : MvpView {

    fun prepareServiceUnits(productUnits: Array<ProductUnit>)

    fun prepareTaxes(taxes: Array<Tax>)

    fun prepareSts(taxes: Array<Tax>)

    fun updateWithService(service: Service)

    fun showNoInternetConnectionState(isOnline: Boolean, taxesFail: Boolean)

    fun showError(error: CreateProductError)

    /**
     * A message runs once instead of being replayed after the view reattaches.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showMessage(messageId: Int)

    fun showProgress()

    fun hideProgress()

    fun showSuccessfullyCreatedDialog()

    fun dismiss()

    fun setTax(tax: Tax)
}
