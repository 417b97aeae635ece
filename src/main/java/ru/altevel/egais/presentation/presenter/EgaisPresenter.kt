/*
 * Drives the EGAIS settings screen. On first attach it checks the EGAIS_SALE subscription, probes
 * the UTM and FAU connections, and fills the form from stored preferences. Per-field handlers push
 * an ErrorState for blank or badly formatted input, and the matching onNotify handlers reset the
 * field to DefaultState. The right action button writes the model into two preference helpers,
 * then uploads the settings and reruns both connection checks. Each async job has its own
 * CompositeDisposable that is cleared before a restart and in onDestroy, so at most one of each
 * kind is live at a time.
 */
package ru.altevel.egais.presentation.presenter

import androidx.core.util.PatternsCompat.IP_ADDRESS

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import retrofit2.HttpException

import ru.altevel.account.domain.SubscriptionHelper
import ru.altevel.account.domain.model.Subscription
import ru.altevel.base.data.prefs.SellPointPreferencesHelper
import ru.altevel.base.presentation.presenter.BasePresenter
import ru.altevel.base.presentation.ui.views.inputcontrols.QaslFloatingEditText.State.DefaultState
import ru.altevel.base.presentation.ui.views.inputcontrols.QaslFloatingEditText.State.ErrorState
import ru.altevel.base.providers.IResourceProvider
import ru.altevel.base.utils.extensions.RxSchedulersTransformer
import ru.altevel.base.utils.extensions.addTo
import ru.altevel.base.utils.extensions.timber
import ru.altevel.egais.R
import ru.altevel.egais.data.prefs.AlcoSettingsPreferencesHelper
import ru.altevel.egais.domain.usecase.AlcoInteractorProvider
import ru.altevel.egais.domain.usecase.AlcoSettingsInteractor
import ru.altevel.egais.presentation.contract.EgaisView
import ru.altevel.egais.presentation.model.EgaisPresentationModel

import moxy.InjectViewState

import timber.log.Timber

/**
 * Calls on viewState go through the Moxy view state generated from this annotation, not straight
 * to one view instance.
 */
