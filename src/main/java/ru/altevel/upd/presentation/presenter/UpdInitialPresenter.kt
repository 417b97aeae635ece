/*
 * Drives the first screen of the token sign-in flow: it follows token slot events, logs in to the
 * token with the user's PIN, lists the token's certificates and authenticates with the server
 * using the one picked. onFirstViewAttach starts the event subscription, which sets currentSlotId;
 * onEnterPinCode needs that slot and, on success, hands the session to loadCertificates.
 * loadCertificates fills certificatesList, and onClickedToBoxesButton indexes into that list. Each
 * reactive chain does its work off the main thread, updates the view on the main thread, and is
 * disposed when the presenter is destroyed.
 */
package ru.altevel.upd.presentation.presenter

import com.sun.jna.NativeLong

import javax.inject.Inject

import moxy.InjectViewState

import org.bouncycastle.util.encoders.Base64

import ru.altevel.account.data.prefs.TariffsPreferencesHelper
import ru.altevel.account.domain.SubscriptionHelper
import ru.altevel.base.presentation.presenter.BasePresenter
import ru.altevel.base.utils.analytics.SigmaAnalytics
import ru.altevel.base.utils.autotests.UPD_AUTOTEST_MOCK
import ru.altevel.base.utils.extensions.observeMain
import ru.altevel.base.utils.extensions.subscribeIOAndObserveMain
import ru.altevel.base.utils.extensions.timber
import ru.altevel.upd.R
import ru.altevel.upd.domain.UpdInteractor
import ru.altevel.upd.domain.exception.UpdException
import ru.altevel.upd.domain.model.EventType
import ru.altevel.upd.domain.model.RutokenCertificate
import ru.altevel.upd.domain.usecase.RutokenInteractor
import ru.altevel.upd.domain.utils.UpdEventDispatcher
import ru.altevel.upd.domain.utils.commonNameFromX500Name
import ru.altevel.upd.presentation.contract.IUpdInitialView
import ru.altevel.upd.presentation.model.UpdCertificate

