/*
 * Presenter for the terminal settings screen, built on Moxy and RxJava. On first attach it sets
 * which payment sections are visible and tries to connect the current terminal. On each attach it
 * subscribes to the terminal list, LAN discovery, the QR token status and the transaction stream,
 * which prints any response text before reporting failures. User actions funnel into
 * changeTerminalConnection, which unpairs the current terminal and, when needed, pairs and
 * connects the chosen one while a progress subscription reports the outcome. Two fields carry
 * state between calls: sigmaPayTerminal, taken from the latest list, and
 * terminalProgressDisposable, the most recent progress subscription.
 */
package ru.altevel.settings.presentation.presenter

import android.content.Context
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import moxy.InjectViewState
import ru.inpas.connector.utils.Utils
import ru.zenlalio.hardware.domain.model.DeviceBean
import ru.zenlalio.hardware.domain.model.DeviceCode
import ru.zenlalio.hardware.domain.usecase.IDeviceManager
import ru.zenlalio.terminal.domain.TerminalTransactionProgressItem
import ru.zenlalio.terminal.domain.TerminalTransactionProgressType
import ru.zenlalio.terminal.domain.dual_connector.LogUtil
import ru.zenlalio.terminal.domain.manager.TerminalManager
import ru.zenlalio.terminal.domain.model.TerminalBean
import ru.zenlalio.terminal.domain.model.transaction.error.PosTerminalErrorType
import ru.zenlalio.terminal.domain.prefs.TerminalPreferencesHelper
import ru.zenlalio.terminal.domain.validators.TerminalValidator
import ru.zenlalio.terminal.presentation.model.TerminalMenuCommand
import ru.altevel.account.domain.SubscriptionHandler
import ru.altevel.account.domain.SubscriptionHelper
import ru.altevel.account.domain.model.Subscription
import ru.altevel.base.providers.IBuildInfoProvider
import ru.altevel.base.utils.extensions.RxSchedulersTransformer
import ru.altevel.base.utils.extensions.subscribeIOAndObserveMain
import ru.altevel.base.utils.extensions.timber
import ru.altevel.fiscal.domain.usecase.FiscalPrinterManager
import ru.altevel.settings.R
import ru.altevel.settings.data.IQrTokenRepository
import ru.altevel.settings.data.utils.DiscoveryLanDeviceInteractor
import ru.altevel.settings.di.SettingsScope
import ru.altevel.settings.domain.SettingsInteractor
import ru.altevel.settings.presentation.contract.DeviceAddingListener
import ru.altevel.settings.presentation.contract.ISettingsTerminalsView
import ru.altevel.settings.presentation.model.TerminalNotificationPM
import timber.log.Timber

private const val TAG = "SettingsTerminalsPresenter"

/**
 * Inclusive range of slip copies the user may choose in the slip-count dialog, so the choice is
 * either 1 or 2.
 */
private const val MIN_COUNT_SLIP = 1
private const val MAX_COUNT_SLIP = 2

