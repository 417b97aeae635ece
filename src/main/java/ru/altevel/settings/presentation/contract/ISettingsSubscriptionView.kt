/*
 * Declares the contract that a presenter drives for a subscription payment settings screen. It
 * covers list and selection updates, the payment, recurrent and error dialogs, a payment widget
 * and closing the screen, and it adds the shared calls from IBaseView.
 */
package ru.altevel.settings.presentation.contract

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.altevel.account.domain.model.SubscriptionPaymentEntity
import ru.altevel.base.presentation.contract.IBaseView
import ru.altevel.settings.domain.model.QuasaViaModel
import ru.altevel.settings.domain.model.SubscriptionPaymentType
import ru.altevel.settings.presentation.model.SettingsSubscriptionModel

/**
 * The strategy set on the interface makes every method here a one-shot command: it reaches the
 * attached view once, or waits until a view attaches, and is then dropped.
 */
@StateStrategyType(OneExecutionStateStrategy::class)
interface ISettingsSubscriptionView : MvpView, IBaseView {

    fun onListUpdated(showErrorPlank: Boolean, list: List<SettingsSubscriptionModel>, showPayButton: Boolean)

    fun onItemSelectionUpdated(index: Int, item: SettingsSubscriptionModel.PaymentItem)

    fun showPaymentDialog(model: SubscriptionPaymentEntity, inn: String, type: SubscriptionPaymentType, showPayButton: Boolean)

    fun showRecurrentDialog()

    fun showPaymentWidget(quasaViaPublicId: Int, model: QuasaViaModel)

    fun showNoConnection()

    fun showNoFiscalDialog()

    fun showNoInnDialog()

    fun finish()
}
