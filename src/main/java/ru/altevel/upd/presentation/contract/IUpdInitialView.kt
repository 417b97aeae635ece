/*
 * Declares the commands the initial screen receives. These cover USB connect and disconnect
 * notices, navigation to documents or landing, showing and filling the certificate list, and
 * error, loading and next-button state keyed by UpdInitialPresenter.FieldType.
 */
package ru.altevel.upd.presentation.contract

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.altevel.upd.presentation.model.UpdCertificate
import ru.altevel.upd.presentation.presenter.UpdInitialPresenter

@StateStrategyType(OneExecutionStateStrategy::class)
interface IUpdInitialView : MvpView {

    fun onUsbConnected()
    fun onUsbDisconnected()

    fun navigateToDocuments()
    fun navigateToLanding()

    fun showCertificates()
    fun setCertificatesList(certificates: List<UpdCertificate>)

    fun showErrorMessage(message: Int)
    fun showLoadingIndicator(type: UpdInitialPresenter.FieldType)
    fun hideLoadingIndicator(type: UpdInitialPresenter.FieldType)
    fun setNextButtonEnabled(type: UpdInitialPresenter.FieldType, enabled: Boolean)

}