@InjectViewState
@SettingsScope
class SettingsTerminalsPresenter @Inject constructor(
    private val deviceManager: IDeviceManager,
    private val terminalManager: TerminalManager,
    private val terminalValidator: TerminalValidator,
    private val terminalPreferencesHelper: TerminalPreferencesHelper,
    private val settingsInteractor: SettingsInteractor,
    private val discoveryLanDeviceInteractor: DiscoveryLanDeviceInteractor,
    private val buildInfoProvider: IBuildInfoProvider,
    private val qrTokenRepository: IQrTokenRepository,
    private val subscriptionHelper: SubscriptionHelper,
    private val printer: FiscalPrinterManager
) : SettingsHardwarePresenter<ISettingsTerminalsView>(settingsInteractor),
    DeviceAddingListener {

    /**
     * Holds only the most recently started progress subscription; the progress handlers dispose
     * whatever this holds once they see SUCCESS or FAIL.
     */
    private var terminalProgressDisposable: Disposable? = null
    /**
     * The first SIGMA_PAY_POS entry of the latest terminal list, or null when the list has none.
     * Its presence drives the login-dialog updates in checkIfTerminalConnected, and it is the
     * target of disconnectAtolPay and onAtolPayRequestAuth.
     */
    private var sigmaPayTerminal: TerminalBean? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // The pay section shows only on a Sigma5 build that also has the pay terminal. The QR
        // section is hidden on Kirgizia builds and whenever a SkyPos terminal is present.
        viewState.setAtolPayViewState(
            visible = buildInfoProvider.isSigma5 && terminalManager.hasAtolPay()
        )
        viewState.showQrPaymentsView(
            visible = !buildInfoProvider.isKirgizia && !terminalManager.hasSkyPos()
        )
        tryToConnectTerminal()
        prepareView()
    }

    private fun tryToConnectTerminal() {
        // Skips the connect call when the current terminal is already connected, so reopening the
        // screen does not start a second connection.
        if (!terminalManager.isCurrentTerminalConnected()) {
            terminalManager.connectTerminal()
        }
    }

    private fun prepareView() {
        viewState.showContent()
    }

    override fun attachView(view: ISettingsTerminalsView?) {
        super.attachView(view)

        // Debounce keeps only the last list of any burst that arrives within 100 ms, so the view
        // redraws once per burst. The buffer holds lists that arrive while the main thread is
        // still busy.
        terminalManager
            .terminalsBeansSubject
            .debounce(100, TimeUnit.MILLISECONDS, Schedulers.io())
            .onBackpressureBuffer()
            .compose(RxSchedulersTransformer.getIOToMainTransformerFlowable())
            .subscribe({
                // Splits the list: the SIGMA_PAY_POS entry goes into its own field and view slot,
                // and every other terminal goes into the regular list.
                sigmaPayTerminal = it.find { terminal -> terminal.deviceCode == DeviceCode.SIGMA_PAY_POS }
                viewState.updateTerminals(it.filter { terminal -> terminal.deviceCode != DeviceCode.SIGMA_PAY_POS }, sigmaPayTerminal)
            }, timber()::e)
            .untilDetach()

        // The discovery result is ignored; the stream only drives the spinner, which is shown on
        // subscribe and hidden on completion.
        discoveryLanDeviceInteractor.discoverTerminals()
            .compose(RxSchedulersTransformer.getIOToMainTransformer())
            .doOnSubscribe { viewState.showDiscoveringProgress(show = true) }
            .doOnComplete { viewState.showDiscoveringProgress(show = false) }
            .subscribe({ }, timber()::e)
            .untilDetach()

        // Without the QR_PAYMENT subscription, the view gets the state computed by
        // SubscriptionHandler and no token is requested. Otherwise, a non-empty token counts as
        // connected.
        if (!subscriptionHelper.isEnabled(Subscription.QR_PAYMENT)) {
            viewState.setQrPaymentDisabledState(
                SubscriptionHandler.handle(
                    Subscription.QR_PAYMENT,
                    subscriptionHelper.getSubscriptionState(Subscription.QR_PAYMENT)
                )
            )
        } else {
            qrTokenRepository.getToken()
                .subscribeIOAndObserveMain()
                .subscribe({
                    viewState.showQrPayStatus(connected = it.isNotEmpty())
                }, timber()::e)
                .untilDetach()
        }

        // When a transaction state carries response text, it is printed as a formatted check and
        // the same state is passed on after printing completes. Otherwise the state passes
        // straight through. A print error reaches the error handler and ends this subscription.
        terminalManager.terminalTransactionSubject
            .flatMapSingle { state ->
                state.response?.text?.let { printer.printFormattedCheck(it) }
                    ?.toSingleDefault(state) ?: Single.just(state)
            }
            .subscribeIOAndObserveMain()
            .subscribe({
                if (it.type == TerminalTransactionProgressType.FAIL) {
                    viewState.showSnackBar(it.error?.message, true)
                }
            }, {
                timber().e(it)
            })
            .untilDetach()
    }

    //клик на конкретный терминал, вызывает его смену и подклчение
    fun onTerminalClick(terminalBean: TerminalBean) {
        // Clicks are ignored while the tapped terminal is not ready or while any connection is
        // already in progress.
        if (!terminalBean.isReady || terminalManager.isCurrentTerminalConnecting) return
        // An unpaired terminal with several software variants first opens a selection dialog. The
        // variant setters below fill extraData and then connect.
        if (terminalBean.supportsManyTypesOfSoft() && !terminalBean.isPaired) {
            viewState.showIngenicoTerminalSelection(terminalBean)
        } else {
            changeTerminalConnection(terminalBean)
        }
    }

    fun connectAtolPay() {
        viewState.showAtolPayLoginDialog(
            terminalPreferencesHelper.getLogin(),
            terminalPreferencesHelper.getPassword(),
            buildInfoProvider.isKirgizia
        )
    }

    fun disconnectAtolPay() {
        sigmaPayTerminal?.let(::changeTerminalConnection)
    }

    fun onAtolPayRequestAuth(login: String, password: String) {
        // Spaces and plus signs are stripped from the login, so "+1 23 45" is saved as "12345".
        // The password is stored unchanged.
        terminalPreferencesHelper.setLogin(login.replace(" ", "").replace("+", ""))
        terminalPreferencesHelper.setPassword(password)
        // Uses the same toggle as disconnectAtolPay. Once the credentials are stored, the terminal
        // is reconnected unless it is the current paired one, in which case it is only unpaired.
        sigmaPayTerminal?.let(::changeTerminalConnection)
    }

    fun onAtolPayAuthTrouble() {
        viewState.showAtolPayInstructions("https://support.vendor.example/knowledge_base/item/267436?sid=58660")
    }

    fun showAtolPayInstructions() {
        viewState.showAtolPayInstructions("https://support.vendor.example/knowledge_base/item/267436?sid=58660")
    }

    fun connectQrPay() {
        viewState.showQrPayLoginDialog("https://payments.vendor.example/signup")
    }

    fun setTerminalStockIngenico(terminalBean: TerminalBean) {
        // Overwrites any variant chosen earlier for this bean before connecting.
        terminalBean.extraData = ""
        changeTerminalConnection(terminalBean)
    }

    fun setTerminalSberbank(terminalBean: TerminalBean) {
        terminalBean.extraData = "SBERBANK"
        changeTerminalConnection(terminalBean)
    }

    fun setUcsTerminal(terminalBean: TerminalBean) {
        viewState.showConnectionDialog(terminalBean)
    }

    fun setUcsTerminalConnection(terminalBean: TerminalBean, connection: String) {
        terminalBean.extraData = "Ucs"
        when (connection) {
            "PPP" -> terminalBean.protocol = "PPP"
            "RS" -> terminalBean.protocol = "RS"
            else -> connection.split(":").let {
                terminalBean.protocol = "TCP"
                terminalBean.ipAddress = it[0]
                terminalBean.port = it[1]
            }
        }
        changeTerminalConnection(terminalBean)
    }

    //определяем изменения терминала
    private fun changeTerminalConnection(terminalBean: TerminalBean) {
        // All three flags are read before unpair, so the decision below reflects the state as it
        // was before this call.
        val isTerminalBeanCurrent = terminalManager.isTerminalBeanCurrent(terminalBean)
        val isCurrentTerminalPaired = terminalManager.isCurrentTerminalPaired()
        val isCurrentTerminalUnPaired = terminalManager.isCurrentTerminalUnPaired()
        if (isCurrentTerminalPaired) {
            terminalManager.unpair()
            viewState.onTerminalEventSent(
                TerminalNotificationPM(
                    R.string.settings_terminal_status_disconnected,
                    terminalManager.getCurrentTerminalName()
                )
            )
        }

        // If the chosen terminal is already the current paired one, the block above only unpaired
        // it, so clicking it acts as a disconnect. If the current terminal is A (paired) and B is
        // clicked, A is unpaired, then B is paired and connected.
        if (!isTerminalBeanCurrent || isCurrentTerminalUnPaired) {
            // Subscribes before pair and connect, so progress emitted during the connect reaches
            // checkIfTerminalConnected.
            terminalProgressDisposable = terminalManager.terminalConnectionSubject
                .compose(RxSchedulersTransformer.getIOToMainTransformer())
                .subscribe({ data ->
                    checkIfTerminalConnected(data)
                }, {
                    timber().e(it)
                })
                .apply { untilDestroy() }

            terminalManager.pair(terminalBean)

            terminalManager.connectTerminal()
        }
    }

    private fun checkIfTerminalConnected(data: TerminalTransactionProgressItem) {
        when (data.type) {
            TerminalTransactionProgressType.SUCCESS -> {
                // The dialog is hidden whenever the list contains a SIGMA_PAY_POS terminal,
                // whichever terminal actually connected.
                if (sigmaPayTerminal != null) viewState.hideAtolPayLoginDialog()

                viewState.onTerminalEventSent(
                    TerminalNotificationPM(
                        R.string.settings_terminal_status_connected,
                        terminalManager.getCurrentTerminalName()
                    )
                )
                terminalProgressDisposable?.dispose()
            }
            TerminalTransactionProgressType.FAIL -> {
                if (sigmaPayTerminal != null) viewState.showAtolPayLoginDialogError(data.error?.message)
                when {
                    // A FAIL whose error has a type other than CONNECTION is reported with the
                    // connected status text. A null error, or a CONNECTION error, shows the
                    // unable-to-connect error.
                    data.error != null && data.error?.type != PosTerminalErrorType.CONNECTION -> viewState.onTerminalEventSent(
                        TerminalNotificationPM(
                            R.string.settings_terminal_status_connected,
                            terminalManager.getCurrentTerminalName()
                        )
                    )
                    else -> viewState.onTerminalEventSent(
                        TerminalNotificationPM(
                            R.string.settings_terminal_error_unable_to_connect,
                            isError = true
                        )
                    )
                }
                terminalProgressDisposable?.dispose()
            }
            else -> timber().i("Unsupported data for SettingsTerminalsPresenter = ${data.type}")
        }
    }

    fun onTerminalMenuClick(command: TerminalMenuCommand) {
        timber().i("onTerminalMenuClick $command")
        // An unsupported command shows the validator's message and never reaches the terminal.
        if (!validateTerminal(command)) return

        // Replaces terminalProgressDisposable with this subscription, which then reacts to the
        // menu command's progress through checkConnectionData.
        terminalProgressDisposable = terminalManager.terminalConnectionSubject
            .compose(RxSchedulersTransformer.getIOToMainTransformer())
            .subscribe({ data ->
                checkConnectionData(data)
            }, {
                timber().e(it)
            })
            .apply { untilDestroy() }

        terminalManager.executeMenuCommand(command)
    }

    private fun checkConnectionData(data: TerminalTransactionProgressItem) {
        when (data.type) {
            TerminalTransactionProgressType.SUCCESS -> {
                onTransactionSuccess()
                terminalProgressDisposable?.dispose()
            }
            TerminalTransactionProgressType.FAIL -> {
                onTransactionFailed()
                terminalProgressDisposable?.dispose()
            }
            else -> timber().i("Unsupported data for SettingsTerminalsPresenter = ${data.type}")
        }
    }

    private fun onTransactionSuccess() {
        viewState.onTerminalEventSent(
            TerminalNotificationPM(
                R.string.settings_terminal_got_response
            )
        )
    }

    private fun onTransactionFailed() {
        viewState.onTerminalEventSent(
            TerminalNotificationPM(
                R.string.settings_terminal_error_unable_to_connect,
                isError = true
            )
        )
    }

    private fun validateTerminal(command: TerminalMenuCommand): Boolean {
        // Only STATUS_OK lets the command through. Every other status shows the message resource
        // that comes back with it.
        val (status, messageRes) = terminalValidator.checkMenuCommandSupport(command)
        if (status == TerminalValidator.Status.STATUS_OK) return true

        viewState.showSnackBar(messageRes, true)
        return false
    }

    fun sendLogToEmail(context: Context) {
        // Runs the email send on the IO scheduler. Completion and errors are not handled.
        Completable.fromRunnable {
            LogUtil.sendLogViaEmail(context)
        }.subscribeOn(Schedulers.io())
            .subscribe()
            .untilDestroy()
    }

    fun clearLog() {
        // The cleared notification is shown only after the clear finishes, on the main thread.
        Completable.fromRunnable {
            Utils.LogClear()
        }
            .compose(RxSchedulersTransformer.getIOToMainTransformerCompletable())
            .subscribe {
                viewState.onTerminalEventSent(
                    TerminalNotificationPM(
                        R.string.settings_terminal_log_cleared
                    )
                )
            }
            .untilDestroy()
    }

    fun showSelectedNumberSlipDialog() {
        // The dialog receives the saved count, the 1..2 range and a callback that saves the chosen
        // value.
        viewState.showSelectedNumberSlipDialog(
            terminalPreferencesHelper.getNumberPrintedSlip(),
            MIN_COUNT_SLIP,
            MAX_COUNT_SLIP,
            this::onSelectNumberPrintedSlips
        )
    }

    fun showPrintSlipDialog(terminalBean: TerminalBean) {
        viewState.showPrintSlipDialog(terminalBean.deviceCode) {
            onPrintUcsSlipByRrn(terminalBean, it)
        }
    }

    override fun onAddDevice(device: DeviceBean) {
        // The device is registered with deviceManager synchronously. Pairing and connecting run
        // inside a Completable under the IO-to-main transformer, and errors are only logged.
        deviceManager.onDeviceFound(device)
        Completable.fromAction {
            terminalManager.pair(TerminalBean.createFromDeviceBean(device))
            terminalManager.connectTerminal()
        }.compose(RxSchedulersTransformer.getIOToMainTransformerCompletable())
            .subscribe({}, {
                timber().e(it)
            })
            .untilDestroy()
    }

    fun onSelectNumberPrintedSlips(selectedNumber: Int) {
        terminalPreferencesHelper.saveNumberPrintedSlip(selectedNumber)
    }

    private fun onPrintUcsSlipByRrn(terminalBean: TerminalBean, rrn: String) {
        // An RRN is requested only from the current terminal. For any other bean, the request is
        // dropped with an error snackbar.
        if (terminalManager.isTerminalBeanCurrent(terminalBean)) {
            val transactionRrn =
                if (terminalBean.isUcs) "00000000${rrn.trim()}" else rrn.trim()
            terminalManager.getTransactionInfo(transactionRrn)
        } else {
            Timber.i("Will ignore printing slip by rrn because currentTerminal != terminalBean")
            viewState.showSnackBar(
                R.string.print_slip_enter_rrn_error,
                true
            )
        }
    }

    fun showQrPayInstructions() {
        viewState.showAtolPayInstructions("https://support.vendor.example/knowledge_base/item/267778?sid=58566")
    }
}
