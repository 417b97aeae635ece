/*
 * Drives the screen where the user picks a payment script and is then routed to the matching
 * payment screen. Each time a view attaches, the presenter loads the electronic receipt settings
 * and the script list, and checks the terminal connection, which reloads the script list once it
 * finishes. Selecting a script first checks tariff locks, then validates the terminal and computes
 * the sum inside a stream before opening a cash, QR, card or operating-account screen. Most
 * subscriptions end through untilDestroy, while the terminal check is held in timerDisposable and
 * cleared on every detach.
 */
package ru.altevel.payment.presentation.presenter

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import java.math.BigDecimal
import java.util.UUID
import javax.inject.Inject
import kotlin.random.Random
import moxy.InjectViewState
import ru.zenlalio.terminal.domain.manager.TerminalManager
import ru.zenlalio.terminal.domain.validators.TerminalValidator
import ru.altevel.account.domain.SubscriptionHandler
import ru.altevel.account.domain.SubscriptionHelper
import ru.altevel.account.domain.model.Subscription
import ru.altevel.base.presentation.presenter.BasePresenter
import ru.altevel.base.providers.IBuildInfoProvider
import ru.altevel.base.utils.analytics.SigmaAnalytics
import ru.altevel.base.utils.extensions.addTo
import ru.altevel.base.utils.extensions.subscribeIOAndObserveMain
import ru.altevel.base.utils.extensions.timber
import ru.altevel.maindata.payment.TransactionMethod
import ru.altevel.payment.R
import ru.altevel.payment.di.choosescript.PaymentChooseScriptScope
import ru.altevel.payment.domain.model.Status
import ru.altevel.payment.domain.usecase.ElectronicReceiptUseCase
import ru.altevel.payment.domain.usecase.PayFlowManager
import ru.altevel.payment.presentation.contract.IPayFlowChooseScriptView
import ru.altevel.payment.presentation.model.PaymentScriptPresentationModel
import ru.altevel.settings.data.SettingsRepository
import timber.log.Timber

