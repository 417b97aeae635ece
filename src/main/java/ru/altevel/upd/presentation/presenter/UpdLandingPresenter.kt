/*
 * Handles the landing screen's connect action by sending an analytics event and asking the view to
 * open payment.
 */
package ru.altevel.upd.presentation.presenter

import javax.inject.Inject

import moxy.InjectViewState

import ru.altevel.base.presentation.presenter.BasePresenter
import ru.altevel.base.utils.analytics.SigmaAnalytics
import ru.altevel.upd.presentation.contract.IUpdILandingView

@InjectViewState
class UpdLandingPresenter @Inject constructor() :
    BasePresenter<IUpdILandingView>() {

    fun onConnectUpd() {
        SigmaAnalytics.updLandingGoToPayment()
        viewState.openPayment()
    }

}