@InjectViewState
class UpdInitialPresenter @Inject constructor(
    val interactor: UpdInteractor,
    var rutokenInteractor: RutokenInteractor,
    var updEventDispatcher: UpdEventDispatcher,
    var subscriptionHelper: SubscriptionHelper,
    private val tariffsPreferencesHelper: TariffsPreferencesHelper
) : BasePresenter<IUpdInitialView>() {

    /**
     * Tells the view which step's loading indicator or next button to update: PIN entry or
     * certificate choice.
     */
    enum class FieldType { PIN, CERTIFICATE }

    /**
     * Slot of the connected token, set on SLOT_ADDED and cleared on SLOT_REMOVED; while it is
     * null, entering a PIN starts no login.
     */
    private var currentSlotId: Long? = null
    private var currentCertificateName: String? = null
    /**
     * Certificates from the last successful load, kept in the same order as the names given to the
     * view, so an index from the view selects the matching entry here.
     */
    private val certificatesList = ArrayList<RutokenCertificate>()

    override fun attachView(view: IUpdInitialView) {
        super.attachView(view)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // With the marking module off, the user goes to the landing screen and no token events are
        // watched; with UPD_AUTOTEST_MOCK set, events are also not watched.
        if (!tariffsPreferencesHelper.isMarkingModuleEnabled){
            viewState.navigateToLanding()
        }
        else if (!UPD_AUTOTEST_MOCK) {
            subscribeOnEvents()
        }
    }

    fun subscribeOnEvents() {
        // Events arrive on the main thread, so viewState can be updated directly; event types
        // other than slot added or removed are ignored.
        val disposable = updEventDispatcher.updEventSubject
            .observeMain()
            .subscribe({ event ->
                when (event.eventType) {
                    EventType.SLOT_ADDED -> {
                        currentSlotId = event.slotId.toLong()
                        viewState.onUsbConnected()
                    }

                    EventType.SLOT_REMOVED -> {
                        currentSlotId = null
                        viewState.onUsbDisconnected()
                    }

                    else -> {}
                }
            }, { e ->
                viewState.showErrorMessage(R.string.upd_token_connection_error)
                // In RxJava an error ends this subscription, so no slot events are handled after a
                // connection error.
                timber().e(e)
            })

        untilDestroy(disposable)
        updEventDispatcher.init()
    }

    /**
     * Hides the PIN loading indicator on both success and failure, because onEnterPinCode leaves
     * it shown on success and passes the session on to here.
     */
    private fun loadCertificates(sessionId: Long) {
        val disposable = rutokenInteractor.getCertificates(NativeLong(sessionId))
            .subscribeIOAndObserveMain()
            .subscribe({
                // Clearing first means that entering the PIN again replaces the list instead of
                // appending duplicates that would shift indexes.
                certificatesList.clear()
                certificatesList.addAll(it)

                // Only the common name from each certificate's X.500 subject is shown to the user.
                val certificatesViewModels = it.map {
                    UpdCertificate(commonNameFromX500Name(it.subject))
                }

                viewState.hideLoadingIndicator(FieldType.PIN)
                viewState.setCertificatesList(certificatesViewModels)
                viewState.showCertificates()
            }, {
                timber().e(it)
                viewState.hideLoadingIndicator(FieldType.PIN)
                viewState.showErrorMessage(R.string.upd_fetch_certificates_error)
            })
        untilDestroy(disposable)
    }

    /**
     * Gets the token in the current slot, opens a session, then logs in with the PIN;
     * toSingleDefault carries the session id through the login step to loadCertificates.
     */
    fun onEnterPinCode(pinCode: String) {
        viewState.showLoadingIndicator(FieldType.PIN)

        currentSlotId?.let { slotId ->
            val disposable = rutokenInteractor.getToken(NativeLong(slotId))
                .flatMap {
                    rutokenInteractor.openSession(NativeLong(slotId))
                }
                .flatMap { sessionId ->
                    rutokenInteractor.login(pinCode)
                        .toSingleDefault(sessionId)
                }
                .subscribeIOAndObserveMain()
                .subscribe({ sessionId ->
                    loadCertificates(sessionId)
                }, { e ->
                    timber().e(e)
                    viewState.showErrorMessage(R.string.upd_login_error)
                    viewState.hideLoadingIndicator(FieldType.PIN)
                })

            untilDestroy(disposable)
        }
    }

    /**
     * The next button is enabled only while a certificate is selected; the analytics event is sent
     * on every call, including when the selection is cleared.
     */
    fun onCertificateSelected(certificate: UpdCertificate?) {
        currentCertificateName = certificate?.name
        viewState.setNextButtonEnabled(
            FieldType.CERTIFICATE,
            currentCertificateName != null
        )
        SigmaAnalytics.updSelectCert()
    }

    fun onClickedToBoxesButton(certificateIndex: Int?) {
        // A null index does nothing; an index outside certificatesList returns after the loading
        // indicator is already shown.
        certificateIndex?.let {
            viewState.showLoadingIndicator(FieldType.CERTIFICATE)
            val certificate = certificatesList.getOrNull(certificateIndex) ?: return
            // The choice is passed to the interactor before the server exchange starts, so it is
            // recorded whatever the exchange's outcome.
            interactor.selectCertificate(certificate)
            // The certificate's string form is Base64-encoded once and the same text is sent to
            // both getSalt and auth.
            val base64Encode = Base64.encode(certificate.stringRepresentation.toByteArray())
            val base64EncodeCert = String(base64Encode)
            // The salt from the server is decrypted on the token and sent back to authorize
            interactor.getSalt(base64EncodeCert)
                .flatMap { response ->
                    rutokenInteractor.cmsDecrypt(response.salt!!, certificate)
                }
                .flatMap { decryptedSalt ->
                    interactor.auth(base64EncodeCert, decryptedSalt)
                }
                .subscribeIOAndObserveMain()
                .subscribe({
                    viewState.hideLoadingIndicator(FieldType.CERTIFICATE)
                    viewState.navigateToDocuments()
                }, { e ->
                    viewState.hideLoadingIndicator(FieldType.CERTIFICATE)
                    timber().e(e)
                    // An UpdException carries its own message resource; any other error gets the
                    // generic certificate error.
                    if (e is UpdException) {
                        viewState.showErrorMessage(e.messageRes)
                    } else {
                        viewState.showErrorMessage(R.string.upd_load_certificate_error)
                    }
                })
        }
    }
}
