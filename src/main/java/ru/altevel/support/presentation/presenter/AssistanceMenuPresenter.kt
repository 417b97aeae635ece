/*
 * Runs the support menu screen and turns taps into view commands and analytics events. On attach,
 * the view shows the base support layout and the cached paid-support info at once. A fresh copy is
 * then fetched off the main thread and applied again when it arrives. Remote access is allowed
 * only while the tariff is active. The fetch subscription is disposed when the presenter is
 * destroyed.
 */
package ru.altevel.support.presentation.presenter

import javax.inject.Inject
import moxy.InjectViewState
import ru.altevel.base.domain.helpers.ITariffStateHelper
import ru.altevel.base.domain.model.TariffState
import ru.altevel.base.presentation.presenter.BasePresenter
import ru.altevel.base.utils.analytics.SigmaAnalytics
import ru.altevel.base.utils.extensions.subscribeIOAndObserveMain
import ru.altevel.base.utils.extensions.timber
import ru.altevel.support.data.network.model.PaidSupportInfo
import ru.altevel.support.data.network.model.VisualizationLevel
import ru.altevel.support.data.prefs.SupportPreferencesHelper
import ru.altevel.support.domain.SupportManager
import ru.altevel.support.presentation.contract.ISupportView

@InjectViewState
class AssistanceMenuPresenter @Inject constructor(
        private val supportPrefs: SupportPreferencesHelper,
        private val supportInteractor: SupportManager,
        private val tariffHelper: ITariffStateHelper
) : BasePresenter<ISupportView>() {

    override fun attachView(view: ISupportView) {
        super.attachView(view)

        // The result is delivered on the main thread, after the cached data below has been
        // applied. So fresh data overrides the cached contact, and a failure only logs, leaving
        // the cached or default contact in place.
        supportInteractor
                .getPaidSupportInfo()
                .subscribeIOAndObserveMain()
                .subscribe(
                        { setupPartnerData(it) },
                        { timber().i("cannot get support information, will apply default") }
                ).untilDestroy()

        viewState.showBaseSupportView()
        setupPartnerData(supportPrefs.getPaidSupportInfo())
    }

    /**
     * The when has no else branch. With null info and a visualization level other than ACCENTED,
     * no partner contact is set and the view keeps its base layout.
     */
    private fun setupPartnerData(paidSupportInfo: PaidSupportInfo?) {
        when {
            paidSupportInfo != null -> viewState.setupPartnerContactView(paidSupportInfo.phone)
            // This is reached only when no paid-support info exists. It falls back to the support
            // phone stored in preferences.
            supportPrefs.getVisualizationLevel() == VisualizationLevel.ACCENTED -> {
                viewState.setupPartnerContactView(supportPrefs.getSupportPhone())
            }
        }
    }

    fun onClickOkRemoteAccessDialog() {
        viewState.closeRemoteAccessDialog()
        viewState.showRemoteAccess()
        SigmaAnalytics.goRemoteAccess()
    }

    fun onCloseRemoteAccessDialog() {
        viewState.closeRemoteAccessDialog()
        SigmaAnalytics.closeRemoteAccessDialog()
    }

    fun onPayTariff() {
        viewState.navigateToSubscriptions()
        viewState.closeSubsExpiredDialog()
        SigmaAnalytics.helpSubScribe()
    }

    fun onShowKnowledgeBase() {
        viewState.showKnowledgeBase(SUPPORT_REQUEST_URL)
        SigmaAnalytics.openKnowledgeBase()
    }

    fun onClickRemoteAccess() {
        // Only TariffState.Active grants access, and every other state shows the denied dialog.
        // The grant logs goRemoteAccess here, and confirming the dialog logs it again.
        if (tariffHelper.tariffState == TariffState.Active) {
            viewState.showRemoteAccessGrantedDialog()
            SigmaAnalytics.goRemoteAccess()
        } else {
            viewState.showRemoteAccessDeniedDialog()
        }
    }

    fun onClickSupportRequest() {
        viewState.showSupportRequest()
    }
}

private const val SUPPORT_EMAIL = "support@vendor.example"

private const val SUPPORT_REQUEST_URL = "https://support.vendor.example/knowledge_base/"