@InjectViewState
class EgaisPresenter @Inject constructor(
        private val alcoInteractorProvider: AlcoInteractorProvider,
        private val sellPointPrefs: SellPointPreferencesHelper,
        private val alcoSettingsPreferencesHelper: AlcoSettingsPreferencesHelper,
        private val resourceProvider: IResourceProvider,
        private val alcoSettingsInteractor: AlcoSettingsInteractor,
        private val subscriptionHelper: SubscriptionHelper
) : BasePresenter<EgaisView>() {

    /**
     * Holds the single settings upload in flight; sendSettingsToServer clears it before starting
     * another, and onDestroy clears it.
     */
    private val aloSettingsCompositeDisposable = CompositeDisposable()
    /**
     * Holds the single UTM connection check; cleared before each new check and in onDestroy.
     */
    private val checkUtmConnectionDisposable = CompositeDisposable()
    /**
     * Holds the single FAU connection check; cleared before each new check and in onDestroy.
     */
    private val checkFauConnectionDisposable = CompositeDisposable()

    /**
     * Moxy calls this once per presenter, not on every reattach, so the checks and the form
     * restore run only once per presenter.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        checkEgaisSubscription()
        checkUtmConnection()
        checkFauConnection()
        restoreViewData()
    }

    /**
     * Runs on every attach, so the toggle and the enabled state of the views are reread from
     * preferences each time.
     */
    override fun attachView(view: EgaisView) {
        super.attachView(view)
        viewState.enableToggle(alcoSettingsPreferencesHelper.getEgaisToggleState())
        viewState.enableViews(alcoSettingsPreferencesHelper.getEgaisToggleState())
    }

    /**
     * The views follow the value read back from preferences, not the argument. Nothing is uploaded
     * here; onChangeStateEgaisToggle does that.
     */
    fun setEgaisState(enabled: Boolean) {
        alcoSettingsPreferencesHelper.saveEgaisToggleState(enabled)
        viewState.enableViews(alcoSettingsPreferencesHelper.getEgaisToggleState())
    }

    /**
     * Clearing disposes any running subscriptions, so their callbacks stop reaching viewState
     * after destroy.
     */
    override fun onDestroy() {
        aloSettingsCompositeDisposable.clear()
        checkUtmConnectionDisposable.clear()
        checkFauConnectionDisposable.clear()
        super.onDestroy()
    }

    fun onIpAddressUtmChanged(ipAddress: String) {
        if (ipAddress.isBlank()) {
            viewState
                    .changeStateIpAddressUtm(
                            ErrorState(
                                    resourceProvider.getString(R.string.required_field)
                            )
                    )
            return
        }

        if (!IP_ADDRESS.matcher(ipAddress).matches()) {
            viewState
                    .changeStateIpAddressUtm(
                            ErrorState(
                                    resourceProvider.getString(R.string.illegal_format)
                            )
                    )
        }
    }

    /**
     * The argument is ignored, and the field always goes back to DefaultState.
     */
    fun onNotifyIpAddressUtmChanged(ipAddress: String) {
        viewState
                .changeStateIpAddressUtm(
                        DefaultState
                )
    }

    /**
     * Only blank input is rejected. Any non-blank text, such as "abc" or "99999", leaves the field
     * state as it is.
     */
    fun onPortUtmChanged(port: String) {
        if (port.isBlank()) {
            viewState
                    .changeStatePortUtm(
                            ErrorState(
                                    resourceProvider.getString(R.string.required_field)
                            )
                    )
            return
        }
    }

    fun onNotifyPortUtmChanged(port: String) {
        viewState.changeStatePortUtm(DefaultState)
    }

    /**
     * Same two-step check as for the UTM address: blank first, then IP_ADDRESS format.
     */
    fun onIpAddressFauChanged(ipAddress: String) {
        if (ipAddress.isBlank()) {
            viewState
                    .changeStateIpAddressFau(
                            ErrorState(
                                    resourceProvider.getString(R.string.required_field)
                            )
                    )
            return
        }

        if (!IP_ADDRESS.matcher(ipAddress).matches()) {
            viewState
                    .changeStateIpAddressFau(
                            ErrorState(
                                    resourceProvider.getString(R.string.illegal_format)
                            )
                    )
            return
        }
    }

    fun onNotifyIpAddressFauChanged(ipAddress: String) {
        viewState
                .changeStateIpAddressFau(
                        DefaultState
                )
    }

    /**
     * Returns true for any non-blank string; "" and "  " both give false.
     */
    private fun checkPort(port: String): Boolean {
        return !port.isBlank()
    }

    /**
     * Only blank input is rejected; there is no numeric or range check.
     */
    fun onPortFauChanged(port: String) {
        if (port.isBlank()) {
            viewState
                    .changeStatePortFau(
                            ErrorState(
                                    resourceProvider.getString(R.string.required_field)
                            )
                    )
            return
        }
    }

    fun onNotifyPortFauChanged(port: String) {
        viewState.changeStatePortFau(DefaultState)
    }

    /**
     * Only blank input is rejected; any other text leaves the state unchanged.
     */
    fun onLoginFauChanged(login: String) {
        if (login.isBlank()) {
            viewState
                    .changeStateLoginFau(
                            ErrorState(
                                    resourceProvider.getString(R.string.required_field)
                            )
                    )
            return
        }
    }

    fun onNotifyLoginFauChanged(login: String) {
        viewState
                .changeStateLoginFau(
                        DefaultState
                )
    }

    /**
     * Only blank input is rejected, so a one-space password is flagged but "a" is not.
     */
    fun onPasswordFauChanged(password: String) {
        if (password.isBlank()) {
            viewState
                    .changeStatePasswordFau(
                            ErrorState(
                                    resourceProvider.getString(R.string.required_field)
                            )
                    )
            return
        }
    }

    fun onNotifyPasswordFauChanged(password: String) {
        viewState
                .changeStatePasswordFau(
                        DefaultState
                )
    }

    fun onInnChanged(inn: String) {
    }

    fun onKppChanged(kpp: String) {
    }

    fun onAddressChanged(address: String) {
    }

    fun onDescriptionChanged(description: String) {
    }

    /**
     * The flag is stored first, then an upload starts and replaces any upload still running.
     */
    fun onUtmModuleChecked(checked: Boolean) {
        alcoSettingsPreferencesHelper.saveHubModuleState(checked)
        sendSettingsToServer()
    }

    fun onFauModuleChecked(checked: Boolean) {
        alcoSettingsPreferencesHelper.saveFauModuleState(checked)
        sendSettingsToServer()
    }

    /**
     * Only uploads; the toggle value itself is stored by setEgaisState.
     */
    fun onChangeStateEgaisToggle() {
        sendSettingsToServer()
    }

    /**
     * The block view is shown only when the subscription is off. The connection checks in
     * onFirstViewAttach still run after this.
     */
    private fun checkEgaisSubscription() {
        if (!subscriptionHelper.isEnabled(Subscription.EGAIS_SALE)) {
            viewState.showBlockView(subscriptionHelper.getSubscriptionState(Subscription.EGAIS_SALE))
        }
    }

    /**
     * Clearing first disposes a check still in flight, so a late result cannot overwrite the
     * status of the new one.
     */
    private fun checkUtmConnection() {
        if (checkUtmConnectionDisposable.size() > 0)
            checkUtmConnectionDisposable.clear()

        // The loading status appears on subscribe. Completion shows connected with the accept
        // icon; an error shows not connected and is logged.
        alcoInteractorProvider.checkUtmConnection()
                .compose(RxSchedulersTransformer.getIOToMainTransformerCompletable())
                .doOnSubscribe { viewState.setupUtmLoadingStatus(R.string.egais_connection) }
                .subscribe(
                        {
                            viewState
                                    .setupUtmIdleStatus(R.string.connected, R.drawable.selector_ic_accept)
                        },
                        {
                            viewState
                                    .setupUtmIdleStatus(R.string.egais_not_connected, R.drawable.selector_ic_not_accept)
                            Timber.tag(javaClass.simpleName).e(it)
                        }
                ).addTo(checkUtmConnectionDisposable)
    }

    /**
     * Clearing first disposes a check still in flight, so a late result cannot overwrite the
     * status of the new one.
     */
    private fun checkFauConnection() {
        if (checkFauConnectionDisposable.size() > 0)
            checkFauConnectionDisposable.clear()

        alcoInteractorProvider.checkFauConnection()
                .compose(RxSchedulersTransformer.getIOToMainTransformerCompletable())
                .doOnSubscribe { viewState.setupFauLoadingStatus(R.string.egais_connection) }
                .subscribe(
                        {
                            // Removes an error text left by an earlier failed check.
                            viewState.hideFauError()
                            viewState
                                    .setupFauIdleStatus(R.string.connected, R.drawable.selector_ic_accept)
                        },
                        {
                            viewState
                                    .setupFauIdleStatus(R.string.egais_not_connected, R.drawable.selector_ic_not_accept)
                            // Non-HTTP errors, such as a network failure, only set the idle status
                            // and log; no error text is shown.
                            if (it is HttpException) {
                                parseExceptionCode(it.code())
                            }
                            Timber.tag(javaClass.simpleName).e(it)
                        }
                ).addTo(checkFauConnectionDisposable)
    }

    /**
     * 400, 401 and 402 each map to their own message. Any other code falls to else, so both 403
     * and 500 show the "user is not admin" text.
     */
    private fun parseExceptionCode(code: Int) {
        when (code) {
            400 -> viewState.showFauError(R.string.egais_error_fau_not_valid_request)
            401 -> viewState.showFauError(R.string.egais_error_fau_not_valid_auth)
            402 -> viewState.showFauError(R.string.egais_error_fau_not_valid_license)
            else -> viewState.showFauError(R.string.egais_error_fau_user_is_not_admin)
        }
    }

    /**
     * Subscribes on the io scheduler with no switch to the main thread, since both callbacks only
     * log. Neither success nor failure changes the view.
     */
    private fun sendSettingsToServer() {
        if (aloSettingsCompositeDisposable.size() > 0)
            aloSettingsCompositeDisposable.clear()

        alcoSettingsInteractor.save()
                .subscribeOn(Schedulers.io())
                .doOnComplete { timber().i("Sending alco settings to server successfully") }
                .subscribe({}, { timber().e(it) })
                .addTo(aloSettingsCompositeDisposable)
    }

    /**
     * Sell-point fields come from sellPointPrefs, and connection and module fields come from
     * alcoSettingsPreferencesHelper.
     */
    private fun restoreViewData() {
        viewState
                .restoreViewsState(
                        EgaisPresentationModel(
                                inn = sellPointPrefs.getSellPointInn(),
                                kpp = sellPointPrefs.getSellPointKpp(),
                                description = sellPointPrefs.getSellPointLoyalName(),
                                sellPointAddress = sellPointPrefs.getSellPointAddress(),
                                utmIpAddress = alcoSettingsPreferencesHelper.getUtmIpAddress(),
                                utmPort = alcoSettingsPreferencesHelper.getUtmPort(),
                                fauIpAddress = alcoSettingsPreferencesHelper.getFauIpAddress(),
                                fauPort = alcoSettingsPreferencesHelper.getFauPort(),
                                fauLogin = alcoSettingsPreferencesHelper.getFauLogin(),
                                fauPassword = alcoSettingsPreferencesHelper.getFauPassword(),
                                utmModuleState = alcoSettingsPreferencesHelper.getHubModuleState(),
                                fauModuleState = alcoSettingsPreferencesHelper.getFauModuleState()
                        )
                )
    }

    /**
     * Values are saved as given; the field validation handlers are not run here. The upload and
     * both checks are asynchronous, so the button loading state is hidden before any of them
     * finishes.
     */
    fun onRightActionBtnClick(model: EgaisPresentationModel) {
        sellPointPrefs.saveSellPointInn(model.inn)
        sellPointPrefs.saveSellPointKpp(model.kpp)
        sellPointPrefs.saveSellPointLoyalName(model.description)
        sellPointPrefs.saveSellPointAddress(model.sellPointAddress)
        alcoSettingsPreferencesHelper.saveUtmIpAddress(model.utmIpAddress)
        alcoSettingsPreferencesHelper.saveUtmPort(model.utmPort)
        alcoSettingsPreferencesHelper.saveFauIpAddress(model.fauIpAddress)
        alcoSettingsPreferencesHelper.saveFauPort(model.fauPort)
        alcoSettingsPreferencesHelper.saveFauLogin(model.fauLogin)
        alcoSettingsPreferencesHelper.saveFauPassword(model.fauPassword)
        sendSettingsToServer()
        checkUtmConnection()
        checkFauConnection()
        viewState.hideRightButtonLoadingState()
    }

}