@PaymentChooseScriptScope
@InjectViewState
class PayFlowChooseScriptPresenter @Inject constructor(
        private val manager: PayFlowManager,
        private val useCase: ElectronicReceiptUseCase,
        private val terminalManager: TerminalManager,
        private val terminalValidator: TerminalValidator,
        private val subscriptionHelper: SubscriptionHelper,
        private val buildInfoProvider: IBuildInfoProvider,
        private val settingsRepository: SettingsRepository
) : BasePresenter<IPayFlowChooseScriptView>() {
    
    /**
     * Holds only the terminal-check subscription; clear() is used rather than dispose(), so the
     * container stays reusable and the next attachView can add a new check.
     */
    private val timerDisposable = CompositeDisposable()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Runs once per presenter, not once per attach, so one randomly chosen
        // expired-subscription message is shown; the third argument is false in isKirgizia builds.
        if (subscriptionHelper.isSubscriptionExpired()) {
            getSubscriptionText().let { (titleRes, descriptionRes) ->
                viewState.showSubscriptionExpiredMessage(titleRes, descriptionRes, !buildInfoProvider.isKirgizia)
            }
        }
    }

    /**
     * All three requests restart on every attach, so returning to the screen reloads the receipt
     * settings and scripts instead of reusing earlier results.
     */
    override fun attachView(view: IPayFlowChooseScriptView) {
        super.attachView(view)

        configureElectronicReceipt()
        requestPaymentScripts()
        checkTerminalAvailable()
    }

    override fun onDestroy() {
        // The stored electronic receipt is reset before the view component is released and before
        // the base teardown runs.
        useCase.resetElectronicReceipt()
        viewState.releaseComponent()
        super.onDestroy()
    }

    fun onPayTariff() {
        SigmaAnalytics.settingsSubscriptionOpen("PAYMENT")
        viewState.navigateToSubscriptions()
    }

    fun onSelectPaymentScript(script: PaymentScriptPresentationModel) {

        // A script locked by the tariff never reaches terminal validation. Combo and QrCode get a
        // lock dialog built from their own subscription state, any other method gets nothing, and
        // the method returns in every case.
        if (script.validatorStatus == Status.NOT_AVAILABLE_IN_CURRENT_TARIFF) {
            when (script.paymentType) {
                TransactionMethod.Combo -> viewState.showPaymentLock(
                        SubscriptionHandler.handle(Subscription.COMBO_PAYMENT, subscriptionHelper.getSubscriptionState(Subscription.COMBO_PAYMENT))
                )
                TransactionMethod.QrCode -> viewState.showPaymentLock(
                        SubscriptionHandler.handle(Subscription.QR_PAYMENT, subscriptionHelper.getSubscriptionState(Subscription.QR_PAYMENT))
                )
                else -> {}
            }
            return
        }

        // Terminal validation and the sum lookup both run inside the stream, before results are
        // delivered for display.
        Flowable.fromCallable {
            script.id to validateTerminal(script.id)
        }.map { (_, terminalValidationResult) ->

            Triple(first = script.id, second = terminalValidationResult, third = getPaymentSum(script.paymentType))
        }.subscribeIOAndObserveMain()
                .subscribe({ (_, terminalValidationResult, sum) ->
                    if (terminalValidationResult.status == TerminalValidator.Status.STATUS_OK) {
                        // Only STATUS_OK opens a screen; any other status shows the validator's
                        // error message in a snackbar and leaves the list open.
                        showPaymentScreen(script, sum)
                    } else {
                        viewState.showSnackBar(terminalValidationResult.errorMessage, true)
                    }
                }, {
                    timber().e(it)
                })
                .untilDestroy()
    }

    /**
     * The without-St sum needs all three conditions at once. For example, a Card payment with
     * kgCardPaymentWithoutSt off, or a QrCode payment with it on, both use
     * manager.getPaymentSum().
     */
    private fun getPaymentSum(paymentType: TransactionMethod?): BigDecimal {
        return if (
                buildInfoProvider.isKirgizia
                && paymentType == TransactionMethod.Card
                && settingsRepository.kgCardPaymentWithoutSt) {
            manager.getPaymentSumWithoutSt()
        } else {
            manager.getPaymentSum()
        }
    }

    private fun showPaymentScreen(script: PaymentScriptPresentationModel, sum: BigDecimal) {
        when (script.paymentType) {
            // Combo shares the cash screen and, like Cash, receives no sum; a null or unlisted
            // method opens nothing.
            TransactionMethod.Combo,
            TransactionMethod.Cash -> viewState.showCashPaymentScreen(script)
            TransactionMethod.QrCode -> viewState.showQrCodePaymentScreen(script, sum)
            TransactionMethod.Card -> viewState.showCardPaymentScreen(script, sum, terminalManager.isSigmaPay())
            TransactionMethod.OperatingAccount -> viewState.showOperatingPaymentScreen(script, sum)
            else -> {}
        }
    }

    /**
     * Only Card scripts go to the terminal validator. Other methods, and ids the manager does not
     * return a script for, count as STATUS_OK, so they never block selection here.
     */
    private fun validateTerminal(uuid: UUID): TerminalValidator.Result {
        return manager.getPaymentScript(uuid)?.let { paymentScript ->
            if (paymentScript.method == TransactionMethod.Card) {
                terminalValidator.validateCurrentTerminal()
            } else {
                TerminalValidator.Result(TerminalValidator.Status.STATUS_OK)
            }
        } ?: run {
            TerminalValidator.Result(TerminalValidator.Status.STATUS_OK)
        }
    }

    private fun requestPaymentScripts() {
        manager.requestAvailablePaymentScripts()
                .map {
                    // The first value of the manager's pair passes through unchanged to
                    // setPaymentScripts; each script in the second is converted to a presentation
                    // model.
                    it.first to it.second.map { script ->
                        PaymentScriptPresentationModel.fromPaymentScriptInteractorModel(script)
                    }
                }
                .subscribeIOAndObserveMain()
                .subscribe({
                    var paymentScripts = it.second

                    if (buildInfoProvider.isKirgizia) {
                        // оставляем только наличные и карту
                        paymentScripts = paymentScripts.filter { script ->
                            script.paymentType == TransactionMethod.Cash
                                    || script.paymentType == TransactionMethod.Card
                        }
                    }

                    viewState.setPaymentScripts(paymentScripts, it.first)
                    // In testing builds the screen selects a script by itself. It takes the first
                    // fiscal Cash script when needToChooseCashPaymentScript is set, otherwise the
                    // first fiscal Card script, and then runs the normal selection path.
                    if (IBuildInfoProvider.isInTesting()) {
                        val model: PaymentScriptPresentationModel
                        if (IBuildInfoProvider.needToChooseCashPaymentScript()) {
                            model = paymentScripts.filter { it.isFiscal }.first { it.paymentType == TransactionMethod.Cash }
                        } else {
                            model = paymentScripts.filter { it.isFiscal }.first { it.paymentType == TransactionMethod.Card }
                        }
                        onSelectPaymentScript(model)
                    }
                }, {
                    timber().e(it)
                })
                .untilDestroy()
    }

    fun onElectronicButtonClick() {
        useCase.electronicReceiptStored?.let(viewState::showElectronicReceipt)
    }

    fun electronicReceiptToggleChanged(isChecked: Boolean) {
        useCase.electronicReceiptStored?.let {
            // A checked toggle means the paper flag is set to false. With no stored receipt, the
            // change is dropped.
            it.isPrintPaperReceipt = !isChecked
        }
    }

    private fun configureElectronicReceipt() {
        // The progress view is hidden on both success and error, so a failed request does not
        // leave it showing.
        viewState.setProgressViewShown(true)
        manager.requestElectronicReceipt()
                .subscribeIOAndObserveMain()
                .subscribe({
                    viewState.configureElectronicReceiptButton(it)
                    viewState.setProgressViewShown(false)
                }, {
                    timber().e(it)
                    viewState.setProgressViewShown(false)
                })
                .untilDestroy()
    }

    private fun checkTerminalAvailable() {
        // The connection result is not inspected: whatever value arrives, the script list is
        // requested again, so the view receives setPaymentScripts twice after each attach. Errors
        // are logged under the class's simple name.
        Flowable.fromCallable {
            terminalManager.isCurrentTerminalConnected()
        }.subscribeIOAndObserveMain()
                .subscribe({
                    requestPaymentScripts()
                }, Timber.tag(javaClass.simpleName)::e).addTo(timerDisposable)
    }

    override fun detachView(view: IPayFlowChooseScriptView) {
        // Cancels a terminal check still in flight, so its follow-up reload cannot start after the
        // view detaches.
        timerDisposable.clear()
        super.detachView(view)
    }
    
    /**
     * Returns one pair chosen by List.random(). Service builds choose among five pairs that all
     * use the no-subscription title; other builds choose among twelve, adding seven tariff-expiry
     * texts, some under the marking or edo titles.
     */
    private fun getSubscriptionText(): Pair<Int, Int> {
        val titleRes = R.string.payment_no_subscription_title
        
        return mutableListOf<Pair<Int, Int>>().also {
            it.add(titleRes to R.string.payment_no_subscription_text_0)
            it.add(titleRes to R.string.payment_no_subscription_text_1)
            it.add(titleRes to R.string.payment_no_subscription_text_2)
            it.add(titleRes to R.string.payment_no_subscription_text_3)
            it.add(titleRes to R.string.payment_no_subscription_text_4)
            
            if (!buildInfoProvider.isService) {
                it.add(titleRes to R.string.usual_tariff_dialog_info_expired_description_6)
                it.add(R.string.usual_tariff_dialog_info_expired_title_marking to R.string.payment_no_subscription_text_5)
                it.add(R.string.usual_tariff_dialog_info_expired_title_marking to R.string.usual_tariff_dialog_info_expired_description_13)
                it.add(R.string.usual_tariff_dialog_info_expired_title_marking to R.string.usual_tariff_dialog_info_expired_description_14)
                it.add(R.string.usual_tariff_dialog_info_expired_title_marking to R.string.usual_tariff_dialog_info_expired_description_17)
                it.add(R.string.usual_tariff_dialog_info_expired_title_edo to R.string.usual_tariff_dialog_info_expired_description_15)
                it.add(R.string.usual_tariff_dialog_info_expired_title_edo to R.string.usual_tariff_dialog_info_expired_description_16)
            }
        }.random()
    }
    
    companion object {
        private val random = Random(System.currentTimeMillis())
    }
}
